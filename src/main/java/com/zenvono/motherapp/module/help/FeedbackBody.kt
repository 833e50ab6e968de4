/*
 * Gathers a feedback entry and writes it as a JSON object string in toString.
 */
package com.zenvono.motherapp.module.help

import org.json.JSONArray
import org.json.JSONObject

class FeedbackBody {

    var helpid:Int = 1
    var fkcontent:String? = ""
    /**
     * JSONArray renders these image entries as a quoted array, e.g. ["a.png","b.png"], or as []
     * when the list is empty.
     */
    var fkimgs:ArrayList<String> = arrayListOf()
    var helptag:String? = ""
    var lxdh:String? = ""
    var userid:Int = 0

    /**
     * Every text field here is escaped by JSONObject.quote, while helpid and userid are bare
     * numbers.
     */
    override fun toString(): String {
        return "{" +
                "\"fkcontent\":" + JSONObject.quote(fkcontent.toString()) +
                ",\"fkimgs\":" + JSONArray(fkimgs) +
                ",\"helpid\":" + helpid +
                ",\"helptag\":" + JSONObject.quote(helptag.toString()) +
                ",\"lxdh\":" + JSONObject.quote(lxdh.toString()) +
                ",\"userid\":" + userid +
                '}'
    }
}
