/*
 * Shows a paged list of ranked games for one tag, whose title and id arrive as intent extras set
 * by start. initViewProperty reads the extras, builds the adapter over the results list and hooks
 * the list's load-more callback to onLoadMore. initData subscribes to the view model's rank list
 * and requests page 1. Each response goes to handleResult, which uses the view model's current
 * page to choose between replacing and appending rows and to decide whether more pages exist.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ActGameRankInfoTagBinding
import com.dalsalor.yiyuan.main.game.adapter.TagRankGameListAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoTagGameListVM
import com.dalsalor.yiyuan.main.home.view.SortGameDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils

class GameInfoTagRankActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context, title: String, tagId: String) {
            context.startActivity(
                Intent(context, GameInfoTagRankActivity::class.java)
                    .putExtra("TAG_TITLE", title)
                    .putExtra("TAG_ID", tagId)
            )
        }
    }

    private val viewModel: GameInfoTagGameListVM by viewModels()
    private var binding: ActGameRankInfoTagBinding? = null

    private var adapter: TagRankGameListAdapter? = null

    // 标签标题
    private var tagTitle: String = ""
    // 标签ID
    private var tagId: String = ""


    private val results = ArrayList<RankListBean.DataPage.Result>()
    /**
     * Stays 1 until the first successful response, so before any data arrives onLoadMore treats
     * page 1 as the last page.
     */
    private var totalPages = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActGameRankInfoTagBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        StatusBarUtils.setStatusBarTransparent(this, true)
        tagId = intent.getStringExtra("TAG_ID") ?: ""
        tagTitle = intent.getStringExtra("TAG_TITLE") ?: ""
        binding?.ivFinish?.setOnClickListener {
            onBackClicked()
        }
        binding?.tvTitle?.text = tagTitle
        adapter = TagRankGameListAdapter(results, tagId, tagTitle, this)
        binding?.gameTagList?.run {
            // Inside run a bare adapter would resolve to the RecyclerView's own property, so the
            // activity's field is named through the qualified this.
            adapter = this@GameInfoTagRankActivity.adapter
            layoutManager = LinearLayoutManager(this@GameInfoTagRankActivity)
            addItemDecoration(SortGameDecoration(DimensionUtils.dpToPx(this@GameInfoTagRankActivity, 8)))
            // 设置加载更多
            setMode(1)
            setOnLoadListener {
                onLoadMore()
            }
        }
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * Requests the next page only while the current page is below totalPages: current page 2 of 3
     * shows the loading footer and loads page 3, while page 3 of 3 shows the end footer.
     */
    private fun onLoadMore() {
        getGameListViewModel().getCurrentPage().let {
            if (it < totalPages) {
                adapter?.setFooterState(PersonalCollectAdapter.LoadState2.loading())
                loadPage(it + 1)
            } else {
                adapter?.setFooterState(PersonalCollectAdapter.LoadState2.theEnd())
            }
        }
    }

    /**
     * 榜单数据监听
     */
    private val resultObserver = Observer<RankListBean> {
        handleResult(it)
    }

    private fun handleResult(it: RankListBean) {
        val dataPage = it.dataPage
        if (it.code == 0 && dataPage != null) {
            // totalPages is updated first so the hasMore check below uses this response's count.
            totalPages = dataPage.totalPages
            val data = dataPage.result
            val page = getGameListViewModel().getCurrentPage()
            adapter?.setHasMore(page < totalPages)
            // A page 1 response replaces the list rather than appending to it.
            if (page == 1) {
                results.clear()
            }
            // positionStart is taken before addAll so the insert notification covers only the new
            // rows: with 20 rows and 10 new ones it reports 10 items inserted at 20.
            val positionStart = results.size
            val itemCount = data.size
            if (data.isNotEmpty()) {
                results.addAll(data)
            }
            if (page == 1) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(positionStart, itemCount)
            }
        }
        // Runs even when code is non-zero or dataPage is null, so the list's loading state is
        // always reset after a response.
        updateFooter()
        binding?.gameTagList?.resetLoading()
    }

    override fun initData() {
        getGameListViewModel().getRankList().observe(this, resultObserver)
        loadPage(1)
    }

    /**
     * The footer shows the empty state when there are no results and the end state otherwise.
     */
    fun updateFooter() {
        if (results.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.empty())
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.theEnd())
        }
    }

    fun loadPage(page: Int) {
        getGameListViewModel().loadRankList(tagId, page)
    }

    fun getGameListViewModel() = viewModel

}
