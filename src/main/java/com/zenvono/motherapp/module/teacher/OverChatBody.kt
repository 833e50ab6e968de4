package com.zenvono.motherapp.module.teacher

/**
 * @ann
 * 1、废弃问题
 * quesids:问题 id
 */
class OverChatBody {

    var quesids = 0
    /**
     * Hand-built JSON with the id unquoted, e.g. {"quesids":5}.
     */
    override fun toString(): String {
        return "{\"quesids\":$quesids}"
    }


}
