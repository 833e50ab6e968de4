/*
 * Renders fromTel, questid and totel as a JSON object string. The two text values are wrapped in
 * quotes as they stand, and questid is a bare number.
 */
package com.zenvono.motherapp.module.details

class DetailsAnsBody {

    var fromTel:String? = ""
    var questid:Int = 0
    var totel:String? = ""

    override fun toString(): String {
        return "{" +
                "\"fromTel\":\"" + fromTel + '\"' +
                ",\"questid\":" + questid +
                ",\"totel\":\"" + totel + '\"' +
                '}'
    }
}
