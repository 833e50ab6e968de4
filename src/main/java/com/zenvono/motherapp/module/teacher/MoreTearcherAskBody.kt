/*
 * Paging request with an optional text wenti; toString writes JSON and turns a null wenti into a
 * quoted empty string, so the key is always present.
 */
package com.zenvono.motherapp.module.teacher

import org.json.JSONObject

class MoreTearcherAskBody {
    var limit: Int = 10
    var page: Int = 1
    var wenti: String? = null

    override fun toString(): String {
        return "{" +
                "\"limit\":" + limit +
                ",\"page\":" + page +
                ",\"wenti\":" + JSONObject.quote(wenti ?: "") +
                "}"
    }
}
