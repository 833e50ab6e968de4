/*
 * Keeps the paging and search parameters for a history query, and toString writes them as JSON.
 * limit, page and seachastr are quoted and escaped, while userid is written as a number.
 */
package com.zenvono.motherapp.module.msg

class MsgHistoryBody {
    /**
     * limit : 1
     * page : 1
     * seachastr : 1
     * userid : 1
     */

    var limit: String = ""
    var page: String = ""
    var seachastr: String = ""
    var userid: Int = 0

    /**
     * The empty defaults give empty strings, so a new instance writes
     * {"limit":"","page":"","seachastr":"","userid":0}.
     */
    override fun toString(): String {
        return "{" +
                "\"limit\":\"" + escapeJson(limit) + "\"" +
                ",\"page\":\"" + escapeJson(page) + "\"" +
                ",\"seachastr\":\"" + escapeJson(seachastr) + "\"" +
                ",\"userid\":" + userid +
                "}"
    }

    /**
     * Every field here is non-null, so only the escaping does work: quotes, backslashes and
     * control characters become JSON escapes.
     */
    private fun escapeJson(value: String?): String {
        val sb = StringBuilder()
        for (c in value.toString()) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.toInt())) else sb.append(c)
            }
        }
        return sb.toString()
    }
}
