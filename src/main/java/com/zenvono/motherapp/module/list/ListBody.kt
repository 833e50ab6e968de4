/*
 * Keeps the paging and sort parameters for a list request, and toString writes them all as one
 * JSON object.
 */
package com.zenvono.motherapp.module.list

class ListBody {


    /**
     * limit : 10
     * page : 0
     * sorttype : 0
     * type : 1
     * typeid : 1
     */

    var limit: String? = null
    var page: String? = null
    var sorttype: String? = null
    var type: Int = 1
    var typeid: Int = 1

    /**
     * The string fields are written without quotes, so "10" gives "limit":10 and null gives
     * "limit":null.
     */
    override fun toString(): String {
        return "{" +
                "\"limit\":" + limit +
                ",\"page\":" + page +
                ",\"sorttype\":" + sorttype +
                ",\"type\":" + type +
                ",\"typeid\":" + typeid +
                "}"
    }
}
