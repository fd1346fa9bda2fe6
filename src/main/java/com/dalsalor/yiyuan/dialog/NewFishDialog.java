package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import wendu.dsbridge.DWebView;

/**
 * Activity pop-up shown as a transparent full-screen web page (home pop-ups and deep-link
 * "popup" urls). The page closes itself through the JsApi close call; the back key closes it too.
 */
public class NewFishDialog extends Dialog {

    public final Activity activity;
    public final String url;
    /** The pop-up data it was opened for; null for the second home pop-up. */
    public final PopBean popBean;
    /** True when opened by the home page's own pop-up flow, false from a deep link. */
    public final boolean fromHome;
    public final TrackData trackData;

    private DWebView webView;
    private JsApi jsApi;

    public NewFishDialog(@NonNull Activity activity, String url, PopBean popBean, boolean fromHome, TrackData trackData) {
        super(activity, R.style.dialog_comment);
        this.activity = activity;
        this.url = url;
        this.popBean = popBean;
        this.fromHome = fromHome;
        this.trackData = trackData;
    }

    /** Creates and shows the dialog; returns null when the url is empty or the activity is gone. */
    public static NewFishDialog showNewFishDialog(Activity activity, String url, PopBean popBean,
                                                  boolean fromHome, TrackData trackData) {
        if (activity == null || activity.isFinishing() || StringUtils.isEmpty(url)) {
            return null;
        }
        NewFishDialog dialog = new NewFishDialog(activity, url, popBean, fromHome, trackData);
        dialog.show();
        VdsAgent.showDialog(dialog);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        webView = new DWebView(activity);
        webView.setBackgroundColor(Color.TRANSPARENT);
        root.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);

        jsApi = JsApi.addJavascriptObject(webView, activity, trackData);
        jsApi.setFullWebView(false);
        jsApi.setCloseWeb(this::dismiss);
        webView.loadUrl(url);
    }

    @Override
    public void dismiss() {
        if (jsApi != null) {
            jsApi.unregister();
            jsApi = null;
        }
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.dismiss();
    }
}
