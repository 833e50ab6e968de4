package com.zenvono.motherapp.module.search

class SearchTeacherBody {
    var likestr: String? = null
    var sfbq: Int = 0
    var limit: Int = 1
    var page: Int = 1

    private fun quoteSafe(s: String?): String =
        s.toString().replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * likestr is always quoted; when null it is sent as "null".
     */
    override fun toString(): String {
        return "{" +
                "\"likestr\":" + "\"" + quoteSafe(likestr) + "\"" + "," +
                "\"limit\":" + limit + "," +
                "\"page\":" + page + "," +
                "\"sfbq\":" + sfbq +
                "}"
    }
}
