/*
 * Keeps an ntype and a user id, and toString writes both as numbers in a JSON object.
 */
package com.zenvono.motherapp.module.message

class MessageBody {
    /**
     * ntype : 1
     * userid : 1
     */

    var ntype: Int = 1
    var userid: Int = 1

    override fun toString(): String {
        return "{" +
                "\"ntype\":" + ntype +
                ",\"userid\":" + userid +
                "}"
    }
}
