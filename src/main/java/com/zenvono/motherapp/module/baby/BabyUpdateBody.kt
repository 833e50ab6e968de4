/*
 * Carries the fields for updating a baby, and toString builds them into one JSON object string by
 * concatenation.
 */
package com.zenvono.motherapp.module.baby

import org.json.JSONObject

class BabyUpdateBody {

    var babyname:String? = ""
    var birthday:String? = ""
    var face:String? = ""
    var guominshi:String? = ""
    var ids:Int = 0
    var type:Int = 0
    var ycq:String? = ""

    /**
     * ids and type are bare numbers, so ids 7 gives "ids":7. babyname and guominshi pass through
     * JSONObject.quote, and the other texts are only wrapped in quotes.
     */
    override fun toString(): String {
        return "{" +
                "\"babyname\":" + JSONObject.quote(babyname.toString()) +
                ",\"birthday\":\"" + birthday + '\"' +
                ",\"face\":\"" + face + '\"' +
                ",\"guominshi\":" + JSONObject.quote(guominshi.toString()) +
                ",\"ids\":" + ids +
                ",\"type\":" + type +
                ",\"ycq\":\"" + ycq + '\"' +
                '}'
    }
}
