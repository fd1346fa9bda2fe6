/*
 * Builds the home screen's tab pager from the template list that RecommendVM delivers, with one
 * page per template, and keeps the pull-to-refresh layout wired to the page in front.
 * onViewCreated requests the templates. Each successful response goes through bindTemplates, which
 * rebuilds pages and titles, installs a new adapter and selects the home page. On every page
 * change the shared refreshLayout is handed to the current page, and refreshCurrentPage sends each
 * refresh to that page. The public methods let the host switch tabs, refresh feeds and close the
 * second floor.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import callback.RefreshLayoutAware
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecommendPageAdapter
import com.dalsalor.yiyuan.main.home.helper.TemplateIndexRegistry
import com.dalsalor.yiyuan.main.home.view.second_floor.SecondFloor
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * Scrolls the tab strip to its start and selects tab 0 after 300 ms; attachFloatView runs at once,
 * before that delayed selection.
 */
private class TabScrollAction(
    private val fragment: RecommendMainFragment
) : () -> Unit {
    override fun invoke() {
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

/**
 * 首页 Tab：顶部是首页模板（推荐、专题、榜单、新游、活动页…）的标签，下方是对应页面；
 * 下拉刷新当前页面，继续下拉进入二楼。
 */
class RecommendMainFragment : BTBaseFragment() {

    /**
     * Set in onCreateView; methods that use it directly throw if called before the view exists.
     */
    lateinit var mBinding: FragmentRecommendMainBinding

    private val viewModel by viewModels<RecommendVM>()
    private var secondFloor: SecondFloor? = null
    /**
     * pages, titles and templates are filled in the same order, so one index is both a ViewPager
     * position and a tab.
     */
    private val pages = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private val templates = ArrayList<RecomTopResult.TemplateListBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentRecommendMainBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        secondFloor = SecondFloor(mBinding) { refreshCurrentPage() }
        mBinding.searchIcon.setOnClickListener { SearchActivity.start(requireActivity()) }
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                attachRefreshLayout(position)
            }
        })
        viewModel.recomTop.observe(viewLifecycleOwner) { result ->
            // A failed request (code -1) keeps the pages already shown.
            if (result.code != 0) return@observe
            bindTemplates(result.templateList.orEmpty())
        }
        viewModel.loadTemplates()
    }

    /**
     * The server's link type of a template picks its page, by the app's link-type table: "1"
     * topic (jumpurl is the subject id), "3" web page (jumpurl), "5" new games, "7" ranking, and
     * "0" or any other value the card feed. The first template marked as home page is the
     * first-recommend feed.
     */
    private fun bindTemplates(list: List<RecomTopResult.TemplateListBean>) {
        templates.clear()
        templates.addAll(list)
        pages.clear()
        titles.clear()
        // Read when the templates arrive; before the top bar has been laid out, View.height is 0.
        val top = mBinding.clTop.height
        var firstRecommendDone = false
        for (template in list) {
            val page: Fragment = when (template.linkType) {
                "1" -> TopicFullRootFragment.newInstance(template)
                "3" -> WebFragment.newInstance(template.jumpurl ?: "", TrackData.create("首页", template.name ?: ""))
                "5" -> NewGameTopicFragment.newInstance(template, top)
                "7" -> RankFragment.newInstance(template, top)
                else -> {
                    // Only the first feed page with homePage 1 gets the flag; a home-page template
                    // of another link type does not take it. Example: for ["7" homePage 1, "0"
                    // homePage 1], the ranking page is home and the second template still gets
                    // isFirst.
                    val isFirst = !firstRecommendDone && template.homePage == 1
                    if (isFirst) firstRecommendDone = true
                    RecommendFragment.newInstance(template, top, isFirst)
                }
            }
            pages.add(page)
            titles.add(template.name ?: "")
        }
        // Ids are listed in page order, and a missing id becomes an empty string so the positions
        // stay aligned.
        TemplateIndexRegistry.setTemplateIndex(list.map { it.id ?: "" })
        mBinding.viewPager.adapter = RecommendPageAdapter(childFragmentManager, pages, titles)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Example: with no homePage 1 template, indexOfFirst gives -1 and the pager opens on page
        // 0.
        val homeIndex = list.indexOfFirst { it.homePage == 1 }.coerceAtLeast(0)
        if (pages.isNotEmpty()) {
            mBinding.viewPager.currentItem = homeIndex
            // Posted because setting currentItem to the item already shown raises no page-selected
            // callback, so the listener would not attach the refresh layout.
            mBinding.viewPager.post { attachRefreshLayout(mBinding.viewPager.currentItem) }
        }
    }

    /**
     * Hands the pull-to-refresh layout to the page in front, so its data load ends the refresh.
     */
    private fun attachRefreshLayout(position: Int) {
        (pages.getOrNull(position) as? RefreshLayoutAware)?.setRefreshLayout(mBinding.refreshLayout)
    }

    private fun refreshCurrentPage() {
        val page = pages.getOrNull(mBinding.viewPager.currentItem)
        // A page that cannot refresh ends the pull at once, so the refresh header is not left
        // spinning.
        if (page is RefreshLayoutAware) {
            page.onRefresh()
        } else {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * 选中榜单页，并在榜单页里选中名为 title 的标签
     */
    fun selectGameTag(title: String, customNavigation: Boolean) {
        // With no ranking page nothing changes; moving to a different page also hands it the
        // refresh layout through the page listener.
        val index = pages.indexOfFirst { it is RankFragment }
        if (index < 0) return
        mBinding.viewPager.currentItem = index
        (pages[index] as RankFragment).selectTabByName(title)
    }

    /**
     * 回到第一个标签（首页推荐）
     */
    fun selectFirstRecommendTab() {
        // Selects position 0, which is the first template and not necessarily homeIndex.
        TabScrollAction(this).invoke()
    }

    /**
     * 刷新全部推荐页的数据
     */
    fun refreshRecommendFragments() {
        // Every feed page is reloaded, not only the one marked first.
        pages.filterIsInstance<RecommendFragment>().forEach { it.requestFirstPage() }
    }

    /**
     * 二楼是否已打开
     */
    fun hasSecondFloor(): Boolean = mBinding.refreshLayout.state == RefreshState.TwoLevel

    /**
     * 关闭二楼，回到首页
     */
    fun refreshSecondFloor() {
        mBinding.refreshLayout.finishTwoLevel()
    }

    /**
     * 回到首页时重新显示首页的下载提示
     */
    fun attachFloatView() {
        mBinding.downloadTip.refreshTip()
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecommendMainFragment = RecommendMainFragment()
    }
}
