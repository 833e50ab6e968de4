// Stand-in for the NetEase IM UI kit's PinYin (com.netease.nim.uikit.business.contact.core.query), written from
// the app's calls. The kit's contact search that used it is not part of the app, so only the set-up is kept.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {

    private static Context context;

    public static void init(Context context) {
        PinYin.context = context.getApplicationContext();
    }

    /** True once init has run. */
    public static boolean validate() {
        return context != null;
    }
}
