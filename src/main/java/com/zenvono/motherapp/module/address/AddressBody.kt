/*
 * Request body for one address: contact phone, receiver, region, detail line, address id and user
 * id.
 */
package com.zenvono.motherapp.module.address

import org.json.JSONObject

class AddressBody {
    var aid = 1
    var lxdh: String? = null//	联系电话
    var shr: String? = null//	收货人
    var szdz: String? = null//所在地址
    var userid = 1//当前用户id
    var xxdz: String? = null//详细地址
    /**
     * Each nullable field goes through toString before quote, so an unset shr becomes the text
     * "null" in quotes rather than JSON null; aid and userid are written as numbers.
     */
    override fun toString(): String {
        return "{\"aid\":$aid,\"lxdh\":${JSONObject.quote(lxdh.toString())},\"shr\":${JSONObject.quote(shr.toString())},\"szdz\":${JSONObject.quote(szdz.toString())},\"userid\":$userid,\"xxdz\":${JSONObject.quote(xxdz.toString())}}"
    }
}
