/*
 * Base class for the page-to-native event handlers, holding an action name, a page URL and a
 * context. GameDetailEvent needs the context set before execute runs, ShareEvent only tests it for
 * null, and the other handlers use the application context.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Context;

/**
 * Js调用本地的事件对象
 */
public abstract class Event implements IEvent {

    private Context mContent = null;
    private String mAction = null;
    private String mUrl = null;

    public String getAction() {
        return mAction;
    }

    public Context getContext() {
        return mContent;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public void setContext(Context context) {
        mContent = context;

    }

    public void setUrl(String url) {
        mUrl = url;

    }

}
