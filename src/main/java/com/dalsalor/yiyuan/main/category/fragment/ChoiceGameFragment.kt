/*
 * Shows a paged recommendation list in a pull-to-refresh RecyclerView, fed by the view model's
 * LiveData. Page 1 is requested when data is first initialised and on every swipe refresh, while
 * later pages are requested from the scroll listener as the user nears the end of the list. Each
 * successful response updates the page counters and hands the data to the adapter. The loadingMore
 * flag stops the scroll listener from requesting another page before a response arrives, and the
 * adapter footer switches between loading and end-of-list states.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.databinding.FragmentChoiceGameBinding
import com.dalsalor.yiyuan.main.category.adapter.ChoiceGameAdapter
import com.dalsalor.yiyuan.main.category.viewmodel.ChoiceGameViewModel
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors

class ChoiceGameFragment : BaseFragment<BasePresenter<*>>() {

    private val viewModel: ChoiceGameViewModel by viewModels()

    private lateinit var binding:FragmentChoiceGameBinding

    private lateinit var adapter:ChoiceGameAdapter

    /**
     * Stays 0 until the first response arrives, so currentPage < totalPages is false and scrolling
     * before then only sets the end footer.
     */
    private var totalPages = 0

    private var currentPage = 1

    private lateinit var linearLayoutManager: LinearLayoutManager

    private var totalScrollY = 0

    private var scrolling = false

    private var loadingMore = false

    override fun initViewProperty() {
        initRefreshLayout()

        initRecyclerView()

        binding.loadingView.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding and adapter are lateinit, so they must be assigned here before any
        // initViewProperty or initData code reads them.
        binding = FragmentChoiceGameBinding.inflate(inflater, container, false)

        adapter = ChoiceGameAdapter(context,requireActivity())

        return bindView(binding.root)
    }

    override fun initData() {
        observeData()

        viewModel.loadRecommendList(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TrackViewHelper.bindTrackSource(view,TrackSourceHelper.buildRootSource(ChoiceGameFragment::class.java))
        super.onViewCreated(view, savedInstanceState)
    }

    private fun observeData() {
        viewModel.getRecommendList().observe(this) { data ->
            when(data.code){
                0 -> {
                    loadingMore = false
                    binding.refreshLayout.isRefreshing = false
                    // currentPage is taken from the response's pageNo, not incremented locally, so
                    // it always matches the page that was actually served.
                    totalPages = data.dataPage.totalPages
                    currentPage = data.dataPage.pageNo
                    // The flag is true only for page 1 responses, such as a swipe refresh, so the
                    // adapter can tell a first page from a following one.
                    adapter.updateResults(data, currentPage == 1)
                    // For example, pageNo 3 with totalPages 3 shows the end footer, and an empty
                    // result does the same even when totalPages suggests more.
                    if (data.dataPage.result.isEmpty() || currentPage >= totalPages) {
                        // 2: no more pages
                        adapter.setFooterState(2)
                    }
                }
                else -> {
                    loadingMore = false
                    showErrorMsg(data.message)
                }
            }
        }
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView:RecyclerView, newState:Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
            override fun onScrolled(recyclerView:RecyclerView, dx:Int, dy:Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalScrollY += dy
                // With 20 items, a last visible position of 16 (zero-based) already meets the
                // check below, and onScrolled keeps firing, so the flags below prevent repeated
                // requests.
                val lastPosition:Int = linearLayoutManager.findLastVisibleItemPosition()
                // load the next page when scrolling down near the end of the list
                if (lastPosition >= linearLayoutManager.itemCount - 4) {
                    // Only downward scrolls count, so upward scrolls and callbacks with dy of 0
                    // never start a load.
                    if (dy > 0) {
                        // loadingMore is cleared by any response, so a failed page request can
                        // be retried by scrolling again.
                        if (!loadingMore) {
                            if (currentPage<totalPages){
                                // 1: loading
                                adapter.setFooterState(1)
                                // currentPage is not advanced here. It changes only when the
                                // response is observed.
                                viewModel.loadRecommendList(currentPage+1)
                                loadingMore = true
                            } else {
                                adapter.setFooterState(2)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setupSwipeColors()
        // A refresh always asks for page 1 and does not check loadingMore.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadRecommendList(1) }
    }

    companion object {
        fun newInstance():ChoiceGameFragment {
            return ChoiceGameFragment()
        }
    }
}
