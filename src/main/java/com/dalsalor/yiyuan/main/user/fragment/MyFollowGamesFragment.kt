/*
 * Shows a paged, pull-to-refresh list of followed games. lazyLoad wires the adapter to the items
 * list, requests the first page from the view model, and observes its page LiveData. Scrolling to
 * the end asks for the next page. Every page that arrives passes through onDataLoaded, which
 * replaces the list on page 1 and appends otherwise. Failures from refresh or load-more go to
 * onLoadError, and both paths stop the refresh spinner.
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
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.FragmentMyFollowGamesBinding
import com.dalsalor.yiyuan.main.user.adapter.MyFollowGamesAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyFollowGamesViewModel
import com.norteria.kapaiougdt00.R

/**
 * desc: 我的关注
 */
class MyFollowGamesFragment : BTBaseFragment() {

    private val viewModel: MyFollowGamesViewModel by viewModels()

    /**
     * 游戏适配器
     */
    private lateinit var adapter: MyFollowGamesAdapter

    /**
     * 游戏列表数据集合
     */
    private var items = mutableListOf<Any>()


    private lateinit var mBinding: FragmentMyFollowGamesBinding


    companion object{

        fun create() = MyFollowGamesFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so lazyLoad and the callbacks depend on this having run first.
        mBinding = FragmentMyFollowGamesBinding.inflate(inflater,container,false)

        return mBinding.root
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The adapter receives this same list object, so onDataLoaded changes it in place and
        // never replaces it.
        adapter = MyFollowGamesAdapter(requireActivity(), items)

        mBinding.loadRecyclerView.adapter = adapter
        mBinding.loadRecyclerView.layoutManager = LinearLayoutManager(activity)

        mBinding.swipeContent.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        mBinding.swipeContent.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        mBinding.swipeContent.setOnRefreshListener { refreshData() }

        adapter.setLoadMoreListener(createLoadMoreListener())

        // The first page is requested before the observer is attached. LiveData still delivers its
        // latest value once observe is called.
        viewModel.refresh(createErrorCallback())

        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.myFollowGames.observe(viewLifecycleOwner, createDataObserver())

    }

    private fun refreshData(){
        viewModel.refresh(createErrorCallback())
    }

    /**
     * Both refresh and load-more failures end here, so the spinner is cleared and the message
     * shown whichever request failed.
     */
    private fun onLoadError(msg:String){
        adapter.toggleLoadState()
        mBinding.swipeContent.isRefreshing = false
        showErrorMsg(msg)
    }

    private fun onDataLoaded(data:PageData<MyFollowGamesResult>){
        val originSize = items.size
        // A page 1 arriving while rows exist means a refresh. For example, with 20 rows and a
        // 10-item page 1, all 20 are cleared, startIndex becomes 0 and 10 rows are inserted.
        if (originSize > 0 && data.pageNo == 1) {
            items.clear()
            adapter.notifyDataSetChanged()
        }

        val startIndex = items.size
        val itemCount = data.getResult().size
        items.addAll(data.getResult())

        adapter.notifyItemRangeInserted(startIndex, itemCount)

        // This is true once the last page has arrived, for example pageNo 3 of totalPages 3.
        adapter.setLoadError(data.pageNo >= data.totalPages)

        mBinding.swipeContent.isRefreshing = false
    }

    private fun createLoadMoreListener(): OnLoadMoreListener {
        return object : OnLoadMoreListener {
            override fun onLoadMore() {

                // A new error callback is built for each request, so a failed next page also
                // reaches onLoadError.
                viewModel.loadNextPage(createErrorCallback())

            }
        }
    }

    private fun createErrorCallback(): ErrorMsgView<String> {
        return ErrorMsgView { msg ->
            onLoadError(msg)
        }
    }

    private fun createDataObserver(): Observer<PageData<MyFollowGamesResult>> {
        return Observer { data ->
            onDataLoaded(data)
        }
    }

}
