/*
 * A shared click listener that only reports each click to VdsAgent and takes no other action.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal object OnCreateClickListener : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
    }
}
