package com.zenvono.motherapp.module.register

import java.util.ArrayList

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
     * Ids are written by toString as a JSON array, using ArrayList's own text.
     */
    var lingyu: ArrayList<Int> = ArrayList()
    var lxdh: String? = ""
    var oldpassword: String? = ""
    var password: String? = ""
    var realname: String? = ""
    var sfzzm: String? = ""

    /**
     * Builds the JSON by hand. Example: lingyu [1, 2] yields "lingyu":[1, 2]. String fields go
     * between quotes verbatim, and a null one becomes "null".
     */
    override fun toString(): String {
        return "{\"zizhiimgs\":\"" + zizhiimgs + "\"," +
                "\"jianjie\":\"" + jianjie + "\"," +
                "\"lingyu\":" + lingyu + "," +
                "\"lxdh\":\"" + lxdh + "\"," +
                "\"oldpassword\":\"" + oldpassword + "\"," +
                "\"password\":\"" + password + "\"," +
                "\"realname\":\"" + realname + "\"," +
                "\"area\":\"" + area + "\"," +
                "\"sfzfm\":\"" + sfzfm + "\"," +
                "\"sfzzm\":\"" + sfzzm + "\"," +
                "\"shouchisfz\":\"" + shouchisfz + "\"," +
                "\"uimage\":\"" + uimage + "\"," +
                "\"userid\":" + userid + "," +
                "\"xueli\":\"" + xueli + "\"," +
                "\"zizhidengji\":\"" + zizhidengji + "\"," +
                "\"sex\":" + sex + "}"
    }
}
