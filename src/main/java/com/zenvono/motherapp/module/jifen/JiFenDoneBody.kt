/*
 * Keeps five fields for finishing an order, and toString writes them as one JSON object. pname is
 * the only value that is quoted and sent through escapeJson; the numeric fields are written raw.
 */
package com.zenvono.motherapp.module.jifen

class JiFenDoneBody {
    /**
     * aid : 1
     * pname : 1
     * productid : 1
     * totalprice : 1.0
     * userid : 1
     */

    var aid: Int = 1
    var pname: String? = null
    var productid: Int = 1
    /**
     * The value is written in Double's usual string form, so the default writes "totalprice":1.0.
     */
    var totalprice: Double = 1.0
    var userid: Int = 1

    override fun toString(): String {
        return "{" +
                "\"aid\":" + aid +
                ",\"pname\":\"" + escapeJson(pname) + "\"" +
                ",\"productid\":" + productid +
                ",\"totalprice\":" + totalprice +
                ",\"userid\":" + userid +
                "}"
    }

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
