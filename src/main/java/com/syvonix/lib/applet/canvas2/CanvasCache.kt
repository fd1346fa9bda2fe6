/*
 * Holds no state of its own; V8WebCanvasView binds a fresh instance into each runtime as the
 * global console.
 */
package com.syvonix.lib.applet.canvas2

import java.util.HashMap

class CanvasCache() {
    init {
        HashMap<Any, Any>()
    }

    companion object {

    }
}
