// Stand-in for the JPush SDK's cn.jpush.android.api.JPushMessage (not served): the result of an
// alias operation handed to JPushMessageReceiver.onAliasOperatorResult.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
