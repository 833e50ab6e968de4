package com.zenvono.motherapp.module.teacher

/**
 * @ann 获取电话号码页面参数体
 *
 * usertel：被查看的号码
 * curusertel：当前用户手机号码
 */
class MtInfoTelBody {

    /**
     * Kept as strings so leading zeros or a plus sign survive.
     */
    var usertel: String = ""
    var curusertel: String = ""

}
