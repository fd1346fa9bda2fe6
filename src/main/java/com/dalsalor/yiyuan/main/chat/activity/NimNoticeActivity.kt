/*
 * Shows a team's notices as a paged list with pull-to-refresh and load-more. initViewProperty
 * reports the page view, takes teamId from NimManager, wires the adapter and listeners, asks
 * NimNoticeListViewModel for the first page, and observes noticeLiveData. Every page goes through
 * the data observer, which clears the list on a fresh page 1 and appends the results. Failures go
 * through an error callback that resets the adapter's load state and the refresh spinner. When
 * teamId is null, nothing is requested.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimActivityGroupNoticeListBinding
import com.dalsalor.yiyuan.main.chat.adapter.NimNoticeAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.NimNoticeListViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.report.PageParamsUtils
import com.norteria.kapaiougdt00.R
import app.util3.ToastUtil
import callback.OnLoadMoreListener

/** 通知列表Activity */
class NimNoticeActivity : BaseActivity() {

    var teamId: String? = null
    private lateinit var mAdapter: NimNoticeAdapter
    private lateinit var mBinding: NimActivityGroupNoticeListBinding
    /**
     * The adapter is built on this same list, so the observer changes it in place and then sends
     * notify calls.
     */
    private var items: MutableList<Any> = mutableListOf()
    private val viewModel: NimNoticeListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = NimActivityGroupNoticeListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {}

    override fun initViewProperty() {
        GGSMD.trackGroupBulletinPageView(NimManager.getInstance().getRoomId(),NimManager.getInstance().getRoomName())
        PageParamsUtils.instance.setGroupPageName(this,NimManager.getInstance().getRoomId(),NimManager.getInstance().getRoomName())
        teamId = NimManager.getInstance().teamId
        mAdapter = NimNoticeAdapter(items)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.white))
        mBinding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        mBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        mAdapter.setLoadMoreListener(createLoadMoreListener())
        // Page loads use the same first-page or next-page call with a fresh error callback,
        // whether they come from the initial setup, a refresh or load-more.
        teamId?.let { viewModel.loadFirstPage(it, createErrorCallback()) }
        viewModel.noticeLiveData.observe(this,createDataObserver())
    }

    private fun createLoadMoreListener() = object : OnLoadMoreListener {
        override fun onLoadMore() {
            teamId?.let { viewModel.loadNextPage(it, createErrorCallback()) }
        }
    }

    /**
     * Clears both loading indicators before showing the error, so the user can pull to refresh or
     * load more again.
     */
    private fun createErrorCallback(): ErrorMsgView<String>  = ErrorMsgView {
        mAdapter.toggleLoadState()
        mBinding.refreshLayout.isRefreshing = false
        showErrorMsg(it)
    }

    private fun createDataObserver(): Observer<PageData<NimNoticeBean>> = Observer {
        // A page 1 that arrives while rows are already shown comes from a refresh, so the old rows
        // are removed first.
        if(items.isNotEmpty() && it.pageNo == 1 ){
            items.clear()
            mAdapter.notifyDataSetChanged()
        }
        // Gets the insert position before adding the rows; for example, 20 rows plus a page of 10
        // gives notifyItemRangeInserted(20, 10).
        val start = items.size
        val count = it.result.size
        items.addAll(it.result)
        mAdapter.notifyItemRangeInserted(start,count)
        // Passes true once the last page is reached: pageNo 3 of 3 gives true and pageNo 2 of 3
        // gives false.
        mAdapter.setLoadError(!(it.pageNo < it.totalPages))
        mBinding.refreshLayout.isRefreshing = false
    }

    private fun onRefresh(){
        teamId?.let { viewModel.loadFirstPage(it, createErrorCallback()) }
    }

    companion object {
        /**
         * Returns without opening the screen if there is no network, after showing a toast, or if
         * checkLoginOrJump returns false.
         */
        fun start(activity: Activity){
            if (!AppSessionHelper.isNetworkConnected(activity)) {
                ToastUtil.show(activity, "请检查网络状态")
                return
            }
            if(!AppSessionHelper.checkLoginOrJump(activity)) return

            activity.startActivity(Intent(activity, NimNoticeActivity::class.java))
        }
    }

}
