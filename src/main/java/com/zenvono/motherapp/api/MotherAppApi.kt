/*
 * Wraps each server call of ApiService in a method that takes a request object or plain values
 * plus an HttpCallback and returns nothing, so every result reaches the caller only through that
 * callback. Every method follows one path: it builds the request data, gets an ApiService, and
 * hands the call to CookieStore.enqueue along with the listener and the response class for that
 * endpoint. The request data is either a string map of form fields, or an application/json
 * RequestBody made by comma-joining the toString() of each list element or taken from a body's
 * toIsBodyString(). The only shared state is the lazily built RetrofitClient in client, which
 * every method reuses except uploadFile; uploadFile builds its own client with an explicit timeout
 * of 60.
 */
package com.zenvono.motherapp.api

import android.text.TextUtils

import com.zenvono.motherapp.module.account.EditCardBody
import com.zenvono.motherapp.module.account.EditCardListResponse
import com.zenvono.motherapp.module.account.EditIntroBody
import com.zenvono.motherapp.module.account.EditIntroListResponse
import com.zenvono.motherapp.module.account.EditLingYuBody
import com.zenvono.motherapp.module.account.EditLingYuListResponse
import com.zenvono.motherapp.module.account.EditPhoneBody
import com.zenvono.motherapp.module.account.EditPhoneListResponse
import com.zenvono.motherapp.module.account.EditPswBody
import com.zenvono.motherapp.module.account.EditPswListResponse
import com.zenvono.motherapp.module.account.EditZhiBody
import com.zenvono.motherapp.module.account.EditZhiListResponse
import com.zenvono.motherapp.module.account.InfoListResponse
import com.zenvono.motherapp.module.account.InfoTeacherListResponse
import com.zenvono.motherapp.module.account.PhoneBody
import com.zenvono.motherapp.module.account.PhoneListResponse
import com.zenvono.motherapp.module.account.RegisterIMBody
import com.zenvono.motherapp.module.account.RegisterIMListResponse
import com.zenvono.motherapp.module.account.ThreeBindBody
import com.zenvono.motherapp.module.account.ThreeBody
import com.zenvono.motherapp.module.account.ThreeListResponse
import com.zenvono.motherapp.module.address.AddressBody
import com.zenvono.motherapp.module.address.AddressListResponse
import com.zenvono.motherapp.module.ans.AnsOneBody
import com.zenvono.motherapp.module.ans.AnsOneMoreBody
import com.zenvono.motherapp.module.ans.AnsOneMoreResponse
import com.zenvono.motherapp.module.ans.AnsOneResponse
import com.zenvono.motherapp.module.ask.AddAskBody
import com.zenvono.motherapp.module.ask.AddAskListResponse
import com.zenvono.motherapp.module.ask.NumberListResponse
import com.zenvono.motherapp.module.attention.AttentionBody
import com.zenvono.motherapp.module.attention.AttentionListResponse
import com.zenvono.motherapp.module.attention.GoAttentionBody
import com.zenvono.motherapp.module.attention.GoAttentionListResponse
import com.zenvono.motherapp.module.baby.BabyAddBody
import com.zenvono.motherapp.module.baby.BabyAddListResponse
import com.zenvono.motherapp.module.baby.BabyOtherListResponse
import com.zenvono.motherapp.module.baby.BabyUpdateBody
import com.zenvono.motherapp.module.baby.BabyUpdateListResponse
import com.zenvono.motherapp.module.coin.CoinBody
import com.zenvono.motherapp.module.coin.CoinListResponse
import com.zenvono.motherapp.module.collect.CollectBody
import com.zenvono.motherapp.module.collect.CollectListResponse
import com.zenvono.motherapp.module.details.DetailsPaperBody
import com.zenvono.motherapp.module.details.DetailsPaperListResponse
import com.zenvono.motherapp.module.details.RecommendBody
import com.zenvono.motherapp.module.details.RecommendResponse
import com.zenvono.motherapp.module.evaluate.CancelReasonBody
import com.zenvono.motherapp.module.evaluate.CancelReasonListResponse
import com.zenvono.motherapp.module.evaluate.EvaluateBody
import com.zenvono.motherapp.module.evaluate.EvaluateCancelBody
import com.zenvono.motherapp.module.evaluate.EvaluateCancelListResponse
import com.zenvono.motherapp.module.evaluate.EvaluateDetailsBody
import com.zenvono.motherapp.module.evaluate.EvaluateDetailsListResponse
import com.zenvono.motherapp.module.evaluate.EvaluateListResponse
import com.zenvono.motherapp.module.evaluate.EvaluateTagListResponse
import com.zenvono.motherapp.module.fans.FansBody
import com.zenvono.motherapp.module.fans.FansListResponse
import com.zenvono.motherapp.module.help.FeedbackBody
import com.zenvono.motherapp.module.help.FeedbackListResponse
import com.zenvono.motherapp.module.help.HelpBody
import com.zenvono.motherapp.module.help.HelpListResponse
import com.zenvono.motherapp.module.help.HelpTagBody
import com.zenvono.motherapp.module.help.HelpTagListResponse
import com.zenvono.motherapp.module.home.AddShopCountListResponse
import com.zenvono.motherapp.module.home.ArticleListResponse
import com.zenvono.motherapp.module.home.BannerListResponse
import com.zenvono.motherapp.module.home.GetChatCountListResponse
import com.zenvono.motherapp.module.home.GetMsgCountListResponse
import com.zenvono.motherapp.module.home.HotListResponse
import com.zenvono.motherapp.module.home.QuesHomeListResponse
import com.zenvono.motherapp.module.home.WelcomeListResponse
import com.zenvono.motherapp.module.info.InfoUpdateBody
import com.zenvono.motherapp.module.info.InfoUpdateListResponse
import com.zenvono.motherapp.module.info.UserInfoListResponse
import com.zenvono.motherapp.module.jifen.CanBuyBody
import com.zenvono.motherapp.module.jifen.CanBuyListResponse
import com.zenvono.motherapp.module.jifen.JiFenBody
import com.zenvono.motherapp.module.jifen.JiFenDoneBody
import com.zenvono.motherapp.module.jifen.JiFenDoneListResponse
import com.zenvono.motherapp.module.jifen.JiFenListResponse
import com.zenvono.motherapp.module.jifen.OrderBody
import com.zenvono.motherapp.module.jifen.OrderConfirmListResponse
import com.zenvono.motherapp.module.jifen.OrderListResponse
import com.zenvono.motherapp.module.jifen.OrderUpdateBody
import com.zenvono.motherapp.module.jifen.OrderUpdateListResponse
import com.zenvono.motherapp.module.list.ListBody
import com.zenvono.motherapp.module.list.ListResponse
import com.zenvono.motherapp.module.login.CodeListResponse
import com.zenvono.motherapp.module.login.LoginBody
import com.zenvono.motherapp.module.login.LoginListResponse
import com.zenvono.motherapp.module.login.RegisterBody
import com.zenvono.motherapp.module.login.RegisterListResponse
import com.zenvono.motherapp.module.message.MessageBody
import com.zenvono.motherapp.module.message.MessageInfoBody
import com.zenvono.motherapp.module.message.MessageInfoListResponse
import com.zenvono.motherapp.module.message.MessageListResponse
import com.zenvono.motherapp.module.message.MessageOneBody
import com.zenvono.motherapp.module.message.MessageOneListResponse
import com.zenvono.motherapp.module.message.MessageReadBody
import com.zenvono.motherapp.module.message.MessageReadListResponse
import com.zenvono.motherapp.module.msg.MsgDeleteBody
import com.zenvono.motherapp.module.msg.MsgDeleteListResponse
import com.zenvono.motherapp.module.msg.MsgHistoryBody
import com.zenvono.motherapp.module.msg.MsgHistoryListResponse
import com.zenvono.motherapp.module.paper.DeleteVideoPaperBody
import com.zenvono.motherapp.module.paper.DeleteVideoPaperListResponse
import com.zenvono.motherapp.module.paper.PaperBody
import com.zenvono.motherapp.module.paper.PaperListResponse
import com.zenvono.motherapp.module.pic.PicFileListResponse
import com.zenvono.motherapp.module.protocol.ProContentBody
import com.zenvono.motherapp.module.protocol.ProListResponse
import com.zenvono.motherapp.module.protocol.ProtocolListResponse
import com.zenvono.motherapp.module.record.AddRecordBody
import com.zenvono.motherapp.module.record.AddRecordListResponse
import com.zenvono.motherapp.module.record.DeleteRecordBody
import com.zenvono.motherapp.module.record.DeleteRecordListResponse
import com.zenvono.motherapp.module.record.RecordBody
import com.zenvono.motherapp.module.record.RecordByDateBody
import com.zenvono.motherapp.module.record.RecordByDateListResponse
import com.zenvono.motherapp.module.record.RecordInfoBody
import com.zenvono.motherapp.module.record.RecordInfoListResponse
import com.zenvono.motherapp.module.record.RecordListResponse
import com.zenvono.motherapp.module.register.EditAllBody
import com.zenvono.motherapp.module.register.EditAllListResponse
import com.zenvono.motherapp.module.register.OneBody
import com.zenvono.motherapp.module.register.OneListResponse
import com.zenvono.motherapp.module.register.RegisterTeacherBody
import com.zenvono.motherapp.module.register.RegisterTeacherListResponse
import com.zenvono.motherapp.module.register.TagShowBody
import com.zenvono.motherapp.module.register.TagShowListResponse
import com.zenvono.motherapp.module.register.TwoBody
import com.zenvono.motherapp.module.register.TwoListResponse
import com.zenvono.motherapp.module.search.SearchAllBody
import com.zenvono.motherapp.module.search.SearchAllListResponse
import com.zenvono.motherapp.module.search.SearchAnsBody
import com.zenvono.motherapp.module.search.SearchAnsListResponse
import com.zenvono.motherapp.module.search.SearchPicBody
import com.zenvono.motherapp.module.search.SearchPicListResponse
import com.zenvono.motherapp.module.search.SearchTagListResponse
import com.zenvono.motherapp.module.search.SearchTeacherBody
import com.zenvono.motherapp.module.search.SearchTeacherListResponse
import com.zenvono.motherapp.module.sign.CanSignBody
import com.zenvono.motherapp.module.sign.CanSignListResponse
import com.zenvono.motherapp.module.sign.SignBody
import com.zenvono.motherapp.module.sign.SignDayBody
import com.zenvono.motherapp.module.sign.SignDayListResponse
import com.zenvono.motherapp.module.sign.SignListResponse
import com.zenvono.motherapp.module.status.StatusBody
import com.zenvono.motherapp.module.status.StatusListResponse
import com.zenvono.motherapp.module.status.StatusQuesBody
import com.zenvono.motherapp.module.status.StatusQuesListResponse
import com.zenvono.motherapp.module.tag.AddTagBody
import com.zenvono.motherapp.module.tag.AddTagListResponse
import com.zenvono.motherapp.module.task.GetTaskBody
import com.zenvono.motherapp.module.task.GetTaskListResponse
import com.zenvono.motherapp.module.task.SignTaskBody
import com.zenvono.motherapp.module.task.SignTaskListResponse
import com.zenvono.motherapp.module.teacher.GoWarnBody
import com.zenvono.motherapp.module.teacher.GoWarnListResponse
import com.zenvono.motherapp.module.teacher.GradeTagListResponse
import com.zenvono.motherapp.module.teacher.MoreTeacherListResponse
import com.zenvono.motherapp.module.teacher.MoreTearcherAskBody
import com.zenvono.motherapp.module.teacher.MoreTearcherBody
import com.zenvono.motherapp.module.teacher.MtInfoBody
import com.zenvono.motherapp.module.teacher.MtInfoListResponse
import com.zenvono.motherapp.module.teacher.MtInfoTelBody
import com.zenvono.motherapp.module.teacher.TeacherListResponse
import com.zenvono.motherapp.module.teacher.WorkStatusBody
import com.zenvono.motherapp.module.teacher.WorkStatusListResponse
import com.zenvono.motherapp.module.times.TimesBody
import com.zenvono.motherapp.module.times.TimesListResponse
import com.zenvono.motherapp.module.times.TimesQuesBody
import com.zenvono.motherapp.module.times.TimesQuesListResponse
import com.zenvono.motherapp.module.video.VideoBody
import com.zenvono.motherapp.module.video.VideoListResponse
import com.cynolia.httpclient.CookieStore
import com.cynolia.httpclient.HttpCallback
import com.cynolia.httpclient.HttpClient
import com.cynolia.httpclient.client.RetrofitClient
import com.cynolia.httpclient.upload.UploadRequestHelper
import com.cynolia.widget.base.holder.SingletonHolder

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * As a Kotlin object there is one instance per process, and callers write
 * MotherAppApi.method(...). It extends SingletonHolder with no arguments, and nothing here
 * overrides or calls into it. No method returns a value. Every outcome reaches the caller through
 * the HttpCallback it passes in, and that includes the local missing-file failure in uploadFile.
 */
