/*
 * Wraps a context and a parameter map into a `Callable`, so `Dispatcher.dispatch` can run later on
 * whatever thread or executor calls `call`.
 */
package dispatch;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final Dispatcher dispatcher;
    public final Context context;
    public final HashMap params;

    public DispatchCallable(Dispatcher dispatcher, Context context, HashMap params) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.params = params;
    }

    @Override
    public final Object call() throws Exception {
        // Calls the static `dispatch` with the stored context and params; its result is returned
        // and its exception propagates unchanged.
        return Dispatcher.dispatch(this.context, this.params);
    }
}
