/*
 * Click listener that reports each click to an analytics agent, then forwards it with a fixed
 * index to a callback.
 */
package app.listener;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class IndexedClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void _internalCallbackOnClick(final int viewIndex, final View view);
    }

    public final ClickCallback callback;
    /**
     * Fixed at construction, so one callback can tell apart the views that share it.
     */
    public final int index;

    public IndexedClickListener(final ClickCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        // The agent is notified before the callback runs.
        VdsAgent.onClick(this, v);
        callback._internalCallbackOnClick(index, v);
    }
}
