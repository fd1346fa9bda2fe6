/*
 * Base class for game API modules bound to one FinAppHomeActivity. Subclasses supply their
 * handlers through InnerApi and reuse the shared GameManager and the container-active check. Every
 * lifecycle and invoke override here only forwards to the InnerApi defaults, so a subclass that
 * overrides one should still call super to keep that forwarding.
 */
package com.syvonix.lib.applet.api.game

import android.content.Intent
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.inner.InnerApi
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.modules.ext.unwrap
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import org.json.JSONObject

abstract class BaseGameModule(val activity: FinAppHomeActivity): InnerApi {

    /**
     * This is resolved on first access from the owning activity, so building a module does not
     * touch GameManager until a handler or callback needs it.
     */
    val gameManager by lazy {
        GameManager.getInstance(activity)
    }

    override fun apis() = super.apis()

    override fun invoke(event: String?, data: JSONObject?, callback: ICallback?) {
        super.invoke(event, data, callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        super.onActivityResult(requestCode, resultCode, data, callback)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        // The intent goes to VdsAgent before the default handling runs.
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun invokeSync(event: String, params: String): String? {
        return super.invokeSync(event, params)
    }

    override fun invokeAsync(event: String, params: String, callback: ICallback) {
        super.invokeAsync(event, params, callback)
    }

    /**
     * Subclasses use this to skip listener setup and teardown when the activity's applet container
     * is not active.
     */
    fun isContainerActive(): Boolean {
        return activity.unwrap().finAppletContainer.isActive()
    }
}
