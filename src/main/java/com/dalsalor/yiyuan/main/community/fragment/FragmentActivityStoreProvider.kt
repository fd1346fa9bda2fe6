/*
 * Supplies the host activity's ViewModelStore when invoked, so ViewModels are shared with the
 * activity. It throws if the fragment is detached.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
