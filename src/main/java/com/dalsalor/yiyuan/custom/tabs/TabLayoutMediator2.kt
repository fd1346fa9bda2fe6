package com.dalsalor.yiyuan.custom.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Links the app's TabLayout to a ViewPager2: one tab per page, titled by the strategy.
 */
class TabLayoutMediator2(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    autoRefresh: Boolean,
    strategy: TabConfigurationStrategy
) {

    fun interface TabConfigurationStrategy {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    constructor(tabLayout: TabLayout, viewPager: ViewPager2, strategy: TabConfigurationStrategy) :
            this(tabLayout, viewPager, true, strategy)

    private val mediator = TabLayoutMediator(tabLayout, viewPager, autoRefresh) { tab, position ->
        strategy.onConfigureTab(tab, position)
    }

    // The bundled Material TabLayoutMediator has no isAttached(), so the state is kept here.
    var isAttached: Boolean = false
        private set

    fun attach() {
        mediator.attach()
        isAttached = true
    }

    fun detach() {
        mediator.detach()
        isAttached = false
    }
}
