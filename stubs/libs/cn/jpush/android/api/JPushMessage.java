// Stand-in for JPush's JPushMessage (cn.jpush.android.api), written from the app's calls: the result of an alias
// operation. errorCode 0 = done, 6001 = JPushInterface.init has not run, 6002 = empty alias.
package cn.jpush.android.api;

public class JPushMessage {

    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
