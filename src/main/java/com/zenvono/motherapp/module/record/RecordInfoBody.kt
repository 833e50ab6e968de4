/*
 * Keeps one integer ids that starts at 1, and has no serialization method.
 */
package com.zenvono.motherapp.module.record

class RecordInfoBody {
    /**
     * ids : 1
     */
    var ids: Int = 1
}
