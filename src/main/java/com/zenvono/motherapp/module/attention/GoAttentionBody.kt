/*
 * Holds two integer ids, userid and yysid, both 0 until set.
 */
package com.zenvono.motherapp.module.attention

class GoAttentionBody {
    var userid: Int = 0
    var yysid: Int = 0
}
