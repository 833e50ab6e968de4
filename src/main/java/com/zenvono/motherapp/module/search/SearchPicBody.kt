/*
 * Holds a paged keyword search and renders it as a flat JSON object in toString.
 */
package com.zenvono.motherapp.module.search

import org.json.JSONObject

class SearchPicBody {
    var likestr: String? = null
    var sfbq: Int = 0
    var limit: Int = 1
    var page: Int = 1

    /**
     * A null likestr turns into the quoted string "null", because toString runs before quote.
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
