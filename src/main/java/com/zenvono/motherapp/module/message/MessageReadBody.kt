/*
 * Keeps a type and a user id, and toString writes them as a two-field JSON object of numbers.
 */
package com.zenvono.motherapp.module.message

class MessageReadBody {
    /**
     * type : 1
     * userid : 1
     */

    var type: Int = 1
    var userid: Int = 1

    override fun toString(): String {
        return "{" +
                "\"type\":" + type +
                ",\"userid\":" + userid +
                "}"
    }
}
