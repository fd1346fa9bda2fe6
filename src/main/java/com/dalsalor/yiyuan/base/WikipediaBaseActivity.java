/*
 * BaseActivity subclass with empty init hooks. On resume it registers a shared receiver for a
 * finish broadcast and unregisters it on destroy. It also reports NimManager's login state.
 */
package com.dalsalor.yiyuan.base;

import android.content.IntentFilter;

import broadcast.ReceiverHelper;

import com.dalsalor.yiyuan.bean.broad.ActivityFinishReceiver;
import com.dalsalor.yiyuan.manager.NimManager;

public class WikipediaBaseActivity extends BaseActivity {
    private boolean finishReceiverRegistered;

    @Override
    public void initViewProperty() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onResume() {
        super.onResume();

        // Registered on each resume, so a "custom.dalsalor.finshActivity" broadcast can finish this
        // activity through the shared receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("custom.dalsalor.finshActivity");
        ReceiverHelper.registerReceiver(this, ActivityFinishReceiver.getInstance(), filter);
        finishReceiverRegistered = true;

    }

    @Override
    public void onDestroy() {
        // The flag guards the unregister, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        if (finishReceiverRegistered) {
            unregisterReceiver(ActivityFinishReceiver.getInstance());
            finishReceiverRegistered = false;
        }
        super.onDestroy();
    }

    public boolean userIsJoinGroup() {
        // Reports only NimManager's login state.
        return NimManager.Companion.getInstance().isLoggedIn();
    }
}
