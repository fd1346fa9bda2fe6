/*
 * Exposes a canvas's width and height strings for script field binding; both start empty and only
 * this class can change them.
 */
package com.syvonix.lib.applet.canvas2

import app.annotation.FieldBinding
import v8.binding.V8Bindable
import style.SizeStyle

class CanvasStyle(onStyleChange: (style: CanvasStyle, key: String) -> Unit) : SizeStyle, V8Bindable {
    @FieldBinding(binding = true)
    override var width: String = ""
        private set

    @FieldBinding(binding = true)
    override var height: String = ""
        private set

    companion object
}
