/*
 * Keeps one helper per V8 runtime, and in it one script object per binding id. forRuntime makes
 * the helper on first use and drops it when the runtime is released. createBinding builds an
 * object, binds the bindable's methods, copies its chosen fields, and stores the object under the
 * bindable's id, replacing any earlier one. Callers check hasBinding before getBinding.
 */
package com.syvonix.lib.applet.canvas2.binding

import app.annotation.FieldBinding
import binding.V8Bindings
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import v8.binding.V8Bindable
import java.util.WeakHashMap

/**
 * The script objects of one V8 runtime, by binding id: a bindable's object is made once (its
 * methods bound, its [FieldBinding] properties copied) and reused afterwards.
 */
class SpHelper private constructor(private val v8: V8) {

    private val bindings = HashMap<String, V8Object>()

    /**
     * A released object counts as absent, so the caller builds a new one.
     */
    fun hasBinding(bindingId: String): Boolean = bindings[bindingId]?.isReleased == false

    /**
     * getValue throws NoSuchElementException for an id with no stored object.
     */
    fun getBinding(bindingId: String): V8Object = bindings.getValue(bindingId)

    fun createBinding(bindable: V8Bindable): V8Object {
        val obj = V8Object(v8)
        V8Bindings.bind(obj, bindable)
        copyFields(obj, bindable)
        bindings[bindable.bindingId] = obj
        return obj
    }

    private fun copyFields(obj: V8Object, bindable: V8Bindable) {
        val keys = bindable.careForFieldKeys
        var type: Class<*>? = bindable.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val binding = field.getAnnotation(FieldBinding::class.java)
                // A field is copied when it is marked with binding true, or when its name is in
                // careForFieldKeys.
                if ((binding == null || !binding.binding) && field.name !in keys) continue
                field.isAccessible = true
                // Int is matched before Number, so ints stay ints and other numbers become
                // doubles. Values of any other type are skipped.
                when (val value = field.get(bindable)) {
                    null -> obj.addNull(field.name)
                    is String -> obj.add(field.name, value)
                    is Int -> obj.add(field.name, value)
                    is Boolean -> obj.add(field.name, value)
                    is Number -> obj.add(field.name, value.toDouble())
                    is V8Bindable -> obj.add(field.name, value.toV8Object(v8))
                }
            }
            type = type.superclass
        }
    }

    companion object {
        private val helpers = WeakHashMap<V8, SpHelper>()

        @JvmStatic
        @Synchronized
        fun forRuntime(v8: V8): SpHelper = helpers.getOrPut(v8) {
            // The release handler removes the entry under the same lock that getOrPut holds.
            v8.addReleaseHandler { runtime -> synchronized(this) { helpers.remove(runtime) } }
            SpHelper(v8)
        }
    }
}
