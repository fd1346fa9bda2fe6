/*
 * Provides a base property delegate that stores a value and lets subclasses veto an assignment or
 * react to it through the beforeChange and afterChange hooks.
 */
package ld

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : PropertyDelegate<Any?, V> {
    var value: V = initialValue


    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue: V = this.value
        // When beforeChange returns false, the old value stays and afterChange is not called.
        if (!beforeChange(property, oldValue, value)){
            return
        }

        this.value = value
        afterChange(property, oldValue, value)
    }


    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {

    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }
}
