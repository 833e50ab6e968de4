/*
 * Keeps a nid and a user id, and toString writes them as a JSON object with two numeric fields.
 */
package com.zenvono.motherapp.module.message

class MessageOneBody {
    /**
     * nid : 1
     * userid : 1
     */

    var nid: Int = 1
    var userid: Int = 1

    override fun toString(): String {
        return "{" +
                "\"nid\":" + nid +
                ",\"userid\":" + userid +
                "}"
    }
}
