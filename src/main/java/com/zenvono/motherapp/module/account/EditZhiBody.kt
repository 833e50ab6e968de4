/*
 * Request body holding a user id, a qualification certificate image string and a qualification
 * level.
 */
package com.zenvono.motherapp.module.account

class EditZhiBody {
    var userid = 1
    var zizhiimgs: String? = null//资质证书
    var zizhidengji: String? = null //资质等级
}
