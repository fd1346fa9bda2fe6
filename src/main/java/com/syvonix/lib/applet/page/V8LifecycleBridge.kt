/*
 * Ties a V8 runtime to its activity's lifecycle. Each bridge registers an observer on
 * construction, so onResume flushes queued tasks onto the activity's ServiceView and onPause calls
 * pauseTasks. create returns the bridge the holder keeps for an activity. createV8Object exposes
 * the bridge to script through V8Bindings.
 */
package com.syvonix.lib.applet.page

import binding.V8Bindings
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.jsengine.ServiceView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.ActivityScopedHolder
import observer.LifecycleObserver

/**
 * 主要包装两个组件：FinAppHomeActivity 和 V8
 */
class V8LifecycleBridge(
        private val activity: FinAppHomeActivity,
        val v8: V8
) {
    /**
     * Maps runnables waiting to be posted to their delays. Keys are the runnables, so adding one
     * again replaces its delay.
     */
    private val pendingTasks = hashMapOf<Runnable, Long>()

    fun createV8Object(): V8Object {
        return V8Object(v8).apply {
            V8Bindings.bind(this, this@V8LifecycleBridge)
        }
    }

    /**
     * Shares the instance lock with pauseTasks.
     */
    @Synchronized
    fun flushPendingTasks() {
        if (pendingTasks.isNotEmpty()) {
            for ((r, d) in pendingTasks) {
                handler.postDelayed(r, d)
            }
            // Cleared only after the loop, because removing entries while iterating would throw.
            pendingTasks.clear()
        }
    }

    @Synchronized
    fun pauseTasks() {

    }

    val handler: ServiceView
        get() = activity.finAppletContainer.getServiceView()!!

    companion object {

        private val holder = ActivityScopedHolder<V8LifecycleBridge>()

        fun create(activity: FinAppHomeActivity, v8: V8): V8LifecycleBridge {
            // getOrCreate is handed the factory, so a new bridge is built from this v8 only when
            // the holder has none for the activity.
            return holder.getOrCreate(activity, CreateBridgeLambda(activity, v8))
        }

    }

    init {
        activity.lifecycleRegistry.addObserver(object : LifecycleObserver {

            override fun onPause() {
                super.onPause()
                pauseTasks()
            }

            override fun onResume() {
                super.onResume()
                flushPendingTasks()
            }

        })
    }

}
