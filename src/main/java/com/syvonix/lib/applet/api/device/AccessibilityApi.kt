/*
 * Answers the checkIsOpenAccessibility call with a JSON object whose open flag reports whether a
 * spoken-feedback accessibility service is active.
 */
package com.syvonix.lib.applet.api.device

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class AccessibilityApi(context: Context) : BaseApi(context) {

  override fun apis(): Array<String> {
    return arrayOf("checkIsOpenAccessibility")
  }

  override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    when (event) {
      "checkIsOpenAccessibility" -> checkIsOpenAccessibility(callback)
    }
  }

  fun checkIsOpenAccessibility(callback: ICallback) {
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
      as? AccessibilityManager
    val isEnabled = accessibilityManager?.isEnabled ?: false
    val touchExplorationEnabled = accessibilityManager?.isTouchExplorationEnabled ?: false
    var isOpen = false
    // open is true only when accessibility and touch exploration are both on and at least one
    // enabled service gives spoken feedback; a missing AccessibilityManager yields false.
    if (isEnabled && touchExplorationEnabled) {
      val list = accessibilityManager?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
      if (list != null && !list.isEmpty()) {
        isOpen = true
      }
    }

    // The result has the shape {"open": true|false}; it is logged and always passed to onSuccess,
    // never to onFail.
    val res = JSONObject().put("open", isOpen)
    FLog.d("InnerApi", "checkIsOpenAccessibility res : $res")
    callback.onSuccess(res)
  }

}
