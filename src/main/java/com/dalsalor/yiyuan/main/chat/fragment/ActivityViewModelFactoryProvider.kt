/*
 * Supplies the host activity's default ViewModel factory to a fragment, so ViewModels built with
 * it follow the activity's creation rules.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 提供当前 Activity 的默认 ViewModelProvider.Factory
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke this only while it is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
