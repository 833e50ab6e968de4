/*
 * Holds a tag request and builds its JSON text in toString.
 */
package com.zenvono.motherapp.module.tag

import org.json.JSONObject

class AddTagBody {
    var ids:Int = 0
    var parid:Int = 0
    var tag:String? = ""
    var userid:Int = 0

    /**
     * Only tag is quoted and escaped. The empty default gives "tag":"", and a null tag gives the
     * quoted text "null".
     */
    override fun toString(): String {
        return "{" +
                "\"ids\":" + ids + "," +
                "\"parid\":" + parid + "," +
                "\"tag\":" + JSONObject.quote(tag.toString()) + "," +
                "\"userid\":" + userid +
                "}"
    }
}
