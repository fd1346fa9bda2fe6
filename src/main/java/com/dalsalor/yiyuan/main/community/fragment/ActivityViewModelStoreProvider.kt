/*
 * Returns the host activity's ViewModelStore when invoked, letting fragment code share ViewModels
 * with its activity; calling it while detached throws from requireActivity.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val activity: FragmentActivity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
