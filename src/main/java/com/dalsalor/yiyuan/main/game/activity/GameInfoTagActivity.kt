/*
 * Lists the games for one tag, one page at a time. The tag id and title come from the intent, page
 * 1 is requested in initData, and each response on the view model's data LiveData is merged into
 * gameList. The list's load listener asks for the next page while the view model's current page is
 * below totalPages. The adapter footer shows the loading, end or empty state.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ActGameInfoTagBinding
import com.dalsalor.yiyuan.main.game.adapter.TagGameListAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoTagGameListVM
import com.dalsalor.yiyuan.main.home.view.SortGameDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.growingio.android.sdk.autoburry.VdsAgent

class GameInfoTagActivity : BaseActivity() {
    private val viewModel: GameInfoTagGameListVM by viewModels()
    private var binding: ActGameInfoTagBinding? = null
    private var tagId = ""
    private var title = ""
    private var adapter: TagGameListAdapter? = null
    private val gameList = ArrayList<CategoryGameBean>()
    private var totalPages = 1

    /**
     * Page 1 clears the list and redraws it fully. Later pages only insert rows: with 20 rows held
     * and 15 arriving on page 2, items 20 to 34 are inserted. A null page leaves the list
     * untouched but still updates the footer and resets loading.
     */
    private val dataObserver = Observer<BaseDataModel<PageData<CategoryGameBean>>> {
        val pageData = it.data
        pageData?.run {
            // Taken from every response and read by both setHasMore and the load listener.
            this@GameInfoTagActivity.totalPages = this.totalPages
            val incomingGames = this.result
            val currentSize = gameList.size
            // 根据当前页码决定操作类型
            val currentPage = viewModel.getCurrentPage()
            // On page 2 of 3 more is expected; on page 3 of 3 it is not.
            adapter?.setHasMore(currentPage < totalPages)
            when {
                currentPage == 1 -> { // 第一页：清空旧数据
                    gameList.clear()
                }
            }
            val insertSize = incomingGames.size
            if (incomingGames.isNotEmpty()) {
                gameList.addAll(incomingGames)
            }
            // 第一页整体刷新，其余页只通知新增部分
            when (currentPage) {
                1 -> adapter?.notifyDataSetChanged()
                else -> adapter?.notifyItemRangeInserted(currentSize, insertSize)
            }

        }
        updateEmptyState()
        binding?.gameTagList?.resetLoading()
    }

    companion object {
        /**
         * The extra keys must match the ones read in initViewProperty.
         */
        fun start(context: Context, title: String, tagId: String) {
            val intent = Intent(context, GameInfoTagActivity::class.java)
                .putExtra("TAG_TITLE", title)
                .putExtra("TAG_ID", tagId)
            context.startActivity(intent)
        }
    }

    /**
     * A failed request ends the loading indicator and sets the footer from whatever the list still
     * holds.
     */
    override fun showErrorMsg(msg: String?) {
        binding?.gameTagList?.resetLoading()
        updateEmptyState()
    }

    override fun initData() {
        viewModel.data.observe(this, dataObserver)
        // The observer is registered before the first request, so page 1's response is not missed.
        loadPage(1)
    }

    override fun initViewProperty() {
        StatusBarUtils.immersive(this,true)
        tagId = intent.getStringExtra("TAG_ID") ?: ""
        title = intent.getStringExtra("TAG_TITLE") ?: ""
        binding?.ivFinish?.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            finish()
        }
        binding?.tvTitle?.text = title

        adapter = TagGameListAdapter(gameList, tagId, title, activity = this)
        binding?.gameTagList?.let {
            it.setAdapter(adapter)
            it.setLayoutManager(LinearLayoutManager(this))
            it.addItemDecoration(SortGameDecoration(DimensionUtils.dpToPx(this, 8)))
            it.setMode(1)
            it.setOnLoadListener {

                val currentPage = viewModel.getCurrentPage()
                // With totalPages 3 and current page 3, nothing is requested and the end footer is
                // shown.
                if (currentPage < totalPages){
                    adapter?.setFooterState(PersonalCollectAdapter.loading())
                    loadPage(currentPage + 1)
                }else{
                    adapter?.setFooterState(PersonalCollectAdapter.LoadState2.theEnd())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActGameInfoTagBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The binding is created and set before super.onCreate, so anything run during
        // super.onCreate already finds the layout in place.
        super.onCreate(savedInstanceState)
    }

    private fun updateEmptyState() {
        // The footer reflects only emptiness: an empty list shows the empty state, and any other
        // list shows the end state.
        when{
            gameList.isEmpty() -> adapter?.setFooterState(PersonalCollectAdapter.empty())
            else -> adapter?.setFooterState(PersonalCollectAdapter.LoadState2.theEnd())
        }
    }

    fun loadPage(page:Int){
        // Requests by the current tagId, so initViewProperty must read the extra before the first
        // call.
        viewModel.loadGameListByTag(tagId, page, this)
    }
}
