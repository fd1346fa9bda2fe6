/*
 * Shows one ranking tab as a tab strip over a ViewPager, with one page per rank tag. The flow
 * starts when the base class calls lazyLoad. initData then observes RecommendVM.rankTag and
 * requests the tags for the tab id given to newInstance. On a success code, the observer sets the
 * strip's spacing and calls setupTabs, which rebuilds the pages, the titles and the tab styling.
 * selectTabByName may run before any tags arrive; the name is then kept in pendingTag and applied
 * shortly after the next setupTabs.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentRankBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.main.home.adapter.RecommendMainAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.norteria.kapaiougdt00.R

class RankFragment : BTBaseFragment() {

    /**
     * Scoped to this fragment; it supplies the rankTag LiveData and loadRankTags.
     */
    private val viewModel by viewModels<RecommendVM>()
    private val fragments = ArrayList<BTBaseFragment>()
    /**
     * Filled by setupTabs in tag order, so index i matches tab position i; selectTabByName
     * searches it.
     */
    private val titles = ArrayList<String>()
    private val tagIds = ArrayList<Int>()
    /**
     * A tag name requested before titles existed; setupTabs replays it and then clears it.
     */
    private var pendingTag = ""
    /**
     * Copied from the latest successful response and handed to every page built afterwards.
     */
    private var rankDesc = ""
    private lateinit var binding: FragmentRankBinding

    companion object {
        /**
         * The "top" value is used as a raw pixel height for topSpacer; the tab name and id feed
         * tracking and the tag request.
         */
        fun newInstance(
            template: RecomTopResult.TemplateListBean,
            top: Int,
        ): RankFragment {
            val args = Bundle()
            val fragment = RankFragment()
            args.putInt("top", top)
            args.putString("key_tab_name", template.name)
            args.putString("key_tab_id", template.id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRankBinding.inflate(inflater, container, false)
        // Posted so it runs after the view is attached, when pageContainer may have a parent to
        // give interceptLayout as its root.
        binding.pageContainer.post {
            if (binding.pageContainer.parent != null) {
                binding.interceptLayout.setRoot(binding.pageContainer.parent as ViewGroup)
            }
        }
        val height = requireArguments().getInt("top")
        binding.topSpacer.layoutParams.height = height
        return binding.root
    }

    /**
     * Any response hides the loading view first. Code 0 builds the tabs, -1 shows a fixed error
     * toast, and any other code shows the server message.
     */
    private fun createObserver(): Observer<RankTagBean> {
        return Observer {
            binding.loadingView.visibility = View.GONE
            when (it.code) {
                -1 -> {
                    if (!isDetached) showToast_("系统错误")
                }
                0 -> {
                    val params = binding.viewPager.layoutParams
                    // With two or more tags the strip shows and the pager sits 12dp below it; with
                    // zero or one tag the strip is hidden and the gap is 8dp.
                    if (it.dataList.size > 1) {
                        if (params is ConstraintLayout.LayoutParams) {
                            params.topMargin =
                                DimensionUtils.intDpToPxWithContext(12, requireContext())
                        }
                        binding.interceptLayout.visibility = View.VISIBLE
                    } else {
                        if (params is ConstraintLayout.LayoutParams) {
                            params.topMargin =
                                DimensionUtils.intDpToPxWithContext(8, requireContext())
                        }
                        binding.interceptLayout.visibility = View.GONE
                    }
                    rankDesc = it.rankDesc
                    setupTabs(it.dataList)
                }
                else -> {
                    if (!isDetached) showToast_(it.message)
                }
            }
        }
    }

    fun initData() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view; it is registered
        // before the request is sent.
        viewModel.rankTag.observe(viewLifecycleOwner, createObserver())
        val tabId = requireArguments().getString("key_tab_id")
        viewModel.loadRankTags(tabId)
    }

    private fun setupTabs(tags: List<RankTagBean.DataList>) {
        // All three lists are cleared here, so a second run rebuilds them from the new tags.
        fragments.clear()
        titles.clear()
        tagIds.clear()
        for (tag in tags) {
            titles.add(tag.name)
            tagIds.add(tag.id)
            if (binding.pageContainer.parent != null) {
                fragments.add(RankSubFragment.newInstance(tag.id, tag.gameTagId, tag.name, rankDesc))
            }
        }
        // A new adapter is built from the just-rebuilt lists, and the tab strip takes its titles
        // from it.
        binding.viewPager.adapter = RecommendMainAdapter(childFragmentManager, fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Sets the limit to the page count so every page stays alive once created.
        binding.viewPager.offscreenPageLimit = fragments.size
        // Each run of setupTabs registers another listener next to any earlier ones.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    //上报榜单标签页曝光
                    GGSMD.reportLeaderboardLabelPageview(tags[tab.position])
                    if (!isDetached) it.view.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_select_home_rank_tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (!isDetached) tab?.view?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_default_home_rank_tab
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        //设置标签初始样式
        binding.tabLayout.post {
            // Posted so the tab views exist before margins and backgrounds are applied.
            tabItemActiveStyle()
        }

        if (titles.size > 0 && StringUtils.isNotEmpty(pendingTag)) {
            // The 200 ms delay lets the pager and tabs settle before the pending tag is selected.
            binding.root.postDelayed({
                selectTabByName(pendingTag)
                pendingTag = ""
            }, 200)
        }
    }

    /**
     * Selects tab 0 and applies the margins. With three tabs, the left margins are 17dp, 8dp and
     * 8dp, and only the last tab gets a 17dp right margin.
     */
    private fun tabItemActiveStyle() {
        // requireContext would throw without a context, so styling is skipped in that case.
        if (isDetached || context == null) return
        //记得重新获取标签，如果有动态修改
        binding.tabLayout.getTabAt(0)?.select()
        //初始化标签边距和背景
        if (binding.tabLayout.getTabAt(0)?.view?.layoutParams == null) return
        val itemLayoutParamsFirst =
            binding.tabLayout.getTabAt(0)?.view?.layoutParams as LinearLayout.LayoutParams
        itemLayoutParamsFirst.leftMargin =
            DimensionUtils.intDpToPxWithContext(17, requireContext())
        itemLayoutParamsFirst.rightMargin = 0
        binding.tabLayout.getTabAt(0)?.view?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_select_home_rank_tab)
        binding.tabLayout.getTabAt(0)?.view?.layoutParams = itemLayoutParamsFirst
        // Every tab after the first gets the default background, even when its layout params are
        // missing.
        for (i in 1 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)!!.view.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_default_home_rank_tab)
            if (binding.tabLayout.getTabAt(i)?.view?.layoutParams == null) continue
            val itemLayoutParams =
                binding.tabLayout.getTabAt(i)?.view?.layoutParams as LinearLayout.LayoutParams
            itemLayoutParams.leftMargin = DimensionUtils.intDpToPxWithContext(8, requireContext())
            itemLayoutParams.rightMargin = 0
            //最后一个右边距
            if (i == binding.tabLayout.tabCount - 1)
                itemLayoutParams.rightMargin =
                    DimensionUtils.intDpToPxWithContext(17, requireContext())
            binding.tabLayout.getTabAt(i)!!.view.layoutParams = itemLayoutParams
        }
        binding.tabLayout.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tracking source is built from the same tab name and id that newInstance stored.
        TrackViewHelper.bindTrackSource(
            view,
            TrackSourceHelper.buildRootSource(
                RankFragment::class.java,
                requireArguments().getString("key_tab_name"),
                requireArguments().getString("key_tab_id")
            )
        )
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Data is fetched only when the base class decides to call lazyLoad, not when the view is
     * created.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    /**
     * Matches by containment, so "Hot Weekly" selects a tab titled "Hot". If the first match is
     * already the current page, the loop keeps going, and a later contained title can still be
     * selected.
     */
    fun selectTabByName(tagName: String) {
        if (titles.size == 0) {
            pendingTag = tagName
            return
        }
        for (i in titles.indices) {
            if (tagName.contains(titles[i])) {
                if (binding.viewPager.currentItem != i) {
                    binding.viewPager.setCurrentItem(i, false)
                    return
                }
            }
        }
    }
}
