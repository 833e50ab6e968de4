/*
 * Pairs a fieldid with a userid; toString writes both as JSON string values, with "" as the
 * default for each.
 */
package com.zenvono.motherapp.module.account

class EditLingYuTagBody {
    var fieldid: String = ""
    var userid: String = ""
    override fun toString(): String {
        return "{\"fieldid\":\"$fieldid\",\"userid\":\"$userid\"}"
    }

}
