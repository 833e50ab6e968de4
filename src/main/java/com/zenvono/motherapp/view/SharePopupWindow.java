package com.zenvono.motherapp.view;

import android.app.Activity;
import android.view.View;

import com.zenvono.motherapp.R;

/**
 * A growth record's choices: edit, delete, and share to WeChat friends, Moments, Weibo or QQ.
 */
public class SharePopupWindow extends ImagePopupWindow {

    public SharePopupWindow(Activity activity, View.OnClickListener listener) {
        super(activity, listener, R.layout.popup_share);
    }
}
