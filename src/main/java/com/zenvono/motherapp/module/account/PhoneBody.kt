/*
 * Holds a user id, password and telphone; they default to 0 and empty strings, not 1 as in the
 * other bodies.
 */
package com.zenvono.motherapp.module.account

class PhoneBody() {
    var userid = 0
    var password = ""//密码
    var telphone = ""//手机号
}
