/*
 * Holds one cancellation entry and writes it to JSON by hand. JSONObject.quote escapes both text
 * fields, and ids is written as a bare number.
 */
package com.netease.nim.uikit.module

import org.json.JSONObject

class EvaluateCancelBody {
    var canceltag: String = ""
    var cancelyx: String = ""
    var ids: Int = 0

    override fun toString(): String {
        val buff = "{" +
                "\"canceltag\":" + JSONObject.quote(canceltag) + "," +
                "\"cancelyx\":" + JSONObject.quote(cancelyx) + "," +
                "\"ids\":" + ids +
                "}"
        return buff
    }
}
