/*
 * Holds the phone number used as the IM identifier; toString emits it as a one-field JSON object.
 */
package com.zenvono.motherapp.module.account

class RegisterIMBody {
    var telphone = ""//IM标识串  手机号
    override fun toString(): String {
        return "{\"telphone\":\"$telphone\"}"
    }

}
