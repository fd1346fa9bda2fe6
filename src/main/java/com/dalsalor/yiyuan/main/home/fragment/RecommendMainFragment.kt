package com.dalsalor.yiyuan.main.home.fragment

private class TabScrollAction(
    private val fragment: RecommendMainFragment
) : () -> Unit {
    override fun invoke() {
        // Scrolls the tab strip home first, then selects tab 0 after 300 ms so the selection
        // follows the smooth scroll.
        fragment.mBinding.tabLayout.smoothScrollTo(0, 0)
        fragment.mBinding.tabLayout.postDelayed(
            {
                fragment.mBinding.tabLayout.getTabAt(0)?.select()
            },
            300
        )
        fragment.attachFloatView()
    }
}
