package com.zenvono.motherapp.module.address

class AddressBody {
    var aid = 1
    var lxdh: String? = null//	联系电话
    var shr: String? = null//	收货人
    var szdz: String? = null//所在地址
    var userid = 1//当前用户id
    var xxdz: String? = null//详细地址
    override fun toString(): String {
        // aid and userid go out unquoted; both default to 1, e.g. "aid":1.
        return "{\"aid\":$aid,\"lxdh\":\"$lxdh\",\"shr\":\"$shr\",\"szdz\":\"$szdz\",\"userid\":$userid,\"xxdz\":\"$xxdz\"}"
    }
}
