/*
 * Keeps a user id and a time string, and has no serialization method of its own.
 */
package com.zenvono.motherapp.module.record

class RecordByDateBody {
    var userid: Int = 1
    var strtime: String = ""
}
