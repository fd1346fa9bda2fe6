/*
 * An Android canvas view exposed to a V8 runtime. injectInto binds it as the global canvas, and
 * toV8Object reports its id, type and size in dp. The view joins its activity's CanvasRegistry
 * when attached and leaves when detached. Giving it an id later moves it from the unnamed list
 * into the id map. Script style changes arrive through the CanvasStyle callback and are applied as
 * a posted layout change.
 */
package com.syvonix.lib.applet.canvas2

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.annotation.FieldBinding
import binding.V8Bindings as V8Binder
import v8.binding.V8Bindable
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.canvas.CanvasView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.util.cast
import com.syvonix.lib.applet.util.getDensity
import com.syvonix.lib.applet.util.pixelsToDp
import com.syvonix.lib.applet.utils.MutableSizeF

class V8WebCanvasView(context: Context) : CanvasView(context), V8Canvas, V8Bindable {

    override val careForFieldKeys: Array<String>
        get() = arrayOf("width", "height")

    /**
     * Set only by injectInto, so reading v8 or myBinding before injection throws.
     */
    private lateinit var v8inner: V8

    val v8: V8
        get() = v8inner

    fun getBitmap(): Bitmap {
        // canvasContext 从未赋值，调用时总是抛出 UninitializedPropertyAccessException
        lateinit var canvasContext: Bitmap
        return canvasContext
    }

    private var canvasId: String = ""

    override fun getCanvasId(): String = canvasId

    /**
     * An id can be set once; a second non-empty value throws. The context must be a
     * FinAppHomeActivity for the registry lookup.
     */
    fun setCanvasId(value: String) {
        if (canvasId.isNotEmpty()) {
            throw IllegalArgumentException("Changing canvas id is not allowed")
        }
        canvasId = value
        CanvasRegistry.forActivity(context.cast()).register(this)
    }

    @FieldBinding(binding = true)
    val style: CanvasStyle = CanvasStyle { s, key ->
        when (key) {
            "width" -> {
                // Only the changed dimension is recomputed; the other keeps the view's current
                // pixel size.
                val newWidth = s.widthInPx(context)
                resize(newWidth, this.height)
            }
            "height" -> {
                val newHeight = s.heightInPx(context)
                resize(this.width, newHeight)
            }
        }
    }

    private fun resize(newWidth: Int, newHeight: Int) {
        // The new size is applied on the view's message queue, so it takes effect on a later
        // layout pass, not on return.
        post(object : Runnable {
            override fun run() {
                layoutParams.width = newWidth
                layoutParams.height = newHeight
                requestLayout()
            }

        })
    }

    /**
     * Read from the current view size on each use, so later resizes change the size reported to
     * script.
     */
    private val viewport: MutableSizeF
        get() = MutableSizeF(pixelsToDp(this.width, context), pixelsToDp(this.height, context))

    val myBinding: V8Object
        get() = toV8Object(v8)

    override fun toV8Object(v8: V8): V8Object {
        val obj = super<V8Bindable>.toV8Object(v8)
        val widthDp = viewport.width.toDouble()
        val heightDp = viewport.height.toDouble()
        Log.d("V8WebCanvasView", "getMyBinding apply widthDp=$widthDp heightDp=$heightDp")
        // The id and type are added only when the bound object has no type yet, and the id only
        // when one was set.
        if (!obj.contains("type") && canvasId.isNotEmpty()) {
            obj.add("id", canvasId);
        }
        if (!obj.contains("type")) {
            obj.add("type", "canvas");
        }
        // These writes come after the binding, so the dp values from viewport replace any bound
        // width and height; client sizes always equal them.
        obj.add("width", widthDp)
        obj.add("height", heightDp)
        obj.add("clientWidth", widthDp)
        obj.add("clientHeight", heightDp)

        return obj;
    }

    /**
     * Physical pixels per dp, for example 1080 px over 360 dp gives 3.0.
     */
    fun getPixelRatioX(): Float {
        return context.getDensity()
    }

    fun getPixelRatioY(): Float {
        // Uses the same single density as the X ratio, so the two are always equal.
        return context.getDensity()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With an empty id the view goes into the unnamed list; otherwise it replaces any map
        // entry under its id.
        CanvasRegistry.forActivity(context.cast()).add(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal is skipped once the activity is destroyed; the registry empties itself on the
        // destroy event.
        if (!context.cast<FinAppHomeActivity>().isDestroyed) {
            CanvasRegistry.forActivity(context.cast()).remove(this)
        }
    }

    override fun performClick() = super.performClick()

    fun injectInto(v8: V8) {
        // Stored first so that v8 is available to anything the binding reads.
        this.v8inner = v8;
        val canvasObject: V8Object = V8Object(v8)
        V8Binder.bind(canvasObject, this)
        v8.add("canvas", canvasObject)
        // Only the Java handle is released; the runtime's global keeps the object alive.
        canvasObject.close()
        val console: CanvasCache = CanvasCache()
        val consoleObject: V8Object = V8Object(v8)
        V8Binder.bind(consoleObject, console)
        v8.add("console", consoleObject)
        consoleObject.close()
    }

    companion object
}
