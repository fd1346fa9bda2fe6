/*
 * Creates a lifecycle observer that dismisses the scope dialog when the observed lifecycle is
 * destroyed.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import observer.LifecycleObserver

internal class LifecycleObserverProvider(private val dialog: AppletScopeDialog) : () -> LifecycleObserver {
    override fun invoke(): LifecycleObserver {
        return object : LifecycleObserver {
            override fun onDestroy() {
                dialog.dismiss()
            }
        }
    }

}
