/*
 * Provides an overridable set of hooks, created from a class name by reflection, that decide what
 * a scope prompt hides or adds for a given applet and scope. Callers get the handler through
 * getInstance, and module code later assigns the allow and deny callbacks. allow and deny forward
 * to those callbacks once they are set and otherwise do nothing. Left unchanged, every hook hides
 * nothing and supplies no extra view.
 */
package com.syvonix.lib.applet.modules.applet_scope.factory

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.log.FLog

open class ScopeDialogCustomHandler {

    companion object {

        private const val TAG = "ScopeDialogCustomHandler"

        @JvmStatic
        fun getInstance(className: String?): ScopeDialogCustomHandler? {
            // A null or empty name returns null without logging; an unknown class, a missing
            // accessible no-arg constructor or a type that is not this class throws, so it is
            // logged and null is returned.
            return try {
                when {
                    className.isNullOrEmpty() -> null
                    else -> Class.forName(className).newInstance() as ScopeDialogCustomHandler
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "class $className error")
                null
            }
        }
    }

    internal lateinit var allowInvoker: (AppletScopeBean.Status?) -> Unit
    internal lateinit var denyInvoker: () -> Unit

    /**
     * JvmOverloads lets Java callers use allow() with a null status.
     */
    @JvmOverloads
    fun allow(status: AppletScopeBean.Status? = null) {
        // Invokers are set only once the dialog is wired up
        if (this::allowInvoker.isInitialized) {
            allowInvoker.invoke(status)
        }
    }

    fun deny() {
        if (this::denyInvoker.isInitialized) {
            denyInvoker.invoke()
        }
    }

    /**
     * All four hooks are neutral by default, so subclasses override only the ones they need.
     */
    open fun isHideButton(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean {
        return false
    }

    open fun isHideTitleAndDescription(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean {
        return false
    }

    open fun isHideLocationScopeOption(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean {
        return false
    }

    open fun onCustomView(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): View? {
        return null
    }
}
