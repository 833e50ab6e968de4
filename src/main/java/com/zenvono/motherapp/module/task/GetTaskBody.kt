/*
 * Carries one integer userid, starting at 1, with no custom serialization.
 */
package com.zenvono.motherapp.module.task

class GetTaskBody {
    var userid: Int = 1
}
