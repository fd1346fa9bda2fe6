/*
 * Shows one ranking list as a paged RecyclerView, one tag per fragment. onResume requests page 1
 * when nothing is loaded, and the RecyclerView's load listener requests each further page. Both
 * requests go through loadPage to RecommendVM.loadRankList. Each response reaches the observer
 * built by createObserver, which appends to dataList, notifies RankAdapter, sets its load state
 * and hides the loading animation. loadPage does nothing until onResume has run, so no request is
 * sent before the view and adapter exist.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.FragmentRankListBinding
import com.dalsalor.yiyuan.main.home.adapter.RankAdapter
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils

class RankSubFragment : BTBaseFragment() {

    var tagId = 0
    private var gameTagId = 0
    var tagName = ""
    /**
     * Page last requested, set before its response arrives; the load listener adds one to it for
     * the next request.
     */
    var currentPage = 1
    /**
     * Taken from the last successful response; starting at 1 means the load listener shows the end
     * state until page 1 reports more pages.
     */
    var totalPages = 1
    var binding: FragmentRankListBinding? = null
    /**
     * Set in onResume and cleared only in onDestroy, so it stays true while the fragment is
     * paused.
     */
    var resumed = false
    var adapter: RankAdapter? = null
    /**
     * Handed to RankAdapter; the observer changes it in place and then notifies the adapter.
     */
    val dataList = arrayListOf<RankListBean.DataPage.Result>()

    private val viewModel by viewModels<RecommendVM>()

    private fun createObserver(): Observer<RankListBean> {
        return Observer {
            when (it.code) {
                0 -> {
                    totalPages = it.dataPage.totalPages
                    // Compares against the requested page, so fetching page 3 of 3 passes false;
                    // the load listener separately stops at totalPages.
                    adapter?.hasMore = currentPage < it.dataPage.totalPages
                    // A page-1 response replaces the list, so reloading from page 1 does not
                    // duplicate entries.
                    if (it.dataPage.pageNo == 1) {
                        dataList.clear()
                    }
                    if (it.dataPage.result.isNotEmpty()) {
                        val positionStart = dataList.size
                        val itemCount = it.dataPage.result.size
                        dataList.addAll(it.dataPage.result)
                        // Example: with 20 entries shown and 20 arriving for page 2, positionStart
                        // is 20 and rows 20 to 39 are inserted; an empty list gets a full refresh
                        // instead.
                        if (positionStart == 0) {
                            adapter?.notifyDataSetChanged()
                        } else {
                            adapter?.notifyItemRangeInserted(positionStart, itemCount)
                        }
                    }
                }
                -1 -> {
                    if (!isDetached) {
                        showToast_("系统错误")
                    }
                }
                else -> {
                    if (!isDetached) {
                        showToast_(it.message)
                    }
                }
            }
            // These run for every response, success or error, so the footer, the load-more state
            // and the loading animation are reset either way.
            stopLoadMore()
            updateEmptyState()
            binding?.loadingView?.visibility = View.GONE
            binding?.loadingView?.cancelAnimation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRankListBinding.inflate(inflater, container, false)
        initRecyclerView(binding!!)
        initData()
        return binding!!.root
    }

    private fun initRecyclerView(binding: FragmentRankListBinding) {
        // Missing arguments read as -1 and an empty name; the keys must match those written in
        // newInstance.
        tagId = requireArguments().getInt("tagId", -1)
        tagName = requireArguments().getString("tagName", "")
        gameTagId = requireArguments().getInt("gameTagId", -1)
        val margin = DimensionUtils.dpToPx(context, 8)
        val desc = requireArguments().getString("tagRankingDesc").orEmpty()
        adapter = RankAdapter(this, desc, dataList, tagId, gameTagId, tagName)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(MarginDecoration(0, 0, 0, margin))
        binding.recyclerView.setMode(1)
        // Example: after page 2 of 3, 2 < 3 requests page 3; after page 3, the footer switches to
        // the end state and no request is sent.
        binding.recyclerView.setOnLoadListener {
            if (currentPage < totalPages) {
                adapter?.loadState = PersonalCollectAdapter.loading()
                loadPage(currentPage + 1)
            } else {
                adapter?.loadState = PersonalCollectAdapter.LoadState2.theEnd()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Only an empty list triggers a load, so returning to the fragment keeps the pages already
        // fetched.
        if (dataList.isEmpty()) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.playAnimation()
            loadPage(1)
        }
    }

    override fun onDestroy() {
        resumed = false
        super.onDestroy()
    }

    fun initData() {
        // Bound to the view lifecycle, so the observer is removed with the view and added again
        // when onCreateView runs for a new view.
        viewModel.rankList.observe(viewLifecycleOwner, createObserver())
    }

    private fun loadPage(page: Int) {
        if (!resumed) return
        currentPage = page
        viewModel.loadRankList(tagId, page)
    }

    private fun stopLoadMore() {
        binding?.recyclerView?.resetLoading()
    }

    /**
     * Runs after each response; a non-empty list always ends in the end state, which replaces the
     * loading state set by the load listener.
     */
    private fun updateEmptyState() {
        if (dataList.isEmpty()) {
            adapter?.loadState = PersonalCollectAdapter.empty()
        } else {
            adapter?.loadState = PersonalCollectAdapter.LoadState2.theEnd()
        }
    }

    companion object {
        /**
         * Callers should create the fragment here so the arguments read in initRecyclerView exist;
         * requireArguments throws when there are none.
         */
        fun newInstance(tagId: Int, gameTagId: Int, name: String, tagDesc: String) = RankSubFragment().apply {
            arguments = Bundle().apply {
                putInt("tagId", tagId)
                putString("tagName", name)
                putString("tagRankingDesc", tagDesc)
                putInt("gameTagId", gameTagId)
            }
        }
    }
}
