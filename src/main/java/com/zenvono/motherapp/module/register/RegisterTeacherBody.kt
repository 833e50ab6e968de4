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
     * between quotes with JSON escaping, and a null one becomes "null".
     */
    override fun toString(): String {
        return "{\"zizhiimgs\":\"" + esc(zizhiimgs) + "\"," +
                "\"jianjie\":\"" + esc(jianjie) + "\"," +
                "\"lingyu\":" + lingyu + "," +
                "\"lxdh\":\"" + esc(lxdh) + "\"," +
                "\"oldpassword\":\"" + esc(oldpassword) + "\"," +
                "\"password\":\"" + esc(password) + "\"," +
                "\"realname\":\"" + esc(realname) + "\"," +
                "\"area\":\"" + esc(area) + "\"," +
                "\"sfzfm\":\"" + esc(sfzfm) + "\"," +
                "\"sfzzm\":\"" + esc(sfzzm) + "\"," +
                "\"shouchisfz\":\"" + esc(shouchisfz) + "\"," +
                "\"uimage\":\"" + esc(uimage) + "\"," +
                "\"userid\":" + userid + "," +
                "\"xueli\":\"" + esc(xueli) + "\"," +
                "\"zizhidengji\":\"" + esc(zizhidengji) + "\"," +
                "\"sex\":" + sex + "}"
    }

    private fun esc(s: String?): String {
        val sb = StringBuilder()
        for (c in s.toString()) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c < ' ' -> sb.append(String.format("\\u%04x", c.toInt()))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