object MotherAppApi : SingletonHolder() {

    /**
     * Null until the first createService call builds it, then kept for the life of the process.
     * Only createService reads or writes this field. createServiceWithTimeout uses a local client
     * of the same name, so the timeout it sets never reaches this shared one.
     */
    private var client: RetrofitClient? = null

    /**
     * Builds the shared client once, with the builder's defaults, and after that only asks it for
     * a new ApiService on each call. The !! holds because the field has just been set if it was
     * null, and nothing in this object sets it back to null. Every method except uploadFile comes
     * through here, so they all run on one client.
     */
    private fun createService(): ApiService {
        if (client == null) {
            client = HttpClient.Builder().build()
        }
        return client!!.create(ApiService::class.java)
    }

    /**
     * Builds a fresh client with the given timeout on every call and keeps no reference to it, so
     * nothing is cached. The local val shadows the field named client. Code here that means the
     * shared client must therefore write this.client.
     */
    private fun createServiceWithTimeout(timeout: Int): ApiService {
        val client = HttpClient.Builder().timeout(timeout).build()
        return client.create(ApiService::class.java)
    }

    /**
     * Uploads one local file. This is the only method that can fail before any client is built.
     */
    fun uploadFile(filePath: String, listener: HttpCallback) {
        val file = File(filePath)
        // A missing path makes it call listener.onFailure with the fixed strings "-1" and "404"
        // directly, on the caller's thread, and return. No client, part or request is created in
        // that case.
        if (!file.exists()) {
            listener.onFailure("-1", "404")
            return
        }
        // The upload runs on its own client with timeout 60 instead of the shared default one. The
        // unit of that number is whatever HttpClient.Builder.timeout expects.
        val apiService = createServiceWithTimeout(60)
        // The part is built from both the path and the File, under the form field name "file". The
        // same listener is given to the helper here and to enqueue below.
        val part = UploadRequestHelper.create(filePath, "file", file, listener)
        // The reply to uploadMaterial is read as PicFileListResponse.
        CookieStore.enqueue(apiService.uploadMaterial(part), listener, PicFileListResponse::class.java)
    }


