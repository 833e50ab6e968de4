/*
 * Carries a third-party openid, avatar, nickname and platform code.
 */
package com.zenvono.motherapp.module.account

import org.json.JSONObject

class ThreeBody() {
    var openid = ""//第三方id
    var uimage = ""//第三方图像
    var unickname = ""//第三方昵称
    var platform = 0//第三方平台
    /**
     * The output matches ThreeBindBody's: only unickname is escaped by JSONObject.quote, and
     * platform is written unquoted.
     */
    override fun toString(): String {
        return "{\"openid\":\"$openid\",\"platform\":$platform,\"uimage\":\"$uimage\",\"unickname\":${JSONObject.quote(unickname)}}"
    }


}
