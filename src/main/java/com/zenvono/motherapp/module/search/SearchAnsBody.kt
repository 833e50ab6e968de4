package com.zenvono.motherapp.module.search

class SearchAnsBody {
    var likestr: String? = null
    var sfbq: Int = 0
    var limit: Int = 1
    var page: Int = 1

    /**
     * likestr is always wrapped in quotes; null turns into the text "null".
     */
    override fun toString(): String {
        return "{" +
                "\"likestr\":" + "\"" + likestr.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"" + "," +
                "\"limit\":" + limit + "," +
                "\"page\":" + page + "," +
                "\"sfbq\":" + sfbq +
                "}"
    }
}
