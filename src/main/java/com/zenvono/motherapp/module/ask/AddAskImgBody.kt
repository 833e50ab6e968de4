/*
 * One attached image for a question, holding a large and a small image string plus the question
 * id.
 */
package com.zenvono.motherapp.module.ask

class AddAskImgBody {
    var question_id: Int = 0
    var imgslar: String = ""
    var imgsmall: String = ""
    /**
     * Both image strings are quoted as written; question_id is written as a number.
     */
    override fun toString(): String {
        return "{\"imgslar\":\"$imgslar\",\"imgsmall\":\"$imgsmall\",\"question_id\":$question_id}"
    }


}
