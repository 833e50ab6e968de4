package com.zenvono.motherapp.module.account

/**
 * Identity card image fields start null; userid defaults to 1 until assigned.
 */
class EditCardBody {
    var userid = 1
    var shouchisfz: String? = null//手持身份证
    var sfzzm: String? = null //sfzzm	身份证正面
    var sfzfm: String? = null//sfzfm	身份证反面

}
