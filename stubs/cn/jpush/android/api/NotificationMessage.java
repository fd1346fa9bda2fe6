// Stand-in for the JPush SDK's cn.jpush.android.api.NotificationMessage (not served): a push
// notification as handed to JPushMessageReceiver; notificationExtras is its extras JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(String msgId, String title, String content, String extras) {
        this.msgId = msgId;
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }
}
