/*
 * Holds two integer ids, plus limit and page as nullable strings.
 */
package com.zenvono.motherapp.module.teacher

class MtInfoBody {
    var curuserid: Int = 0
    var userid: Int = 0
    var limit: String? = null
    var page: String? = null
}
