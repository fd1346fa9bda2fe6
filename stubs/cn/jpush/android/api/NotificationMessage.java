// Stand-in for the JPush SDK's cn.jpush.android.api.NotificationMessage (not served): a push
// notification as handed to JPushMessageReceiver; notificationExtras is its extras JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
