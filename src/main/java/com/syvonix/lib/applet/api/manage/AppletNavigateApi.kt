/*
 * Handles four mini-program navigation events sent to the applet and passes each one to an
 * AppletNavigateModuleHandler. It also forwards activity results to that handler. The handler is
 * built only when one of these calls first needs it, using the activity and listener given to this
 * class. The event strings in apis() are the only ones the when block routes. Any other event
 * string does nothing.
 */
package com.syvonix.lib.applet.api.manage

import android.content.Intent
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

internal class AppletNavigateApi(activity: FinAppHomeActivity, apiListener: ApiListener) :
        BaseApi(activity) {

    /**
     * NavigateHandlerProvider is a Function0, so lazy calls it once, the first time the delegated
     * property below is read, and then keeps that one handler for the life of this object.
     */
    private val handlerLazy = lazy(NavigateHandlerProvider(activity, apiListener))

    private val appletNavigateModuleHandler: AppletNavigateModuleHandler by handlerLazy

    override fun apis(): Array<String> {
        return arrayOf(
                "navigateToMiniProgram",
                "navigateBackMiniProgram",
                "goToMiniProgram",
                "exitMiniProgram"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // "navigateToMiniProgram" is handled with a path and extraData, "goToMiniProgram" with an info string
        when (event) {
            "navigateToMiniProgram" -> appletNavigateModuleHandler.goToMiniProgram(
                    param,
                    callback
            )
            "navigateBackMiniProgram" -> appletNavigateModuleHandler.navigateBackMiniProgram(
                    param,
                    callback
            )
            "goToMiniProgram" -> appletNavigateModuleHandler.navigateToMiniProgram(param, callback)
            "exitMiniProgram" -> appletNavigateModuleHandler.exitMiniProgram(callback)
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent,
            callback: ICallback
    ) {
        // If no event has been invoked yet, reading the handler here is what creates it, so
        // activity results still reach a handler built from the same activity and listener.
        appletNavigateModuleHandler.handleActivityResult(requestCode, resultCode, data, callback)
    }

    companion object


    private class NavigateHandlerProvider(
            private val activity: FinAppHomeActivity,
            private val apiListener: ApiListener
    ) : Function0<AppletNavigateModuleHandler> {
        override operator fun invoke(): AppletNavigateModuleHandler =
                AppletNavigateModuleHandler(activity, apiListener)
    }

}
