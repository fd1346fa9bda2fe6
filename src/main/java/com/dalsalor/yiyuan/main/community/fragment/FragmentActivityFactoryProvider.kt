/*
 * Supplies the host activity's default ViewModel factory when invoked. requireActivity throws if
 * the fragment is not attached at that moment.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
