/*
 * Carries a third-party openid, avatar, nickname and platform code for binding.
 */
package com.zenvono.motherapp.module.account

import org.json.JSONObject

class ThreeBindBody() {
    var openid = ""//第三方id
    var uimage = ""//第三方图像
    var unickname = ""//第三方昵称
    var platform = 0//第三方平台
    /**
     * Only unickname passes through JSONObject.quote, so a nickname with quotes or emoji-escaped
     * text stays valid; platform is written as a bare number.
     */
    override fun toString(): String {
        return "{\"openid\":\"$openid\",\"platform\":$platform,\"uimage\":\"$uimage\",\"unickname\":${JSONObject.quote(unickname)}}"
    }


}
