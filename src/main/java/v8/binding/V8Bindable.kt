/*
 * Gives an object one cached V8Object in the helper for its runtime: the first toV8Object call
 * creates the binding, and later calls return it by bindingId.
 */
package v8.binding

import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.canvas2.binding.SpHelper

/**
 * Object exposed to V8; the created V8Object is reused per [bindingId].
 */
interface V8Bindable {

    val careForFieldKeys: Array<String>
        get() = arrayOf()

    fun toV8Object(v8: V8): V8Object {
        val c = SpHelper.forRuntime(v8)
        return if (!c.hasBinding(bindingId)) {
            c.createBinding(this)
        } else {
            c.getBinding(bindingId)
        }
    }

    /**
     * Defaults to the hash code, so objects with equal hash codes share one binding.
     */
    val bindingId: String
        get() = hashCode().toString()

}
