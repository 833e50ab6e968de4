package com.zenvono.motherapp.module.account

class EditPswBody {
    var password: String? = null
    var telphone: String? = null
    /**
     * JSON built by hand, with password and telphone both written quoted.
     */
    fun toIsBodyString(): String {
        return "{\"password\":\"$password\",\"telphone\":\"$telphone\"}"
    }

}
