package com.zenvono.motherapp.message2;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Binds the signed-in user's id to this device as its JPush alias, so that pushes sent to the user
 * reach it, and removes the alias on logout. Callers raise sequence before each request; JPush
 * reports the outcome under the same number through MotherJPushMessageReceiver.
 */
public class ChatSession {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    public static int sequence;

    private static final String TAG = "ChatSession";
    private static final ChatSession instance = new ChatSession();

    /**
     * Requests sent and not yet answered, by sequence.
     */
    private final SparseArray<AliasRequest> pending = new SparseArray<>();

    public static ChatSession getInstance() {
        return instance;
    }

    /**
     * type ACTION_SET binds request.alias, ACTION_DELETE removes the bound alias.
     */
    public void setAlias(Context context, int sequence, AliasRequest request) {
        pending.put(sequence, request);
        if (request.type == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, request.alias);
        } else if (request.type == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        AliasRequest request = pending.get(message.getSequence());
        pending.remove(message.getSequence());
        String what = request == null ? "alias request" : (request.type == ACTION_SET ? "set alias" : "delete alias")
                + " of user " + request.userId;
        if (message.getErrorCode() == 0) {
            Log.i(TAG, what + " done, alias " + message.getAlias());
        } else {
            Log.w(TAG, what + " failed, error " + message.getErrorCode());
        }
    }

    public void handleTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag request " + message.getSequence() + " ended with " + message.getErrorCode());
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag check " + message.getSequence() + " ended with " + message.getErrorCode());
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number request " + message.getSequence() + " ended with " + message.getErrorCode());
    }

    /**
     * type is ACTION_SET or ACTION_DELETE; userId is the user the alias belongs to.
     */
    public static class AliasRequest {
        public int type;
        public String alias;
        public String userId;
    }
}
