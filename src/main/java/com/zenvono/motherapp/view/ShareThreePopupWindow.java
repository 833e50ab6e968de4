package com.zenvono.motherapp.view;

import android.app.Activity;
import android.view.View;

import com.zenvono.motherapp.R;

/**
 * Share choices for an article or video: WeChat friends, Moments, Weibo or QQ.
 */
public class ShareThreePopupWindow extends ImagePopupWindow {

    public ShareThreePopupWindow(Activity activity, View.OnClickListener listener) {
        super(activity, listener, R.layout.popup_share_three);
    }
}
