/*
 * Request of fieldid, limit and page; toString writes them as JSON, by default
 * {"fieldid":0,"limit":10,"page":1}.
 */
package com.zenvono.motherapp.module.teacher

class MoreTearcherBody {
    var fieldid: Int = 0
    var limit: Int = 10
    var page: Int = 1

    override fun toString(): String {
        return "{" +
                "\"fieldid\":" + fieldid +
                ",\"limit\":" + limit +
                ",\"page\":" + page +
                "}"
    }
}
