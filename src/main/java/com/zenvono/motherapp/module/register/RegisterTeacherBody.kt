/*
 * Holds the fields of a teacher registration or profile edit and turns them into JSON object text
 * through toString. String fields are escaped with JSONObject.quote. The userid and sex numbers
 * and the lingyu list are written without quotes.
 */
package com.zenvono.motherapp.module.register

import java.util.ArrayList
import org.json.JSONObject

class RegisterTeacherBody {
    var area: String?=""
    var sfzfm: String? = ""
    var shouchisfz: String? = ""
    var uimage: String? = ""
    var userid: Int = 0
    var xueli: String? = ""
    var zizhidengji: String? = ""
    var sex: Int = 0
    var zizhiimgs: String? = ""
    var jianjie: String? = ""
    /**
     * Written with ArrayList.toString, so integer entries form a valid JSON array, and an empty
     * list gives [].
     */
    var lingyu: ArrayList<Int> = ArrayList()
    var lxdh: String? = ""
    var oldpassword: String? = ""
    var password: String? = ""
    var realname: String? = ""
    var sfzzm: String? = ""

    /**
     * Builds the JSON by hand. Example: lingyu [1, 2] yields "lingyu":[1, 2]. String fields go
     * between quotes with JSON escaping, and a null one becomes "null".
     */
    override fun toString(): String {
        // Keys come out in this fixed order, not in the order the fields are declared. Because
        // toString runs before quote, a null field is sent as the quoted text "null" and never as
        // a JSON null.
        return "{\"zizhiimgs\":" + JSONObject.quote(zizhiimgs.toString()) + "," +
                "\"jianjie\":" + JSONObject.quote(jianjie.toString()) + "," +
                "\"lingyu\":" + lingyu + "," +
                "\"lxdh\":" + JSONObject.quote(lxdh.toString()) + "," +
                "\"oldpassword\":" + JSONObject.quote(oldpassword.toString()) + "," +
                "\"password\":" + JSONObject.quote(password.toString()) + "," +
                "\"realname\":" + JSONObject.quote(realname.toString()) + "," +
                "\"area\":" + JSONObject.quote(area.toString()) + "," +
                "\"sfzfm\":" + JSONObject.quote(sfzfm.toString()) + "," +
                "\"sfzzm\":" + JSONObject.quote(sfzzm.toString()) + "," +
                "\"shouchisfz\":" + JSONObject.quote(shouchisfz.toString()) + "," +
                "\"uimage\":" + JSONObject.quote(uimage.toString()) + "," +
                "\"userid\":" + userid + "," +
                "\"xueli\":" + JSONObject.quote(xueli.toString()) + "," +
                "\"zizhidengji\":" + JSONObject.quote(zizhidengji.toString()) + "," +
                "\"sex\":" + sex + "}"
    }
}
