/*
 * Implements the NIM SDK user-info callback by returning null for every lookup, so the SDK gets no
 * avatar, display name or user record from the app. MotherAppApplication installs it in its SDK
 * options.
 */
package com.zenvono.motherapp.app

import android.graphics.Bitmap
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.UserInfo

class EmptyUserInfoProvider : UserInfoProvider {

    override fun getAvatarForMessageNotifier(sessionType: SessionTypeEnum, sessionId: String): Bitmap? {

        return null
    }

    override fun getDisplayNameForMessageNotifier(account: String, sessionId: String, sessionType: SessionTypeEnum): String? {
        return null
    }

    override fun getUserInfo(account: String): UserInfo? {
        return null
    }


}
