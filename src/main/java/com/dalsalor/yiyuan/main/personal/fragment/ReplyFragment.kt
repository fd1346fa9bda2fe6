/*
 * Shows a paged list of the replies of the user in openId, with the same flow as the collect list.
 * lazyLoad builds the adapter and then initData observes the view model and asks for page 1. Each
 * page is added to one shared list, its total page count is kept, and the divider and footer are
 * updated. The load listener asks for later pages until the view model's pageNo reaches that
 * total.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.databinding.FragmentReplayLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalReplayAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalReplayVM

class ReplyFragment : BTBaseFragment() {

    private val binding by lazy { FragmentReplayLayoutBinding.inflate(layoutInflater) }
    /**
     * Filled from the "open_id" argument in onCreate; it stays empty when the argument is missing
     * and goes with every request.
     */
    var openId: String = ""
    private var totalPages: Int = 0

    // 列表适配器，同时负责底部状态（加载中、空状态、正常）
    private var adapter: PersonalReplayAdapter? = null
    /**
     * Shared with the adapter and only ever added to, so its current size is where the next page
     * starts.
     */
    private val items: ArrayList<PersonalReplayBean> = ArrayList()
    private val viewModel by viewModels<PersonalReplayVM>()


    companion object {
        fun newInstance(openId: String): ReplyFragment {
            val fragment = ReplyFragment()
            val args = Bundle()
            args.putString("open_id", openId)
            fragment.arguments = args
            return fragment
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { openId = it.getString("open_id", "") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * The order matters: the observer set up in initData uses the adapter that initView creates.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    /**
     * Passed as the failure callback of each request; the message is not used, loading ends and
     * the footer falls back to empty or idle.
     */
    override fun showErrorMsg(it: String?) {
        binding.rvReplay.resetLoading()
        updateEmptyState()
    }

    //监听数据
    private fun createObserver() = Observer<PageData<PersonalReplayBean>> { page ->
        totalPages = page.totalPages
        // This runs for every page, even an empty one; the last divider shows only when pageNo has
        // reached the total, for example page 3 of 3.
        adapter?.setShowLastDivider(viewModel.pageNo >= page.totalPages)
        if (page.getResult().isNotEmpty()) {
            // Example: 15 items held and 15 new ones give an insert at positions 15 to 29; when
            // the list was empty a full refresh is used.
            val startIndex = items.size
            val addedCount = page.getResult().size
            items.addAll(page.getResult())
            // 通知适配器刷新
            if (startIndex == 0) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(startIndex, addedCount)
            }
        }
        // 更新底部状态并结束加载
        updateEmptyState()
        binding.rvReplay.resetLoading()
    }

    /**
     * 加载更多监听函数
     */
    private fun loadMore() {
        val currentPage = viewModel.pageNo
        // totalPages is 0 until the first page arrives, and each later page request depends on the
        // view model's pageNo being below it.
        if (currentPage < totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.loading())
            loadPage(currentPage + 1)
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.idle())
        }
    }

    private fun loadPage(page: Int) {
        viewModel.loadReplies(openId, page, ::showErrorMsg)
    }

    private fun updateEmptyState() {
        if (items.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.empty())
        } else {
            adapter?.setFooterState(PersonalCollectAdapter.idle())
        }
    }


    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner, createObserver())
        loadPage(1)
    }

    private fun initView() {
        adapter = PersonalReplayAdapter(items)
        binding.rvReplay.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvReplay.adapter = adapter
        binding.rvReplay.setMode(1)
        binding.rvReplay.setOnLoadListener {
            loadMore()
        }

    }


}
