package com.zenvono.motherapp.module.help

class FeedbackBody {

    var helpid:Int = 1
    var fkcontent:String? = ""
    var fkimgs:ArrayList<String> = arrayListOf()
    var helptag:String? = ""
    var lxdh:String? = ""
    var userid:Int = 0

    override fun toString(): String {
        return "{" +
                "\"fkcontent\":\"" + fkcontent + '\"' +
                ",\"fkimgs\":" + fkimgs +
                ",\"helpid\":" + helpid +
                ",\"helptag\":\"" + helptag + '\"' +
                ",\"lxdh\":\"" + lxdh + '\"' +
                ",\"userid\":" + userid +
                '}'
    }
}
