/*
 * Shared broadcast receiver that closes the activity it is attached to when the custom finish
 * action arrives. This lets one broadcast end each WikipediaBaseActivity that registered the
 * receiver.
 */
package com.dalsalor.yiyuan.bean.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalsalor.yiyuan.base.WikipediaBaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityFinishReceiver extends BroadcastReceiver {
    private ActivityFinishReceiver() {
    }

    private static volatile ActivityFinishReceiver mFinishReceiver;

    public static ActivityFinishReceiver getInstance() {
        // Double-checked locking: the volatile field makes sure other threads see the instance
        // only once it is fully built.
        if (mFinishReceiver == null) {
            synchronized (ActivityFinishReceiver.class) {
                if (mFinishReceiver == null) {
                    mFinishReceiver = new ActivityFinishReceiver();
                }
            }
        }
        return mFinishReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        if (action.equals("custom.dalsalor.finshActivity")) {
            // Only contexts that are WikipediaBaseActivity are finished; any other context ignores
            // the broadcast.
            if (context instanceof WikipediaBaseActivity) {
                ((WikipediaBaseActivity) context).finish();
            }
        }
    }
}
