package com.dalsalor.yiyuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norteria.kapaiougdt00.R;

import org.simple.eventbus.EventBus;

/**
 * Base dialog of the web dialogs (verification, discount pages): the app's plain dialog style, and
 * registered on the event bus while shown, so a subclass's @Subscriber methods (results posted by
 * the page's JS bridge) are delivered.
 */
public class BTDialog extends android.app.Dialog {

    private boolean registered;

    public BTDialog(@NonNull Context context) {
        super(context, R.style.customDialog_1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    @Override
    protected void onStop() {
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
        super.onStop();
    }
}
