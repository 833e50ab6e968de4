/*
 * toString writes the one numeric nid as a JSON object with a single field.
 */
package com.zenvono.motherapp.module.message

class MessageInfoBody {
    /**
     * nid : 1
     */

    var nid: Int = 1

    override fun toString(): String {
        return "{" +
                "\"nid\":" + nid +
                "}"
    }
}
