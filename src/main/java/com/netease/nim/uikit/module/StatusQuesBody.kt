/*
 * Holds a question id; toString renders it as {"quesid":n}.
 */
package com.netease.nim.uikit.module

class StatusQuesBody {
    var quesid: Int = 0

    override fun toString(): String {
        val buff = "{" +
                "\"quesid\":" + quesid +
                "}"
        return buff
    }
}
