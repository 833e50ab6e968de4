package com.zenvono.motherapp.module.evaluate

class EvaluateCancelBody {

    var canceltag:String? = ""
    var cancelyx:String? = ""
    var ids:Int = 0

    override fun toString(): String {
        return "{" +
                "\"canceltag\":\"" + canceltag + '\"' +
                ",\"cancelyx\":\"" + cancelyx + '\"' +
                ",\"ids\":" + ids +
                '}'
    }
}
