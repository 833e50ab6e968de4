/*
 * toString writes the integer type as a one-field JSON object, so the default gives {"type":1}.
 */
package com.zenvono.motherapp.module.protocol

class ProContentBody {
    /**
     * type : 1
     */

    var type: Int = 1

    override fun toString(): String {
        return "{" +
                "\"type\":" + type +
                "}"
    }
}
