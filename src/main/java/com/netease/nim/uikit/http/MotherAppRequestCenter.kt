/*
 * Sends requests to the question, answer and evaluation endpoints and hands each call to
 * CookieStore.enqueue, together with the caller's HttpCallback and a response class. GET calls put
 * one integer id, as its decimal string, into a query map. POST calls join each body object's
 * toString() output with commas and send the result as an application/json body. Most requests go
 * through one ApiClient that is built on first use and kept in client.
 */
package com.netease.nim.uikit.http

import android.text.TextUtils
import com.netease.nim.uikit.module.AddAnsBody
import com.netease.nim.uikit.module.AddAnsListResponse
import com.netease.nim.uikit.module.CancelReasonBody
import com.netease.nim.uikit.module.CancelReasonListResponse
import com.netease.nim.uikit.module.EvaluateBody
import com.netease.nim.uikit.module.EvaluateCancelBody
import com.netease.nim.uikit.module.EvaluateCancelListResponse
import com.netease.nim.uikit.module.EvaluateListResponse
import com.netease.nim.uikit.module.EvaluateTagListResponse
import com.netease.nim.uikit.module.OverChatBody
import com.netease.nim.uikit.module.OverChatListResponse
import com.netease.nim.uikit.module.StatusQuesBody
import com.netease.nim.uikit.module.StatusQuesListResponse
import com.cynolia.httpclient.CookieStore
import com.cynolia.httpclient.ClientFactory
import com.cynolia.httpclient.HttpCallback
import com.cynolia.httpclient.api.ApiClient
import com.cynolia.widget.base.holder.SingletonHolder
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.HashMap

object MotherAppRequestCenter: SingletonHolder() {
    /**
     * Builds the ApiClient on the first call only and stores it in client. Later calls reuse it,
     * but each call still asks it for a new MotherAppRequestInterface through create().
     */
    private fun getClient(): MotherAppRequestInterface {
        if (null == client) {
            client = ClientFactory.Builder()
                .build()
        }
        return client!!.create(MotherAppRequestInterface::class.java)
    }

    /**
     * Builds a new ApiClient with the given timeout on every call and leaves the shared client
     * untouched.
     */
    private fun getClient(timeout:Int): MotherAppRequestInterface {
        return ClientFactory.Builder()
            .timeout(timeout)
            .build()
            .create(MotherAppRequestInterface::class.java)
    }

    /**
     * Null until the first getClient() call.
     */
    private var client: ApiClient? = null

    fun overChat(overChatBody: OverChatBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        // quesids is an Int, so it is sent as its decimal string, for example 12 becomes "12".
        val body = overChatBody.quesids.toString()
        map["quesids"] = body
        CookieStore.enqueue(getClient().overChat(map), listener, OverChatListResponse::class.java)
    }

    fun addEvaluate(listAdd: ArrayList<EvaluateBody>, listener: HttpCallback) {
        // Only the first element is added without a leading comma. Two objects give {...},{...}
        // with no enclosing brackets, one object gives a single JSON object, and an empty list
        // sends "".
        var body =""
        for (obj in listAdd){
            if (TextUtils.isEmpty(body)){
                body += obj.toString();
            }else {
                body += ","
                body += obj.toString();
            }
        }
        // The joined text is sent unchanged as the application/json body.
        CookieStore.enqueue(getClient().addEvaluate(RequestBody.create(MediaType.parse("application/json"),body)), listener, EvaluateListResponse::class.java)
    }

    /**
     * 获取评价tag
     */
    fun getEvaluateTag(type: String, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map["type"] = type
        CookieStore.enqueue(getClient().getEvaluateTag(map), listener, EvaluateTagListResponse::class.java)
    }

    fun addEvaluateCancel(listAdd: ArrayList<EvaluateCancelBody>, listener: HttpCallback) {
        // Joins the objects the same way as addEvaluate.
        var body =""
        for (obj in listAdd){
            if (TextUtils.isEmpty(body)){
                body += obj.toString();
            }else {
                body += ","
                body += obj.toString();
            }
        }
        CookieStore.enqueue(getClient().addEvaluateCancel(RequestBody.create(MediaType.parse("application/json"),body)), listener, EvaluateCancelListResponse::class.java)
    }

    /**
     * 发布回答
     */
    fun addFirstAns(listAdd: ArrayList<AddAnsBody>, listener: HttpCallback) {
        // Joins the objects the same way as addEvaluate, so one AddAnsBody is sent as one JSON
        // object.
        var body =""
        for (obj in listAdd){
            if (TextUtils.isEmpty(body)){
                body += obj.toString();
            }else {
                body += ","
                body += obj.toString();
            }
        }
        CookieStore.enqueue(getClient().addFirstAns(RequestBody.create(MediaType.parse("application/json"),body)), listener, AddAnsListResponse::class.java)
    }

    /**
     * 查询改问题的状态
     */
    fun getStatusByQues(statusQuesBody: StatusQuesBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        // Only quesid is sent, as a query parameter, and the object's own toString() is not used.
        val body = statusQuesBody.quesid.toString()
        map["quesid"] = body
        CookieStore.enqueue(getClient().getStatusByQues(map), listener, StatusQuesListResponse::class.java)
    }

    /**
     * 获取撤诉的原因
     */
    fun getCancelReason(cancelReasonBody: CancelReasonBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        // Builds the same single-id query as getStatusByQues but calls a different endpoint.
        val body = cancelReasonBody.quesid.toString()
        map["quesid"] = body
        CookieStore.enqueue(getClient().getCancelReason(map), listener, CancelReasonListResponse::class.java)
    }


}
