/*
 * Shows a paged list of new-fan messages with pull-to-refresh and load-more, both of which ask
 * NewFansViewModel for a page. The view model's data LiveData feeds handleMessageList, which
 * appends each page to the shared data list, or replaces the list for page 1. resultLiveData and
 * local read marking redraw single rows. mAdapter is lateinit, so initView must create it before
 * initData registers its click listener.
 */
package com.dalsalor.yiyuan.main.message.fragment

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.FragmentNewFanBinding
import com.dalsalor.yiyuan.main.message.adapter.NewFanAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.NewFansViewModel
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R
import loadmore.LoadMoreView

class NewFanActivity : BaseActivity() {

    /**
     * The adapter is given this same list, so every change here must be followed by an adapter
     * notify call.
     */
    private val data = arrayListOf<MessageBean.Data.Page.Result>()
    lateinit var mBinding: FragmentNewFanBinding
    lateinit var mAdapter: NewFanAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = FragmentNewFanBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // initView runs before super.onCreate, so mAdapter already exists for anything that
        // super.onCreate sets off.
        initView()
        super.onCreate(savedInstanceState)
    }

    fun initView() {
        mAdapter = NewFanAdapter(data, followResultCallback())
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more asks for the page after the view model's current page.
            viewModel.getMessageList(viewModel.page + 1, errorCallback())
        }
        mBinding.swipeRefresh.setColorSchemeColors(ResExpFun.getColorById(R.color.appColor))
        mBinding.swipeRefresh.setOnRefreshListener {
            // Refresh always asks for page 1, which handleMessageList treats as a replace.
            viewModel.getMessageList(1, errorCallback())
        }
    }


    private val viewModel: NewFansViewModel by viewModels()

    override fun initViewProperty() {

    }

    override fun initData() {
        viewModel.data.observe(this) { handleMessageList(it) }
        viewModel.resultLiveData.observe(this) { refreshItem(it) }
        mAdapter.setOnItemClickListener { _, _, position ->
            val result = data[position]
            PersonalCenterActivity.start(this, result.openid)
            // Read status is changed only on the local item and its row.
            markAsRead(position)
            AnalyticsEvents.trackNewFansUserClick(result.openid, result.nickname)
        }
        viewModel.getMessageList(1, errorCallback())
    }

    private fun markAsRead(position: Int) {
        val result = data[position]
        result.readStatus = 1
        refreshItem(result)
    }

    private fun handleMessageList(bean: MessageBean) {
        mBinding.setLoading(bean.data.page.totalCount <= 0)
        // A first-page result replaces whatever was loaded before
        if (data.size > 0 && viewModel.page == 1) {
            data.clear()
            mAdapter.notifyDataSetChanged()

        }
        // The old size is where the insert starts: with 20 rows and 10 new results, rows 20 to 29
        // are reported as inserted.
        val size = data.size
        data.addAll(bean.data.page.result)
        mAdapter.notifyItemRangeInserted(size, bean.data.page.result.size)
        mBinding.swipeRefresh.isRefreshing = false
        // For example, page 3 of 3 ends load-more, while page 2 of 3 lets it fire again.
        if (viewModel.page >= bean.data.page.totalPages) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }
    /**
     * Each call builds a new callback that stops both loading indicators before showing the
     * message.
     */
    private fun errorCallback() = ErrorMsgView<String> {
        mAdapter.loadMoreModule.loadMoreComplete()
        mBinding.swipeRefresh.isRefreshing = false
        showErrorMsg(it)
    }
    private fun followResultCallback() = { result: MessageBean.Data.Page.Result ->
        viewModel.followMember(result.openid, result, errorCallback())
        if (result.focusStatus == 0) {
            AnalyticsEvents.reportMessageNewFansFollowClick(result.openid, result.nickname)
        } else {
            AnalyticsEvents.trackNewFansUnfollowClick(result.openid, result.nickname)
        }

    }

    private fun refreshItem(result: MessageBean.Data.Page.Result) {
        // indexOf finds the first item equal to result.
        mAdapter.notifyItemChanged(data.indexOf(result))
    }
}
