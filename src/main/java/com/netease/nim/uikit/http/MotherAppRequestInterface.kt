/*
 * Declares the Retrofit service that MotherAppRequestCenter calls. GET methods take a query map,
 * and POST methods take a RequestBody that the caller has already built. Every method returns
 * Call<ResponseBody>, so Retrofit leaves the raw body for the caller to read. The paths start with
 * a slash, so Retrofit resolves them against the host root of the base URL.
 */
package com.netease.nim.uikit.http

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.QueryMap
import retrofit2.Call
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.util.HashMap

interface MotherAppRequestInterface {

    /**
     * 老师回答问题确认完成解答
     */
    @GET("/Nteacher/overChat")
    fun overChat(@QueryMap map: HashMap<String, String>): Call<ResponseBody>

    /**
     * 提交评价
     */
    @HTTP(method = "POST", path = "/user/Addevaluate", hasBody = true)
    fun addEvaluate(@Body body: RequestBody): Call<ResponseBody>

    /**
     * 获取评价tag list
     */
    @GET("/user/Getpjtags")
    fun getEvaluateTag(@QueryMap map: HashMap<String, String>): Call<ResponseBody>

    /**
     * 提交撤销评论
     */
    @HTTP(method = "POST", path = "/user/AddCancel", hasBody = true)
    fun addEvaluateCancel(@Body body: RequestBody): Call<ResponseBody>

    /**
     * 回答问题提交
     */
    @HTTP(method = "POST", path = "/Nteacher/Addqanswer", hasBody = true)
    fun addFirstAns(@Body body: RequestBody): Call<ResponseBody>

    /**
     * 查询该问题的状态
     */
    @GET("/Nteacher/GetChatMsgInfo")
    fun getStatusByQues(@QueryMap map: HashMap<String, String>): Call<ResponseBody>

    /**
     * 取撤销原因
     */
    @GET("/Nteacher/GetchatCancelyy")
    fun getCancelReason(@QueryMap map: HashMap<String, String>): Call<ResponseBody>
}
