package com.netease.nim.uikit.http

import com.cynolia.httpclient.api.http.Body
import com.cynolia.httpclient.api.http.Get
import com.cynolia.httpclient.api.http.Request
import com.cynolia.httpclient.api.http.Query
import com.cynolia.httpclient.api.ApiCall
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.util.HashMap

/**
 * GET methods send each map entry as a query parameter. POST methods send the RequestBody already
 * built by MotherAppRequestCenter without changing it.
 */
interface MotherAppRequestInterface {

    /**
     * 老师回答问题确认完成解答
     */
    @Get(path = "/Nteacher/overChat")
    fun overChat(@Query map: HashMap<String, String>): ApiCall<ResponseBody>

    /**
     * 提交评价
     */
    @Request(method = "POST", path = "/user/Addevaluate", hasBody = true)
    fun addEvaluate(@Body body: RequestBody): ApiCall<ResponseBody>

    /**
     * 获取评价tag list
     */
    @Get(path = "/user/Getpjtags")
    fun getEvaluateTag(@Query map: HashMap<String, String>): ApiCall<ResponseBody>

    /**
     * 提交撤销评论
     */
    @Request(method = "POST", path = "/user/AddCancel", hasBody = true)
    fun addEvaluateCancel(@Body body: RequestBody): ApiCall<ResponseBody>

    /**
     * 回答问题提交
     */
    @Request(method = "POST", path = "/Nteacher/Addqanswer", hasBody = true)
    fun addFirstAns(@Body body: RequestBody): ApiCall<ResponseBody>

    /**
     * 查询该问题的状态
     */
    @Get(path = "/Nteacher/GetChatMsgInfo")
    fun getStatusByQues(@Query map: HashMap<String, String>): ApiCall<ResponseBody>

    /**
     * 取撤销原因
     */
    @Get(path = "/Nteacher/GetchatCancelyy")
    fun getCancelReason(@Query map: HashMap<String, String>): ApiCall<ResponseBody>
}
