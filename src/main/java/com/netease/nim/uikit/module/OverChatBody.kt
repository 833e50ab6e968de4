/*
 * Holds a question id; toString renders it as {"quesids":n}.
 */
package com.netease.nim.uikit.module

class OverChatBody {
    var quesids: Int = 0

    override fun toString(): String {
        val buff = "{" +
                "\"quesids\":" + quesids +
                "}"
        return buff
    }
}
