/*
 * Holds a single type value, 1 by default, which toString writes as {"type":1}.
 */
package com.zenvono.motherapp.module.ans

class AnsOneBody {
    var type: Int = 1
    override fun toString(): String {
        return "{\"type\":$type}"
    }
}
