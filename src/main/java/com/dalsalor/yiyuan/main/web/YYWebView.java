/*
 * Gives every WebView constructor a context from getFixedContext. Below API 23 that context is a
 * fresh configuration context created from the given context. On API 23 and later the context is
 * passed through unchanged.
 */
package com.dalsalor.yiyuan.main.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class YYWebView extends WebView {
    public YYWebView(Context context) {
        super(getFixedContext(context));
    }

    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }


    public YYWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public YYWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    @TargetApi(21)
    public YYWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }
}
