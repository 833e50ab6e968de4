/*
 * Holds days, jinbi and userid and renders them as JSON in toString.
 */
package com.zenvono.motherapp.module.sign

class SignBody {
    var days: Int = 1
    var jinbi: String? = null
    var userid: Int = 1

    /**
     * jinbi is added without quotes, so "5" gives 5 and null gives a JSON null.
     */
    override fun toString(): String {
        return "{" +
                "\"days\":" + days + "," +
                "\"jinbi\":" + jinbi + "," +
                "\"userid\":" + userid +
                "}"
    }
}
