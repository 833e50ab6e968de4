/*
 * Carries userid as a nullable string, empty by default, not as an integer.
 */
package com.zenvono.motherapp.module.task

class SignTaskBody {
    var userid: String? = ""
}
