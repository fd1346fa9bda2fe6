/*
 * Lazily supplies the host activity's default ViewModel factory, so activity-scoped ViewModels are
 * built by the activity's factory.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
