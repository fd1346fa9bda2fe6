package app.typeinfo

import kotlin.reflect.jvm.internal.impl.descriptors.stech_2

/**
 * Exposes the classifier descriptor of a type-info object.
 */
interface ClassifierDescriptorProvider : TypeInfoBase {

    fun getDescriptor(): stech_2
}
