/*
 * Carries one integer userid, starting at zero, with no custom serialization.
 */
package com.zenvono.motherapp.module.register

class TagShowBody {
    var userid: Int = 0
}
