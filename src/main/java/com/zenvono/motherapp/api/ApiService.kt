/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, so each method only describes one request: its verb, its path and where its
 * arguments go. Arguments travel in one of four ways: a query-string map, a form-encoded field
 * map, a prebuilt RequestBody sent as given, or a single multipart part. Every method returns
 * Call<ResponseBody>, so no response converter is involved and callers read and parse the raw body
 * themselves. A Call runs once through execute() or enqueue(), and running it again needs clone().
 */
package com.zenvono.motherapp.api

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.Call

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the configured
 * base URL and drops any path segment the base URL carries. For a base URL ending in /v1/, the /v1
 * part is not in the request. The map parameters are typed as java.util.HashMap, so callers must
 * pass a HashMap, not just any Map.
 */
interface ApiService {
    /**
     * Each map entry becomes one query parameter, with key and value URL-encoded by Retrofit. A
     * null key or value makes Retrofit throw when the request is built. An empty map sends the
     * bare path.
     */
    @GET("/search/GetArticle_random")
    fun searchRandomArticle(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/search/GetArticle_type")
    fun searchArticleByType(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/search/Getarticletag")
    fun searchArticleTag(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * likeArticle, likeArticleWt and cancelArticleLike are three separate paths. Which method is
     * called, not a parameter value, picks the endpoint, and all three carry their data only in
     * the query string.
     */
    @GET("/search/Give_the_thumbs_up")
    fun likeArticle(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/search/Give_the_thumbs_up_wt")
    fun likeArticleWt(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/search/CancelGive_the_thumbs_up")
    fun cancelArticleLike(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * Uses the same GetArticle_random name as searchRandomArticle but sits under /order, so the
     * two are distinct endpoints and cannot stand in for each other.
     */
    @GET("/order/GetArticle_random")
    fun orderRandomArticle(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * 校验是否允许购买
     */
    @GET("/order/isCanBuy")
    fun isCanBuy(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/order/GetOrderinfo")
    fun getOrderInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * 订单确认
     */
    @GET("/order/confirmOrder")
    fun confirmOrder(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     *  修改订单地址
     */
    @GET("/order/UpdateorderAddress")
    fun updateOrderAddress(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * getYuyingshiInfo and getYuyingshiInfoTel differ only by the _tel path suffix. Both take the
     * same query-map shape.
     */
    @GET("/Nteacher/Getyuyingshiinfo")
    fun getYuyingshiInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/Getyuyingshiinfo_tel")
    fun getYuyingshiInfoTel(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/GetfieldModelList")
    fun getFieldModelList(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/GetfieldTwoModelList")
    fun getFieldTwoModelList(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/Gettagshow")
    fun getTagShow(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/Getyystjinfo")
    fun getYystjInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/GetMyfans")
    fun getMyFans(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * getMyArticleList and the next method map to the same path with the same parameter style, so
     * for equal maps they send identical requests.
     */
    @GET("/Nteacher/GetMyMyarticleList")
    fun getMyArticleList(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/GetMyMyarticleList")
    fun getMyArticles(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/Getpjyysinfo")
    fun getPjYysInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/GetchatCancelyy")
    fun cancelChatYy(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/GetChatList")
    fun getChatList(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/GetChatMsgInfo")
    fun getChatMsgInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/Nteacher/deleteMyarticle")
    fun deleteMyArticle(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST("/Nteacher/Warnyys")
    fun warnYys(@FieldMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * 育儿标签列表
     */
    @GET("/user/GetBabytagList")
    fun getBabyTagList(): Call<ResponseBody>

    /**
     * The SMS request's parameters go in the query string, so they are part of the request URL
     * rather than a body.
     */
    @GET("/user/SendSMSCode")
    fun sendSmsCode(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @POST("/api/upload/uploadMaterial2")
    @Multipart
    fun uploadMaterial(@Part file: MultipartBody.Part): Call<ResponseBody>

    /**
     * 注册接口
     */
    @HTTP(method = "POST", path = "/user/RegUser", hasBody = true)
    fun regUser(@Body body: RequestBody): Call<ResponseBody>

    /**
     * 绑定注册
     */
    @HTTP(method = "POST", path = "/user/bindthreeplatreg", hasBody = true)
    fun bindThreePlatReg(@Body body: RequestBody, @Query("userid") userId: String): Call<ResponseBody>

    /**
     * editIntroduction, editQualifications, editCard and updateWorkState use the same form-encoded
     * POST as warnYys with the annotations in the other order, which Retrofit treats the same.
     */
    @POST("/Nteacher/editjianjie")
    @FormUrlEncoded
    fun editIntroduction(@FieldMap params: HashMap<String, String>): Call<ResponseBody>

    @POST("/Nteacher/editzz")
    @FormUrlEncoded
    fun editQualifications(@FieldMap params: HashMap<String, String>): Call<ResponseBody>

    @POST("/Nteacher/editcard")
    @FormUrlEncoded
    fun editCard(@FieldMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * This _edit path is a separate endpoint from getFieldTwoModelList, even though both take the
     * same query-map shape.
     */
    @GET("/Nteacher/GetfieldTwoModelList_edit")
    fun getFieldTwoModelListForEdit(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @POST("/Nteacher/udpateworkstate")
    @FormUrlEncoded
    fun updateWorkState(@FieldMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * The /msg calls all use GET with query maps. updateReadState and updateAlreadyRead hit
     * different paths despite taking the same parameter shape.
     */
    @GET("/msg/GetMsgList")
    fun getMsgList(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/msg/GetMsgInfoActivity")
    fun getMsgInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/msg/UpdateReadState")
    fun updateReadState(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/msg/UpdateAlreadyread")
    fun updateAlreadyRead(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * Under /zzb the HashMap goes into a form body rather than the URL, unlike the query-map GETs
     * elsewhere.
     */
    @POST("/zzb/Gettask_user")
    @FormUrlEncoded
    fun getTaskUser(@FieldMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * 我的收益
     */
    @POST("/zzb/MyEarnzzb")
    @FormUrlEncoded
    fun getMyEarn(@FieldMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * With no parameters, the request is just the fixed path, as with getPrivacyAgreement,
     * getBanner and the other argument-free GETs.
     */
    @GET("/user/Getfkwts")
    fun getFeedbackQuestions(): Call<ResponseBody>

    @GET("/user/GetUserinfo")
    fun getUserInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/uLogin", hasBody = true)
    fun userLogin(@Body body: RequestBody): Call<ResponseBody>

    /**
     * The type argument is appended to the URL as a query parameter while the body carries the
     * rest, so one request mixes both. getMyLikedArticles and getMySharedArticles use the same
     * split.
     */
    @HTTP(method = "POST", path = "/user/GetArticle_mycollection", hasBody = true)
    fun getMyCollectionArticles(
        @Body body: RequestBody,
        @Query("type") type: String,
    ): Call<ResponseBody>

    @GET("/user/Getysxy")
    fun getPrivacyAgreement(): Call<ResponseBody>

    @GET("/user/GetMomPage")
    fun getMomPage(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * 第三方注册
     */
    @HTTP(method = "POST", path = "/user/addthreeplatreg", hasBody = true)
    fun addThreePlatReg(@Body body: RequestBody): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/GetArticle_mydz", hasBody = true)
    fun getMyLikedArticles(@Body body: RequestBody, @Query("type") type: String): Call<ResponseBody>

    @GET("/homepage/GetBanner")
    fun getBanner(): Call<ResponseBody>

    /**
     * updatePhone sends its values as form fields. By contrast, updatePassword just below takes a
     * RequestBody the caller has to build.
     */
    @FormUrlEncoded
    @POST("/user/Updatetelphone")
    fun updatePhone(@FieldMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/UpdatePass", hasBody = true)
    fun updatePassword(@Body body: RequestBody): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/GetArticle_myshare", hasBody = true)
    fun getMySharedArticles(
        @Body body: RequestBody,
        @Query("type") type: String,
    ): Call<ResponseBody>

    /**
     *  首页 - 热门育婴老师
     */
    @GET("/homepage/GetHotNurseryteacher")
    fun getHotNurseryTeachers(): Call<ResponseBody>

    /**
     * 绑定手机号
     */
    @GET("/user/bindingTel")
    fun bindTel(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * 添加评价
     */
    @HTTP(method = "POST", path = "/user/Addevaluate", hasBody = true)
    fun addEvaluate(@Body body: RequestBody): Call<ResponseBody>

    /**
     * 获取科室模块
     */
    @HTTP(method = "POST", path = "/homepage/GetKeshiModel", hasBody = true)
    fun getDepartmentModel(
        @Body body: RequestBody,
        @Query("sorttype") sortType: String,
    ): Call<ResponseBody>

    @GET("/homepage/Getqdypic")
    fun getCheckInPics(): Call<ResponseBody>

    /**
     * 评价标签
     */
    @GET("/user/Getpjtags")
    fun getEvaluationTags(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/AddCancel", hasBody = true)
    fun addCancel(@Body body: RequestBody): Call<ResponseBody>

    /**
     * The sort choice goes in the sorttype query parameter, apart from the body.
     * getDepartmentModel, searchYuyingshi, searchQuestions and searchArticle follow the same
     * pattern, so changing the order only changes that string.
     */
    @HTTP(method = "POST", path = "/homepage/GetSearchyysModel", hasBody = true)
    fun searchYysModel(
        @Body body: RequestBody,
        @Query("sorttype") sortType: String,
    ): Call<ResponseBody>

    @GET("/homepage/GetHotwenda")
    fun getHotQuestions(): Call<ResponseBody>

    @GET("/user/GetDeleteGrowup_ids")
    fun getDeleteGrowupIds(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/AddMybaby", hasBody = true)
    fun addBaby(@Body body: RequestBody): Call<ResponseBody>

    @HTTP(method = "POST", path = "/search/Searchyuyingshi", hasBody = true)
    fun searchYuyingshi(
        @Body body: RequestBody,
        @Query("sorttype") sortType: String,
    ): Call<ResponseBody>

    @GET("/homepage/GetHotNursery_teacherList")
    fun getHotNurseryTeacherList(): Call<ResponseBody>

    @GET("/user/GetGrowupModelList")
    fun getGrowupModelList(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/Addgrowup", hasBody = true)
    fun addGrowup(@Body body: RequestBody): Call<ResponseBody>

    @HTTP(method = "POST", path = "/search/Searchwenda", hasBody = true)
    fun searchQuestions(
        @Body body: RequestBody,
        @Query("sorttype") sortType: String,
    ): Call<ResponseBody>

    @GET("/search/GethottagList")
    fun getHotTagList(): Call<ResponseBody>

    @GET("/user/GetGrowupModelinfo_userid")
    fun getGrowupModelInfoByUserId(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/Updategrowup", hasBody = true)
    fun updateGrowup(@Body body: RequestBody): Call<ResponseBody>

    @HTTP(method = "POST", path = "/search/SearchArticle", hasBody = true)
    fun searchArticle(
        @Body body: RequestBody,
        @Query("sorttype") sortType: String,
    ): Call<ResponseBody>

    @GET("/Nteacher/Getyysdj")
    fun getYysLevel(): Call<ResponseBody>

    @GET("/user/GetGrowupModelinfo")
    fun getGrowupModelInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/AddQuestion", hasBody = true)
    fun addQuestion(@Body body: RequestBody): Call<ResponseBody>

    /**
     * Following and unfollowing are two separate GET paths. Which method is called decides the
     * action, while the query map supplies the identifiers.
     */
    @GET("/user/followNursery_teacher")
    fun followTeacher(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/UpdateUserInfo", hasBody = true)
    fun updateUserInfo(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/unfollowNursery_teacher")
    fun unfollowTeacher(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/UpdateBadyInfo", hasBody = true)
    fun updateBabyInfo(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/GetMyJinbi")
    fun getMyCoins(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/Addyjfk", hasBody = true)
    fun addFeedback(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/Getuserxy")
    fun getUserAgreement(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/SearchUseridyys", hasBody = true)
    fun searchYysByUserId(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/GetHelpTag")
    fun getHelpTags(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/user/MyQuestion_His", hasBody = true)
    fun getMyQuestionHistory(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/GethelpList")
    fun getHelpList(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * Unlike the other body-based search calls, searchAll takes no sorttype query parameter, so
     * everything it sends is in the body.
     */
    @HTTP(method = "POST", path = "/search/SearchAll", hasBody = true)
    fun searchAll(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/IsQiandao")
    fun isCheckedIn(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/search/GetarticletagList", hasBody = true)
    fun getArticleTagList(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/qiandaoList")
    fun getCheckInList(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/order/addressuser", hasBody = true)
    fun addAddress(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/qd")
    fun checkIn(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * createOrder and addAddress are the /order calls that take a RequestBody. isCanBuy,
     * getOrderInfo, confirmOrder and updateOrderAddress send query maps.
     */
    @HTTP(method = "POST", path = "/order/CreateOrder", hasBody = true)
    fun createOrder(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/RegNeteaseIm")
    fun regNeteaseIm(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * regNurseryTeacher, addMyUserTag and editLeaveMessage are the only /Nteacher calls that take
     * a RequestBody. The others in that group use query maps, field maps or, for getYysLevel, no
     * arguments.
     */
    @HTTP(method = "POST", path = "/Nteacher/RegNursery_teacher", hasBody = true)
    fun regNurseryTeacher(@Body body: RequestBody): Call<ResponseBody>

    @GET("/user/deleteMyquestion_his")
    fun deleteMyQuestionHistory(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/Nteacher/AddMyusertag", hasBody = true)
    fun addMyUserTag(@Body body: RequestBody): Call<ResponseBody>

    @GET("/homepage/GetArticle")
    fun getHomeArticle(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @HTTP(method = "POST", path = "/Nteacher/editLy", hasBody = true)
    fun editLeaveMessage(@Body body: RequestBody): Call<ResponseBody>

    @GET("/homepage/GetChatCount")
    fun getChatCount(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * The answer comes back as a raw body, so the caller decides how it maps to a visible or
     * hidden badge.
     */
    @GET("/msg/GetRedShowOrHidden")
    fun getRedDotVisibility(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    @GET("/homepage/updateprodjl")
    fun updateProdJl(@QueryMap params: HashMap<String, String>): Call<ResponseBody>

    /**
     * Like every method here, the returned Call does nothing until execute() or enqueue() is
     * called on it.
     */
    @GET("/search/GetArticle_info")
    fun getArticleInfo(@QueryMap params: HashMap<String, String>): Call<ResponseBody>
}
