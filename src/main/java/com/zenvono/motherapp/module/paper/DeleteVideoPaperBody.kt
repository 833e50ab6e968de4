/*
 * toString builds {"ids":N} by appending the integer ids to a StringBuilder, so the default 0
 * gives {"ids":0}.
 */
package com.zenvono.motherapp.module.paper

class DeleteVideoPaperBody {
    var ids: Int = 0
    override fun toString(): String {
        var stringBuilder = StringBuilder()
        stringBuilder.append("{")
        stringBuilder.append("\"ids\":")
                .append(ids)
        stringBuilder.append("}")
        return stringBuilder.toString()
    }
}
