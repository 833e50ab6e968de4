/*
 * Holds a paged keyword search and writes it as JSON through toString.
 */
package com.zenvono.motherapp.module.search

import org.json.JSONObject

class SearchAllBody {
    var likestr: String? = null
    var sfbq: Int = 0
    var limit: Int = 1
    var page: Int = 1

    /**
     * With the defaults, the output is {"likestr":"null","limit":1,"page":1,"sfbq":0}, because the
     * null likestr becomes the text "null".
     */
    override fun toString(): String {
        return "{" +
                "\"likestr\":" + JSONObject.quote(likestr.toString()) + "," +
                "\"limit\":" + limit + "," +
                "\"page\":" + page + "," +
                "\"sfbq\":" + sfbq +
                "}"
    }
}
