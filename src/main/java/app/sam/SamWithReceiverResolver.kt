package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.stech_2
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.sqtech_2
import kotlin.reflect.jvm.internal.impl.types.super__2

class SamWithReceiverResolver(
    storageManager: StorageManager,
    val samWithReceiverResolvers: Iterable<Any>
) : SamResolver {
    /**
     * The storage manager creates this cache when the resolver is constructed; its entries are
     * typed by those two descriptor kinds.
     */
    private val storage: sqtech_2<stech_2, super__2> = storageManager.qech()
}
