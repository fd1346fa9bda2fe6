package jc;

import android.app.Activity;

import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity;
import com.zallevan.client.api.CloudAppClient;

import app.manager.ActivityCollector;

/**
 * Ends the cloud session that is playing, for a switch to another cloud phone or after a failed
 * switch.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /**
     * Stops the running session and closes its player screen, so the next phone can start once
     * the session has terminated; with animate false the screen closes without a transition.
     */
    public static void relaunch(Activity activity, CloudGameConfig config, boolean animate) {
        stopCloud();
        CloudPlayerActivity player = ActivityCollector.getActivity(CloudPlayerActivity.class);
        if (player != null && !player.isFinishing()) {
            player.finish();
            if (!animate) {
                player.overridePendingTransition(0, 0);
            }
        }
    }

    public static void stopCloud() {
        CloudAppClient.stop();
    }
}
