/*
 * Hosts a ViewPager2 of game-list pages with a matching tab strip, and the page set depends on
 * DiscountGameManager.dismissed: four pages when it is true, two otherwise. The pager and tabs are
 * built from lazyLoad, not onCreateView. A tab listener then swaps the round tab backgrounds and
 * sends a tab-view event through GGSMD on each selection. onResume sends the same event for the
 * page currently shown.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.custom.tabs.TabLayoutMediator2
import com.dalsalor.yiyuan.databinding.FragmentClassifyNewGameBinding
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment
import com.dalsalor.yiyuan.main.home.fragment.GameReserveFragment
import com.dalsalor.yiyuan.main.home.fragment.RecentOpenServerFragment
import com.dalsalor.yiyuan.main.home.fragment.RecentTestFragment
import com.dalsalor.yiyuan.main.home.fragment.newGame.RecentUpdateFragment
import com.dalsalor.yiyuan.manager.DiscountGameManager
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.norteria.kapaiougdt00.R

class ClassifyNewGameFragment : BTBaseFragment() {

    /**
     * When all four pages show, titles are indexed by page position; in the two-page layout only
     * indices 0 and 2 are used for tab text.
     */
    private val tabTitleList = arrayListOf("近期上新", "开测", "预约", "开服")

    /**
     * Inflated once on first access with the fragment's own inflater, so every onCreateView call
     * returns the same root view.
     */
    val binding: FragmentClassifyNewGameBinding by lazy {
        FragmentClassifyNewGameBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance() = ClassifyNewGameFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Pager setup runs here, so it waits until the base class calls lazyLoad.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // 在Fragment可见时触发当前选中Tab的PV统计
        val currentPosition = binding.viewPager.currentItem
        // currentItem is checked against the four titles before indexing; in the two-page layout
        // it can only be 0 or 1.
        if (currentPosition >= 0 && currentPosition < tabTitleList.size) {
            val tabName = tabTitleList[currentPosition]
            GGSMD.trackNewGameTabView(tabName)
        }
    }

    fun initView() {
        setupViewPager()
    }

    fun setupViewPager() {
        binding.viewPager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // With the flag set, positions 0 to 3 map to the four titled lists and any other
                // position gets an EmptyFragment. Without it, position 0 is the recent-update list
                // and every other position is the reservation list.
                return if (DiscountGameManager.dismissed) {
                    when(position) {
                        0 -> RecentUpdateFragment.newInstance(0, "", "")
                        1 -> RecentTestFragment.newInstance(null, true)
                        2 -> GameReserveFragment.newInstance(0, enterType = 3)
                        3 -> RecentOpenServerFragment.newInstance(null, true)
                        else -> EmptyFragment()
                    }
                }else {
                    if(position == 0) {
                        RecentUpdateFragment.newInstance(0, "", "")
                    }else {
                        GameReserveFragment.newInstance(0, enterType = 3)
                    }
                }
            }

            // Must agree with createFragment and the title lambda: 4 pages when dismissed, else 2.
            override fun getItemCount(): Int {
                return if (DiscountGameManager.dismissed) {
                    tabTitleList.size
                }else{
                    2
                }

            }
        }

        TabLayoutMediator2(binding.tabLayout, binding.viewPager, true,
        { tab: TabLayout.Tab, position: Int ->
            if(DiscountGameManager.dismissed) {
                tab.setText(tabTitleList[position])
            }else {
                // In the two-page case page 1 is the reservation list, so it takes the third title
                // rather than the second.
                if(position == 0) {
                    tab.setText(tabTitleList[0])
                }else {
                    tab.setText(tabTitleList[2])
                }
            }

        }
        ).attach()
        
        // 添加监听器来更新Tab背景
        setupTabListener()
    }
    
    /**
     * 设置Tab监听器来更新背景
     */
    fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 更新选中tab的背景
                // 检查Fragment状态，避免访问已分离的Fragment
                if (!isDetached) {
                    // isDetached is checked before requireContext, which throws when the fragment
                    // has no context.
                    tab?.view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
                }
                
                // 埋点：Tab点击
                val tabName = tabTitleList[tab?.position ?: 0]
                GGSMD.trackNewGameTabView(tabName)
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 更新未选中tab的背景
                // 检查Fragment状态，避免访问已分离的Fragment
                if (!isDetached) {
                    tab?.view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
                }
            }
            
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tab重复选中时不需要特殊处理
            }
        })
        
        // 初始化时设置默认背景和间距
        binding.tabLayout.post {
            val tabCount = binding.tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.view?.let { tabView ->
                    tabView.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
                    
                    // 设置Tab之间的间距
                    val layoutParams = tabView.layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParams?.let { params ->
                        // 第一个tab起始位置间距14dp，其他tab间距8dp
                        params.marginStart = if (i == 0) DimensionExt.dpToPx(14) else DimensionExt.dpToPx(8)
                        tabView.layoutParams = params
                    }
                }
            }
        }
        
        // 初始化时恢复当前选中的Tab的选中状态
        binding.tabLayout.post {
            val currentPosition = binding.viewPager.currentItem
            if (currentPosition >= 0 && currentPosition < binding.tabLayout.tabCount) {
                val selectedTab = binding.tabLayout.getTabAt(currentPosition)
                selectedTab?.view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
            }
        }
    }
    
    /**
     * 重置ViewPager到第一页
     */
    fun resetPagerPosition() {
        // The guard leaves the pager untouched when page 0 is already shown.
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem = 0
        }
    }
}
