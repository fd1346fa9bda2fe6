/*
 * Resolves the owner from the producer on every call and returns its ViewModelStore. The cast
 * throws if the owner is not a ViewModelStoreOwner.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(val ownerProducer: () -> Any) : ()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
