/*
 * Reports the on-screen box of the capsule's button container to the applet through a single
 * bridge event. invoke dispatches by event name, checks that the host and the container exist, and
 * hands the view to a MenuHandler, created on first use, which builds the JSON.
 */
package com.syvonix.lib.applet.api.menu

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class MenuApi(mActivity: Activity) : BaseApi(mActivity) {

    companion object {
        private const val API_GET_MENU_BUTTON_BOUNDING_CLIENT_RECT = "getMenuButtonBoundingClientRect"
    }

    private val menuHandler by lazy {
        MenuHandler(mActivity)
    }

    override fun apis(): Array<String> {
        return arrayOf(API_GET_MENU_BUTTON_BOUNDING_CLIENT_RECT)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_GET_MENU_BUTTON_BOUNDING_CLIENT_RECT -> getMenuButtonBoundingClientRect(callback)
        }
    }

    private fun getMenuButtonBoundingClientRect(callback: ICallback) {
        // The safe cast turns any other host activity into null, so the callback gets onFail
        // instead of a ClassCastException.
        val activity = getContext() as? FinAppHomeActivity
        if (activity == null) {
            callback.onFail()
            return
        }
        val buttonContainer = activity.finAppletContainer.getCapsuleView().buttonContainer
        // The container can be null, for example before the capsule has built its buttons, so the
        // caller is told to fail.
        if (buttonContainer == null) {
            callback.onFail()
        } else {
            callback.onSuccess(menuHandler.getMenuButtonBoundingClientRect(buttonContainer))
        }
    }
}
