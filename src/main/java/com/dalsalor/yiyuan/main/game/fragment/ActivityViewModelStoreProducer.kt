/*
 * Lazily returns the host activity's ViewModelStore, so ViewModels requested through it are shared
 * with the activity, not the fragment.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
