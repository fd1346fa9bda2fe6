package com.syvonix.lib.applet.modules.applet_scope.ui

import b9.ixdevia_2

/**
 * Dismisses the dialog when the observed lifecycle reaches onDestroy.
 */
internal class LifecycleObserverProvider(private val dialog: AppletScopeDialog) : () -> ixdevia_2{
    override fun invoke(): ixdevia_2 {
        return object : ixdevia_2() {
            override fun onDestroy() {
                dialog.dismiss()
            }
        }
    }

}
