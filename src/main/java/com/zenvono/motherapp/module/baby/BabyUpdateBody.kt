package com.zenvono.motherapp.module.baby

class BabyUpdateBody {

    var babyname:String? = ""
    var birthday:String? = ""
    var face:String? = ""
    var guominshi:String? = ""
    var ids:Int = 0
    var type:Int = 0
    var ycq:String? = ""

    override fun toString(): String {
        return "{" +
                "\"babyname\":\"" + babyname + '\"' +
                ",\"birthday\":\"" + birthday + '\"' +
                ",\"face\":\"" + face + '\"' +
                ",\"guominshi\":\"" + guominshi + '\"' +
                ",\"ids\":" + ids +
                ",\"type\":" + type +
                ",\"ycq\":\"" + ycq + '\"' +
                '}'
    }
}
