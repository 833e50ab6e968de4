/*
 * toString puts limit, page and userid into one JSON object.
 */
package com.zenvono.motherapp.module.msg

class MsgTeacherBody {


    /**
     * limit : 5
     * page : 0
     */

    var limit: String? = null
    var page: String? = null
    var userid: Int = 1

    /**
     * The strings are appended raw, so a null page gives "page":null and "0" gives "page":0.
     */
    override fun toString(): String {
        return "{" +
                "\"limit\":" + limit +
                ",\"page\":" + page +
                ",\"userid\":" + userid +
                "}"
    }
}
