package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList

/**
 * In-app banners shown one at a time at the top of the current activity (IM @-message tips,
 * red envelope notices). A posted [Notification] waits in a queue while another is showing;
 * each stays for its [Notification.duration] unless dismissed earlier. Interceptors added with
 * [addInterceptor] can drop a notification when it comes up (e.g. on pages that must not show
 * banners). Must be used on the main thread.
 */
object GlobalNotificationManager {

    /**
     * One banner. [viewCreator] builds its view when it is shown, with the container it goes
     * into, the notification itself (to dismiss it) and a scope cancelled when it goes away.
     */
    class Notification(
        val duration: Long = 3000L,
        val tag: Any? = null,
        val viewCreator: (ViewGroup, Notification, CoroutineScope) -> View,
    ) {
        internal var onDismiss: (() -> Unit)? = null

        /** Removes the banner now (or drops it from the queue if it has not shown yet). */
        fun dismiss() {
            val action = onDismiss
            if (action != null) {
                onDismiss = null
                action()
            } else {
                queue.remove(this)
            }
        }
    }

    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val queue = LinkedList<Notification>()
    private val interceptors = ArrayList<(Notification) -> Boolean>()
    private var current: Notification? = null

    /** [interceptor] returns true to drop the notification instead of showing it. */
    fun addInterceptor(interceptor: (Notification) -> Boolean) {
        interceptors.add(interceptor)
    }

    fun removeInterceptor(interceptor: (Notification) -> Boolean) {
        interceptors.remove(interceptor)
    }

    fun postNotification(notification: Notification) {
        queue.add(notification)
        if (current == null) showNext()
    }

    /** True while a banner is showing or waiting to show. */
    fun isPosting(): Boolean = current != null || queue.isNotEmpty()

    private fun showNext() {
        while (true) {
            val next = queue.poll() ?: return
            if (interceptors.any { it(next) }) continue
            val activity: Activity = AppUtils.currentActivity?.get() ?: continue
            if (activity.isFinishing) continue
            show(activity, next)
            return
        }
    }

    private fun show(activity: Activity, notification: Notification) {
        val decor = activity.window?.decorView as? ViewGroup ?: run { showNext(); return }
        current = notification
        val container = FrameLayout(activity)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        var timer: Job? = null
        notification.onDismiss = {
            timer?.cancel()
            scope.cancel()
            container.animate().cancel()
            (container.parent as? ViewGroup)?.removeView(container)
            if (current === notification) current = null
            showNext()
        }
        val view = try {
            notification.viewCreator(container, notification, scope)
        } catch (e: Exception) {
            e.printStackTrace()
            notification.dismiss()
            return
        }
        container.addView(view)
        decor.addView(container, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
        ).apply { topMargin = BTApp.getStatusBarHeight(activity) })
        container.translationY = -200f * activity.resources.displayMetrics.density
        container.animate().translationY(0f).setDuration(250L).start()
        timer = mainScope.launch {
            delay(notification.duration)
            notification.dismiss()
        }
    }
}
