/*
 * Shows a draggable floating entrance view as a window over the current activity and keeps it
 * across page changes. show adds the view through WindowManager and then registers activity
 * lifecycle callbacks on the application. Each resume of an allowed activity either re-adds the
 * view to that activity or asks WebGameEntranceFloatHelper to show it. A pre-destroy of the page
 * hosting the float removes the view, and a resume with no logged-in user removes it and
 * unregisters the callbacks. Only a weak reference to the view is kept, together with the touch
 * slop that the drag listeners read. Dragging moves the window only vertically, keeping it pinned
 * to the right edge.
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
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.children
import com.alipay.sdk.auth.AuthActivity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.main.login.activity.AccountLoginActivity
import com.dalsalor.yiyuan.main.login.activity.GoGetPwdInputActivity
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.login.activity.PhoneLoginActivity
import com.dalsalor.yiyuan.main.login.activity.SdkLoginActivity
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class WebGameEntranceDialogManager {

    /**
     * Every use goes through get(), which can return null once the view has been collected.
     */
    private var floatViewRef: WeakReference<View>? = null
    /**
     * Set in addFloatToWindow before any touch listener is attached, and read through manager in
     * onDragTouch.
     */
    private var touchSlop = 0
    /**
     * A single instance, so the unregister call in removeFloat matches the register call made by
     * show.
     */
    private val lifecycleCallbacks = FloatLifecycleCallbacks()

    private inner class FloatLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreDestroyed(activity: Activity) {
            super.onActivityPreDestroyed(activity)
            // Called for any activity's pre-destroy, but removes the view only when the float's
            // own activity is finishing. The callbacks stay registered.
            removeFloat(clearListener = false, onlyCurrentPageDestroy = true)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        @SuppressLint("LongLogTag")
        override fun onActivityResumed(activity: Activity) {
            // With no user data, both the view and the callbacks are torn down, so nothing
            // reappears until show runs again.
            if (UserManager.getInstance().userData == null) {
                removeFloat(clearListener = true, onlyCurrentPageDestroy = false)
                return
            }
            // Splash, login and auth screens are skipped, and the float is left where it is.
            if (!isAllowedActivity(activity)) {
                return
            }
            val floatView = floatViewRef?.get() ?: return

            // When the float's own activity resumes, the view is removed and added again. This
            // resets its position to half the screen height.
            if (floatView.context == activity) {
                getWindowManager(floatView.context)?.removeViewImmediate(floatView)
                // The view is re-added only if it is detached from any parent.
                if (floatView.parent == null) {
                    // Drops the old reference; addFloatToWindow then stores a new one.
                    floatViewRef?.clear()
                    addFloatToWindow(activity, floatView)
                }
            } else {
                WebGameEntranceFloatHelper.getInstance().showFloat()
            }
            // Exposure events fire on every allowed resume while a float view exists, once for
            // each game kind the helper reports; both can fire on the same resume.
            WebGameEntranceFloatHelper.getInstance().apply {
                if (hasMiniGame()) {
                    GGSMD.trackRawEvent("smallgame_floatingBall_count", "小游戏-全局悬浮球-浏览量")
                }
                if (hasH5Game()) {
                    //H5小游戏
                    GGSMD.trackH5FloatingBallView()
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }
    }

    private fun onDragTouch(
        initialDownRawY: Ref.FloatRef,
        manager: WebGameEntranceDialogManager,
        layoutParams: WindowManager.LayoutParams,
        targetView: View,
        updateViewLayoutCallBack: () -> Unit,
        v: View,
        event: MotionEvent
    ): Boolean {
        // Always returns false so taps still reach the view's click handling; a drag only moves
        // the window, and its release is passed on as a cancel so it does not count as a tap.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> initialDownRawY.element = event.rawY
            // A release at least touchSlop away vertically becomes a cancel. With a slop of 24 px
            // and a down at 500, an up at 530 is cancelled, while an up at 510 stays a tap.
            MotionEvent.ACTION_UP -> if (abs(event.rawY - initialDownRawY.element) >= manager.touchSlop) {
                event.action = MotionEvent.ACTION_CANCEL
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves within the slop are ignored, so finger jitter during a tap leaves the
                // window in place.
                if (abs(event.rawY - initialDownRawY.element) < manager.touchSlop) {
                    return false
                }
                // x stays 0 against the right-edge gravity, so only the vertical position changes.
                layoutParams.x = 0
                // Centers the view on the finger: y = rawY minus half the view height minus the
                // status bar height. For example, rawY 800, height 120 and a status bar of 60 give
                // y = 680.
                layoutParams.y = (event.rawY.toInt() - targetView.measuredHeight / 2) -
                        BTApp.getStatusBarHeight(targetView.context)
                updateViewLayoutCallBack()
            }
        }
        return false
    }

    fun show(
        context: Context,
        view: View
    ) {
        // Adds the view first, then starts listening to activity lifecycle events.
        addFloatToWindow(context, view)
        registerCallbacks()
    }

    private fun getWindowManager(activity: Context): WindowManager? {
        // The nullable cast returns null instead of throwing when the service is null.
        return activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    }

    private fun isAllowedActivity(activity: Context): Boolean {
        return activity !is SplashActivity
                && activity !is AuthActivity
                && activity !is PhoneAuthActivity
                && activity !is AccountLoginActivity
                && activity !is SdkLoginActivity
                && activity !is LoginAuthActivity
                && activity !is AuthWebVeiwActivity
                && activity !is GoGetPwdInputActivity
                && activity !is PhoneLoginActivity
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setDragListener(targetView: View, layoutParams: WindowManager.LayoutParams, updateViewLayoutCallBack: () -> Unit) {
        // Each view gets its own down-Y holder, shared by that view's DOWN, MOVE and UP events.
        val initialDownRawY = Ref.FloatRef()
        targetView.setOnTouchListener { v, event ->
            onDragTouch(initialDownRawY, this, layoutParams, targetView, updateViewLayoutCallBack, v, event)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addFloatToWindow(
        activity: Context,
        floatView: View
    ) {
        // Makes this view the current float, which removeFloat and onActivityResumed act on.
        floatViewRef = WeakReference(floatView)

        // The slop comes from the view's own context configuration.
        touchSlop = ViewConfiguration.get(floatView.context).scaledTouchSlop
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = WindowManager.LayoutParams()
        // An application-level window type rather than a system overlay.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        // Not focusable, so key input stays with the activity beneath while the float still
        // receives its own touches.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Anchored at the top right; the starting y places the view's top edge at mid-screen.
        layoutParams.gravity = Gravity.RIGHT or Gravity.TOP
        layoutParams.y = DimensionUtils.getScreenHeight(activity) / 2

        windowManager.addView(floatView, layoutParams)

        // Listeners are attached after addView and share these same layoutParams, which the drag
        // code mutates.
        listenFloatView(floatView, layoutParams, windowManager)
    }

    fun removeFloat(clearListener: Boolean = true, onlyCurrentPageDestroy: Boolean = false) {
        floatViewRef?.let {
            val floatView = it.get() ?: return@let

            val context = floatView.context
            if (context is Activity) {
                // Reads as (!isFinishing && onlyCurrentPageDestroy) || isDestroyed. In
                // page-destroy mode a host that is not finishing is skipped, and a destroyed host
                // is always skipped.
                if (!context.isFinishing && onlyCurrentPageDestroy || context.isDestroyed) {
                    return@let
                }
            }

            // The reference is cleared before the view leaves the window.
            it.clear()
            getWindowManager(context)?.removeViewImmediate(floatView)
        }

        // Unregisters even when the view was already gone or was skipped above.
        if (clearListener) {
            BTApp.getInstances()
                .unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    private fun registerCallbacks() {
        BTApp.getInstances().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * 监听浮层view及其直接子view的拖动，拖动时更新浮层位置
     */
    private fun listenFloatView(floatView: View, layoutParams: WindowManager.LayoutParams, windowManager: WindowManager) {
        // The parent and each direct child get their own listener, so a drag that starts on a
        // child still moves the window. Every listener updates the layout of the whole float view.
        setDragListener(floatView, layoutParams) {
            windowManager.updateViewLayout(floatView, layoutParams)
        }

        if (floatView is ViewGroup) {
            // Only direct children get a listener; deeper descendants do not.
            floatView.children.forEach {
                setDragListener(it, layoutParams) {
                    windowManager.updateViewLayout(floatView, layoutParams)
                }
            }
        }
    }
}
