package com.zenvono.motherapp.module.account

import org.json.JSONObject

class EditPswBody {
    var password: String? = null
    var telphone: String? = null
    /**
     * JSON built by hand, with password and telphone written as quoted strings, or null when unset.
     */
    fun toIsBodyString(): String {
        return "{\"password\":${password?.let { JSONObject.quote(it) } ?: "null"},\"telphone\":${telphone?.let { JSONObject.quote(it) } ?: "null"}}"
    }

}
