/*
 * Renders quesid as a JSON object string, and the default gives {"quesid":0}.
 */
package com.zenvono.motherapp.module.evaluate

class CancelReasonBody {

    var quesid:Int = 0

    override fun toString(): String {
        return "{" +
                "\"quesid\":" + quesid +
                '}'
    }
}
