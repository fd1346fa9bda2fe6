/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity and its fragments.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 提供当前 Activity 的 ViewModelStore
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
