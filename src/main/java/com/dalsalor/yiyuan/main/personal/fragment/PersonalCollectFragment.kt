/*
 * Shows a paged list of collected items for the user in openId, adding each loaded page to one
 * shared list. lazyLoad builds the list and adapter, then initData starts observing the view model
 * and asks for page 1. The observer adds each page, keeps the total page count and sets the
 * footer. The list's load listener calls loadMore, which asks for the next page until the view
 * model's page reaches that total.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.databinding.FragmentPersonalCollectLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalCollectVM

class PersonalCollectFragment : BTBaseFragment() {

    private val binding by lazy { FragmentPersonalCollectLayoutBinding.inflate(layoutInflater) }
    /**
     * Read from the "open_id" argument in onCreate and sent with every page request; it stays
     * empty when no argument was given.
     */
    var openId: String = ""
    private var totalPages: Int = 0

    // 列表适配器，同时负责底部状态（加载中、空状态、正常）
    private var adapter: PersonalCollectAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Handed to the adapter and only ever added to, so its size is where the next page gets
     * inserted.
     */
    private val items: ArrayList<PersonalCollectBean> = ArrayList()
    private val viewModel by viewModels<PersonalCollectVM>()


    companion object {
        fun newInstance(openId: String): PersonalCollectFragment {
            val fragment = PersonalCollectFragment()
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
     * initView must come first, because the observer reaches the adapter through a nullable
     * reference and would skip every notification while it is still null.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    /**
     * Passed as the failure callback of each page request; the message is not used, loading ends
     * and the footer shows empty or idle.
     */
    override fun showErrorMsg(it: String?) {
        binding.rvCollect.resetLoading()
        updateEmptyState()
    }

    //监听数据
    private fun createObserver() = Observer<PageData<PersonalCollectBean>> { page ->
        totalPages = page.totalPages
        if (page.getResult().isNotEmpty()) {
            // Example: with 20 items held and 20 new ones, the insert covers positions 20 to 39;
            // the first page gets a full refresh instead.
            val startIndex = items.size
            val addedCount = page.getResult().size
            items.addAll(page.getResult())
            //设置底部状态
            adapter?.hasMore = viewModel.page >= page.totalPages
            // 通知适配器刷新
            if (startIndex == 0) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(startIndex, addedCount)
            }
        }
        // 结束加载并更新底部状态
        binding.rvCollect.resetLoading()
        updateEmptyState()
    }

    /**
     * 加载更多监听函数
     */
    private fun loadMore() {
        val currentPage = viewModel.page
        // Example: on page 2 of 3 the loading footer shows and page 3 is requested; on page 3 of 3
        // only the idle footer is set.
        if (currentPage < totalPages) {
            adapter?.setFootState(PersonalCollectAdapter.loading())
            loadPage(currentPage + 1)
        } else {
            adapter?.setFootState(PersonalCollectAdapter.idle())
        }
    }

    private fun loadPage(page: Int) {
        viewModel.getPersonCollectList(openId, page, ::showErrorMsg)
    }

    private fun updateEmptyState() {
        if (items.isEmpty()) {
            adapter?.setFootState(PersonalCollectAdapter.empty())
        } else {
            adapter?.setFootState(PersonalCollectAdapter.idle())
        }
    }


    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner, createObserver())
        loadPage(1)
    }

    private fun initView() {
        adapter = PersonalCollectAdapter(items,viewLifecycleOwner.lifecycleScope)
        layoutManager = LinearLayoutManager(requireContext())
        binding.rvCollect.layoutManager = layoutManager
        binding.rvCollect.adapter = adapter
        binding.rvCollect.setMode(1)
        binding.rvCollect.setOnLoadListener {
            loadMore()
        }
    }


}
