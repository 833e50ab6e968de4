package com.zenvono.motherapp.module.search

class SearchPicBody {
    var likestr: String? = null
    var sfbq: Int = 0
    var limit: Int = 1
    var page: Int = 1

    private fun escapeJson(s: String): String {
        val sb = StringBuilder()
        for (c in s) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c < ' ' -> sb.append(String.format("\\u%04x", c.toInt()))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Quotes likestr unconditionally, so null is emitted as the string "null".
     */
    override fun toString(): String {
        return "{" +
                "\"likestr\":" + "\"" + escapeJson(likestr.toString()) + "\"" + "," +
                "\"limit\":" + limit + "," +
                "\"page\":" + page + "," +
                "\"sfbq\":" + sfbq +
                "}"
    }
}
