/*
 * Turns quesid into a JSON object string such as {"quesid":5}.
 */
package com.zenvono.motherapp.module.evaluate

class EvaluateDetailsBody {

    var quesid:Int = 0

    override fun toString(): String {
        return "{" +
                "\"quesid\":" + quesid +
                '}'
    }
}
