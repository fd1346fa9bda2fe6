/*
 * Extends TypeInfoBase with access to a KotlinType through getType.
 */
package app.typeinfo

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeProvider : TypeInfoBase {

    fun getType(): KotlinType
}
