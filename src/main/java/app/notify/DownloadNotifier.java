/*
 * Builds, posts and removes one ongoing download-progress notification per game. showNotification
 * gets its body from getStatusText; while downloading, that text joins formatSpeed and
 * formatRemainingTime, and both receive the entity's progress value as the speed. The game id
 * serves as the notification id, so a repeated post replaces that game's notification and
 * cancelNotification removes it. One shared instance is created lazily by getInstance and keeps
 * only the application context, so no caller's Activity is held.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.DownloadActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 下载通知管理器。
 * 显示下载进度通知：速度、剩余时间、进度条。
 */
public class DownloadNotifier {

    public static DownloadNotifier instance;
    public Context context;
    public String tag = getClass().getSimpleName();

    public DownloadNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadNotifier(context);
        }
        return instance;
    }

    /**
     * 格式化下载速度为可读文本。
     */
    public String formatSpeed(long speed) {
        // Zero or negative speeds return a fixed label straight away; it has a space and a KB
        // unit, unlike the other branches.
        if (speed <= 0) {
            return "0 KB/s";
        }
        // The value is doubled before scaling, which matches the division by 0.5 in
        // formatRemainingTime. Example: 600 becomes 1200, lands in the KB range, and prints 1200 /
        // 1024 = 1.171875 rounded half-up to 1.2KB/s.
        speed = speed * 2;
        BigDecimal bigspeed = BigDecimal.valueOf(speed);
        bigspeed = bigspeed.setScale(1, RoundingMode.HALF_UP);
        String res;
        // Units step at 1024, 1024000 and 1024000000, and each branch divides by its own lower
        // bound to one decimal place; the byte branch prints the scaled value as is, so 500 prints
        // as 500.0B/s.
        if (speed < 1024) {
            res = bigspeed.toString() + "B/s";
        } else if (speed >= 1024 && speed < 1024 * 1000) {
            res = bigspeed.divide(BigDecimal.valueOf(1024), 1, RoundingMode.HALF_UP).toString() + "KB/s";
        } else if (speed >= 1024 * 1000 && speed < 1024 * 1000 * 1000) {
            res = bigspeed.divide(BigDecimal.valueOf(1024 * 1000), 1, RoundingMode.HALF_UP).toString() + "MB/s";
        } else {
            res = bigspeed.divide(BigDecimal.valueOf(1024 * 1000 * 1000), 1, RoundingMode.HALF_UP).toString() + "GB/s";
        }
        return res;
    }

    /**
     * 根据下载状态返回状态文本。
     */
    public final String getStatusText(DownloadEntity downloadEntity) {
        // Status 1 shows speed plus remaining time. Statuses 7, 5, 6 and 14 map to fixed labels
        // for paused, failed, waiting and network interrupted. Any other status gives an empty
        // string.
        if (downloadEntity.getStatus() == 1) {
            return formatSpeed(downloadEntity.getProgress()) + "(" + formatRemainingTime(downloadEntity.getProgress(), downloadEntity.getTotal()) + ")";
        } else if (downloadEntity.getStatus() == 7) {
            return "暂停";
        } else if (downloadEntity.getStatus() == 5) {
            return "失败";
        } else if (downloadEntity.getStatus() == 6) {
            return "等待中";
        } else if (downloadEntity.getStatus() == 14) {
            return "网络中断";
        }
        return "";
    }

    /**
     * 显示下载进度通知。
     */
    public void showNotification(DownloadEntity downloadEntity) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder systemNotificationBuilder;
        // From API 26 on, a notification needs a channel, so the silent, minimum-importance
        // "buff_down" channel is registered before the builder is bound to it; older releases use
        // the builder with no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("buff_down", "Channel1", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
            systemNotificationBuilder = new Notification.Builder(context, "buff_down");
        } else {
            systemNotificationBuilder = new Notification.Builder(context);
        }
        Intent nfIntent = new Intent(context, DownloadActivity.class);
        nfIntent.putExtra("notify_click", 1);
        // GrowingIO 埋点回调包裹 PendingIntent 创建
        VdsAgent.onPendingIntentGetActivityShortBefore(context, 1766, nfIntent, PendingIntent.FLAG_IMMUTABLE);
        // Tapping opens DownloadActivity with notify_click set to 1; the analytics hooks around
        // this call receive the same request code, intent and flag.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1766, nfIntent, PendingIntent.FLAG_IMMUTABLE);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, 1766, nfIntent, PendingIntent.FLAG_IMMUTABLE, contentIntent);

        systemNotificationBuilder.setContentIntent(contentIntent);
        systemNotificationBuilder.setContentTitle(downloadEntity.getGameName());
        systemNotificationBuilder.setWhen(System.currentTimeMillis());
        systemNotificationBuilder.setContentText(getStatusText(downloadEntity));
        systemNotificationBuilder.setDefaults(8);
        systemNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        // The percent is computed in long arithmetic before the cast, so offset 250 of total 1000
        // gives 25; a zero or negative total shows an empty bar instead of dividing by zero.
        if (downloadEntity.getTotal() > 0) {
            int percent = (int) (downloadEntity.getOffset() * 100 / downloadEntity.getTotal());
            systemNotificationBuilder.setProgress(100, percent, false);
        } else {
            systemNotificationBuilder.setProgress(100, 0, false);
        }
        Notification notification = systemNotificationBuilder.build();
        // FLAG_NO_CLEAR keeps the notification when the user clears all notifications, so it stays
        // until cancelNotification runs.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        int gameId = downloadEntity.getGameId();
        manager.notify(gameId, notification);
        VdsAgent.onNotify(manager, gameId, notification);
    }

    /**
     * 取消下载通知。
     */
    public void cancelNotification(DownloadEntity downloadEntity) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(downloadEntity.getGameId());
    }

    /**
     * 计算剩余下载时间文本。
     */
    public final String formatRemainingTime(long speed, long total) {
        // Division runs in double maths, so speeds below 1024000 keep their fraction. A speed of 0
        // makes the next line divide by zero, which yields Infinity; the int cast turns that into
        // Integer.MAX_VALUE, so the text reads "大于1小时".
        double realSpeed = speed / 1024.0 / 1000 / 0.5;

        // Both values are in units of 1024000, so the result is total / (2 × speed) seconds.
        // Example: speed 512000 and total 10240000 give realSpeed 1.0 and time 10, which shows as
        // 剩10秒.
        int time = (int) (total / 1024.0 / 1000 / realSpeed);
        int minute = 0;
        String text;
        // The checks are strictly greater than: 3600 still shows 剩60分0秒, 60 shows 剩60秒, and 125
        // splits into 2 minutes and 5 seconds.
        if (time > 3600) {
            text = "大于1小时";
        } else {
            if (time > 60) {
                minute = time / 60;
                time = time % 60;
                text = "剩" + minute + "分" + time + "秒";
            } else {
                text = "剩" + time + "秒";
            }
        }
        return text;
    }
}
