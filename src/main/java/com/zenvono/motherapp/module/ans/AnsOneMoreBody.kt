/*
 * Holds a numeric ids and a likestr string; toString writes them as one JSON object.
 */
package com.zenvono.motherapp.module.ans

class AnsOneMoreBody {
    var ids: Int = 0
    var likestr: String = ""

    override fun toString(): String {
        return "{\"ids\":$ids,\"likestr\":\"$likestr\"}"
    }
}
