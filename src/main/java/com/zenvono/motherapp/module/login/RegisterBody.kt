/*
 * Keeps four nullable strings for registration, and toIsBodyString writes them as a JSON object in
 * which each value is quoted and escaped.
 */
package com.zenvono.motherapp.module.login

class RegisterBody {
    /**
     * houtai_pwd : 1
     * password : 1
     * telphone : 1
     * userid : 1
     */

    var houtai_pwd: String? = null
    var password: String? = null
    var telphone: String? = null
    var userid: String? = null

    /**
     * The fields go out in a fixed order. A field that was never set gives the quoted text "null",
     * not a JSON null.
     */
    fun toIsBodyString(): String {
        return "{" +
                "\"houtai_pwd\":\"" + escapeJson(houtai_pwd) + "\"" +
                ",\"password\":\"" + escapeJson(password) + "\"" +
                ",\"telphone\":\"" + escapeJson(telphone) + "\"" +
                ",\"userid\":\"" + escapeJson(userid) + "\"" +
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
