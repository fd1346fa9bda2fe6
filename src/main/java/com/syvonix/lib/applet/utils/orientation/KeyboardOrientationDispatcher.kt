/*
 * Measures soft keyboard height with two invisible popups, each one pixel wide and full height,
 * anchored at the bottom-left of the activity's decor view. It passes that height and the current
 * orientation to the inherited dispatchOrientation. showKeyboardPopup shows the popup that resizes
 * with the input method and listens to its layouts. Each such layout re-shows the ruler popup,
 * which does not resize, and the ruler's next layout compares the two bottoms. dismissPopups
 * removes both popups and the keyboard listener.
 */
package com.syvonix.lib.applet.utils.orientation

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.syvonix.lib.applet.util.cast
import com.growingio.android.sdk.autoburry.VdsAgent

class KeyboardOrientationDispatcher(activity: Activity) : OrientationDispatcher(activity) {

    companion object

    /**
     * INPUT_METHOD_NOT_NEEDED leaves the ruler at full height behind the keyboard, so its bottom
     * stays at the screen bottom; it takes no touch or focus.
     */
    private val rulerPopWin = PopupWindow(activity).apply {
        contentView = View(activity)
        setBackgroundDrawable(null)
        width = 1
        height = WindowManager.LayoutParams.MATCH_PARENT
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        isTouchable = false
        isOutsideTouchable = false
        isFocusable = false
    }
    /**
     * Same shape as the ruler, but INPUT_METHOD_NEEDED with ADJUST_RESIZE shrinks it above the
     * keyboard, so its bottom rises by the keyboard height.
     */
    private val keyboardPopup = PopupWindow(activity).apply {
        contentView = View(activity)
        setBackgroundDrawable(null)
        width = 1
        height = WindowManager.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        isTouchable = false
        isOutsideTouchable = false
        isFocusable = false
    }
    private val layoutListener = PopupLayoutListener(activity)

    fun showKeyboardPopup() {
        val view = getKeyboardView()
        keyboardPopup.showAtLocation(view, Gravity.BOTTOM or Gravity.START, 0, 0)
        VdsAgent.showAtLocation(keyboardPopup, view, Gravity.BOTTOM or Gravity.START, 0, 0)
        keyboardPopup.contentView.addOnLayoutChangeListener(layoutListener)
    }

    /**
     * Both popups anchor to the decor view of the activity that created the ruler's content view.
     */
    private fun getKeyboardView(): View {
        return rulerPopWin.contentView.context.cast<Activity>().window.decorView
    }

    fun dismissPopups() {
        if (rulerPopWin.isShowing) rulerPopWin.dismiss()
        keyboardPopup.dismiss()
        keyboardPopup.contentView.removeOnLayoutChangeListener(layoutListener)
    }

    class Marker

    private inner class PopupLayoutListener(
        private val activity: Activity
    ) : View.OnLayoutChangeListener {

        private val rulerRect = Rect()
        private val keyboardRect = Rect()

        override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            view?.let {
                // Dismissing first lets every keyboard-popup layout show the ruler again from
                // scratch.
                if (rulerPopWin.isShowing) rulerPopWin.dismiss()
                val keyboardView = getKeyboardView()
                rulerPopWin.showAtLocation(keyboardView, Gravity.BOTTOM or Gravity.START, 0, 0)
                VdsAgent.showAtLocation(rulerPopWin, keyboardView, Gravity.BOTTOM or Gravity.START, 0, 0)
                rulerPopWin.contentView.addOnLayoutChangeListener(ContentLayoutListener())
            }
        }

        private inner class ContentLayoutListener : View.OnLayoutChangeListener  {

            override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view?.let {
                    // The listener removes itself on its first call, so each re-show of the ruler
                    // yields exactly one measurement.
                    rulerPopWin.contentView.removeOnLayoutChangeListener(this)
                    rulerPopWin.contentView.getGlobalVisibleRect(rulerRect)
                    keyboardPopup.contentView.getGlobalVisibleRect(keyboardRect)
                    // 不随输入法调整的弹窗与随输入法缩放的弹窗底部之差即为键盘高度
                    val heightDifference = keyboardRect.run { rulerRect.bottom - bottom }
                    val configuration = activity.resources.configuration
                    dispatchOrientation(heightDifference, configuration.orientation, heightDifference > 0)
                }
            }

        }

    }

}
