/*
 * Holds the shared video request parameters, and toString builds a JSON object string from them by
 * hand.
 */
package com.zenvono.motherapp.module.video

/**
 * 公共视频请求参数
 */
class VideoBody {

    var type = 0
    var limit: String = ""
    var page: String = ""
    var userid: Int = 0

    override fun toString(): String {
        return "{\"limit\":$limit,\"page\":$page,\"type\":$type,\"userid\":$userid}"
    }

}
