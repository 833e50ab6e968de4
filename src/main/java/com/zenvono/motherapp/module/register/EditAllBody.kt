/*
 * Carries two integer fields, ids and userid, both starting at zero.
 */
package com.zenvono.motherapp.module.register

class EditAllBody {
    var ids = 0
    var userid = 0
}
