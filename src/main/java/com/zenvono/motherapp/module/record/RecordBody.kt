/*
 * Keeps two nullable paging strings and a user id, and has no serialization method.
 */
package com.zenvono.motherapp.module.record

class RecordBody {
    /**
     * limit : 1
     * page : 1
     */

    var limit: String? = null
    var page: String? = null
    var userid: Int = 1

}
