/*
 * Keeps a phone number and a password, and toIsBodyString builds a JSON object from them with both
 * values quoted and escaped; toString is not overridden.
 */
package com.zenvono.motherapp.module.login

class LoginBody {
    /**
     * password : 1
     * telphone : 1
     */

    var password: String? = null
    var telphone: String? = null


    fun toIsBodyString(): String {
        return "{" +
                "\"password\":\"" + escapeJson(password) + "\"" +
                ",\"telphone\":\"" + escapeJson(telphone) + "\"" +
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
