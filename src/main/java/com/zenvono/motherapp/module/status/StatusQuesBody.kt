/*
 * Wraps one question id, which toString writes as {"quesid":0} by default.
 */
package com.zenvono.motherapp.module.status

class StatusQuesBody {
    var quesid: Int = 0

    override fun toString(): String {
        return "{" +
                "\"quesid\":" + quesid +
                "}"
    }
}
