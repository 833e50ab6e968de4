/*
 * Holds a user's profile update, and toString writes it as one JSON object string in a fixed key
 * order.
 */
package com.zenvono.motherapp.module.info

import org.json.JSONObject

class InfoUpdateBody {

    var area:String? = ""
    var birthday:String? = ""
    var qq:String? = ""
    var sex:String? = ""
    var uimage:String? = ""
    var unickname:String? = ""
    var userid:Int = 1
    var weibo:String? = ""
    var wx:String? = ""

    /**
     * area, qq, unickname, weibo and wx are escaped via JSONObject.quote, and a null one becomes
     * "null" in quotes. birthday, sex and uimage are only wrapped in quotes, and userid is a bare
     * number.
     */
    override fun toString(): String {
        return "{" +
                "\"area\":" + JSONObject.quote(area.toString()) +
                ",\"birthday\":\"" + birthday + '\"' +
                ",\"qq\":" + JSONObject.quote(qq.toString()) +
                ",\"sex\":\"" + sex + '\"' +
                ",\"uimage\":\"" + uimage + '\"' +
                ",\"unickname\":" + JSONObject.quote(unickname.toString()) +
                ",\"userid\":" + userid +
                ",\"weibo\":" + JSONObject.quote(weibo.toString()) +
                ",\"wx\":" + JSONObject.quote(wx.toString()) +
                '}'
    }
}
