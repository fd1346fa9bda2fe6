package com.syvonix.lib.applet.api;

import android.content.Context;

import com.syvonix.lib.applet.interfaces.IApi;

/**
 * Base of the built-in applet API modules: an {@link IApi} that keeps the context (usually the
 * applet activity) it was made with.
 */
public abstract class BaseApi extends AbsApi implements IApi {

    private Context context;

    public BaseApi() {
    }

    public BaseApi(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
