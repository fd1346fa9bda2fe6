/*
 * A WebChromeClient that wraps page-progress callbacks in VdsAgent hooks and keeps the file
 * chooser callback WebView hands over in the static UploadMsg2. It returns false from
 * onShowFileChooser, which tells WebView that the app will not use that callback.
 */
package com.game.sdk.utils;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.game.sdk.domain.LogUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class MyChromeClient extends WebChromeClient {
    /**
     * Static, so the most recent chooser request from any instance replaces the one stored before
     * it.
     */
    public static ValueCallback<Uri[]> UploadMsg2;
    private Activity activity;
    private boolean isDialog = false;

    public MyChromeClient(Activity activity){
        this.activity = activity;
    }

    public MyChromeClient(Activity activity,boolean isDialog){
        this.activity = activity;
        this.isDialog = isDialog;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The start and end hooks surround the normal progress handling of the base class.
        VdsAgent.onProgressChangedStart(view, newProgress);
        super.onProgressChanged(view, newProgress);
        VdsAgent.onProgressChangedEnd(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        LogUtil.getInstance().e("MyChromeClient","MyChromeClient onShowFileChooser");
        UploadMsg2 = filePathCallback;
        return false;
    }

}
