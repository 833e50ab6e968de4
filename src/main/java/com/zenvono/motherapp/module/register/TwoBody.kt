/*
 * Carries one integer ids, starting at zero, and nothing else.
 */
package com.zenvono.motherapp.module.register

class TwoBody {
    var ids: Int = 0
}
