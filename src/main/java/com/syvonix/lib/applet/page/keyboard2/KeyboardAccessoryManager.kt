/*
 * Keeps one accessory bar per input id inside a shared KeyboardAccessoryLayout and answers page
 * API calls about them. Insert, update and remove parse a JSON KeyboardAccessoryParams with Gson,
 * act on the map and the layout's children together, and report the outcome through the page's
 * callback handler under the given callback id. showAccessory and hideAccessory toggle the
 * container and place the bar with a bottom margin, and getAccessoryHeight reads back the visible
 * bar's height. The map and the layout's children must stay in step, so each add or removal here
 * touches both.
 */
package com.syvonix.lib.applet.page.keyboard2

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.util.DeviceUtils
import com.syvonix.lib.applet.util.orZero
import com.syvonix.lib.applet.model.KeyboardAccessoryParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.google.gson.Gson

internal class KeyboardAccessoryManager(
    private val pageCore: PageCore,
    private val keyboardAccessoryLayout: KeyboardAccessoryLayout
) : KeyboardAccessoryController {

    companion object {
        private const val TAG = "KeyboardAccessory"
    }

    /**
     * Maps input id to its bar; a second insert for the same input id replaces the first.
     */
    private val keyboardAccessories by lazy { mutableMapOf<Long, KeyboardAccessoryView>() }

    private val context by lazy { pageCore.context }

    private val gSon by lazy { Gson() }

    override fun removeKeyboardAccessory(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "removeKeyboardAccessory $paramsJson, $callbackId")
        // Null or blank JSON fails at once, with the raw value in the message.
        if (paramsJson.isNullOrBlank()) {
            reportFailure(callbackId, "removeKeyboardAccessory", "Params is $paramsJson")
            return
        }
        var params: KeyboardAccessoryParams? = null
        try {
            params = gSon.fromJson(paramsJson, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            reportFailure(callbackId, "removeKeyboardAccessory", e.localizedMessage)
        }
        // A parse exception has already reported failure above, so this returns without a second
        // callback.
        val keyboardAccessoryParams = params ?: return
        // Both inputId and id must match; a bar for the same input with another id counts as not
        // found.
        val keyboardAccessory = findMatchingAccessory(keyboardAccessoryParams)
        if (keyboardAccessory == null) {
            reportFailure(callbackId, "removeKeyboardAccessory", "The keyboard-accessory was not found")
            return
        }
        keyboardAccessoryLayout.removeView(keyboardAccessory)
        keyboardAccessories.remove(keyboardAccessoryParams.inputId)
        // The container is hidden once its last bar is gone, so getAccessoryHeight then returns 0.
        if (keyboardAccessories.isEmpty()) {
            keyboardAccessoryLayout.visibility = View.GONE
        }
        reportSuccess(callbackId, "removeKeyboardAccessory")
    }

    override fun updateKeyboardAccessory(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "updateKeyboardAccessory $paramsJson, $callbackId")
        if (paramsJson.isNullOrBlank()) {
            reportFailure(callbackId, "updateKeyboardAccessory", "Params is $paramsJson")
            return
        }
        var params: KeyboardAccessoryParams? = null
        try {
            params = gSon.fromJson(paramsJson, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            reportFailure(callbackId, "updateKeyboardAccessory", e.localizedMessage)
        }
        val keyboardAccessoryParams = params ?: return
        val keyboardAccessory = findMatchingAccessory(keyboardAccessoryParams)
        if (keyboardAccessory == null) {
            reportFailure(callbackId, "updateKeyboardAccessory", "The keyboard-accessory was not found")
            return
        }
        // Visibility is recomputed from the incoming hide flag and the page's current input before
        // the view sees the new params.
        updateVisibility(keyboardAccessoryParams, keyboardAccessory)
        keyboardAccessory.updateParams(keyboardAccessoryParams)
        reportSuccess(callbackId, "updateKeyboardAccessory")
    }


    override fun onDestroy() {
        // Clears the container's children and the map together so no lookup returns a detached
        // view.
        keyboardAccessoryLayout.visibility = View.GONE
        keyboardAccessoryLayout.removeAllViews()
        keyboardAccessories.clear()
    }

    override fun insertKeyboardAccessory(bottomMargin: Int, paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "insertKeyboardAccessory $bottomMargin, $paramsJson, $callbackId")
        if (paramsJson.isNullOrBlank()) {
            reportFailure(callbackId, "insertKeyboardAccessory", "Params is $paramsJson")
            return
        }
        var params: KeyboardAccessoryParams? = null
        try {
            params = gSon.fromJson(paramsJson, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            reportFailure(callbackId, "insertKeyboardAccessory", e.localizedMessage)
        }
        val keyboardAccessoryParams = params ?: return
        // Any bar with the same inputId is removed first, whatever its id.
        val oldAccessory = findAccessory(keyboardAccessoryParams.inputId)
        if (oldAccessory != null) {
            keyboardAccessoryLayout.removeView(oldAccessory)
            keyboardAccessories.remove(keyboardAccessoryParams.inputId)
        }

        // The view sizes itself from the params' style when addView below attaches it.
        val newAccessory = KeyboardAccessoryView(this.context, keyboardAccessoryParams)
        updateVisibility(keyboardAccessoryParams, newAccessory)
        val layoutParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParam.gravity = Gravity.BOTTOM
        keyboardAccessoryLayout.addView(newAccessory, layoutParam)
        keyboardAccessories[keyboardAccessoryParams.inputId] = newAccessory
        // Success is reported before any showing, so the result of showAccessory never reaches the
        // callback.
        reportSuccess(callbackId, "insertKeyboardAccessory")
        // With a margin of 0 or less the bar is only added; it keeps the visibility set above
        // until showAccessory is called.
        if (bottomMargin > 0) {
            showAccessory(keyboardAccessoryParams.inputId, bottomMargin)
        }
    }

    private fun updateVisibility(keyboardAccessoryParams: KeyboardAccessoryParams, newAccessory: KeyboardAccessoryView) {
        // Example: hide=false but the page's current input is 7 while the bar belongs to 3, so the
        // bar is GONE.
        if (!keyboardAccessoryParams.hide && pageCore.getCurrentInputId() == keyboardAccessoryParams.inputId) {
            newAccessory.visibility = View.VISIBLE
        } else {
            newAccessory.visibility = View.GONE
        }
    }


    override fun showAccessory(inputId: Long, bottomMargin: Int): Boolean {
        // 隐藏其他键盘上方栏
        keyboardAccessories.filter {
            it.key != inputId
        }.forEach {
            it.value.hide()
        }
        // Other bars are already hidden here, even when this returns false for an unknown id or a
        // landscape screen.
        val keyboardAccessory = keyboardAccessories[inputId] ?: return false
        // 横屏不显示
        if (DeviceUtils.getScreenOrientation(context) != Configuration.ORIENTATION_PORTRAIT) {
            return false
        }
        // The container becomes visible, but applyBottomMargin keeps the bar GONE if its params
        // say hide.
        keyboardAccessoryLayout.visibility = View.VISIBLE
        keyboardAccessory.applyBottomMargin(bottomMargin)
        return true
    }

    override fun hideAccessory(inputId: Long) {
        // The whole container is hidden whatever the id; an unknown id changes nothing else.
        keyboardAccessoryLayout.visibility = View.GONE
        keyboardAccessories[inputId]?.hide()
    }

    /**
     * 查找inputId和id都相同的键盘上方栏
     */
    private fun findMatchingAccessory(keyboardAccessoryParams: KeyboardAccessoryParams): KeyboardAccessoryView? {
        // takeIf keeps the bar only when its stored params id equals the requested id, otherwise
        // null.
        return findAccessory(keyboardAccessoryParams.inputId).takeIf { it?.params?.id == keyboardAccessoryParams.id }
    }

    override fun findAccessory(inputId: Long): KeyboardAccessoryView? {
        return keyboardAccessories[inputId]
    }

    private fun reportSuccess(callbackId: String?, apiName: String) {
        pageCore.invokeCallbackHandler(callbackId, apiOkString(apiName))
    }

    private fun reportFailure(callbackId: String?, apiName: String, errMsg: String?) {
        // A null error message is sent as empty text.
        pageCore.invokeCallbackHandler(callbackId, apiFailString(apiName, errMsg ?: ""))
    }

    override fun getAccessoryHeight(): Int {
        // Returns the tallest visible bar's height in pixels, hidden bars counting as 0, or 0 when
        // the container is hidden or empty.
        if (keyboardAccessoryLayout.visibility != View.VISIBLE) {
            return 0
        }
        if (keyboardAccessories.isEmpty()) {
            return 0
        }
        // 同一时间只会有一个visibility = VISIBLE, 因此不用担心覆盖问题
        return (keyboardAccessories.values.maxOfOrNull {
            if (it.visibility == View.VISIBLE) {
                it.height
            } else {
                0
            }
        }).orZero().toInt()
    }
}
