/*
 * Makes a clickable span for the auth scope dialog that opens a help document in WebViewActivity
 * under guideTitle. The document is either the supplied custom URL or, if there isn't one, a URL
 * fetched from the applet store config. The link color follows the dialog's dark-mode flag.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.webview.WebViewActivity
import com.syvonix.lib.applet.rest.model.ApiResponse as BaseResult
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import api.AppletStoreApiProvider as AppletStoreApiHolder

class AuthDocClickableSpan(
    private val dialog: AppletScopeDialog,
    private val isCustomDocValid: Boolean,
    private val customDocUrl: String?,
    private val guideTitle: String,
    private val appInfo: FinAppInfo
) : ClickableSpan() {
    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        // When isCustomDocValid is true, customDocUrl is forced non-null with !!, so callers must
        // pass a non-null URL along with true.
        if (isCustomDocValid) {
            WebViewActivity.start(
                dialog.context,
                customDocUrl!!,
                guideTitle,
                "default"
            )
        } else {
            // Otherwise it requests the store config with appInfo's store config serialized by
            // gSon.toJson and the app id, and a page opens only from the success callback.
            val storeApi = AppletStoreApiHolder.getPrimary()
            storeApi.getAppletStoreConfig(
                gSon.toJson(appInfo.getFinStoreConfig()),
                appInfo.getAppId()
            )
                .enqueue(
                    EnqueueSimpleCallback(this, object : EnqueueCallback<BaseResult<StoreDoc>> {
                        override fun onSuccess(success: BaseResult<StoreDoc>) {
                            // A null data, a null finAppletDoc or a blank string all skip
                            // navigation, so in those cases a tap does nothing; the !! below is
                            // reached only after this check.
                            if (!success.data?.finAppletDoc.isNullOrBlank()) {
                                WebViewActivity.start(
                                    dialog.context,
                                    success.data!!.finAppletDoc!!,
                                    guideTitle,
                                    "default"
                                )
                            }
                        }
                    })
                )
        }
    }

    /**
     * Only the color is set and super is not called, so ClickableSpan's default underline is not
     * applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color =
            if (dialog.systemDarkMode) dialog.authViewConfig.linkDarkColor else dialog.authViewConfig.linkLightColor
    }
}
