/*
 * Prints coin query values as a JSON object string.
 */
package com.zenvono.motherapp.module.coin

class CoinBody {

    var userid:Int = 1
    var limit:String? = null
    var page:String? = null
    var type:String? = null

    /**
     * limit, page and type are written raw, so "10" gives the number 10 and null gives JSON null.
     */
    override fun toString(): String {
        return "{" +
                "\"limit\":" + limit +
                ",\"page\":" + page +
                ",\"type\":" + type +
                ",\"userid\":" + userid +
                '}'
    }
}
