/*
 * Implements the SamResolver marker and keeps the supplied resolvers along with a per-instance
 * cache built from the given storage manager.
 */
package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class SamWithReceiverResolver(
    storageManager: StorageManager,
    val samWithReceiverResolvers: Iterable<Any>
) : SamResolver {
    /**
     * Created once per instance, mapping a class descriptor to a simple type that may be null.
     */
    private val storage: CacheWithNullableValues<ClassDescriptor, SimpleType> = storageManager.createCacheWithNullableValues()
}
