/*
 * Request body for posting an answer: the answer text, the question id and the expert user id.
 */
package com.zenvono.motherapp.module.ans

class AddAnsBody {
    var answer: String = ""
    var quesid: Int = 0
    var zjuserid: Int = 0

    /**
     * Both ids are written as bare numbers and the answer as a quoted string.
     */
    override fun toString(): String {
        return "{\"answer\":\"$answer\",\"quesid\":$quesid,\"zjuserid\":$zjuserid}"
    }
}
