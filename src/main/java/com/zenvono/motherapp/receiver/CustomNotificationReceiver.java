/*
 * On any broadcast it receives, the incoming intent is ignored and two app broadcasts are sent,
 * with actions chatcoming and chatcoming2, each carrying the extra "name" set to "1". Components
 * registered for either action are notified.
 */
package com.zenvono.motherapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CustomNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent i = new Intent();
        i.setAction("com.zenvono.fragment.change.chatcoming");
        i.putExtra("name", "1");
        context.sendBroadcast(i);

        i = new Intent();
        i.setAction("com.zenvono.fragment.change.chatcoming2");
        i.putExtra("name", "1");
        context.sendBroadcast(i);

    }
}
