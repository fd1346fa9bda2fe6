/*
 * Shows one draggable button in its own application window above the current screen and reports
 * short taps to a listener. addFloatView builds the window layout params, swaps out any previous
 * view and then attaches the touch handler. That handler shares the params object lp, the
 * windowManager and lastTouchTime with snapToEdge. Dragging moves the window under the finger; on
 * release it animates to the nearer side edge and, if the press lasted under 200 ms, calls the
 * click listener. removeFloatView clears both the view and the window manager.
 */
package com.dalsalor.yiyuan.utils

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.dalsalor.yiyuan.app.BTApp
import kotlin.LazyThreadSafetyMode

/**
 *
 * @Describe 全局悬浮球
 */
class FloatViewUtil {

    companion object {
        val instance: FloatViewUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FloatViewUtil()
        }

    }
    private var floatView: View? = null

    /**
     * Built fresh on each addFloatView call and changed in place while dragging, so it holds the
     * current window position.
     */
    private lateinit var lp: WindowManager.LayoutParams

    private var windowManager: WindowManager? = null

    /**
     * Time in milliseconds of the last ACTION_DOWN, compared on ACTION_UP to decide whether the
     * touch was a tap.
     */
    private var lastTouchTime: Long = 0

    private var floatClickListener: FloatClickListener? = null

    fun setFloatClickListener(floatClickListener: FloatClickListener) {
        this.floatClickListener = floatClickListener
    }

    /**
     * 点击接口
     */
      interface FloatClickListener {
        fun onClick()
    }

    /**
     * 添加悬浮控件
     * @param view
     */
    fun addFloatView(view: View, context: Context) {
        //获取WindowManager
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //设置LayoutParam
        lp = WindowManager.LayoutParams()
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION
        // The window never takes key focus, and touches outside the button pass to the windows
        // behind it, so the screen underneath stays usable.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        lp.gravity = Gravity.TOP or Gravity.START
        lp.x = DimensionUtils.intDpToPxWithContext(17, context)
        lp.format = PixelFormat.RGBA_8888
        // Starts 17 dp from the left and 219 dp above the bottom of the screen, measured from the
        // top because gravity is TOP|START.
        lp.y = DimensionUtils.getScreenHeight(context) - DimensionUtils.intDpToPxWithContext(219, context)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // A view already shown is removed first, so only one floating view is in the window
        // manager at a time.
        if (this.floatView != null) {
            windowManager!!.removeView(this.floatView)
        }
        this.floatView = view
        // A view that already has a parent cannot be added to a window, so this fails early with
        // an exception.
        if (this.floatView!!.parent != null) {
            throw RuntimeException("悬浮视图已存放父ViewGroup")
        }
        windowManager!!.addView(this.floatView, lp)
        // Must run after floatView and windowManager are set, since the listener setup returns
        // early when either is null.
        attachTouchListener()
    }

    /**
     * 移除悬浮控件
     */
    fun removeFloatView() {
        if (floatView != null) {
            windowManager?.removeView(floatView)
        }
        // With windowManager cleared, the null-safe updateViewLayout in a snap animation that is
        // still running does nothing.
        floatView = null
        windowManager = null
    }


    /**
     * touch事件
     */
    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListener() {
        if (floatView == null) return
        if (windowManager == null) return
        floatView!!.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    val params = lp
                    // rawX and rawY are screen coordinates; subtracting half the measured size
                    // centres the view on the finger, and y also drops the status bar height
                    // reported by BTApp.
                    params.x = event.rawX.toInt() - floatView!!.measuredWidth / 2
                    params.y = event.rawY.toInt() - floatView!!.measuredHeight / 2 - BTApp.getStatusBarHeight(floatView!!.context)
                    windowManager!!.updateViewLayout(floatView, lp)
                }
                MotionEvent.ACTION_UP -> {
                    snapToEdge()
                    val timeSinceLastTouch = System.currentTimeMillis() - lastTouchTime
                    // Only elapsed time decides a click: a release within 200 ms of ACTION_DOWN
                    // fires onClick, even after movement.
                    if (timeSinceLastTouch < 200) {
                        floatClickListener?.onClick()
                    }
                }
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // receives it.
            return@setOnTouchListener false
        }
    }


    /**
     * Example: on a 1080 px wide screen, a window at x = 400 slides to 0 and one at x = 700 slides
     * to 1080 minus the view width.
     */
    fun snapToEdge() {
        val params = floatView?.layoutParams as WindowManager.LayoutParams
        val screenWidth = DimensionUtils.getScreenWidth(floatView?.context)
        // The left half snaps to x = 0 and the right half to the screen width minus the view's
        // width, so the view sits against the right edge.
        val targetX = if (params.x < screenWidth / 2) 0 else DimensionUtils.getScreenWidth(floatView?.context) - (floatView?.width ?: 0)
        val animator = ValueAnimator.ofInt(params.x, targetX)
        animator.addUpdateListener { animation ->
            params.x = animation.animatedValue as Int
            windowManager?.updateViewLayout(floatView, params)
        }
        // The slide starts 200 ms after release, and each animation frame writes the new x back
        // through updateViewLayout.
        animator.startDelay = 200
        animator.start()
    }

}
