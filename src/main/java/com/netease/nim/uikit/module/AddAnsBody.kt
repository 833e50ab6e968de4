/*
 * Holds one answer submission and writes it to JSON by hand. JSONObject.quote escapes the answer
 * text, and the two ids are written as bare numbers.
 */
package com.netease.nim.uikit.module

import org.json.JSONObject

class AddAnsBody {
    var quesid: Int = 0
    var zjuserid: Int = 0
    var answer: String = ""

    override fun toString(): String {
        val buff = "{" +
                "\"answer\":" + JSONObject.quote(answer) + "," +
                "\"quesid\":" + quesid + "," +
                "\"zjuserid\":" + zjuserid +
                "}"
        return buff
    }
}
