/*
 * Posted to the main looper by TerminateWaiter once its wait ends, and decides the outcome from
 * the waiter's fields. If the client has terminated, the player starts through
 * LaunchHelper.startCloudPlayer; otherwise a failure result with code 5021007 and a localized
 * message goes to the cloud-info callback as status 400, and the cloud is stopped.
 */
package telribex;

import com.zallevan.client.api.CloudAppClient;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

import jc.ActivityLauncher;

public class TerminateCheck implements Runnable {
    public final TerminateWaiter waiter;

    public TerminateCheck(TerminateWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        Log.info("LaunchHelper", " End wait to do .....");
        if (CloudAppClient.isTerminated()) {
            Log.debug("LaunchHelper", "exec start with cloudPlayerActivity and task");
            LaunchHelper.startCloudPlayer(waiter.context, waiter.bundle, waiter.config, waiter.shapshotDir, waiter.launchMode);
        } else {
            Log.debug("LaunchHelper", "exec start timeout notify message ");
            String errorMsg = JsonResults.buildResult("onFailureConnect", 5021007, waiter.context.getResources().getString(R.string.sq_transfer_phone_failed), null);
            if (waiter.config.getCloudInfo() != null) {
                waiter.config.getCloudInfo().onSuccess(400, errorMsg);
            }
            ActivityLauncher.stopCloud();
        }
    }
}
