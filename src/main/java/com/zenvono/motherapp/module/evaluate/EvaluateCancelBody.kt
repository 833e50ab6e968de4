/*
 * Builds the body for cancelling an evaluation as a JSON object string.
 */
package com.zenvono.motherapp.module.evaluate

import org.json.JSONObject

class EvaluateCancelBody {

    var canceltag:String? = ""
    var cancelyx:String? = ""
    var ids:Int = 0

    /**
     * Both text fields pass through JSONObject.quote, so quotes inside them are escaped, and a
     * null one becomes "null" in quotes.
     */
    override fun toString(): String {
        return "{" +
                "\"canceltag\":" + JSONObject.quote(canceltag.toString()) +
                ",\"cancelyx\":" + JSONObject.quote(cancelyx.toString()) +
                ",\"ids\":" + ids +
                '}'
    }
}
