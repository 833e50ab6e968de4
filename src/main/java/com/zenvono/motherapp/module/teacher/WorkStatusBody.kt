/*
 * Holds a userid and a nullable workstate string.
 */
package com.zenvono.motherapp.module.teacher

class WorkStatusBody {
    var userid: Int = 0
    var workstate: String? = null
}
