/*
 * Turns a View click into a call on a shared Listener, passing the integer source id fixed at
 * construction so one listener can tell many views apart. Each click goes to VdsAgent.onClick
 * first.
 */
package com.game.sdk.generated.callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class OnClickListener implements android.view.View.OnClickListener{

    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        mListener._internalCallbackOnClick(mSourceId , view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View view);
    }
}
