package com.zenvono.motherapp.module.info

class InfoUpdateBody {

    var area:String? = ""
    var birthday:String? = ""
    var qq:String? = ""
    var sex:String? = ""
    var uimage:String? = ""
    var unickname:String? = ""
    var userid:Int = 1
    var weibo:String? = ""
    var wx:String? = ""

    override fun toString(): String {
        return "{" +
                "\"area\":\"" + area + '\"' +
                ",\"birthday\":\"" + birthday + '\"' +
                ",\"qq\":\"" + qq + '\"' +
                ",\"sex\":\"" + sex + '\"' +
                ",\"uimage\":\"" + uimage + '\"' +
                ",\"unickname\":\"" + unickname + '\"' +
                ",\"userid\":" + userid +
                ",\"weibo\":\"" + weibo + '\"' +
                ",\"wx\":\"" + wx + '\"' +
                '}'
    }
}
