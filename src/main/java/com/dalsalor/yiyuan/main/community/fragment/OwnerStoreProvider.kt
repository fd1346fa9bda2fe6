/*
 * Looks up the ViewModelStore from the owner producer on each call, so the owner is only resolved
 * when the store is needed.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
