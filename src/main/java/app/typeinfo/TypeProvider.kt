package app.typeinfo

import kotlin.reflect.jvm.internal.impl.types.break__2

/**
 * Exposes the type held by a type-info object.
 */
interface TypeProvider : TypeInfoBase {

    fun getType(): break__2
}
