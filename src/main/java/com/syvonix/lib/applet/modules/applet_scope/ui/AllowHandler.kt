/*
 * Adapts the dialog's allow action to a function type, so a status passes straight through, null
 * included.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

internal class AllowHandler(private val dialog: AppletScopeDialog)
    : (AppletScopeBean.Status?) -> Unit {
    override fun invoke(status: AppletScopeBean.Status?) {
        dialog.allow(status)
    }

}
