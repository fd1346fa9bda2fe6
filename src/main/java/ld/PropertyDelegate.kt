/*
 * Declares the getValue/setValue operator pair that Kotlin's by delegation needs for a read-write
 * property.
 */
package ld

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V> {
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)

    operator fun getValue(thisRef: T, property: KProperty<*>): V

}
