/*
 * Holds progress, type and userid, all zero by default, and writes them as a flat JSON object of
 * bare integers.
 */
package com.zenvono.motherapp.module.status

class StatusBody {
    var progress: Int = 0
    var type: Int = 0
    var userid: Int = 0

    override fun toString(): String {
        return "{" +
                "\"progress\":" + progress + "," +
                "\"type\":" + type + "," +
                "\"userid\":" + userid +
                "}"
    }
}
