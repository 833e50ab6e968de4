/*
 * toString writes the single integer ids as a one-field JSON object, so the default gives
 * {"ids":1}.
 */
package com.zenvono.motherapp.module.msg

class MsgDeleteBody {
    /**
     * ids : 1
     */

    var ids: Int = 1

    override fun toString(): String {
        return "{" +
                "\"ids\":" + ids +
                "}"
    }
}
