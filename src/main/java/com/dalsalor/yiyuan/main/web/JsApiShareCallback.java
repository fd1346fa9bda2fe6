package com.dalsalor.yiyuan.main.web;

import com.dalsalor.yiyuan.dialog.share.CommonShareDialog;

/**
 * Holds a JsApi.ShareHandler for the share dialog's click listener.
 */
public final class JsApiShareCallback implements CommonShareDialog.OnShareClickListener {
    public final JsApi.ShareHandler jsApi;

    public JsApiShareCallback(JsApi.ShareHandler jsApi) {
        this.jsApi = jsApi;
    }
}
