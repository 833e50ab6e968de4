/*
 * Paging request of limit, page and userid; toString writes them as JSON, by default
 * {"limit":10,"page":1,"userid":0}.
 */
package com.zenvono.motherapp.module.collect

class CollectBody {
    var limit: Int = 10
    var page: Int = 1
    var userid: Int = 0

    override fun toString(): String {
        return "{" +
                "\"limit\":" + limit +
                ",\"page\":" + page +
                ",\"userid\":" + userid +
                "}"
    }
}
