/*
 * Measures how long the detail page's view lived and reports the time both to the analytics helper
 * and through the view model.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

internal class CommunityDetailStatTimeReporter(private val fragment: CommunityDetailFragment,
                                                 private val bean: CommunityDetailBean) {

    fun execute() {
        // The start time is taken when execute runs, and ON_DESTROY reports the difference in ms.
        // For example, a begin of 1000 and a destroy at 61000 give 60000. Each call adds another
        // observer.
        val beginTime = System.currentTimeMillis()
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                val endTime = System.currentTimeMillis()
                val timePeriod = endTime - beginTime
                CommunityDetailGioHelper.reportPlayDuration(timePeriod)
                fragment.viewModel.reportCommunityStatTime(timePeriod, bean)
            }
        })
    }
}
