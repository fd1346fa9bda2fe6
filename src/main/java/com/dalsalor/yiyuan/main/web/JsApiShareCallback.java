package com.dalsalor.yiyuan.main.web;

import com.dalsalor.yiyuan.dialog.share.CommonShareDialog;

/**
 * Holds a JsApi for the share dialog's click listener.
 */
public final class JsApiShareCallback implements CommonShareDialog.OnShareClickListener {
    public final JsApi jsApi;

    public JsApiShareCallback(JsApi jsApi) {
        this.jsApi = jsApi;
    }
}