    /**
     * Sends telphone and type as two form fields exactly as given. Neither value is checked, so an
     * empty number still goes out as an empty field. The reply is read as CodeListResponse.
     */
    fun sendCode(telphone: String, type: String, listener: HttpCallback) {
        // A HashMap has no defined key order, so the order of the form fields follows no rule set
        // here. This holds for every map-based method below.
        val map = HashMap<String, String>()
        map.put("telphone", telphone)
        map.put("type", type)

        // This is the tail every method shares: get a service from the shared client, build the
        // endpoint call, and pass it to CookieStore.enqueue with the listener and the response
        // class.
        val apiService = createService()
        CookieStore.enqueue(apiService.sendSmsCode(map), listener, CodeListResponse::class.java)
    }

    /**
     * The body is whatever RegisterBody.toIsBodyString() returns, sent as application/json. No
     * fields are copied into a map, so the JSON shape is set entirely by that body class.
     */
    fun register(registerBody: RegisterBody, listener: HttpCallback) {
        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), registerBody.toIsBodyString())
        CookieStore.enqueue(apiService.regUser(body), listener, RegisterListResponse::class.java)
    }

    /**
     * Follows the same JSON path as register. Only the call, userLogin, and the reply class,
     * LoginListResponse, differ.
     */
    fun login(loginBody: LoginBody, listener: HttpCallback) {
        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), loginBody.toIsBodyString())
        CookieStore.enqueue(apiService.userLogin(body), listener, LoginListResponse::class.java)
    }


    /**
     * Sends only userid, as given, to getUserInfo and reads the reply as UserInfoListResponse.
     */
    fun getUserInfo(userid: String, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", userid)

        val apiService = createService()
        CookieStore.enqueue(apiService.getUserInfo(map), listener, UserInfoListResponse::class.java)
    }

    /**
     * Takes the same single userid field as getUserInfo but calls getMomPage and reads
     * InfoListResponse. Switching one method for the other therefore changes both the endpoint and
     * the reply type.
     */
    fun getInfo(userid: String, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", userid)

        val apiService = createService()
        CookieStore.enqueue(apiService.getMomPage(map), listener, InfoListResponse::class.java)
    }


    /**
     * The two fields treat null differently. A null telphone becomes an empty string through ?:.
     * userid goes through toString(), so if its type is nullable and the value is null, the server
     * receives the text "null".
     */
    fun editPhone(editPhoneBody: EditPhoneBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("telphone", editPhoneBody.telphone ?: "")
        map.put("userid", editPhoneBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.updatePhone(map), listener, EditPhoneListResponse::class.java)
    }

    /**
     * Sends the list as one application/json body: the toString() of each element, in list order,
     * joined with commas. No brackets are added. For [A, B, C] the string grows "" to "A" to "A,B"
     * to "A,B,C". An empty list sends an empty body. Every list-based method below builds its body
     * with this same loop.
     */
    fun submitThree(listAdd: ArrayList<ThreeBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                // An element counts as the first while bodyJson is still empty, so it gets no
                // leading comma. If an element's toString() is empty, bodyJson stays empty and the
                // next element is also treated as first. For example, ["", "B"] gives "B", not
                // ",B".
                bodyJson += u.toString()

            } else {
                // Every element after the first non-empty one gets a comma before it. With [A, "",
                // C] this yields "A,,C".
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        // The joined text is wrapped as-is with media type application/json. Nothing here parses
        // it or checks it.
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addThreePlatReg(body), listener, ThreeListResponse::class.java)
    }


    /**
     * Joins the list the same way as submitThree. The userid string travels as a separate argument
     * to bindThreePlatReg, outside the JSON body. The reply is read as ThreeListResponse, the same
     * class submitThree uses.
     */
    fun bindThree(listAdd: ArrayList<ThreeBindBody>, userid: String, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.bindThreePlatReg(body, userid), listener, ThreeListResponse::class.java)
    }


    /**
     * All three fields, password included, go into the form map through toString(). Any nullable
     * field that is null is sent as the text "null", not as the empty string that editPhone's ?:
     * would give.
     */
    fun bindPhone(phoneBody: PhoneBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("password", phoneBody.password.toString())
        map.put("telphone", phoneBody.telphone.toString())
        map.put("userid", phoneBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.bindTel(map), listener, PhoneListResponse::class.java)
    }

    /**
     * Sends EditPswBody.toIsBodyString() as JSON, the same way as register and login, and reads
     * EditPswListResponse.
     */
    fun editPassword(editPswBody: EditPswBody, listener: HttpCallback) {
        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), editPswBody.toIsBodyString())
        CookieStore.enqueue(apiService.updatePassword(body), listener, EditPswListResponse::class.java)
    }

    /**
     * Takes no parameters. It calls getBabyTagList and reads the reply as BabyOtherListResponse.
     */
    fun getBabyOthers(listener: HttpCallback) {
        val apiService = createService()
        CookieStore.enqueue(apiService.getBabyTagList(), listener, BabyOtherListResponse::class.java)
    }

    /**
     * Takes no parameters. It wraps getFeedbackQuestions, and the reply is read as
     * NumberListResponse.
     */
    fun getNumbers(listener: HttpCallback) {
        val apiService = createService()
        CookieStore.enqueue(apiService.getFeedbackQuestions(), listener, NumberListResponse::class.java)
    }

    /**
     * Comma-joins the BabyAddBody elements into a JSON body for addBaby. Two babies give "A,B",
     * and an empty list sends an empty body.
     */
    fun addBabies(listAdd: ArrayList<BabyAddBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addBaby(body), listener, BabyAddListResponse::class.java)
    }


    /**
     * The single type string is sent as given to getEvaluationTags. The reply is read as
     * EvaluateTagListResponse.
     */
    fun getEvaluateTags(type: String, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("type", type)

        val apiService = createService()
        CookieStore.enqueue(apiService.getEvaluationTags(map), listener, EvaluateTagListResponse::class.java)
    }

    /**
     * Comma-joins EvaluateBody elements the same way as submitThree and sends them to addEvaluate.
     * The reply is EvaluateListResponse.
     */
    fun submitEvaluates(listAdd: ArrayList<EvaluateBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addEvaluate(body), listener, EvaluateListResponse::class.java)
    }

    /**
     * Comma-joins EvaluateCancelBody elements into the addCancel body. The reply is read as
     * EvaluateCancelListResponse.
     */
    fun submitEvaluateCancels(listAdd: ArrayList<EvaluateCancelBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addCancel(body), listener, EvaluateCancelListResponse::class.java)
    }

    /**
     * Uses the same element type, join and reply class as addRecordBatch. The only difference is
     * the call: addGrowup here, updateGrowup there.
     */
    fun addRecords(listAdd: ArrayList<AddRecordBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addGrowup(body), listener, AddRecordListResponse::class.java)
    }

    /**
     * Builds exactly the same body as addRecords, but sends it to updateGrowup. Both read
     * AddRecordListResponse, so the reply class alone does not tell the two apart.
     */
    fun addRecordBatch(listAdd: ArrayList<AddRecordBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.updateGrowup(body), listener, AddRecordListResponse::class.java)
    }

    /**
     * Comma-joins AddAskBody elements for addQuestion and reads AddAskListResponse.
     */
    fun addAsks(listAdd: ArrayList<AddAskBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addQuestion(body), listener, AddAskListResponse::class.java)
    }

    /**
     * Comma-joins InfoUpdateBody elements for updateUserInfo. The reply is InfoUpdateListResponse.
     */
    fun updateInfos(listAdd: ArrayList<InfoUpdateBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.updateUserInfo(body), listener, InfoUpdateListResponse::class.java)
    }


    /**
     * Comma-joins BabyUpdateBody elements for updateBabyInfo and reads BabyUpdateListResponse.
     */
    fun updateBabies(listAdd: ArrayList<BabyUpdateBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.updateBabyInfo(body), listener, BabyUpdateListResponse::class.java)
    }


    /**
     * Comma-joins FeedbackBody elements for addFeedback. The reply is FeedbackListResponse.
     */
    fun submitFeedbacks(listAdd: ArrayList<FeedbackBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addFeedback(body), listener, FeedbackListResponse::class.java)
    }

    /**
     * The ids value is sent as one string field, whatever separators it holds. If ids is null, the
     * field is still sent, but empty.
     */
    fun deleteRecords(deleteRecordBody: DeleteRecordBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("ids", deleteRecordBody.ids ?: "")

        val apiService = createService()
        CookieStore.enqueue(apiService.getDeleteGrowupIds(map), listener, DeleteRecordListResponse::class.java)
    }

    /**
     * Paging values go out as strings. A null limit or page becomes an empty string, while userid
     * goes through toString().
     */
    fun getRecords(recordBody: RecordBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("limit", recordBody.limit ?: "")
        map.put("page", recordBody.page ?: "")
        map.put("userid", recordBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getGrowupModelList(map), listener, RecordListResponse::class.java)
    }
    /**
     * strtime is passed through as given, or as an empty string when null. Any date format is set
     * by the caller, not here.
     */
    fun getRecordsByDate(recordByDateBody: RecordByDateBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("strtime", recordByDateBody.strtime ?: "")
        map.put("userid", recordByDateBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getGrowupModelInfoByUserId(map), listener, RecordByDateListResponse::class.java)
    }

    /**
     * Unlike deleteRecords, ids goes through toString() here, so a null ids would be sent as the
     * text "null".
     */
    fun getRecordInfo(recordInfoBody: RecordInfoBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("ids", recordInfoBody.ids.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getGrowupModelInfo(map), listener, RecordInfoListResponse::class.java)
    }

    /**
     * Comma-joins AttentionBody elements and sends them to searchYysByUserId. The reply is read as
     * AttentionListResponse.
     */
    fun submitAttentions(listAdd: ArrayList<AttentionBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.searchYysByUserId(body), listener, AttentionListResponse::class.java)
    }

    /**
     * Comma-joins CollectBody elements and sends type alongside the body to
     * getMyCollectionArticles. This method and the two after it share the list type, the join and
     * the reply class CollectListResponse. Only the call differs.
     */
    fun submitCollects(listAdd: ArrayList<CollectBody>, type: String, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.getMyCollectionArticles(body,type), listener, CollectListResponse::class.java)
    }
    /**
     * Same body and type as submitCollects, but the call is getMyLikedArticles.
     */
    fun submitCollectsCancel(listAdd: ArrayList<CollectBody>, type: String, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.getMyLikedArticles(body,type), listener, CollectListResponse::class.java)
    }
    /**
     * Same body and type as submitCollects, but the call is getMySharedArticles.
     */
    fun submitCollectsDelete(listAdd: ArrayList<CollectBody>, type: String, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.getMySharedArticles(body,type), listener, CollectListResponse::class.java)
    }

    /**
     * Sends limit, page and yysid, all through toString(). For example, limit 10 and page 1 go out
     * as "10" and "1".
     */
    fun getFans(fansBody: FansBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("limit", fansBody.limit.toString())
        map.put("page", fansBody.page.toString())
        map.put("yysid", fansBody.yysid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getMyFans(map), listener, FansListResponse::class.java)
    }


    /**
     * Sends the same four keys as getPapers (limit, page, type, userid) but calls getMyArticleList
     * and reads VideoListResponse.
     */
    fun getVideos(videoBody: VideoBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("limit", videoBody.limit.toString())
        map.put("page", videoBody.page.toString())
        map.put("type", videoBody.type.toString())
        map.put("userid", videoBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getMyArticleList(map), listener, VideoListResponse::class.java)
    }

    /**
     * Sends the same keys as getVideos, but calls getMyArticles and reads PaperListResponse.
     */
    fun getPapers(paperBody: PaperBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("limit", paperBody.limit.toString())
        map.put("page", paperBody.page.toString())
        map.put("type", paperBody.type.toString())
        map.put("userid", paperBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getMyArticles(map), listener, PaperListResponse::class.java)
    }

    /**
     * Sends only quesid to getPjYysInfo. The reply is read as EvaluateDetailsListResponse.
     */
    fun getEvaluateDetails(evaluateDetailsBody: EvaluateDetailsBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("quesid", evaluateDetailsBody.quesid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getPjYysInfo(map), listener, EvaluateDetailsListResponse::class.java)
    }

    /**
     * Sends only quesid, as getEvaluateDetails does, but calls cancelChatYy and reads
     * CancelReasonListResponse.
     */
    fun getCancelReasons(cancelReasonBody: CancelReasonBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("quesid", cancelReasonBody.quesid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.cancelChatYy(map), listener, CancelReasonListResponse::class.java)
    }

    /**
     * Sends progress, type and userid through toString() to getChatList. The reply is
     * StatusListResponse.
     */
    fun getStatus(statusBody: StatusBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("progress", statusBody.progress.toString())
        map.put("type", statusBody.type.toString())
        map.put("userid", statusBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getChatList(map), listener, StatusListResponse::class.java)
    }

    /**
     * Sends quesid to getChatMsgInfo and reads StatusQuesListResponse.
     */
    fun getStatusQuestion(statusQuesBody: StatusQuesBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("quesid", statusQuesBody.quesid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getChatMsgInfo(map), listener, StatusQuesListResponse::class.java)
    }

    /**
     * Sends ids through toString() to deleteMyArticle. The reply is DeleteVideoPaperListResponse.
     */
    fun deleteVideoPaper(deleteVideoPaperBody: DeleteVideoPaperBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("ids", deleteVideoPaperBody.ids.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.deleteMyArticle(map), listener, DeleteVideoPaperListResponse::class.java)
    }

    /**
     * Comma-joins AddTagBody elements for addMyUserTag and reads AddTagListResponse.
     */
    fun addTags(listAdd: ArrayList<AddTagBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addMyUserTag(body), listener, AddTagListResponse::class.java)
    }


    /**
     * jianjie falls back to an empty string when null, and userid goes through toString(). The
     * call is editIntroduction.
     */
    fun editIntro(editIntroBody: EditIntroBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("jianjie", editIntroBody.jianjie ?: "")
        map.put("userid", editIntroBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.editIntroduction(map), listener, EditIntroListResponse::class.java)
    }



    /**
     * Sends three ids (quesid, userid, yysid) to warnYys, each through toString(). The reply is
     * GoWarnListResponse.
     */
    fun goWarn(goWarnBody: GoWarnBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("quesid", goWarnBody.quesid.toString())
        map.put("userid", goWarnBody.userid.toString())
        map.put("yysid", goWarnBody.yysid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.warnYys(map), listener, GoWarnListResponse::class.java)
    }

    /**
     * The two zizhi fields fall back to empty strings when null. zizhiimgs is sent as a single
     * string, so several images must already be joined by the caller.
     */
    fun editQualification(editZhiBody: EditZhiBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", editZhiBody.userid.toString())
        map.put("zizhidengji", editZhiBody.zizhidengji ?: "")
        map.put("zizhiimgs", editZhiBody.zizhiimgs ?: "")

        val apiService = createService()
        CookieStore.enqueue(apiService.editQualifications(map), listener, EditZhiListResponse::class.java)
    }


    /**
     * The three image fields fall back to empty strings when null, and userid goes through
     * toString(). The call is editCard, and the reply is EditCardListResponse.
     */
    fun editIdCard(editCardBody: EditCardBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("sfzfm", editCardBody.sfzfm ?: "")
        map.put("sfzzm", editCardBody.sfzzm ?: "")
        map.put("shouchisfz", editCardBody.shouchisfz ?: "")
        map.put("userid", editCardBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.editCard(map), listener, EditCardListResponse::class.java)
    }


    /**
     * Sends ids and userid to getFieldTwoModelListForEdit. getTwo below calls a different endpoint
     * and sends no userid.
     */
    fun editAll(editAllBody: EditAllBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("ids", editAllBody.ids.toString())
        map.put("userid", editAllBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getFieldTwoModelListForEdit(map), listener, EditAllListResponse::class.java)
    }

    /**
     * Comma-joins EditLingYuBody elements for editLeaveMessage and reads EditLingYuListResponse.
     */
    fun editLingYuBatch(listAdd: ArrayList<EditLingYuBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.editLeaveMessage(body), listener, EditLingYuListResponse::class.java)
    }


    /**
     * workstate falls back to an empty string when null and is sent with userid to
     * updateWorkState.
     */
    fun editWorkStatus(workStatusBody: WorkStatusBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", workStatusBody.userid.toString())
        map.put("workstate", workStatusBody.workstate ?: "")

        val apiService = createService()
        CookieStore.enqueue(apiService.updateWorkState(map), listener, WorkStatusListResponse::class.java)
    }

    /**
     * Takes no parameters. It calls getYysLevel and reads GradeTagListResponse.
     */
    fun getGradeTags(listener: HttpCallback) {
        val apiService = createService()
        CookieStore.enqueue(apiService.getYysLevel(), listener, GradeTagListResponse::class.java)
    }


    /**
     * Builds the same two-field map from GoAttentionBody as cancelAttention and reads the same
     * reply class. The only difference is the call: followTeacher here, unfollowTeacher there.
     */
    fun goAttention(goAttentionBody: GoAttentionBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", goAttentionBody.userid.toString())
        map.put("yysid", goAttentionBody.yysid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.followTeacher(map), listener, GoAttentionListResponse::class.java)
    }
    /**
     * Same map and reply class as goAttention, sent to unfollowTeacher.
     */
    fun cancelAttention(goAttentionBody: GoAttentionBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", goAttentionBody.userid.toString())
        map.put("yysid", goAttentionBody.yysid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.unfollowTeacher(map), listener, GoAttentionListResponse::class.java)
    }

    /**
     * Sends limit, page, type and userid through toString() to getMyCoins. The reply is
     * CoinListResponse.
     */
    fun getCoins(coinBody: CoinBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("limit", coinBody.limit.toString())
        map.put("page", coinBody.page.toString())
        map.put("type", coinBody.type.toString())
        map.put("userid", coinBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getMyCoins(map), listener, CoinListResponse::class.java)
    }

    /**
     * Sends type through toString() to getUserAgreement and reads ProListResponse. getProtocolList
     * calls a different endpoint and takes no input.
     */
    fun getProtocols(proContentBody: ProContentBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("type", proContentBody.type.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getUserAgreement(map), listener, ProListResponse::class.java)
    }
    /**
     * Sends type and usertype to getHelpTags and reads HelpTagListResponse.
     */
    fun getHelpTags(helpTagBody: HelpTagBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("type", helpTagBody.type.toString())
        map.put("usertype", helpTagBody.usertype.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getHelpTags(map), listener, HelpTagListResponse::class.java)
    }
    /**
     * Sends both helptag and helptagname with the paging values. All four go through toString().
     */
    fun getHelps(helpBody: HelpBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("helptag", helpBody.helptag.toString())
        map.put("helptagname", helpBody.helptagname.toString())
        map.put("limit", helpBody.limit.toString())
        map.put("page", helpBody.page.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getHelpList(map), listener, HelpListResponse::class.java)
    }

    /**
     * Sends userid to getCheckInList and reads SignDayListResponse.
     */
    fun getSignDays(signDayBody: SignDayBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", signDayBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getCheckInList(map), listener, SignDayListResponse::class.java)
    }

    /**
     * Sends userid to isCheckedIn and reads CanSignListResponse.
     */
    fun getCanSign(canSignBody: CanSignBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", canSignBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.isCheckedIn(map), listener, CanSignListResponse::class.java)
    }

    /**
     * Sends days and jinbi as the caller gives them, through toString(), with userid. Nothing here
     * computes or checks those values.
     */
    fun signIn(signBody: SignBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("days", signBody.days.toString())
        map.put("jinbi", signBody.jinbi.toString())
        map.put("userid", signBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.checkIn(map), listener, SignListResponse::class.java)
    }

    /**
     * Takes no parameters. It calls getPrivacyAgreement and reads ProtocolListResponse.
     */
    fun getProtocolList(listener: HttpCallback) {
        val apiService = createService()
        CookieStore.enqueue(apiService.getPrivacyAgreement(), listener, ProtocolListResponse::class.java)
    }


    /**
     * Sends only telphone, through toString(), and reads RegisterIMListResponse.
     */
    fun registerIm(registerIMBody: RegisterIMBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("telphone", registerIMBody.telphone.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.regNeteaseIm(map), listener, RegisterIMListResponse::class.java)
    }

    /**
     * Comma-joins MsgHistoryBody elements for getMyQuestionHistory and reads
     * MsgHistoryListResponse.
     */
    fun getMsgHistory(listAdd: ArrayList<MsgHistoryBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.getMyQuestionHistory(body), listener, MsgHistoryListResponse::class.java)
    }

    /**
     * Sends ids through toString() to deleteMyQuestionHistory and reads MsgDeleteListResponse.
     */
    fun deleteMsg(msgDeleteBody: MsgDeleteBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("ids", msgDeleteBody.ids.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.deleteMyQuestionHistory(map), listener, MsgDeleteListResponse::class.java)
    }
    /**
     * Takes no parameters. It calls getBanner and reads BannerListResponse.
     */
    fun getBanners( listener: HttpCallback) {

        val apiService = createService()
        CookieStore.enqueue(apiService.getBanner(), listener, BannerListResponse::class.java)
    }

    /**
     * The parameter named number is sent under the key "type", not "number".
     */
    fun getArticles(number: String, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("type", number)

        val apiService = createService()
        CookieStore.enqueue(apiService.getHomeArticle(map), listener, ArticleListResponse::class.java)
    }
    /**
     * The two Int ids become decimal strings. For example, getChatCount(12, 34) sends twuserid
     * "12" and zjuserid "34".
     */
    fun getChatCount(twuserid:Int,zjuserid:Int, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("twuserid", twuserid.toString())
        map.put("zjuserid", zjuserid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getChatCount(map), listener, GetChatCountListResponse::class.java)
    }
    /**
     * Sends the Int userid as a decimal string to getRedDotVisibility and reads
     * GetMsgCountListResponse.
     */
    fun getMsgCount(userid:Int, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getRedDotVisibility(map), listener, GetMsgCountListResponse::class.java)
    }
    /**
     * Sends proid as a decimal string to updateProdJl and reads AddShopCountListResponse.
     */
    fun addShopCount(proid:Int, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("proid", proid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.updateProdJl(map), listener, AddShopCountListResponse::class.java)
    }

    /**
     * Takes no parameters. It calls getHotNurseryTeachers and reads HotListResponse. getTeachers
     * below calls a different endpoint.
     */
    fun getHot( listener: HttpCallback) {

        val apiService = createService()
        CookieStore.enqueue(apiService.getHotNurseryTeachers(), listener, HotListResponse::class.java)
    }
    /**
     * Takes no parameters. It calls getCheckInPics and reads WelcomeListResponse.
     */
    fun getWelcome( listener: HttpCallback) {

        val apiService = createService()
        CookieStore.enqueue(apiService.getCheckInPics(), listener, WelcomeListResponse::class.java)
    }
    /**
     * Takes no parameters. It calls getHotQuestions and reads QuesHomeListResponse.
     */
    fun getQuesHome( listener: HttpCallback) {

        val apiService = createService()
        CookieStore.enqueue(apiService.getHotQuestions(), listener, QuesHomeListResponse::class.java)
    }

    /**
     * Takes no parameters. It calls getHotNurseryTeacherList and reads TeacherListResponse.
     */
    fun getTeachers( listener: HttpCallback) {

        val apiService = createService()
        CookieStore.enqueue(apiService.getHotNurseryTeacherList(), listener, TeacherListResponse::class.java)
    }
    /**
     * Comma-joins MoreTearcherBody elements and sends type beside the body to getDepartmentModel.
     * The reply is MoreTeacherListResponse, which getMoreTeacherAsks also uses.
     */
    fun getMoreTeachers( listAdd: ArrayList<MoreTearcherBody>,type:String , listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.getDepartmentModel(body,type), listener, MoreTeacherListResponse::class.java)
    }
    /**
     * Comma-joins MoreTearcherAskBody elements and sends them with type to searchYysModel. The
     * reply class is the same as in getMoreTeachers.
     */
    fun getMoreTeacherAsks( listAdd: ArrayList<MoreTearcherAskBody>,type:String , listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.searchYysModel(body,type), listener, MoreTeacherListResponse::class.java)
    }


    /**
     * Takes no parameters. It calls getHotTagList and reads SearchTagListResponse.
     */
    fun getSearchTags( listener: HttpCallback) {

        val apiService = createService()
        CookieStore.enqueue(apiService.getHotTagList(), listener, SearchTagListResponse::class.java)
    }


    /**
     * Comma-joins SearchAllBody elements for searchAll. This is the only search method here that
     * sends no separate type argument.
     */
    fun searchAll( listAdd: ArrayList<SearchAllBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.searchAll(body), listener, SearchAllListResponse::class.java)
    }

    /**
     * Comma-joins SearchTeacherBody elements and sends type beside the body to searchYuyingshi.
     * The reply is SearchTeacherListResponse.
     */
    fun searchTeachers( listAdd: ArrayList<SearchTeacherBody>,type:String, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.searchYuyingshi(body,type), listener, SearchTeacherListResponse::class.java)
    }
    /**
     * Comma-joins SearchAnsBody elements and sends type to searchQuestions. The reply is
     * SearchAnsListResponse.
     */
    fun searchAnswers( listAdd: ArrayList<SearchAnsBody>,type:String, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.searchQuestions(body,type), listener, SearchAnsListResponse::class.java)
    }
    /**
     * Comma-joins SearchPicBody elements and sends type to searchArticle. The reply is
     * SearchPicListResponse.
     */
    fun searchPictures( listAdd: ArrayList<SearchPicBody>,type:String, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.searchArticle(body,type), listener, SearchPicListResponse::class.java)
    }

    /**
     * Sends ids and userid through toString() to getArticleInfo and reads
     * DetailsPaperListResponse.
     */
    fun getPaperDetails(detailsPaperBody: DetailsPaperBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("ids", detailsPaperBody.ids.toString())
        map.put("userid", detailsPaperBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getArticleInfo(map), listener, DetailsPaperListResponse::class.java)
    }


    /**
     * Sends only type to searchRandomArticle and reads RecommendResponse.
     */
    fun getRecommend(recommendBody: RecommendBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("type", recommendBody.type.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.searchRandomArticle(map), listener, RecommendResponse::class.java)
    }

    /**
     * Sends five fields, limit, page, sorttype, type and typeid, all through toString(), to
     * searchArticleByType. The reply is ListResponse.
     */
    fun getList(listBody: ListBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("limit", listBody.limit.toString())
        map.put("page", listBody.page.toString())
        map.put("sorttype", listBody.sorttype.toString())
        map.put("type", listBody.type.toString())
        map.put("typeid", listBody.typeid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.searchArticleByType(map), listener, ListResponse::class.java)
    }
    /**
     * Sends only type to searchArticleTag and reads AnsOneResponse.
     */
    fun getAnswerOne(ansOneBody: AnsOneBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("type", ansOneBody.type.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.searchArticleTag(map), listener, AnsOneResponse::class.java)
    }
    /**
     * Comma-joins AnsOneMoreBody elements for getArticleTagList and reads AnsOneMoreResponse.
     */
    fun getAnswerMore( listAdd: ArrayList<AnsOneMoreBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.getArticleTagList(body), listener, AnsOneMoreResponse::class.java)
    }


    /**
     * This is the only one of the three TimesBody or TimesQuesBody senders that includes
     * operationtype. The call is likeArticle.
     */
    fun getTimes(timesBody: TimesBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("articleids", timesBody.articleids.toString())
        map.put("operationtype", timesBody.operationtype.toString())
        map.put("type", timesBody.type.toString())
        map.put("userid", timesBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.likeArticle(map), listener, TimesListResponse::class.java)
    }

    /**
     * Sends articleids, type and userid to likeArticleWt and reads TimesQuesListResponse.
     */
    fun getTimesQuestion(timesQuesBody: TimesQuesBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("articleids", timesQuesBody.articleids.toString())
        map.put("type", timesQuesBody.type.toString())
        map.put("userid", timesQuesBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.likeArticleWt(map), listener, TimesQuesListResponse::class.java)
    }
    /**
     * Takes the same TimesBody as getTimes but leaves out operationtype, so any value set there is
     * not sent. It calls cancelArticleLike and reads TimesListResponse, the same class getTimes
     * uses.
     */
    fun getTimesCount(timesBody: TimesBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("articleids", timesBody.articleids.toString())
        map.put("type", timesBody.type.toString())
        map.put("userid", timesBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.cancelArticleLike(map), listener, TimesListResponse::class.java)
    }
    /**
     * Sends only paging values to orderRandomArticle and reads JiFenListResponse.
     */
    fun getJiFen(jiFenBody: JiFenBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("limit", jiFenBody.limit.toString())
        map.put("page", jiFenBody.page.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.orderRandomArticle(map), listener, JiFenListResponse::class.java)
    }

    /**
     * Comma-joins AddressBody elements for addAddress and reads AddressListResponse.
     */
    fun submitAddresses(listAdd: ArrayList<AddressBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.addAddress(body), listener, AddressListResponse::class.java)
    }
    /**
     * Comma-joins JiFenDoneBody elements for createOrder and reads JiFenDoneListResponse.
     */
    fun submitJiFenDone(listAdd: ArrayList<JiFenDoneBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.createOrder(body), listener, JiFenDoneListResponse::class.java)
    }
    /**
     * Sends spid and userid to isCanBuy and reads CanBuyListResponse.
     */
    fun canBuy(canBuyBody: CanBuyBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("spid", canBuyBody.spid.toString())
        map.put("userid", canBuyBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.isCanBuy(map), listener, CanBuyListResponse::class.java)
    }

    /**
     * Takes the same OrderBody and orderno field as getOrderConfirm, but calls getOrderInfo and
     * reads OrderListResponse.
     */
    fun getOrder(orderBody: OrderBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("orderno", orderBody.orderno.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getOrderInfo(map), listener, OrderListResponse::class.java)
    }

    /**
     * Sends the same orderno field as getOrder to confirmOrder and reads OrderConfirmListResponse.
     */
    fun getOrderConfirm(orderBody: OrderBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("orderno", orderBody.orderno.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.confirmOrder(map), listener, OrderConfirmListResponse::class.java)
    }
    /**
     * Sends aid and orderno to updateOrderAddress and reads OrderUpdateListResponse.
     */
    fun updateOrder(orderUpdateBody: OrderUpdateBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("aid", orderUpdateBody.aid.toString())
        map.put("orderno", orderUpdateBody.orderno.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.updateOrderAddress(map), listener, OrderUpdateListResponse::class.java)
    }
    /**
     * A null limit or page becomes an empty string, while userid and curuserid go through
     * toString(). The reply class is shared with getMtInfoTel.
     */
    fun getMtInfo(mtInfoBody: MtInfoBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("limit", mtInfoBody.limit ?: "")
        map.put("page", mtInfoBody.page ?: "")
        map.put("userid", mtInfoBody.userid.toString())
        map.put("curuserid", mtInfoBody.curuserid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getYuyingshiInfo(map), listener, MtInfoListResponse::class.java)
    }

    /**
     * Looks up by the two phone fields, each falling back to an empty string when null, and reads
     * MtInfoListResponse like getMtInfo.
     */
    fun getMtInfoTel(mtInfoTelBody: MtInfoTelBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("curusertel", mtInfoTelBody.curusertel ?: "")
        map.put("usertel", mtInfoTelBody.usertel ?: "")

        val apiService = createService()
        CookieStore.enqueue(apiService.getYuyingshiInfoTel(map), listener, MtInfoListResponse::class.java)
    }

    /**
     * Sends userid to getFieldModelList and reads OneListResponse.
     */
    fun getOne(oneBody: OneBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", oneBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getFieldModelList(map), listener, OneListResponse::class.java)
    }
    /**
     * Sends only ids to getFieldTwoModelList. Unlike editAll, it sends no userid.
     */
    fun getTwo(twoBody: TwoBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("ids", twoBody.ids.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getFieldTwoModelList(map), listener, TwoListResponse::class.java)
    }
    /**
     * Sends userid to getTagShow and reads TagShowListResponse.
     */
    fun getTagShow(tagShowBody: TagShowBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", tagShowBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getTagShow(map), listener, TagShowListResponse::class.java)
    }

    /**
     * Comma-joins RegisterTeacherBody elements for regNurseryTeacher and reads
     * RegisterTeacherListResponse.
     */
    fun registerTeacher(listAdd: ArrayList<RegisterTeacherBody>, listener: HttpCallback) {
        var bodyJson = ""
        listAdd.forEach { u ->
            if (TextUtils.isEmpty(bodyJson)) {
                bodyJson += u.toString()

            } else {
                bodyJson += ","
                bodyJson += u.toString()

            }
        }

        val apiService = createService()
        val body = RequestBody.create(MediaType.parse("application/json"), bodyJson)
        CookieStore.enqueue(apiService.regNurseryTeacher(body), listener, RegisterTeacherListResponse::class.java)
    }

    /**
     * Takes userid as a plain string, as getUserInfo does, but calls getYystjInfo and reads
     * InfoTeacherListResponse.
     */
    fun getInfoTeacher(userid: String, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", userid)

        val apiService = createService()
        CookieStore.enqueue(apiService.getYystjInfo(map), listener, InfoTeacherListResponse::class.java)
    }

    /**
     * Sends ntype and userid to getMsgList and reads MessageListResponse.
     */
    fun getMessages(messageBody: MessageBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("ntype", messageBody.ntype.toString())
        map.put("userid", messageBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getMsgList(map), listener, MessageListResponse::class.java)
    }

    /**
     * Sends only nid to getMsgInfo and reads MessageInfoListResponse.
     */
    fun getMessageInfo(messageInfoBody: MessageInfoBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("nid", messageInfoBody.nid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getMsgInfo(map), listener, MessageInfoListResponse::class.java)
    }

    /**
     * Sends nid with userid to updateReadState and reads MessageOneListResponse.
     */
    fun getMessageOne(messageOneBody: MessageOneBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("nid", messageOneBody.nid.toString())
        map.put("userid", messageOneBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.updateReadState(map), listener, MessageOneListResponse::class.java)
    }
    /**
     * Sends type with userid to updateAlreadyRead. Unlike getMessageOne, it sends no nid.
     */
    fun readMessage(messageReadBody: MessageReadBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("type", messageReadBody.type.toString())
        map.put("userid", messageReadBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.updateAlreadyRead(map), listener, MessageReadListResponse::class.java)
    }

    /**
     * Sends userid to getTaskUser and reads GetTaskListResponse.
     */
    fun getTask(getTaskBody: GetTaskBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", getTaskBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getTaskUser(map), listener, GetTaskListResponse::class.java)
    }

    /**
     * Sends userid to getMyEarn and reads SignTaskListResponse.
     */
    fun signTask(signTaskBody: SignTaskBody, listener: HttpCallback) {
        val map = HashMap<String, String>()
        map.put("userid", signTaskBody.userid.toString())

        val apiService = createService()
        CookieStore.enqueue(apiService.getMyEarn(map), listener, SignTaskListResponse::class.java)
    }

}
