/*
 * Extends TypeInfoBase with access to a ClassDescriptor through getDescriptor.
 */
package app.typeinfo

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassifierDescriptorProvider : TypeInfoBase {

    fun getDescriptor(): ClassDescriptor
}
