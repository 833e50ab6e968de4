/*
 * Request body for posting a question: the text, a public flag, the asker id, the expert id and
 * the attached images.
 */
package com.zenvono.motherapp.module.ask

import java.util.ArrayList
import org.json.JSONObject

class AddAskBody {
    var ids: Int = 0
    var question: String? = null
    var ispub: Int = 0
    var twuserid: Int = 0//提问人id
    var zjuserid: Int = 0//专家id
    var limgs: ArrayList<AddAskImgBody> = ArrayList()

    /**
     * The question passes through toString before quote, so null becomes "null" in quotes; limgs
     * expands through each AddAskImgBody's toString into a JSON array, giving [] when empty.
     */
    override fun toString(): String {
        return "{\"ids\":$ids,\"question\":${JSONObject.quote(question.toString())},\"ispub\":$ispub,\"twuserid\":$twuserid,\"zjuserid\":$zjuserid,\"limgs\":$limgs}"
    }


}
