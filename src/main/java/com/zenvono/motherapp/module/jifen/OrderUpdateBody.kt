/*
 * Keeps two nullable strings, aid and orderno, and has no serialization method of its own.
 */
package com.zenvono.motherapp.module.jifen

class OrderUpdateBody {
    /**
     * aid : 1
     * orderno : 1
     */

    var aid: String? = null
    var orderno: String? = null
}
