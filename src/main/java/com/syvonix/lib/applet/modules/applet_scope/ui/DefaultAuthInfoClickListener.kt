package com.syvonix.lib.applet.modules.applet_scope.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import api.AppletStoreApiProvider

/**
 * Link span in the scope dialog that opens the applet's built-in privacy guide: the document is
 * fetched from the store on each click and shown by [PrivacyDocCallback].
 */
internal class DefaultAuthInfoClickListener(
    val dialog: AppletScopeDialog,
    val appInfo: FinAppInfo
) : ClickableSpan() {

    override fun onClick(widget: View) {
        AppletStoreApiProvider.getPrimary()
            .getAppletPrivacyDoc(gSon.toJson(appInfo.finStoreConfig), appInfo.appId.orEmpty())
            .enqueue(PrivacyDocCallback(this, this))
    }

    /**
     * Link colour follows the dialog's dark mode flag when drawing.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color =
            if (dialog.systemDarkMode) dialog.authViewConfig.linkDarkColor else dialog.authViewConfig.linkLightColor
    }
}
