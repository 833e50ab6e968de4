/*
 * Writes ids and userid as bare numbers in a JSON object string, e.g. the defaults give
 * {"ids":1,"userid":1}.
 */
package com.zenvono.motherapp.module.details

class DetailsPaperBody {

    var ids:Int = 1
    var userid:Int = 1

    override fun toString(): String {
        return "{" +
                "\"ids\":" + ids +
                ",\"userid\":" + userid +
                '}'
    }
}
