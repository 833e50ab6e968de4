/*
 * Holds six request fields and writes them in toString as one JSON object, numbers bare and the
 * two strings run through JSONObject.quote.
 */
package com.zenvono.motherapp.module.evaluate

import org.json.JSONObject

class EvaluateBody {
    var contents: String = ""
    var quesid: Int = 0
    var star: Int = 0
    var tag: String = ""
    var userid: Int = 0
    var yuyingshiid: Int = 0

    /**
     * Quoting escapes any quote or backslash in contents or tag, so free text cannot break the
     * JSON.
     */
    override fun toString(): String {
        return "{" +
                "\"contents\":" + JSONObject.quote(contents) +
                ",\"quesid\":" + quesid +
                ",\"star\":" + star +
                ",\"tag\":" + JSONObject.quote(tag) +
                ",\"userid\":" + userid +
                ",\"yuyingshiid\":" + yuyingshiid +
                "}"
    }
}
