/*
 * Sets up the process at start-up: MultiDex, StatService analytics, JPush, a preferences file, the
 * app Model, the NIM SDK and, in the main process only, its UI kit. The NIM SDK is started with a
 * login built from the User record stored under key "User". Its options send notification taps to
 * MsgShowActivity and supply EmptyUserInfoProvider. initConfig loads app.properties into the
 * config, widget and HTTP helpers, registers request interceptors and a session listener, and
 * makes ProcessKiller the exit handler.
 */
package com.zenvono.motherapp.app

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Environment
import android.os.Vibrator
import android.support.multidex.MultiDex
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.baidu.mobstat.StatService
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.contact.core.query.PinYin
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.util.NIMUtil
import com.zenvono.motherapp.R
import com.zenvono.motherapp.api.ApiInterceptor
import com.zenvono.motherapp.common.MsgShowActivity
import com.zenvono.motherapp.message2.UserSessionManager
import com.zenvono.motherapp.module.model.Model
import com.zenvono.motherapp.module.model.User
import com.cynolia.comm.base.AppConfig
import com.cynolia.comm.base.ConfigManager
import com.cynolia.httpclient.MicHttpClientConfigHelper
import com.cynolia.widget.base.CommonApplication
import com.cynolia.widget.base.CommonInterceptor
import com.cynolia.widget.base.WidgetManager
import com.cynolia.widget.base.interceptor.HeaderInterceptor
import xiaofei.library.datastorage.DataStorageFactory

class MotherAppApplication : CommonApplication() {
    private var preferences: SharedPreferences? = null
    private var appContext: Context? = null
    private var vibrator: Vibrator? = null

    override fun attachBaseContext(newBase: Context) {
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by everything that runs afterwards.
        super.attachBaseContext(newBase)
        MultiDex.install(this)
    }

    /**
     * Android runs this in every process of the app. Steps above the isMainProcess check run in
     * each process, while PinYin and the UI kit are set up only in the main one.
     */
    override fun onCreate() {
        /***********百度统计 START*************/
        StatService.setDebugOn(false)
        StatService.setAppKey("YOUR_BAIDU_APP_KEY")
        StatService.setStartType(true)
        StatService.autoTrace(this)

        StatService.setDebugOn(false)
        StatService.setAppKey("YOUR_BAIDU_APP_KEY")
        StatService.setStartType(true)
        StatService.autoTrace(this)
        /***********百度统计 END*************/
        super.onCreate()
        instance = this

        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE)
        Model.getInstance().init(this)
        appContext = this
        vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator


        // The LoginInfo argument is null when no stored user yields both an account and a token.
        NIMClient.init(this, buildLoginInfo(), buildSdkOptions())
        if (NIMUtil.isMainProcess(this)) {
            // 注意：以下操作必须在主进程中进行
            PinYin.init(this)
            PinYin.validate()
            NimUIKit.init(this)
        }
    }

    private fun buildSdkOptions(): SDKOptions {
        val mixPushConfig = MixPushConfig()

        // 华为推送
        mixPushConfig.hwCertificateName = "YOUR_HW_CERTIFICATE_NAME"
        val options = SDKOptions()

// 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则无需设置。（包括在线和离线的消息通知）
        val config = StatusBarNotificationConfig()
        // A tap opens MsgShowActivity, which reads the sender and questionID from the first
        // message delivered in its Intent.
        config.notificationEntrance = MsgShowActivity::class.java // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.mipmap.ic_launcher // 通知栏小图标

        // 呼吸灯配置
        config.ledARGB = Color.GREEN
        // The green LED is lit for 1000 ms and dark for 1500 ms, a 2.5 s cycle.
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        // 通知铃声的uri字符串


        config.notificationSound = "android.resource://" + packageName + "/raw/msg"

        options.statusBarNotificationConfig = config
        options.mixPushConfig = mixPushConfig

        // 配置保存图片，文件，log 等数据的目录
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory().toString() + "/" + packageName + "/nim"

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true

        // 配置附件缩略图的尺寸大小，表示向服务器请求缩略图文件的大小
        options.thumbnailSize = 240
        options.userInfoProvider = EmptyUserInfoProvider()
        return options
    }

    // 配置读取，HTTP 客户端拦截器及退出处理
    override fun initConfig() {
        // One AppConfig built from app.properties is shared by the config, widget and HTTP
        // managers. These are initialised before the interceptors and the session listener are
        // added to the HTTP helper.
        val appProperties = AppConfig.Builder(applicationContext)
                .load("app.properties")
                .build()
        ConfigManager.getInstance().init(appProperties)
        WidgetManager.getInstance().init(appProperties)
        MicHttpClientConfigHelper.getInstance().init(appProperties)
        MicHttpClientConfigHelper.getInstance().addInterceptors(HeaderInterceptor(),
                CommonInterceptor(), ApiInterceptor())
        MicHttpClientConfigHelper.getInstance().setSessionListener(UserSessionManager.getInstance())
        // When the widget layer signals an exit, ProcessKiller ends the process.
        WidgetManager.getInstance().setExitCallback(ProcessKiller)
    }

    override fun initModules() {

    }

    /**
     * The check is on userAccount, but the login account is userID. A stored user with userAccount
     * set, userID "u7" and no token gives account "u7" with the fixed fallback token. If userID is
     * empty, account stays empty and the method returns null.
     */
    private fun buildLoginInfo(): LoginInfo? {

        var token = ""
        var account = ""
        val user = DataStorageFactory.getInstance(getApplicationContext(), 0)
                .load(User::class.java, "User")
        if (user != null && user.userAccount != "") {
            account = user.userID
            if (user.token != null && user.token != "") {
                token = user.token
            } else {
                token = "123"
            }
            // This runs while NIMClient.init's arguments are evaluated, so both UI kit account
            // setters are called before NIMClient.init and NimUIKit.init.
            NimUIKitImpl.setAccount(account)
            NimUIKit.setAccount(account)
        }

        return if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            LoginInfo(account, token)
        } else null
    }


    companion object {

        private lateinit var instance: MotherAppApplication
    }
}
