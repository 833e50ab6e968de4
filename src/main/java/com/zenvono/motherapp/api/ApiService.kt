package com.zenvono.motherapp.api

import com.cynolia.httpclient.a.a.a_2
import com.cynolia.httpclient.a.a.d
import com.cynolia.httpclient.a.a.e
import com.cynolia.httpclient.a.a.f
import com.cynolia.httpclient.a.a.h
import com.cynolia.httpclient.a.a.k
import com.cynolia.httpclient.a.a.n
import com.cynolia.httpclient.a.a.p
import com.cynolia.httpclient.a.a.s
import com.cynolia.httpclient.a.a.t
import com.cynolia.httpclient.a.b_2

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Every call returns the raw ResponseBody, so each caller parses the payload itself. The path
 * string in each annotation is the only thing tying a method to a server route: Kotlin method
 * names can be renamed freely, but path text, including its letter case, must stay exactly as
 * written. HashMap parameters carry only String values, so numbers and ids must be turned into
 * text before they go into the map.
 */
interface ApiService {
    /**
     * Same final segment as orderRandomArticle, but under /search, so the two reach different
     * routes.
     */
    @f(a = "/search/GetArticle_random")
    fun searchRandomArticle(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/search/GetArticle_type")
    fun searchArticleByType(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/search/Getarticletag")
    fun searchArticleTag(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/search/Give_the_thumbs_up")
    fun likeArticle(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * Differs from likeArticle only by the _wt suffix. The two are separate routes, and swapping
     * them sends the like to the other one.
     */
    @f(a = "/search/Give_the_thumbs_up_wt")
    fun likeArticleWt(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/search/CancelGive_the_thumbs_up")
    fun cancelArticleLike(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * Shares its last segment with searchRandomArticle but sits under /order. Keep the prefix when
     * moving or copying this entry.
     */
    @f(a = "/order/GetArticle_random")
    fun orderRandomArticle(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * 校验是否允许购买
     */
    @f(a = "/order/isCanBuy")
    fun isCanBuy(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/order/GetOrderinfo")
    fun getOrderInfo(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * 订单确认
     */
    @f(a = "/order/confirmOrder")
    fun confirmOrder(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     *  修改订单地址
     */
    @f(a = "/order/UpdateorderAddress")
    fun updateOrderAddress(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/Getyuyingshiinfo")
    fun getYuyingshiInfo(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * Separate route from getYuyingshiInfo; only the _tel suffix tells them apart.
     */
    @f(a = "/Nteacher/Getyuyingshiinfo_tel")
    fun getYuyingshiInfoTel(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/GetfieldModelList")
    fun getFieldModelList(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/GetfieldTwoModelList")
    fun getFieldTwoModelList(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/Gettagshow")
    fun getTagShow(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/Getyystjinfo")
    fun getYystjInfo(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/GetMyfans")
    fun getMyFans(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * Uses the same path as getMyArticles below, so both methods reach one route. Changing the
     * path here leaves the other method on the old route.
     */
    @f(a = "/Nteacher/GetMyMyarticleList")
    fun getMyArticleList(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * Duplicate of the getMyArticleList path; see the note there.
     */
    @f(a = "/Nteacher/GetMyMyarticleList")
    fun getMyArticles(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/Getpjyysinfo")
    fun getPjYysInfo(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/GetchatCancelyy")
    fun cancelChatYy(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/GetChatList")
    fun getChatList(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/GetChatMsgInfo")
    fun getChatMsgInfo(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/Nteacher/deleteMyarticle")
    fun deleteMyArticle(@t params: HashMap<String, String>): b_2<ResponseBody>

    @e
    @n(a = "/Nteacher/Warnyys")
    fun warnYys(@d params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * 育儿标签列表
     */
    @f(a = "/user/GetBabytagList")
    fun getBabyTagList(): b_2<ResponseBody>

    @f(a = "/user/SendSMSCode")
    fun sendSmsCode(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * The request holds a single part. Its form field name and file name are set by whoever builds
     * the MultipartBody.Part, not here.
     */
    @n(a = "/api/upload/uploadMaterial2")
    @k
    fun uploadMaterial(@p file: MultipartBody.Part): b_2<ResponseBody>

    /**
     * 注册接口
     */
    @h(a = "POST", b = "/user/RegUser", c = true)
    fun regUser(@a_2 body: RequestBody): b_2<ResponseBody>

    /**
     * 绑定注册
     */
    @h(a = "POST", b = "/user/bindthreeplatreg", c = true)
    fun bindThreePlatReg(@a_2 body: RequestBody, @s(a = "userid") userId: String): b_2<ResponseBody>

    @n(a = "/Nteacher/editjianjie")
    @e
    fun editIntroduction(@d params: HashMap<String, String>): b_2<ResponseBody>

    @n(a = "/Nteacher/editzz")
    @e
    fun editQualifications(@d params: HashMap<String, String>): b_2<ResponseBody>

    @n(a = "/Nteacher/editcard")
    @e
    fun editCard(@d params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * Different route from getFieldTwoModelList because of the _edit suffix. Use this one only on
     * the editing screen's data path.
     */
    @f(a = "/Nteacher/GetfieldTwoModelList_edit")
    fun getFieldTwoModelListForEdit(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * The path spelling differs from the method name. Only the path reaches the server, so it must
     * keep the spelling shown.
     */
    @n(a = "/Nteacher/udpateworkstate")
    @e
    fun updateWorkState(@d params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/msg/GetMsgList")
    fun getMsgList(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/msg/GetMsgInfoActivity")
    fun getMsgInfo(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/msg/UpdateReadState")
    fun updateReadState(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/msg/UpdateAlreadyread")
    fun updateAlreadyRead(@t params: HashMap<String, String>): b_2<ResponseBody>

    @n(a = "/zzb/Gettask_user")
    @e
    fun getTaskUser(@d params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * 我的收益
     */
    @n(a = "/zzb/MyEarnzzb")
    @e
    fun getMyEarn(@d params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/user/Getfkwts")
    fun getFeedbackQuestions(): b_2<ResponseBody>

    @f(a = "/user/GetUserinfo")
    fun getUserInfo(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/uLogin", c = true)
    fun userLogin(@a_2 body: RequestBody): b_2<ResponseBody>

    /**
     * The type value is sent apart from the body under the name "type"; the body alone does not
     * carry it.
     */
    @h(a = "POST", b = "/user/GetArticle_mycollection", c = true)
    fun getMyCollectionArticles(
        @a_2 body: RequestBody,
        @s(a = "type") type: String,
    ): b_2<ResponseBody>

    @f(a = "/user/Getysxy")
    fun getPrivacyAgreement(): b_2<ResponseBody>

    @f(a = "/user/GetMomPage")
    fun getMomPage(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * 第三方注册
     */
    @h(a = "POST", b = "/user/addthreeplatreg", c = true)
    fun addThreePlatReg(@a_2 body: RequestBody): b_2<ResponseBody>

    /**
     * Same shape as getMyCollectionArticles: the body plus a separate "type" value.
     */
    @h(a = "POST", b = "/user/GetArticle_mydz", c = true)
    fun getMyLikedArticles(@a_2 body: RequestBody, @s(a = "type") type: String): b_2<ResponseBody>

    @f(a = "/homepage/GetBanner")
    fun getBanner(): b_2<ResponseBody>

    @e
    @n(a = "/user/Updatetelphone")
    fun updatePhone(@d params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/UpdatePass", c = true)
    fun updatePassword(@a_2 body: RequestBody): b_2<ResponseBody>

    /**
     * Same shape as getMyCollectionArticles: the body plus a separate "type" value.
     */
    @h(a = "POST", b = "/user/GetArticle_myshare", c = true)
    fun getMySharedArticles(
        @a_2 body: RequestBody,
        @s(a = "type") type: String,
    ): b_2<ResponseBody>

    /**
     *  首页 - 热门育婴老师
     */
    @f(a = "/homepage/GetHotNurseryteacher")
    fun getHotNurseryTeachers(): b_2<ResponseBody>

    /**
     * 绑定手机号
     */
    @f(a = "/user/bindingTel")
    fun bindTel(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * 添加评价
     */
    @h(a = "POST", b = "/user/Addevaluate", c = true)
    fun addEvaluate(@a_2 body: RequestBody): b_2<ResponseBody>

    /**
     * 获取科室模块
     */
    @h(a = "POST", b = "/homepage/GetKeshiModel", c = true)
    fun getDepartmentModel(
        @a_2 body: RequestBody,
        @s(a = "sorttype") sortType: String,
    ): b_2<ResponseBody>

    @f(a = "/homepage/Getqdypic")
    fun getCheckInPics(): b_2<ResponseBody>

    /**
     * 评价标签
     */
    @f(a = "/user/Getpjtags")
    fun getEvaluationTags(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/AddCancel", c = true)
    fun addCancel(@a_2 body: RequestBody): b_2<ResponseBody>

    @h(a = "POST", b = "/homepage/GetSearchyysModel", c = true)
    fun searchYysModel(
        @a_2 body: RequestBody,
        @s(a = "sorttype") sortType: String,
    ): b_2<ResponseBody>

    @f(a = "/homepage/GetHotwenda")
    fun getHotQuestions(): b_2<ResponseBody>

    @f(a = "/user/GetDeleteGrowup_ids")
    fun getDeleteGrowupIds(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/AddMybaby", c = true)
    fun addBaby(@a_2 body: RequestBody): b_2<ResponseBody>

    @h(a = "POST", b = "/search/Searchyuyingshi", c = true)
    fun searchYuyingshi(
        @a_2 body: RequestBody,
        @s(a = "sorttype") sortType: String,
    ): b_2<ResponseBody>

    /**
     * Separate route from getHotNurseryTeachers, which has no "_List" suffix. Neither takes input.
     */
    @f(a = "/homepage/GetHotNursery_teacherList")
    fun getHotNurseryTeacherList(): b_2<ResponseBody>

    @f(a = "/user/GetGrowupModelList")
    fun getGrowupModelList(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/Addgrowup", c = true)
    fun addGrowup(@a_2 body: RequestBody): b_2<ResponseBody>

    @h(a = "POST", b = "/search/Searchwenda", c = true)
    fun searchQuestions(
        @a_2 body: RequestBody,
        @s(a = "sorttype") sortType: String,
    ): b_2<ResponseBody>

    @f(a = "/search/GethottagList")
    fun getHotTagList(): b_2<ResponseBody>

    @f(a = "/user/GetGrowupModelinfo_userid")
    fun getGrowupModelInfoByUserId(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/Updategrowup", c = true)
    fun updateGrowup(@a_2 body: RequestBody): b_2<ResponseBody>

    @h(a = "POST", b = "/search/SearchArticle", c = true)
    fun searchArticle(
        @a_2 body: RequestBody,
        @s(a = "sorttype") sortType: String,
    ): b_2<ResponseBody>

    /**
     * Takes no input, so the request is the same for every caller.
     */
    @f(a = "/Nteacher/Getyysdj")
    fun getYysLevel(): b_2<ResponseBody>

    @f(a = "/user/GetGrowupModelinfo")
    fun getGrowupModelInfo(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/AddQuestion", c = true)
    fun addQuestion(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/followNursery_teacher")
    fun followTeacher(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/UpdateUserInfo", c = true)
    fun updateUserInfo(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/unfollowNursery_teacher")
    fun unfollowTeacher(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/UpdateBadyInfo", c = true)
    fun updateBabyInfo(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/GetMyJinbi")
    fun getMyCoins(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/Addyjfk", c = true)
    fun addFeedback(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/Getuserxy")
    fun getUserAgreement(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/SearchUseridyys", c = true)
    fun searchYysByUserId(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/GetHelpTag")
    fun getHelpTags(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/user/MyQuestion_His", c = true)
    fun getMyQuestionHistory(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/GethelpList")
    fun getHelpList(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/search/SearchAll", c = true)
    fun searchAll(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/IsQiandao")
    fun isCheckedIn(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/search/GetarticletagList", c = true)
    fun getArticleTagList(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/qiandaoList")
    fun getCheckInList(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/order/addressuser", c = true)
    fun addAddress(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/qd")
    fun checkIn(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/order/CreateOrder", c = true)
    fun createOrder(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/RegNeteaseIm")
    fun regNeteaseIm(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/Nteacher/RegNursery_teacher", c = true)
    fun regNurseryTeacher(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/user/deleteMyquestion_his")
    fun deleteMyQuestionHistory(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/Nteacher/AddMyusertag", c = true)
    fun addMyUserTag(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/homepage/GetArticle")
    fun getHomeArticle(@t params: HashMap<String, String>): b_2<ResponseBody>

    @h(a = "POST", b = "/Nteacher/editLy", c = true)
    fun editLeaveMessage(@a_2 body: RequestBody): b_2<ResponseBody>

    @f(a = "/homepage/GetChatCount")
    fun getChatCount(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/msg/GetRedShowOrHidden")
    fun getRedDotVisibility(@t params: HashMap<String, String>): b_2<ResponseBody>

    /**
     * The path is lowercase apart from its /homepage prefix. It must match exactly as written.
     */
    @f(a = "/homepage/updateprodjl")
    fun updateProdJl(@t params: HashMap<String, String>): b_2<ResponseBody>

    @f(a = "/search/GetArticle_info")
    fun getArticleInfo(@t params: HashMap<String, String>): b_2<ResponseBody>
}
