/*
 * Holds a question id; toString renders it as {"quesid":n}.
 */
package com.netease.nim.uikit.module

class CancelReasonBody {
    var quesid: Int = 0

    override fun toString(): String {
        val buff = "{" +
                "\"quesid\":" + quesid +
                "}"
        return buff
    }
}
