/*
 * Prints type as the sole number in a JSON object, e.g. {"type":1} by default.
 */
package com.zenvono.motherapp.module.details

class RecommendBody {

    var type:Int = 1

    override fun toString(): String {
        return "{" +
                "\"type\":" + type +
                '}'
    }
}
