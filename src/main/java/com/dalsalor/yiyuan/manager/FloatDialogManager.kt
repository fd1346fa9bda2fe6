/*
 * Shows one draggable view as an in-app window above the current activity and carries it across
 * activity changes. show adds the view through addToWindow and stores weak references to the view
 * and window manager, plus the tap callback, for the lifecycle hooks to use. On each resumed
 * activity the view is detached and added again with that activity's context. When
 * ActivityLifecycleManager's foreground flag turns false, the observer unregisters itself and
 * removeFromWindow takes the view down. addToWindow also handles touches: vertical drags past the
 * touch slop move the window, and quick taps go to the callback.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.DimensionUtils
import java.lang.ref.WeakReference
import kotlin.math.abs

class FloatDialogManager {

    /**
     * Weak references let the view and window manager be collected with their activity, and each
     * use calls get() and checks for null.
     */
    private var floatView: WeakReference<View>? = null
    private var touchCallback: ((MotionEvent) -> Any)? = null
    private var lastDownTime = 0L
    private var windowManagerRef: WeakReference<WindowManager>? = null

    companion object {
        private val INSTANCE: FloatDialogManager by lazy {
            FloatDialogManager()
        }

        fun getSharedManager(): FloatDialogManager {
            return INSTANCE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun addToWindow(context: Context, view: View, callback: ((MotionEvent) -> Any)?) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The window starts at the left edge with its top half a screen height down, for example y
        // = 960 on a 1920-pixel-tall screen. FLAG_NOT_FOCUSABLE leaves key input with the activity
        // underneath.
        val layoutParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.LEFT
            y = DimensionUtils.getScreenHeight(context) / 2
        }

        windowManager.addView(view, layoutParams)
        windowManagerRef = WeakReference(windowManager)

        // The listener below captures this value, which holds the raw Y of the latest ACTION_DOWN
        // so that later moves in the same gesture are measured against it.
        var originTouchY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // Vertical drag moves the view; a quick tap is forwarded to the callback
        view.setOnTouchListener setOnTouchListener@ { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastDownTime = System.currentTimeMillis()
                    originTouchY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    val interval = System.currentTimeMillis() - lastDownTime
                    // A tap is any up that comes within 200 ms of its down, whatever distance was
                    // moved. For example, a down at 1000 ms and an up at 1150 ms give an interval
                    // of 150, so the callback runs.
                    if (interval < 200 && callback != null) {
                        callback(event)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves that stay within touchSlop pixels of the down point are ignored, so
                    // small jitter during a tap does not shift the window.
                    if (abs(event.rawY - originTouchY) < touchSlop) return@setOnTouchListener false

                    layoutParams.apply {
                        x = 0
                        // Centers the view on the finger and subtracts the status bar height from
                        // the raw screen Y. For example, rawY 800, view height 100 and status bar
                        // 60 give y = 690. x is pinned to 0, so dragging only moves the view
                        // vertically.
                        y = event.rawY.toInt() - view.measuredHeight / 2 - BTApp.getStatusBarHeight(view.context)
                    }

                    windowManager.updateViewLayout(view, layoutParams)
                }
            }

            // Returning false leaves every event unconsumed, so the view's own touch handling
            // still runs.
            return@setOnTouchListener false
        }

    }

    fun removeFromWindow() {
        val floatView = floatView?.get() ?: return
        this.floatView?.clear()
        windowManagerRef?.clear()

        // The window manager comes from the view's own context because the stored reference was
        // just cleared. Exceptions from removeView are printed, not thrown.
        val windowManager = floatView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (!floatView.isShown) return

        if (windowManager != null) {
            try {
                windowManager.removeView(floatView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun show(context: Context, view: View, callback: ((MotionEvent) -> Any)?) {
        addToWindow(context, view, callback)
        floatView = WeakReference(view)
        touchCallback = callback
        observerActivityLifecycle()
    }

    fun observerActivityLifecycle() {
        BTApp.getInstances().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                val floatView = floatView?.get() ?: return
                val windowManager = windowManagerRef?.get() ?: return

                // Removing the view and adding it again moves it into a window tied to the newly
                // resumed activity, since addToWindow gets its window manager from that activity's
                // context.
                if (floatView.isAttachedToWindow) {
                    windowManager.removeViewImmediate(floatView)
                }

                if (floatView.parent == null) {
                    addToWindow(activity, floatView, touchCallback)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })

        val foregroundLiveData = ActivityLifecycleManager.getSharedInstance().foregroundLiveData
        // The observer removes itself on the first false value, so each registration takes the
        // view down at most once.
        foregroundLiveData.observeForever(object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (!t) {
                    foregroundLiveData.removeObserver(this)
                    removeFromWindow()
                }
            }
        })
    }
}
