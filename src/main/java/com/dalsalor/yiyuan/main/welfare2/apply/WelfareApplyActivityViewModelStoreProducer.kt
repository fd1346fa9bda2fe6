/*
 * Supplies the ViewModelStore that holds created ViewModels, which is always the given activity's
 * own store.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * viewModels 的 ViewModelStoreProducer
 */
class WelfareApplyActivityViewModelStoreProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store is read on each call.
     */
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
