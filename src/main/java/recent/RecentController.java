/*
 * Passes one system broadcast, the close-system-dialogs one, to the listener according to its
 * reason extra; the receiver is registered in the constructor and stays registered until
 * release().
 */
package recent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Watches the system keys that leave the cloud screen: the recent-apps key (onRecentClick) and the
 * home key (onRecentHide).
 */
public class RecentController {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String REASON_RECENT_APPS = "recentapps";
    private static final String REASON_HOME_KEY = "homekey";

    public interface RecentListener {
        void onRecentHide();

        void onRecentClick();
    }

    private final Context context;
    private final RecentListener listener;

    /**
     * Any other reason, or none, is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (REASON_RECENT_APPS.equals(reason)) {
                listener.onRecentClick();
            } else if (REASON_HOME_KEY.equals(reason)) {
                listener.onRecentHide();
            }
        }
    };

    @SuppressWarnings("deprecation")
    public RecentController(Context context, RecentListener listener) {
        // The application context keeps the registration from holding on to the caller's activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        // Exported because the system sends this broadcast; release() must be called exactly once,
        // as a second unregister throws IllegalArgumentException.
        ContextCompat.registerReceiver(this.context, receiver,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED);
    }

    public void release() {
        context.unregisterReceiver(receiver);
    }
}
