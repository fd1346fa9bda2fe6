/*
 * Serves six keyboard and text-input events for the applet pages of a FinAppHomeActivity. The
 * three update events go through runOnPageCore, which finds the page core by webviewId and runs an
 * action on its textEditorManager with the whole params serialised as a string, then reports
 * success. Showing the keyboard goes through the window's insets controller, hiding it clears the
 * editors of the current page, and the selection range is read from the current page.
 */
package com.syvonix.lib.applet.api.interaction

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.syvonix.lib.applet.main.runOnPageCoreById

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class KeyboardApi(
    private val activity: FinAppHomeActivity
) : BaseApi(activity) {

    override fun apis(): Array<String> {
        return arrayOf(
            C_HIDE_KEYBOARD,
            C_GET_SELECTED_TEXT_RANGE,
            C_UPDATE_INPUT,
            C_SHOW_KEYBOARD,
            C_UPDATE_NATIVE_INPUT,
            C_UPDATE_NATIVE_TEXT_AREA
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("KeyboardModule", "invoke event=$event params=$param")
        when (event) {
            C_GET_SELECTED_TEXT_RANGE -> {
                selectedTextRange(callback)
            }

            C_SHOW_KEYBOARD -> {
                showKeyboard(callback)
            }

            C_UPDATE_INPUT -> {
                runOnPageCore(event, param, callback) {
                    // The second argument is passed as null here and in the two update branches
                    // below.
                    textEditorManager.setEditorValue(param.toString(), null)
                }
            }

            C_UPDATE_NATIVE_INPUT -> {
                runOnPageCore(event, param, callback) {
                    textEditorManager.updateEditor(param.toString(), null)
                }
            }

            C_UPDATE_NATIVE_TEXT_AREA -> {
                runOnPageCore(event, param, callback) {
                    textEditorManager.sendEvent(param.toString(), null)
                }
            }

            C_HIDE_KEYBOARD -> {
                hideKeyboard(callback)
            }
        }
    }

    fun runOnPageCore(
        event: String,
        param: JSONObject,
        callback: ICallback,
        action: PageCore.() -> Unit
    ) {
        // getInt throws JSONException when webviewId is missing or not a number, so such a request
        // ends without any callback.
        val webviewId = param.getInt("webviewId")
        activity.finAppletContainer.runOnPageCoreById(webviewId) {
            action(this)
            // Success is sent only after the action has run inside the lookup block, with
            // apiOk(event) as the payload.
            callback.onSuccess(apiOk(event))
        }
    }

    fun selectedTextRange(callback: ICallback) {
        val currentPage = activity.currentPage
        // This is null when there is no current page or when the page reports no selection, and
        // both cases get onFail. A range from 2 to 5 is returned as {"start":2,"end":5}.
        val selectedTextRange = currentPage?.getSelectedTextRange()
        if (selectedTextRange == null) {
            callback.onFail()
        } else {
            callback.onSuccess(
                JSONObject()
                    .put("start", selectedTextRange.first)
                    .put("end", selectedTextRange.second)
            )
        }
    }

    /**
     * Asks the window to show the keyboard, which leaves an open keyboard open; success is reported
     * after the request, and failure when the context is not a FinAppHomeActivity.
     */
    fun showKeyboard(callback: ICallback) {
        val activity = context as? FinAppHomeActivity
        if (activity != null) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).show(WindowInsetsCompat.Type.ime())
            callback.onSuccess(apiOk(C_SHOW_KEYBOARD))
        } else {
            callback.onFail()
        }
    }

    fun hideKeyboard(callback: ICallback) {
        // Each safe call stops the chain when there is no page, page core or editor manager.
        // Success is still reported in every case, with a null payload.
        activity.finAppletContainer.currentPage()?.currentPageCore?.textEditorManager?.clearEditors()
        callback.onSuccess(null)
    }

    companion object {
        private const val C_HIDE_KEYBOARD = "hideKeyboard"
        private const val C_GET_SELECTED_TEXT_RANGE = "getSelectedTextRange"
        private const val C_UPDATE_INPUT = "updateInput"
        private const val C_SHOW_KEYBOARD = "showKeyboard"
        private const val C_UPDATE_NATIVE_INPUT = "updateNativeInput"
        private const val C_UPDATE_NATIVE_TEXT_AREA = "updateNativeTextArea"
    }

}
