/*
 * Holds the like/favorite request fields, and toString builds a flat JSON object string from them
 * by hand.
 */
package com.zenvono.motherapp.module.times

class TimesBody {

    var articleids: Int = 1
    var operationtype: Int = 0
    var type: Int = 1 // 0 -> 赞 ; 1 -> 收藏
    var userid: Int = 1
    override fun toString(): String {
        return "{\"articleids\":$articleids,\"operationtype\":$operationtype,\"type\":$type,\"userid\":$userid}"
    }

}
