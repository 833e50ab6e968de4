/*
 * Describes a growth record with text, a date, a time, a week label, a user id and a list of
 * images, and toString writes it all as one JSON object. The text fields are quoted and escaped by
 * escapeJson. The image list goes in through ArrayList's toString, which puts each
 * AddRecordImgBody's own JSON inside brackets, joined by ", ".
 */
package com.zenvono.motherapp.module.record

import java.util.ArrayList

class AddRecordBody {

    var ids: Int = 0

    /**
     * neirong : 1
     * riqi : 1
     * time : 1
     */

    var neirong: String = ""
    var riqi: String = ""
    var time: String = ""

    /**
     * An empty list is written as [], and a list of two images as [{...}, {...}].
     */
    var growupimgList: ArrayList<AddRecordImgBody> = ArrayList()
    var weekstr: String = ""
    var userid: Int = 0

    override fun toString(): String {
        return "{" +
                "\"ids\":" + ids +
                ",\"neirong\":\"" + escapeJson(neirong) + "\"" +
                ",\"riqi\":\"" + escapeJson(riqi) + "\"" +
                ",\"time\":\"" + escapeJson(time) + "\"" +

                ",\"growupimgList\":" + growupimgList +
                ",\"weekstr\":\"" + escapeJson(weekstr) + "\"" +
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
