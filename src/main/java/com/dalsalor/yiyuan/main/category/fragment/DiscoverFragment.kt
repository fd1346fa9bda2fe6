/*
 * Shows a paged, pull-to-refresh list of discover cards and reports which cards the user has seen.
 * DiscoverGameViewModel fetches each page and publishes it through discoverTypeLiveData. The
 * observer either replaces or appends to the local games list, which the adapter reads directly.
 * Card taps open a different screen depending on cartType. Visible rows are sent to GGSMD tracking
 * whenever scrolling stops, and also on a delayed "slect_class" event-bus call if no report has
 * run yet.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.custom.LoadRecyclerView
import com.dalsalor.yiyuan.databinding.FragmentDiscoverLayoutBinding
import com.dalsalor.yiyuan.main.category.adapter.DiscoverGameAdapter
import com.dalsalor.yiyuan.main.category.viewmodel.DiscoverGameViewModel
import com.dalsalor.yiyuan.main.classify.DiscoverDetailActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import listener.OnDiscoverTypeClickListener
import x0.RequestListener

class DiscoverFragment : BaseFragment<BasePresenter<*>>(), RequestListener {
    private val viewModelLazy: Lazy<DiscoverGameViewModel> = viewModels()

    private val viewModel: DiscoverGameViewModel
        get() = viewModelLazy.value
    /**
     * Set true by the first report and never cleared here, so selectClass triggers at most until
     * some report has run.
     */
    private var isReporting = false
    private var binding: FragmentDiscoverLayoutBinding? = null
    /**
     * This is the adapter's backing list. It is changed only in the observer, so the notify calls
     * there must match each change.
     */
    private val games: ArrayList<ClassifyDiscoverGameBean> = ArrayList()
    /**
     * Every emission stops both loading indicators first. Page 1 replaces the list and later pages
     * append, with null entries dropped.
     */
    private val listLiveData: Observer<ArrayList<ClassifyDiscoverGameBean?>> =
        Observer<ArrayList<ClassifyDiscoverGameBean?>> { discoverGameBeans ->
            val binding = this.binding
            binding?.recyclerView?.resetLoading()
            val binding2 = this.binding
            binding2?.refreshLayout?.isRefreshing = false
            binding2?.emptyView?.visibility = if (discoverGameBeans.isEmpty()) View.VISIBLE else View.GONE
            // Holds the old size, which is the index where appended rows start. Page 1 resets it
            // to 0 so the whole list is rebound.
            var position = games.size
            if (viewModel.currentPage == 1) {
                position = 0
                games.clear()
            }
            games.addAll(discoverGameBeans.filterNotNull())
            if (position == 0) {
                adapter?.notifyDataSetChanged()
            } else {
                // Only the new page's rows need binding; earlier rows keep their positions. The
                // second argument is used as a count, e.g. 20 old rows plus 10 new passes (20,
                // 10).
                adapter?.notifyItemRangeInserted(position, games.size - position)
            }
        }

    private var adapter: DiscoverGameAdapter? = null

    // Reports the visible cards once if no scroll has reported them yet
    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    private fun selectClass(tag: String?) {
        if (!isReporting) {
            val binding = this.binding
            if (binding != null && binding.recyclerView != null) {
                // Runs 200 ms later on the RecyclerView's handler, reading whatever rows are laid
                // out at that moment.
                binding.recyclerView.postDelayed(Runnable { reportVisibleItems(binding.recyclerView) }, 200)
            }
        }
    }

    override fun initData() {
        // Bound to viewLifecycleOwner, so emissions stop reaching the observer once the view is
        // destroyed. The observer must be attached before the first load is requested.
        viewModel.discoverTypeLiveData.observe(viewLifecycleOwner, listLiveData)
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        // Passing this as the RequestListener routes failed requests to onRequestFail.
        viewModel.getDiscoverTypeData(page, this)
    }

    override fun initViewProperty() {
        adapter = DiscoverGameAdapter(requireContext(), games, object : OnDiscoverTypeClickListener {
            override fun onDiscoverTypeClick(discoverTypeBean: DiscoverTypeBean) {
                // Types 0 and 6 open jumpurl in a web page, and 8 opens it as a topic. Every other
                // type opens the detail screen with title, type and id.
                when (discoverTypeBean.cartType) {
                    0,6 -> {
                        WebActivity.jump(requireContext(), discoverTypeBean.jumpurl)
                    }
                    8 -> {
                        GameTopicActivity.start(requireContext(), discoverTypeBean.jumpurl, null)
                    }
                    else -> {
                        DiscoverDetailActivity.start(
                            requireContext(),
                            discoverTypeBean.title,
                            discoverTypeBean.cartType,
                            discoverTypeBean.cartId
                        )
                    }
                }
            }
        })

        binding?.recyclerView?.mode = 1
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.addItemDecoration(BottomDecoration((DimensionUtils.intDpToPxWithContext(23, requireContext()))))
        // Load-more requests the next page, bounded by loadNextPage.
        binding?.recyclerView?.setOnLoadListener { loadNextPage() }
        binding?.refreshLayout?.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        binding?.refreshLayout?.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        binding?.refreshLayout?.setOnRefreshListener { refreshData() }
        binding?.recyclerView?.setCustomScrollListener(
            object: LoadRecyclerView.CustomScrollListener{
            override fun onScrolled2(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged2(recyclerView: RecyclerView?, newState: Int) {
                // Only the idle state reports, so each time a scroll ends, all rows then visible
                // are reported again.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    reportVisibleItems(recyclerView)
                }
            }
        }
        )
    }

    /**
     * Does nothing unless the list uses a LinearLayoutManager and has an adapter. If rows 3
     * through 6 are visible, it makes four tracking calls.
     */
    private fun reportVisibleItems(recyclerView: RecyclerView?) {
        val layoutManager = recyclerView?.layoutManager
        val adapter = recyclerView?.adapter

        if (recyclerView == null || layoutManager == null || adapter == null || layoutManager !is LinearLayoutManager) {
            return
        }
        isReporting = true
        val firstPort = layoutManager.findFirstVisibleItemPosition()
        val lastPort = layoutManager.findLastVisibleItemPosition()
        for (i in firstPort..lastPort) {
            // The first and last visible positions are RecyclerView.NO_POSITION (-1) when nothing
            // is laid out. This check skips that case and any index past the list.
            if (i in 0 until games.size) {
                val discoverTypeBean = games[i].discoverTypeBean
                GGSMD.trackDiscoverCardTypeView(AppUtils.getCartTypeTitle(discoverTypeBean),discoverTypeBean.title,discoverTypeBean.cartId)
            }
        }
    }

    private fun refreshData() {
        loadPage(1)
    }

    private fun loadNextPage() {
        val page = viewModel.currentPage
        // No request is made once the last page is loaded. For example, if currentPage and
        // totalPages are both 3, it stops here.
        if (page < viewModel.totalPages) {
            loadPage(page + 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration lets the event-bus subscriber selectClass receive tagged events on the main
        // thread.
        EventBus.getDefault().register(this)
        binding = FragmentDiscoverLayoutBinding.inflate(layoutInflater)
        return bindView(binding!!.root)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onRequestFail(msg: String) {
        binding?.recyclerView?.resetLoading()
        binding?.refreshLayout?.isRefreshing = false
        // A failed later page keeps the rows already shown. The empty view appears only when the
        // first page failed and nothing is listed.
        if (viewModel.currentPage <= 1 && games.isEmpty()) {
            binding?.emptyView?.visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(): DiscoverFragment = DiscoverFragment()
    }
}
