/*
 * Implements every X5 widget client callback as an empty body, with onTouchEvent returning false.
 * This gives EmbeddedManager's factory a non-null client to return when it has no real one. It is
 * open for subclassing.
 */
package com.syvonix.lib.applet.page.embedded

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface

import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

open class NoOpEmbeddedWidgetClient : IEmbeddedWidgetClient {
    override fun onActive() {
    }

    override fun onDeactive() {
    }

    override fun onDestroy() {
    }

    override fun onRectChanged(rect: Rect?) {
    }

    override fun onRequestRedraw() {
    }

    override fun onSurfaceCreated(surface: Surface?) {
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }
}
