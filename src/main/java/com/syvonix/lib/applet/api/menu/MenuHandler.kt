/*
 * Converts the pixel position and size of the capsule's button container into density-independent
 * values. It returns one rectangle for the current layout and one mirrored for the other
 * orientation, both in a single JSON object. Both rectangle methods take the size from the view,
 * the x from getLocationOnScreen, and the top from the enclosing CapsuleView. They differ in which
 * orientation keeps the raw x, and only the portrait rectangle adds the status bar height. A JSON
 * failure is printed, and the object is returned as far as it was filled.
 */
package com.syvonix.lib.applet.api.menu

import android.app.Activity
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.util.floatAppScreenHeight
import com.syvonix.lib.applet.util.floatAppScreenWidth
import com.syvonix.lib.applet.util.getScreenOrientation
import com.syvonix.lib.applet.util.getStatusBarHeightInPixel
import org.json.JSONObject

internal class MenuHandler(
    private val activity: Activity
) {

    private val resources by lazy {
        activity.resources
    }

    companion object {
        private const val TAG = "MenuHandler"
    }

    fun getMenuButtonBoundingClientRect(buttonContainer: View): JSONObject {
        val screenOrientation = activity.getScreenOrientation()
        val displayMetrics = resources.displayMetrics
        val result = JSONObject()
        try {
            // The "horizontal" key holds the landscape rectangle and the "vertical" key holds the
            // portrait rectangle.
            result.put("horizontal", getLandscapeRect(buttonContainer, screenOrientation, displayMetrics))
                    .put("vertical", getPortraitRect(buttonContainer, screenOrientation, displayMetrics))
            FLog.d(TAG, "getMenuButtonBoundingClientRect : $result")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun getPortraitRect(view: View, screenOrientation: Int, displayMetrics: DisplayMetrics): JSONObject {
        val density = displayMetrics.density
        val width = view.width
        val height = view.height
        // Dividing by density and truncating drops any fraction: 265 px at density 2.5 gives
        // 106.0, then 106, and 264 px gives 105.6, then 105.
        val relWidth = (width / density).toInt()
        val relHeight = (height / density).toInt()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val locationX = location[0]
        // The top is the CapsuleView's top inside its own parent, not a screen coordinate like
        // locationX.
        val locationY = findCapsuleView(view).top
        val rect = JSONObject()
        val statusBarHeight = activity.getStatusBarHeightInPixel()
        // In landscape, keep the gap between the button's right edge and the screen width, and
        // measure it on the height instead. Width 2400, height 1080, x 2100 and button width 250
        // give a gap of 50, so 1080 - 50 - 250 = 780 px, which is 312 at density 2.5.
        val f = if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenWidth = activity.floatAppScreenWidth()
            (activity.floatAppScreenHeight() - (screenWidth - (locationX + width)) - width).toFloat()
        } else {
            locationX.toFloat()
        }
        val relLeft = (f / density).toInt()
        // The status bar height is added before conversion, so the portrait top counts from the
        // top of the screen.
        val relTop = ((locationY + statusBarHeight) / density).toInt()
        // Right and bottom are built from the truncated values, so right minus left always equals
        // the reported width.
        val relRight = relLeft + relWidth
        try {
            rect.put("width", relWidth)
                    .put("height", relHeight)
                    .put("left", relLeft)
                    .put("top", relTop)
                    .put("right", relRight)
                    .put("bottom", relTop + relHeight)
            FLog.d(TAG, "getPortrait : $rect")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rect
    }

    private fun getLandscapeRect(view: View, screenOrientation: Int, displayMetrics: DisplayMetrics): JSONObject {
        val density = displayMetrics.density
        val width = view.width
        val height = view.height
        val relWidth = (width / density).toInt()
        val relHeight = (height / density).toInt()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val locationX = location[0]
        val locationY = findCapsuleView(view).top
        val rect = JSONObject()
        // This is the reverse of the portrait case: landscape keeps the raw x, and portrait gets
        // the mirrored estimate.
        val f = if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            locationX.toFloat()
        } else {
            val screenWidth = activity.floatAppScreenWidth()
            (activity.floatAppScreenHeight() - (screenWidth - (locationX + width)) - width).toFloat()
        }
        val relLeft = (f / density).toInt()
        // Unlike the portrait rectangle, no status bar height is added here.
        val relTop = (locationY / density).toInt()
        val relRight = relLeft + relWidth
        try {
            rect.put("width", relWidth)
                .put("height", relHeight)
                .put("left", relLeft)
                .put("top", relTop)
                .put("right", relRight)
                .put("bottom", relTop + relHeight)
            FLog.d(TAG, "getLandscape : $rect")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rect
    }

    // Walks up the view's parents until the enclosing CapsuleView is reached
    private fun findCapsuleView(view: View): View {
        // Each step casts the parent to View, so the given view must have a CapsuleView somewhere
        // among its ancestors.
        val parent = view.parent
        return when (parent) {
            is CapsuleView -> parent
            else -> findCapsuleView(parent as View)
        }
    }
}
