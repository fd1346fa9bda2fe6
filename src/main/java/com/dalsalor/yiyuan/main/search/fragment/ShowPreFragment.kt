/*
 * Builds the pre-search screen: a flow of hot category tags, a collapsible flow of hot keywords
 * and a horizontal pager of hot-game groups. onCreateView inflates the binding, then initView
 * attaches the pager adapter to hotGameList. After that, initData subscribes to the
 * activity-scoped SearchViewModel and starts the loads. The observers fill hotGameList and the tag
 * and keyword views when results arrive. The page callback and the search-result observer share
 * currentPage, and both report exposure for up to five games of the visible group.
 */
package com.dalsalor.yiyuan.main.search.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import listener.LimitListener
import listener.TagClickListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.custom.search.FlowLayout
import com.dalsalor.yiyuan.databinding.FShowpreBinding
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.search.adapter.HotSearchAdapter
import com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.norteria.kapaiougdt00.R
import config.AppConfig

class ShowPreFragment : BTBaseFragment() {

    var adapter: HotSearchAdapter? = null
    var binding: FShowpreBinding? = null
    /**
     * Scoped to the activity, so this view model and its loads are shared with any other fragment
     * of the same activity that uses SearchViewModel.
     */
    private val viewModel by activityViewModels<SearchViewModel>()
    /**
     * The same list instance is handed to HotSearchAdapter, so the observer changes it in place
     * and notifies the adapter; reassigning it would disconnect the adapter.
     */
    private val hotGameList = ArrayList<SearchHotGameBean>()

    // 当前显示的页面索引
    private var currentPage = -1

    /**
     * The index passed in is the game's position inside its group, not the pager position, and
     * both branches build the same TrackData.
     */
    private fun getTrackData(position: Int): TrackData {
        return if (AppConfig.packageFlag) {
            TrackData.create().withIndex(position)
        } else {
            TrackData.create().withIndex(position)
        }
    }

    companion object {
        /**
         * The fragment is given an empty argument Bundle.
         */
        fun newInstance(): ShowPreFragment {
            val args = Bundle()
            val fragment = ShowPreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null pair or a null list is turned into an empty list, so a missing result hides the pager
     * just as an empty one does.
     */
    private fun getSearchResultObserver() =
        Observer<Pair<Boolean, MutableList<SearchHotGameBean>?>?> { result ->
            val it = Pair(result?.first ?: false, result?.second.orEmpty())
            val isNotEmpty = it.second.isNotEmpty()
            if (isNotEmpty) {
                binding?.viewPager.run {
                    this?.visibility = View.VISIBLE
                    this?.currentItem = 0
                }

                // Clearing and refilling keeps the list identity the adapter holds.
                hotGameList.clear()
                hotGameList.addAll(it.second)
                adapter?.notifyDataSetChanged()

                // 绑定数据后，若当前为第一页则上报其游戏曝光事件
                if (currentPage == 0) {
                    reportGameExposure(0)
                }
            } else {
                // On an empty result the pager is hidden, but the previous hotGameList contents
                // stay in place.
                binding?.viewPager?.visibility = View.GONE
            }
        }

    private fun getHotKeyObserver() =
        Observer<List<HotKeyBean>> {
            initSearchKeys(it)
        }


    /**
     * Tags are sorted by labelType ascending; sortedWith is stable, so tags with equal types keep
     * their order.
     */
    private fun initHotTags(tags: List<GameTagBean>) {
        if(tags.isEmpty()) return
        val orderedTags = tags.sortedWith(Comparator { o1, o2 ->
                compareValues(o1.labelType, o2.labelType)
            })

        binding?.orderLayout?.run {
            // Filtering happens before the views are built, so a click position indexes tagList
            // directly and stays aligned with the displayed tags.
            val tagList = orderedTags.filter { it.tagName != "精选" }
            addTagViews(
                tagList.map {
                    it.tagName
                },
                onTagClick = { position ->
                    GGSMD.reportSearchHotClassifyClick(
                        tagList[position].tagId,
                        tagList[position].tagName,
                        position + 1,
                        viewModel.loading.get()?.not()
                    )
                    ClassifyActivity.startWithTagId(
                        requireActivity(),
                        tagList[position].tagId,
                        "搜索"
                    )
                }
            )
        }
    }

    /**
     * When the tags shared by ClassifyTagFragment are already present, no class-tag request is
     * made and no observer is added. Otherwise the result comes back through classTagLiveData.
     */
    private fun initData() {
        // 从共享仓库获取分类数据
        val sharedTags = ClassifyTagFragment.sharedTags

        if (sharedTags.isNotEmpty()) {
            // 共享仓库中有数据，直接使用
            initHotTags(sharedTags)
        } else {
            // 共享仓库中没有数据，通过观察者模式获取数据
            viewModel.classTagLiveData.observe(viewLifecycleOwner) {
                if (it.isSuccess()) {
                    initHotTags(it.dataList)
                } else {
                    StringExt.showToast(it.message)
                }
            }

            // 请求分类数据
            viewModel.getClassTagList()
        }
        viewModel.searchHotGameLiveData.observe(viewLifecycleOwner, getSearchResultObserver())
        viewModel.hotKeyListLiveData.observe(viewLifecycleOwner, getHotKeyObserver())

        // Keywords and hot games are requested on every view creation, and their results reach the
        // observers registered just above.
        viewModel.loadHotKeys(1)
        viewModel.loadHotGames()
    }

    private fun initView() {
        // The adapter must exist before initData, whose observers call notifyDataSetChanged on it.
        adapter = HotSearchAdapter(hotGameList)

        binding?.viewPager?.run {
            this.adapter = this@ShowPreFragment.adapter

            // 获取ViewPager2内部的RecyclerView
            val recyclerView = getChildAt(0) as? RecyclerView
            recyclerView?.run {
                // With clipToPadding off, the 2dp left and 109dp right padding let part of the
                // next page show beside the current one.
                clipToPadding = false
                with(DimensionExt) {
                    setPadding(
                        2.dpToPxWithContext(requireContext()),
                        0,
                        109.dpToPxWithContext(requireContext()),
                        0
                    )
                }
            }
        }

        // 添加页面变化监听，上报游戏曝光
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // currentPage is set first so the search-result observer sees the page that is
                // actually shown.
                currentPage = position
                reportGameExposure(position)
                super.onPageSelected(position)
            }
        })

