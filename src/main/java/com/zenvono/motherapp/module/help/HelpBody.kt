/*
 * Prints help-list query values as a JSON object string.
 */
package com.zenvono.motherapp.module.help

class HelpBody {

    var helptag:Int = 1
    var helptagname:String? = null
    var limit:String? = null
    var page:String? = null

    /**
     * helptagname becomes JSON null when it is null and is otherwise wrapped in quotes. limit and
     * page are inserted raw, so null gives null and "10" gives 10.
     */
    override fun toString(): String {
        return "{" +
                "\"helptag\":" + helptag +
                ",\"helptagname\":" + (if (helptagname == null) "null" else "\"" + helptagname + "\"") +
                ",\"limit\":" + limit +
                ",\"page\":" + page +
                '}'
    }
}
