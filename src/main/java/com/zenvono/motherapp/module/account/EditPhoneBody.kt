/*
 * Request body holding a user id, which defaults to 1, and the new telphone value.
 */
package com.zenvono.motherapp.module.account

class EditPhoneBody {
    var userid = 1
    var telphone: String? = null

}
