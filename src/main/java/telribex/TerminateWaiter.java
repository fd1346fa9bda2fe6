/*
 * Polls CloudAppClient.isTerminated every 100 ms until it is true or 5000 ms have passed since
 * startWaitTime, then posts a TerminateCheck to the context's main looper. Its final fields carry
 * the launch arguments TerminateCheck needs.
 */
package telribex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zallevan.client.api.CloudAppClient;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.Log;

public class TerminateWaiter implements Runnable {
    public final long startWaitTime; // 开始等待时的时间戳
    public final Context context;
    public final Bundle bundle;
    public final CloudGameConfig config;
    public final String shapshotDir;
    public final String launchMode;

    public TerminateWaiter(long startWaitTime, Context context, Bundle bundle, CloudGameConfig config, String shapshotDir, String launchMode) {
        this.startWaitTime = startWaitTime;
        this.context = context;
        this.bundle = bundle;
        this.config = config;
        this.shapshotDir = shapshotDir;
        this.launchMode = launchMode;
    }

    @Override
    public void run() {
        Log.debug("LaunchHelper", "exec start  isTerminated last " + CloudAppClient.isTerminated());
        // startWaitTime is taken before this runs, so time spent queued counts toward the 5000 ms
        // limit; an interrupt is printed and polling continues.
        while (!CloudAppClient.isTerminated()) {
            long currentWaitTime = System.currentTimeMillis() - startWaitTime;
            if (currentWaitTime >= 5000) {
                break;
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.info("LaunchHelper", " wait for terminated loop ... " + CloudAppClient.isTerminated());
        }
        // Posted on timeout and on termination alike; TerminateCheck checks isTerminated again to
        // choose the outcome.
        new Handler(context.getMainLooper()).post(new TerminateCheck(this));
    }
}
