// Stand-in for JPush's JPushInterface (cn.jpush.android.api), written from the app's calls. There is no push server
// here: init gives this install a registration id (kept in SharedPreferences) and broadcasts it as
// cn.jpush.android.intent.REGISTRATION; setAlias/deleteAlias keep or drop the alias and broadcast the outcome as
// cn.jpush.android.intent.RECEIVE_MESSAGE, which the app's JPushMessageReceiver turns into onAliasOperatorResult.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static boolean debug;
    private static boolean initialised;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * Unlike JPush, whose registration id is assigned by its server, this stub makes the id
     * locally (18 hex characters from a random UUID, kept across runs) and broadcasts REGISTRATION
     * on every init without any server contact.
     */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString("registrationId", id).commit();
        }
        initialised = true;
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", id));
    }

    /**
     * The alias is kept only in local preferences and the outcome is broadcast at once, whereas
     * JPush sets the alias on its server and reports the result later.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        int errorCode = !initialised ? 6001 : TextUtils.isEmpty(alias) ? 6002 : 0;
        if (errorCode == 0) {
            prefs(context).edit().putString("alias", alias).commit();
        }
        answer(context, sequence, alias, errorCode);
    }

    public static void deleteAlias(Context context, int sequence) {
        String alias = prefs(context).getString("alias", null);
        if (initialised) {
            prefs(context).edit().remove("alias").commit();
        }
        answer(context, sequence, alias, initialised ? 0 : 6001);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    private static void answer(Context context, int sequence, String alias, int errorCode) {
        if (debug) {
            Log.d("JPush", "alias operation " + sequence + ": " + alias + ", errorCode " + errorCode);
        }
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra("sequence", sequence)
                .putExtra("alias", alias)
                .putExtra("errorCode", errorCode));
    }
}
