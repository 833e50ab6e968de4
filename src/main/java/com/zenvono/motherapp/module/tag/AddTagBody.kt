package com.zenvono.motherapp.module.tag

class AddTagBody {
    var ids:Int = 0
    var parid:Int = 0
    var tag:String? = ""
    var userid:Int = 0

    /**
     * Only tag is quoted; a null tag is sent as the text "null".
     */
    override fun toString(): String {
        return "{" +
                "\"ids\":" + ids + "," +
                "\"parid\":" + parid + "," +
                "\"tag\":\"" + escape(tag.toString()) + "\"," +
                "\"userid\":" + userid +
                "}"
    }

    private fun escape(s: String): String {
        val sb = StringBuilder()
        for (c in s) {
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
