/*
 * Shows one top-level home tab as a row of sub-tabs over a pager. On lazy load it observes the
 * view model's tab list and asks it to load. A successful result rebuilds the title list and one
 * child page per entry, installs them in the pager and styles the tab row; a failure shows the
 * error view with a retry that reloads. Callers may ask for a sub-tab by name through selectTab
 * before the list arrives, in which case the name is held in pendingTag and replayed after setup.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.other.NewGameTabsBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentNewGameTopicBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment
import com.dalsalor.yiyuan.main.home.adapter.RecommendMainAdapter
import com.dalsalor.yiyuan.main.home.fragment.newGame.RecentUpdateFragment
import com.dalsalor.yiyuan.main.home.viewmodel.NewGameTopicVM
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.norteria.kapaiougdt00.R

import app.util3.MessageUtil

class NewGameTopicFragment : BTBaseFragment() {

    companion object {
        /**
         * Puts top, the template's name and the template's id into the arguments bundle.
         * onCreateView reads top for the spacer height and onViewCreated reads the name and id,
         * both through requireArguments, so the fragment must be built through this method.
         */
        fun newInstance(template: RecomTopResult.TemplateListBean, top: Int): NewGameTopicFragment {
            val bundle = Bundle()
            val fragment = NewGameTopicFragment()
            bundle.putInt("top", top)
            bundle.putString("key_tab_name", template.name)
            bundle.putString("key_tab_id", template.id)
            fragment.arguments = bundle
            return fragment
        }

    }
    private lateinit var mBinding: FragmentNewGameTopicBinding
    private val viewModel by viewModels<NewGameTopicVM>()

    private val fragments: ArrayList<BTBaseFragment> = arrayListOf()
    private val titleArray: ArrayList<String> = arrayListOf()
    /**
     * Holds a sub-tab name that was requested before any titles existed. An empty string means
     * nothing is pending; setupTabs replays the name and then clears it.
     */
    private var pendingTag: String = ""

    /**
     * Returns null until onCreateView has inflated the binding, so callers can ask for the tab row
     * at any time without touching an uninitialized lateinit.
     */
    fun getTabLayout(): TabLayout?{
        return if (::mBinding.isInitialized) mBinding.tabLayout else null
    }

    /**
     * On failure, the retry callback reloads through the same LiveData, so a later success reaches
     * this same observer and runs setupTabs.
     */
    private fun initTab(): Observer<BaseDataModel<ArrayList<NewGameTabsBean>>> {
        return Observer { it ->
            if (it.isSuccess) {
                mBinding.errorView.visibility = View.GONE
                setupTabs(it.data)
            } else {
                // A server message is shown only when it is non-empty; the error view is shown in
                // either case.
                if (!StringUtils.isEmpty(it.message))
                    MessageUtil.showMessage(it.message)
                mBinding.errorView.showError()
                mBinding.errorView.setCallback {
                    mBinding.errorView.showLoading()
                    viewModel.loadNewGameTabs()
                }
            }
        }
    }

    private fun initData() {
        loadData()
    }

    /**
     * The tab request starts from lazyLoad rather than from view creation, so it goes out only
     * when the base class triggers this page.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    private fun loadData() {
        // The error view stays visible while the first request is in flight and is hidden only by
        // a successful result.
        mBinding.errorView.visibility = View.VISIBLE
        // The observer is bound to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        viewModel.newGameTabsData.observe(viewLifecycleOwner, initTab())
        viewModel.loadNewGameTabs()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNewGameTopicBinding.inflate(inflater, container, false)
        // The parent of contentLayout is read in a posted runnable, after the inflated view has
        // been attached, and is then handed to interceptLayout as its root.
        mBinding.contentLayout.post {
            if (mBinding.contentLayout.parent != null) {
                mBinding.interceptLayout.setRoot(mBinding.contentLayout.parent as ViewGroup)
            }
        }
        // The spacer height is set directly from the top value passed to newInstance.
        mBinding.topBarHeight.layoutParams.height = requireArguments().getInt("top")
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The track source is built from this class and the tab name and id, and it is attached to
        // the root view before the base onViewCreated runs.
        TrackViewHelper.attachTrackSource(
            view, TrackSourceHelper.buildRootSource(
                NewGameTopicFragment::class.java,
                requireArguments().getString("key_tab_name"),
                requireArguments().getString("key_tab_id")
            )
        )
        super.onViewCreated(view, savedInstanceState)
    }

    fun selectTab(tagName: String) {
        // Tabs not loaded yet: remember the tag and select it once they are set up
        if (titleArray.size == 0) {
            pendingTag = tagName
            return
        }
        
        // Titles are matched by substring: a title is chosen when tagName contains it. With titles
        // Hot and Test and a tagName of "Test list", index 1 matches and the pager jumps there
        // without animation. When no title matches, the current page stays.
        for (index in 0 until titleArray.size) {
            if (tagName.contains(titleArray[index])) {
                if (mBinding.viewPager.currentItem != index) {
                    mBinding.viewPager.setCurrentItem(index, false)
                    return
                }
            }
        }
    }
    private fun setupTabs(listNewTabs: ArrayList<NewGameTabsBean>) {
        mBinding.errorView.visibility = View.GONE
        fragments.clear()
        titleArray.clear()
        listNewTabs.forEach {
            // titleArray is cleared above along with fragments, so a second successful load
            // replaces the titles rather than appending a duplicate set.
            titleArray.add(it.tagName)
            if (mBinding.contentLayout.parent != null)
                // tagType picks the page: 1 gives recent updates, 2 recent tests, 3 recent server
                // openings and 4 reservations. Any other value gets an empty placeholder page.
                when(it.tagType) {
                    1 -> {
                        fragments.add(RecentUpdateFragment.newInstance(it.tagId, it.tagName, it.tagDesc))
                    }
                    2 -> {
                        fragments.add(RecentTestFragment.newInstance(it.tagDesc, true))
                    }
                    3 -> {
                        fragments.add(RecentOpenServerFragment.newInstance(it.tagDesc, true))
                    }
                    4 -> {
                        fragments.add(GameReserveFragment.newInstance(0, it.tagDesc, 1))
                    }
                    else -> {
                        fragments.add(EmptyFragment.create())
                    }
                }
        }
        mBinding.viewPager.adapter = RecommendMainAdapter(childFragmentManager, fragments, titleArray)
        // The offscreen limit equals the page count, so every page is kept alive once it has been
        // created.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // On selection, the custom view's background is swapped to the selected drawable
                // and the title is reported. The bounds check skips reporting for positions past
                // the current title list.
                if (tab == null || isDetached)
                    return
                tab.customView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
                if (tab.position < titleArray.size) {
                    GGSMD.reportNewGameTabClick(titleArray[tab.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (isDetached)
                    return
                tab?.customView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // Styling runs after the tab row has built its custom views. Tab 0 is selected and gets a
        // 14dp left margin. Each later tab gets an 8dp left margin, and the last tab also gets a
        // 17dp right margin. With three tabs, the left margins are 14, 8 and 8, and the third tab
        // has 17 on its right. With one tab, only the 14dp margin applies.
        mBinding.tabLayout.post {
            if (!isDetached) {
                if (context != null) {
                    mBinding.tabLayout.getTabAt(0)?.select()
                    mBinding.tabLayout.getTabAt(0)?.customView?.layoutParams?.run {
                        val layoutParams =
                            mBinding.tabLayout.getTabAt(0)?.customView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.leftMargin = DimensionUtils.dpToPx(requireContext(), 14)
                        layoutParams.rightMargin = 0
                        mBinding.tabLayout.getTabAt(0)?.customView?.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
                        mBinding.tabLayout.getTabAt(0)?.customView?.layoutParams = layoutParams
                        for (i in 1 until mBinding.tabLayout.tabCount) {
                            mBinding.tabLayout.getTabAt(i)!!.customView?.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
                            mBinding.tabLayout.getTabAt(i)?.customView?.layoutParams?.run {
                                val layoutParams =
                                    mBinding.tabLayout.getTabAt(i)?.customView?.layoutParams as LinearLayout.LayoutParams
                                layoutParams.leftMargin = DimensionUtils.dpToPx(requireContext(), 8)
                                layoutParams.rightMargin = 0
                                if (i == mBinding.tabLayout.tabCount - 1) {
                                    layoutParams.rightMargin = DimensionUtils.dpToPx(requireContext(), 17)
                                }
                                mBinding.tabLayout.getTabAt(i)!!.customView?.layoutParams = layoutParams
                            }
                        }
                        mBinding.tabLayout.invalidate()
                    }
                }
            }
        }
        
        // A name requested before the tabs existed is applied 200 ms after setup, once the pager
        // and tab row have taken the new adapter. It is then cleared so that a later load does not
        // apply it again.
        if (titleArray.size > 0 && StringUtils.isNotEmpty(pendingTag)) {
            mBinding.root.postDelayed({
                selectTab(pendingTag)
                pendingTag = ""
            }, 200)
        }
    }

}
