/*
 * Opens from a tapped SDK notification and decides where to send the user. It takes the sender and
 * questionID from the first message in the Intent, and an observer updates them from incoming
 * messages between onCreate and onDestroy. Each onResume requests the question's status and stores
 * its workstate. It then opens a main screen when no sender is known, or a P2P chat whose session
 * id packs both parties, the question, the work state and the user type. Success, network anomaly
 * and failure all end by finishing the activity.
 */
package com.zenvono.motherapp.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.util.Log
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.zenvono.motherapp.R
import com.zenvono.motherapp.api.MotherAppApi
import com.zenvono.motherapp.main.mainMother.MainActivity
import com.zenvono.motherapp.main.mainTeacher.DoingActivity
import com.zenvono.motherapp.module.model.User
import com.zenvono.motherapp.module.status.StatusQuesBody
import com.zenvono.motherapp.module.status.StatusQuesListResponse
import com.cynolia.httpclient.HttpCallback
import com.cynolia.widget.base.BaseActivity
import okhttp3.Headers
import xiaofei.library.datastorage.DataStorageFactory
import java.util.ArrayList

class MsgShowActivity : BaseActivity() {
    /**
     * Kept in a field so that onDestroy unregisters the same observer object that onCreate
     * registered.
     */
    private var incomingMessageObserver: Observer<List<IMMessage>>? = null
    /**
     * Empty means no sender was found, which makes getTeacherStatus open a main screen instead of
     * a chat.
     */
    private var account = ""
    /**
     * Stays at its default until a questionID extension arrives. It must hold an integer string,
     * because onResume parses it with Integer.parseInt.
     */
    private var quesID = "1"
    /**
     * Replaced only when the status response has a non-null workstate; otherwise the default goes
     * into the session id.
     */
    private var workState = "2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_show)
        registerObserver()
        // The SDK puts the tapped notification's messages under this extra key; only the first
        // message is read.
        var msglist = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<IMMessage>
        if (!msglist.isEmpty()) {
            var message = msglist.get(0)
            account = message.getFromAccount()
            val pushExt = message.getRemoteExtension()
            if (pushExt!=null&&pushExt.containsKey("questionID")) {
                quesID = pushExt.get("questionID").toString()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning here re-queries the status with the current quesID.
        getTeacherStatus(Integer.parseInt(quesID))
    }

    private fun registerObserver() {
        // Takes account and quesID from the first message of each received batch, so a later
        // onResume routes to the newest sender.
        incomingMessageObserver = object : Observer<List<IMMessage>> {
            override fun onEvent(messages: List<IMMessage>) {
                val imMessage = messages[0]
                Log.v("OkHttpIM", "imMessage.getFromNick(): " + imMessage.getFromNick())
                Log.v("OkHttpIM", "imMessage.getContent(): " + imMessage.getContent())
                Log.v("OkHttpIM", "imMessage.getFromAccount(): " + imMessage.getFromAccount())
                val nikeNameStr = imMessage.getFromNick() + "->" + imMessage.getContent()
                account = imMessage.getFromAccount()
                val pushExt = imMessage.getRemoteExtension()
                if (pushExt!=null&&pushExt.containsKey("questionID")) {
                    quesID = pushExt.get("questionID").toString()
                }
            }
        }
        NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(incomingMessageObserver, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(incomingMessageObserver, false)

    }

    /**
     * All navigation happens inside the callback, so nothing opens until the status request
     * completes.
     */
    private fun getTeacherStatus(id: Int) {
        val rqBody = StatusQuesBody()
        rqBody.quesid = id
        MotherAppApi.getStatusQuestion(rqBody, object : HttpCallback() {
            override fun onSuccess(succeedObj: Any) {
                val statusResponse = succeedObj as StatusQuesListResponse
                if (statusResponse.data.workstate!=null){
                    workState = statusResponse.data.workstate
                }
                // With no sender known, routing depends on the stored user. userType "0" goes to
                // MainActivity with item "1", other types go to DoingActivity, and no stored user
                // goes to MainActivity with item "0".
                if (account==""){
                    val user = DataStorageFactory.getInstance(getApplicationContext(), 0)
                            .load(User::class.java, "User")
                    if (user != null && user.userAccount != "") {
                        if (user.userType == "0") {//为妈妈类型用户启用mainactivity
                            var intent: Intent = Intent(mBaseActivity, MainActivity::class.java)
                            intent.putExtra("item","1")
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            finish()
                        } else {
                            var intent: Intent = Intent(mBaseActivity, DoingActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            finish()
                        }
                    }else{
                        var intent: Intent = Intent(mBaseActivity, MainActivity::class.java)
                        intent.putExtra("item","0")
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    }
                }else{
                    val user = DataStorageFactory.getInstance(getApplicationContext(), 0)
                            .load(User::class.java, "User")
                    // A sender is known but no user is stored, so the user falls back to
                    // MainActivity with item "0" and the method stops.
                    if (user == null || user.userAccount.isNullOrEmpty()) {
                        var intent: Intent = Intent(mBaseActivity, MainActivity::class.java)
                        intent.putExtra("item","0")
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                        return
                    }
                    // For userType "0" the receiver is the sender; otherwise it is the user's own
                    // userID. Example: sender "t5", userID "m2", type "0", quesID "7" and
                    // workState "2" give "t5#t5#7#m2#2#0".
                    val receiveId = if (user.userType=="0") account else user.userID
                    NimUIKitImpl.setAccount(user.userID)
                    NimUIKit.setAccount(user.userID)
                    // Without microphone permission no chat starts; the request uses code 300 and
                    // the activity still finishes right after.
                    if (ContextCompat.checkSelfPermission(mBaseActivity!!,
                                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mBaseActivity!!,
                                arrayOf(Manifest.permission.RECORD_AUDIO),
                                300)
                    } else {
                        NimUIKit.startP2PSession(mBaseActivity, account+"#"+receiveId+"#"+quesID+"#"+user.userID+"#"+workState+"#"+user.userType, null)//传送 account#receiveID#questionID#userID#workState#userType
                    }
                    finish()
                }
            }

            // Network anomalies and failures only log and finish, so the user is routed nowhere.
            override fun onNetworkAnomaly(errorMsg: String) {
                // 处理网络异常
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: $errorMsg")
                finish()
            }

            override fun onFailure(errorCode: String, failedMsg: String) {
                // 处理请求失败
                Log.v("OkHttp", "onFailure failedMsg: $failedMsg")
                finish()
            }

            override fun onGetHeadersSuccess(headers: Headers) {
                // 返回响应头
            }
        })
    }

}
