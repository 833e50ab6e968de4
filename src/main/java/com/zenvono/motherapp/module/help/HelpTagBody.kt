/*
 * Writes type and usertype as bare numbers, e.g. the defaults yield {"type":1,"usertype":1}.
 */
package com.zenvono.motherapp.module.help

class HelpTagBody {

    var type:Int = 1
    var usertype:Int = 1

    override fun toString(): String {
        return "{" +
                "\"type\":" + type +
                ",\"usertype\":" + usertype +
                '}'
    }
}
