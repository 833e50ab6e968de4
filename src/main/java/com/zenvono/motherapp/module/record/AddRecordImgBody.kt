/*
 * Keeps one image entry of a record: an index, an owner id and two image strings. toString writes
 * it as JSON, and AddRecordBody puts these strings into its image list.
 */
package com.zenvono.motherapp.module.record

class AddRecordImgBody {

    /**
     * indexs : 1
     * imgb : 1
     * imgs : 1
     */

    var indexs: Int = 0
    var growupuid: Int = 0
    var imgb: String = ""
    var imgs: String = ""

    /**
     * indexs and growupuid are written as raw numbers, and imgb and imgs are quoted after
     * escaping.
     */
    override fun toString(): String {
        return "{" +
                "\"indexs\":" + indexs +
                ",\"growupuid\":" + growupuid +
                ",\"imgb\":\"" + escapeJson(imgb) + "\"" +
                ",\"imgs\":\"" + escapeJson(imgs) + "\"" +
                "}"
    }

    /**
     * Escapes quotes, backslashes and control characters so the image strings can sit inside JSON
     * quotes; a tab, for example, becomes \t.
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
