/*
 * Keeps one nullable ids string and has no serialization method of its own.
 */
package com.zenvono.motherapp.module.record

class DeleteRecordBody {
    /**
     * ids : 1
     */
    var ids: String? = null
}
