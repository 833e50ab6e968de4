/*
 * Holds a userid, starting at 1, and writes it as {"userid":1}-style JSON.
 */
package com.zenvono.motherapp.module.sign

class SignDayBody {
    var userid: Int = 1

    override fun toString(): String {
        return "{" +
                "\"userid\":" + userid +
                "}"
    }
}
