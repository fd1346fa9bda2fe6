/*
 * Shows a paged list of the games in one group, whose id comes in through the launching intent.
 * initViewProperty reads the id and sets up the RecyclerView, and initData then observes the view
 * model's page data, requests page 1, and wires up load-more, item clicks and pull-to-refresh.
 * Every page that arrives goes through onPageData, which clears the shared list on page 1, appends
 * the results, and stops both loading indicators. Load-more compares the view model's current page
 * with totalPages from the last response.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.dalsalor.yiyuan.databinding.ActGroupGamesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.RankTagAdapter
import com.dalsalor.yiyuan.main.game.view.MarginVerticalDecoration
import com.dalsalor.yiyuan.main.game.viewmodel.GroupGamesVM
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteria.webgame.R
import loadmore.CustomLoadMoreView

class GroupGamesActivity : BaseBindingActivity<ActGroupGamesBinding>(){

    // ViewModel
    private val viewModel: GroupGamesVM by viewModels()

    // RecyclerView 适配器
    private lateinit var mAdapter: RankTagAdapter
    /**
     * Backing list shared with mAdapter, so every change here must be followed by a notify call.
     */
    private val data = ArrayList<GroupGameBean>()

    // 分组 ID
    private var groupId = -1
    /**
     * Set from each response; it stays 0 until the first page arrives, so load-more before then
     * ends the list.
     */
    private var totalPages = 0

    companion object {
        const val GROUP_ID = "groupId"

        /**
         * The id goes under GROUP_ID, and initViewProperty reads it back with the same "groupId"
         * string, so the two must match.
         */
        fun start(context: Context, groupId: Int) {
            val intent = Intent(context, GroupGamesActivity::class.java)
                .putExtra(GROUP_ID, groupId)
            context.startActivity(intent)
        }
    }
    override fun createBinding(): ActGroupGamesBinding {
        return ActGroupGamesBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        // 获取 groupId
        groupId = intent.getIntExtra("groupId", -1)

        // With no id the activity closes before mAdapter is assigned, which is why initData
        // returns early on the same check and never touches the lateinit adapter.
        if (groupId == -1) {
            finish()
            return
        }

        // 初始化适配器
        mAdapter = RankTagAdapter(data)

        // 配置 RecyclerView
        binding.gameList.apply {
            layoutManager = LinearLayoutManager(this@GroupGamesActivity)
            adapter = this@GroupGamesActivity.mAdapter
            addItemDecoration(
                MarginVerticalDecoration(
                    DimensionUtils.dpToPx(this@GroupGamesActivity, 25),
                    DimensionUtils.dpToPx(this@GroupGamesActivity, 25),
                    DimensionUtils.dpToPx(this@GroupGamesActivity, 34)
                )
            )
        }
    }

    override fun initData() {
        if (groupId == -1) return
        // 监听数据变化
        viewModel.data.observe(this, createPageObserver())

        // 首次加载
        viewModel.loadGroupGames(groupId, 1, createErrorCallback())

        // 设置加载更多
        mAdapter.loadMoreModule.apply {
            loadMoreView = CustomLoadMoreView()
            setOnLoadMoreListener { onLoadMore() }
        }

        // 设置列表点击
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // 下拉刷新
        binding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(this@GroupGamesActivity, R.color.appColor))
            setOnRefreshListener { onRefresh() }
        }
    }

    /**
     * 创建数据观察者
     */
    private fun createPageObserver(): Observer<PageData<GroupGameBean>> {
        return Observer { pageData -> onPageData(pageData) }
    }

    /**
     * 处理数据
     */
    private fun onPageData(pageData: PageData<GroupGameBean>) {
        totalPages = pageData.totalPages

        // 如果是第一页，清空列表
        if (data.isNotEmpty() && pageData.pageNo == 1) {
            data.clear()
            mAdapter.notifyDataSetChanged()
        }

        // 添加新数据
        pageData.result.let { newData ->
            if (newData.isNotEmpty()) {
                val startPos = data.size
                val itemCount = newData.size
                data.addAll(newData)

                // Starting from an empty list, a full refresh is used; with 20 rows already shown
                // and 20 new ones, this becomes notifyItemRangeInserted(20, 20).
                if (startPos == 0) {
                    mAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.notifyItemRangeInserted(startPos, itemCount)
                }

                // 设置标题
                setTitle(newData[0].title)
            }
        }

        // 结束下拉刷新
        binding.refreshLayout.setRefreshing(false)

        // 加载更多完成
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        val currentPage = viewModel.getCurrentPage()
        // For example, with current page 2 and 3 total pages, page 3 is requested; at page 3 the
        // list is marked as ended.
        if (currentPage < totalPages) {
            viewModel.loadGroupGames(groupId, currentPage + 1, createErrorCallback())
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        viewModel.loadGroupGames(groupId, 1, createErrorCallback())
    }

    /**
     * Item 点击
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes data directly because the adapter displays this same list.
        val gameBean = data[position]
        val trackData = createDownloadTrack()

        GameInfoActivity.jump(this, gameBean.gameId, trackData)

        // 上报游戏分组列表 item 点击事件
        GGSMD.reportGameGroupListClick(
            gameBean.gameId,
            gameBean.gameName,
            binding.titleLayout.titleText
        )
    }

    /**
     * 设置标题
     */
    private fun setTitle(title: String?) {
        // Only the first non-empty title is shown and reported, so later pages and refreshes leave
        // the title unchanged.
        if (TextUtils.isEmpty(binding.titleLayout.titleText)) {
            binding.titleLayout.titleText = title

            // 上报游戏分组列表页曝光
            GGSMD.reportGameGroupListView(title)
        }
    }

    /**
     * 创建下载跟踪数据
     */
    private fun createDownloadTrack(): TrackData {
        return TrackData.create()
            .withDefaults()
    }

    /**
     * 创建错误回调
     */
    private fun createErrorCallback(): ErrorMsgView<String> {
        // Every load, whether first, more or refresh, reports failures through showErrorMsg.
        return ErrorMsgView<String> { msg -> showErrorMsg(msg) }
    }
}
