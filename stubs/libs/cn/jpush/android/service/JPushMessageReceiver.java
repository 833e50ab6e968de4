// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service), written from the app's calls: it turns the
// alias results that JPushInterface broadcasts (cn.jpush.android.intent.RECEIVE_MESSAGE) into onAliasOperatorResult.
// The stand-in does no tag or mobile-number operations, so the other three results never come.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra("sequence", 0),
                    intent.getStringExtra("alias"), intent.getIntExtra("errorCode", 0)));
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
