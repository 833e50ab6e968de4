/*
 * Keeps one nullable order-number string and has no serialization method of its own.
 */
package com.zenvono.motherapp.module.jifen

class OrderBody {

    /**
     * orderno : 1
     */

    var orderno: String? = null

}
