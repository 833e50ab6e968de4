/*
 * Holds a list of tag entries for one request.
 */
package com.zenvono.motherapp.module.account

import java.util.ArrayList

class EditLingYuBody {
    var tag: ArrayList<EditLingYuTagBody> = ArrayList()

    /**
     * ArrayList's toString wraps its elements in brackets and joins them with ", ", so each tag's
     * JSON text becomes one JSON array, and an empty list gives [].
     */
    override fun toString(): String {
        return tag.toString()
    }
}
