/*
 * Request body holding a user id, which defaults to 1, and the jianjie text being saved.
 */
package com.zenvono.motherapp.module.account

class EditIntroBody {
    var userid = 1
    var jianjie: String? = null

}
