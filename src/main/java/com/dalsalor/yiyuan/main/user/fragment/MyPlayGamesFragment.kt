/*
 * Shows a paged, pull-to-refresh list of the user's played games. lazyLoad binds the adapter to
 * the items list, requests the first page from the view model, and observes its game-list
 * LiveData. Load-more requests the following page. Each page is handled by onDataLoaded, which
 * clears the list on page 1 and otherwise appends. Any failure goes to onLoadError, and both paths
 * turn off the refresh spinner.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import callback.OnLoadMoreListener
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.databinding.FragmentMyPlayGameBinding
import com.dalsalor.yiyuan.main.user.adapter.MyGameAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyGameViewModel
import com.norteria.kapaiougdt00.R

/**
 * desc: 我的玩过的游戏
 */
class MyPlayGamesFragment : BTBaseFragment() {


    private val viewModel: MyGameViewModel by viewModels()

    /**
     * 游戏适配器
     */
    private lateinit var adapter: MyGameAdapter

    /**
     * 游戏列表数据集合
     */
    private var items = mutableListOf<Any>()


    private lateinit var mBinding: FragmentMyPlayGameBinding


    companion object{
        fun create() = MyPlayGamesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so lazyLoad and every callback rely on this having run first.
        mBinding = FragmentMyPlayGameBinding.inflate(inflater,container,false)

        return mBinding.root
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // The adapter shares this exact list object, so the list is only ever mutated in place.
        adapter = MyGameAdapter(requireActivity(),items)
        mBinding.loadRecyclerView.adapter = adapter
        mBinding.loadRecyclerView.layoutManager = LinearLayoutManager(activity)
        // RecyclerView keeps up to 500 off-screen item views before recycling them.
        mBinding.loadRecyclerView.setItemViewCacheSize(500)

        mBinding.swipeContent.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireActivity(), R.color.white))
        mBinding.swipeContent.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        mBinding.swipeContent.setOnRefreshListener {
            refreshData()
        }

        adapter.setLoadMoreListener(createLoadMoreListener())


        // The first request runs before the observer is registered. LiveData hands over its latest
        // value on observe.
        viewModel.refreshGameList(createErrorCallback())

        viewModel.gameListLiveData.observe(viewLifecycleOwner, createDataObserver())

    }


    private fun refreshData() {
        viewModel.refreshGameList(createErrorCallback())
    }

    /**
     * Failures from both refresh and load-more arrive here, so the spinner is cleared either way
     * before the message is shown.
     */
    private fun onLoadError(msg: String) {
        adapter.toggleLoadState()
        mBinding.swipeContent.isRefreshing = false
        showErrorMsg(msg)
    }

    private fun onDataLoaded(data: PageData<MyGameResult>) {

        val originSize = items.size
        // Page 1 with rows already present is a refresh. For example, 15 old rows and a 10-item
        // page give a clear, then startIndex 0 and 10 inserted rows.
        if (originSize > 0 && data.pageNo == 1) {
            items.clear()
            adapter.notifyDataSetChanged()
        }

        // For a later page, rows are appended at the end. Page 2 with 10 items after 10 rows
        // inserts at index 10.
        val startIndex = items.size
        val itemCount = data.getResult().size
        items.addAll(data.getResult())

        adapter.notifyItemRangeInserted(startIndex, itemCount)

        // This becomes true once pageNo reaches totalPages.
        adapter.setLoadError(data.pageNo >= data.totalPages)

        mBinding.swipeContent.isRefreshing = false
    }

    private fun createLoadMoreListener(): OnLoadMoreListener {
        return object : OnLoadMoreListener {
            override fun onLoadMore() {

                viewModel.loadNextPage(createErrorCallback())

            }
        }
    }

    private fun createErrorCallback(): ErrorMsgView<String> {
        return ErrorMsgView { msg ->
            onLoadError(msg)
        }
    }

    private fun createDataObserver(): Observer<PageData<MyGameResult>> {
        return Observer { data ->
            onDataLoaded(data)
        }
    }


}
