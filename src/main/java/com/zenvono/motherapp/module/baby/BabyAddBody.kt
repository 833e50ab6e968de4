/*
 * Collects the fields for adding a baby and writes them by hand into one JSON object string in
 * toString, with the keys in a fixed order.
 */
package com.zenvono.motherapp.module.baby

import org.json.JSONObject

class BabyAddBody {

    var babyname:String? = ""
    var birthday:String? = ""
    var face:String? = ""
    var guominshi:String? = ""
    var rship:Int = 1
    var tagname:String? = ""
    var type:String? = "0"
    var ycq:String? = ""

    var userid:Int = 1

    /**
     * Only babyname and guominshi are escaped by JSONObject.quote, and a null one there becomes
     * "null" in quotes. The other text fields are wrapped in quotes as they stand, and rship and
     * userid go out as bare numbers, e.g. "rship":1.
     */
    override fun toString(): String {
        return "{" +
                "\"babyname\":" + JSONObject.quote(babyname.toString()) +
                ",\"birthday\":\"" + birthday + '\"' +
                ",\"face\":\"" + face + '\"' +
                ",\"guominshi\":" + JSONObject.quote(guominshi.toString()) +
                ",\"rship\":" + rship +
                ",\"tagname\":\"" + tagname + '\"' +
                ",\"type\":\"" + type + '\"' +
                ",\"userid\":" + userid +
                ",\"ycq\":\"" + ycq + '\"' +
                '}'
    }
}
