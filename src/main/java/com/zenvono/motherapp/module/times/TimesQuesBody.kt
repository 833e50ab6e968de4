/*
 * Holds the fields for a like request, and toString builds a hand-written JSON object string from
 * them.
 */
package com.zenvono.motherapp.module.times

/**
 * @ann
 * type ==1 对应问题，其他则对应普通的文章
 */
class TimesQuesBody {

    var articleids: Int = 1 // 点赞的文章id
    var type: Int = 1 // 文章类型
    var userid: Int = 1 // 用户id

    override fun toString(): String {
        return "{\"articleids\":$articleids,\"type\":$type,\"userid\":$userid}"
    }

}
