/*
 * Prints fans paging values and yysid as a JSON object string. limit and page are inserted raw, so
 * "20" becomes the number 20.
 */
package com.zenvono.motherapp.module.fans

class FansBody {

    var limit:String? = ""
    var page:String? = ""
    var yysid:Int = 0

    override fun toString(): String {
        return "{" +
                "\"limit\":" + limit +
                ",\"page\":" + page +
                ",\"yysid\":" + yysid +
                '}'
    }
}
