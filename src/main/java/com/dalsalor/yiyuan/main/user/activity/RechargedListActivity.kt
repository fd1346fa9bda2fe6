/*
 * Shows a paged list of recharge records. Pulling to refresh resets `page` to 1, and reaching the
 * end of the list adds one to it. Both paths call `requestPage`, which passes the current page to
 * `TBBListViewModel.getList`. Each reply arrives through the view model's `data` LiveData in
 * `onDataChanged`, which clears `list` on a page-1 reply, appends the rows and toggles the empty
 * view. The same `list` instance is also handed to `TBBAdapter`.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.TTBLIST.TBBListViewModel
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.bean.recharge.TBBListBeanWarp
import com.dalsalor.yiyuan.custom.LoadRecyclerView
import com.dalsalor.yiyuan.databinding.ActYyrechargeListBinding
import com.dalsalor.yiyuan.main.user.adapter.TBBAdapter
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R

class RechargedListActivity : BaseActivity() {
    var adapter: TBBAdapter? = null
    var mUploadViewModel: TBBListViewModel? = null
    var binding: ActYyrechargeListBinding? = null

    var list: MutableList<TBBListBean.DataPageBean.ResultBean> = ArrayList()

    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 by a refresh and goes
     * up by one before each load-more request.
     */
    var page: Int = 1

    var mOnRefreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener { this.refreshFirstPage() }

    override fun initData() {
    }

    override fun initViewProperty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActYyrechargeListBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        this.mUploadViewModel = ViewModelProvider(this).get<TBBListViewModel>(TBBListViewModel::class.java)
        // Every emission from the view model, including a null one, goes to `onDataChanged`.
        mUploadViewModel!!.data.observe(this, Observer { data: TBBListBeanWarp? -> this.onDataChanged(data) })
        this.adapter = TBBAdapter(this, list)
        val manager = LinearLayoutManager(this)
        binding!!.list.layoutManager = manager
        binding!!.list.adapter = adapter
        binding!!.list.setOnLoadListener(LoadRecyclerView.LoadListener { this.loadNextPage() })
        binding!!.refreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        binding!!.refreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding!!.refreshLayout.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.getDisplayMetrics()).toInt())
        binding!!.refreshLayout.setOnRefreshListener(mOnRefreshListener)
        // Calls the listener directly, so the first page is requested as soon as the screen is
        // created, with no pull from the user.
        mOnRefreshListener.onRefresh()
    }

    private fun refreshFirstPage() {
        this.page = 1
        this.requestPage()
    }

    private fun loadNextPage() {
        // From the first page, a load-more gives page 2, then 3, and so on, whether or not the
        // earlier request returned rows.
        this.page++
        this.requestPage()
    }

    fun onDataChanged(data: TBBListBeanWarp?) {
        // This local `page` comes from the reply and shadows the field, so clearing depends on the
        // page the reply reports, not on the one last requested.
        val page = data?.page
        val dataPageBean = data?.data

        // Both spinners are stopped on every reply, even one with no data, so an empty or null
        // reply still ends the loading state.
        binding?.list?.resetLoading()
        binding?.refreshLayout?.setRefreshing(false)
        val result = dataPageBean?.dataPage?.result
        if (page != null) {
            // Example: a refresh asks for page 1, and its reply clears the old rows before adding
            // new ones, so rows are not doubled. A page 2 reply only appends, and a reply with a
            // null page clears nothing.
            if (page == 1) {
                list.clear()
            }
        }
        // A response without a data page adds nothing, so the list shown stays as it was.
        if (result != null) {
            list.addAll(result)
        }
        adapter?.notifyDataSetChanged()
        // `INVISIBLE` keeps the empty view's space in the layout when rows exist.
        if (list.size == 0) {
            binding?.emptyLayout?.setVisibility(View.VISIBLE)
        } else {
            binding?.emptyLayout?.setVisibility(View.INVISIBLE)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.trackRawEvent("moneyrecharge_details_list_pageview_count", "平台币充值明细浏览量")
    }


    fun requestPage() {
        mUploadViewModel!!.getList(this.page, this)
    }

    companion object {
        fun start(activity: Activity?) {
            // Nothing is started when `checkLoginOrJump` returns false.
            if (!AppSessionHelper.checkLoginOrJump(activity)) return

            val intent = Intent(activity, RechargedListActivity::class.java)
            activity?.startActivity(intent)
        }
    }
}
