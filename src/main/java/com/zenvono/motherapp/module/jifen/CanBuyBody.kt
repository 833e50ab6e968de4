/*
 * Keeps a product id and a user id, and toString writes both as numbers in a two-field JSON
 * object.
 */
package com.zenvono.motherapp.module.jifen

class CanBuyBody {
    /**
     * spid : 1
     * userid : 1
     */

    var spid: Int = 1
    var userid: Int = 1

    override fun toString(): String {
        return "{" +
                "\"spid\":" + spid +
                ",\"userid\":" + userid +
                "}"
    }
}
