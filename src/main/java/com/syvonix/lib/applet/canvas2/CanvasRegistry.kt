/*
 * Keeps one registry of canvases per activity. Canvases with an id live in a map keyed by that id,
 * and canvases without one live in a list. Views add themselves when attached and remove
 * themselves when detached. Everything is dropped when the activity's lifecycle reports destroy.
 */
package com.syvonix.lib.applet.canvas2

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.FinAppHomeActivityScope
import observer.LifecycleObserver
import java.util.LinkedList
import java.util.WeakHashMap

class CanvasRegistry private constructor(activity: FinAppHomeActivity) {
    private val unnamedCanvas: LinkedList<V8Canvas> by lazy {
        LinkedList<V8Canvas>()
    }
    private val canvasMap: WeakHashMap<String, V8Canvas> by lazy {
        WeakHashMap<String, V8Canvas>()
    }

    init {
        activity.lifecycleRegistry.addObserver(object : LifecycleObserver {
            override fun onDestroy() {
                clearAll()
            }
        })
    }

    @Synchronized
    private fun clearAll() {
        canvasMap.clear()
        unnamedCanvas.clear()
    }

    @Synchronized
    fun register(v8Canvas: V8Canvas) {
        if (v8Canvas.getCanvasId().isEmpty()) {
            return
        }
        // The first canvas registered under an id wins, whereas add overwrites.
        if (canvasMap.containsKey(v8Canvas.getCanvasId())) {
            return
        }
        canvasMap[v8Canvas.getCanvasId()] = v8Canvas
        // A view attached before it had an id was put in the unnamed list by add, so naming it
        // moves it into the map.
        unnamedCanvas.remove(v8Canvas)
    }

    @Synchronized
    fun add(v8Canvas: V8Canvas) {
        if (v8Canvas.getCanvasId().isEmpty()) {
            // The contains check keeps a view that attaches twice from being listed twice.
            if (!unnamedCanvas.contains(v8Canvas)) {
                unnamedCanvas.add(v8Canvas)
            }
        } else {
            canvasMap[v8Canvas.getCanvasId()] = v8Canvas
        }
    }

    @Synchronized
    fun remove(v8Canvas: V8Canvas) {
        canvasMap.remove(v8Canvas.getCanvasId())
        unnamedCanvas.remove(v8Canvas)
    }

    companion object {
        private val activityScope: FinAppHomeActivityScope<CanvasRegistry> by lazy {
            FinAppHomeActivityScope<CanvasRegistry>()
        }

        /**
         * Each activity gets its own registry, built on first request and hooked to that
         * activity's lifecycle.
         */
        fun forActivity(activity: FinAppHomeActivity): CanvasRegistry {
            return activityScope.getOrCreate(activity) {
                CanvasRegistry(activity)
            }
        }
    }
}
