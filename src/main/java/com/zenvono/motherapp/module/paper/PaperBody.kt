/*
 * Keeps a type, a user id and two paging strings, and toString writes them as one JSON object
 * built in a StringBuilder.
 */
package com.zenvono.motherapp.module.paper

class PaperBody {
    var type: Int = 0
    var userid: Int = 0
    var limit: String = ""
    var page: String = ""

    /**
     * The keys go out in a fixed order with a comma after each one except userid. limit and page
     * are appended without quotes, so "10" gives "limit":10.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("{")
        stringBuilder.append("\"limit\":")
                .append(limit).append(",")
        stringBuilder.append("\"page\":")
                .append(page).append(",")
        stringBuilder.append("\"type\":")
                .append(type).append(",")
        stringBuilder.append("\"userid\":")
                .append(userid)
        stringBuilder.append("}")
        return stringBuilder.toString()

    }

}