        binding?.emptyView?.setOnClickListener {
            GGSMD.reportApplyNewGameClick("搜索无结果页")
            // The web page opens only when the login check returns true.
            if (AppSessionHelper.checkLoginOrJump(requireContext())) {
                WebActivity.jump(
                    requireContext(),
                    "https://share.gamebox.example/apply/for/new/game",
                    null,
                    true,
                    false,
                    false,
                    null
                )
            }
        }
    }

    private fun bindViewModel() {
        binding?.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FShowpreBinding.inflate(inflater, container, false)
        // The binding must be inflated first, because initView and initData reach every view
        // through binding?.
        initView()
        initData()
        bindViewModel()
        return binding?.root
    }

    private fun initSearchKeys(keyList: List<HotKeyBean>) {
        // An empty list hides both the keyword flow and its title, and the method returns before
        // any tags are set up.
        if (keyList.isEmpty()) {
            binding?.hotKeyFlow.run {
                this?.visibility = View.GONE
            }

            binding?.hotKeyTitle.run {
                this?.visibility = View.GONE
            }
            return
        }

        binding?.hotKeyFlow?.run {
            // Clicking a keyword posts its name to toastEvent rather than starting a search here.
            setupHotKeyFlow(this, keyList) { position ->
                viewModel.toastEvent.postValue(keyList[position].name)
            }
        }
    }

    fun refresh() {
        // Only hot games are reloaded; the observer then resets the pager to its first item.
        viewModel.loadHotGames()
    }

    /**
     * 上报游戏曝光事件
     * @param position 当前页面位置
     */
    private fun reportGameExposure(position: Int) {
        try {
            // An out-of-range position, such as the initial -1, reports nothing.
            if (position >= 0 && position < hotGameList.size) {
                val hotGameBean = hotGameList[position]
                val gameList = hotGameBean.gameList

                // endIndex is the smaller of 5 and the list size: a group of 3 games reports
                // indices 0 to 2, and a group of 8 reports 0 to 4.
                var endIndex = 5//默认只展示前5
                if (gameList != null && gameList.isNotEmpty() && gameList.size < 5){
                    endIndex = gameList.size
                }

                if (gameList != null && gameList.isNotEmpty()) {

                    // 遍历游戏列表，为每个游戏上报曝光事件
                    for (index in 0 until endIndex) {
                        val game = gameList[index]
                        GGSMD.sendTrackEvent(
                            "new_gameload_game_view",
                            getTrackData(index).buildGameJson(game.gameId.toString(), game.gameName, game.gameOs),
                            "\u65b0\u6e38\u620f\u4e0b\u8f7d\u5b89\u88c5-\u6e38\u620f\u66dd\u5149"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while tracking is printed and swallowed, so exposure reporting
            // cannot break page changes.
            e.printStackTrace()
        }
    }

    private fun setupHotKeyFlow(layout: FlowLayout, list: List<HotKeyBean>, onClick: (Int) -> Unit) {
        // The extra "more" tag uses layout_more_tag, and the tags are spaced 8dp apart.
        layout.setTags(
            R.layout.layout_more_tag,
            DimensionUtils.dpToPx(context, 8),
            list,
            object : TagClickListener<HotKeyBean> {
                override fun onMoreClick() {
                    // The "more" tag toggles whether the flow is limited.
                    layout.limit = !layout.limit
                }

                override fun onTagClick(position: Int, bean: HotKeyBean) {
                    onClick(position)
                }
            })
        layout.limitListener = object : LimitListener {
            override fun onLimitChanged(view: View?, limited: Boolean) {
                val icon = view?.findViewById<ImageView>(R.id.iv_more_icon)
                if (limited) {
                    // The icon in the view passed in points at 90 degrees while collapsed and at
                    // -90 degrees while expanded.
                    icon?.rotation = 90f
                } else {
                    icon?.rotation = -90f
                }
            }
        }
    }

    private fun OrderLayout.addTagViews(
        names: List<String>,
        onTagClick: (position: Int) -> Unit
    ) {
        // Existing children are removed first, so calling this again replaces the tags instead of
        // appending duplicates.
        removeAllViews()

        names
            .onEachIndexed { index, text ->
                val tagView = createTagView(activity, text)
                addView(tagView)

                tagView?.setOnClickListener { onTagClick(index) }
            }
    }

    fun createTagView(context: Context?, name: String): TextView {
        return TextView(context)
            .apply {
                // The padding values are raw pixels rather than dp, while textSize 11f is in sp.
                setPadding(24, 14, 24, 14)
                gravity = Gravity.CENTER
                includeFontPadding = false
                textSize = 11f
                this.text = name
                setTextColor(ResExpFun.getColorById(R.color.color_FF5E5F66))
                setBackgroundResource(R.drawable.bg_search_tag)
            }
    }


}
