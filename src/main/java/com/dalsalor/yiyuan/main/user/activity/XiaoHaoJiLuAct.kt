/*
 * Lists the user's recycle records through XHHSVM, with pull-to-refresh and load-more paging.
 * Refreshing resets page to 1 and loading more increments it, and either way search asks the view
 * model for that page. The data observer then passes the reply to getDate, which clears mList only
 * when the reply is for page 1 and otherwise appends to it. A confirmed redeem goes through the
 * view model, and when state emits, the screen shows a toast, reloads from page 1 and posts an
 * EventBus event. start opens the screen only after a login check.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean
import com.dalsalor.yiyuan.databinding.ActXiaohaojiluBinding
import com.dalsalor.yiyuan.main.user.viewmodel.XHHSVM
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus

class XiaoHaoJiLuAct:BaseActivity(){
    var mBinding: ActXiaohaojiluBinding? = null
    val xhhsvm: XHHSVM by viewModels()

    override fun initViewProperty() {
    }

    /**
     * Holds the last page requested, and refresh and load-more both change it.
     */
    var page = 1
    /**
     * The adapter holds this same list instance, so it must be changed in place; reassigning the
     * property would leave the adapter showing the old list.
     */
    var mList= mutableListOf<XHHSBean.DataPageBean.ResultBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActXiaohaojiluBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        val adapter = XiaoHaoHuiShouAdapter(this,mList){
            // The view model's redeem result is only forwarded to tracking here, while the success
            // UI is driven separately by the state observer.
            xhhsvm.redeem(it.gameUserId,this){result->
                GGSMD.trackRedeemClick(it.gameName,it.gameId.toString(),it.nickname,it.gameUserId,result.toString(),it.payMoney.toString(),it.recyclePtb.toString()   )
            }
        }
        mBinding?.xhhsList?.layoutManager = LinearLayoutManager(this)
        mBinding?.xhhsList?.adapter = adapter
        mBinding?.xhhsList?.setMode(1)
        // page is incremented before search, so the request asks for the next page.
        mBinding?.xhhsList?.setOnLoadListener {
            page += 1
            search()
        }

        mBinding?.refreshLayout?.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        mBinding?.refreshLayout?.setColorSchemeResources(com.mobile.auth.R.color.colorAccent)
        mBinding?.refreshLayout?.setProgressViewOffset(false,0,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24F,resources.displayMetrics).toInt())
        mBinding?.refreshLayout?.setOnRefreshListener(mOnRefreshListener)

        xhhsvm.data.observe(this){
            if (it != null)
                // It passes the reply's own requestPage rather than the activity's page, so a
                // page-1 reply always clears the list even if page has since moved to 3.
                getDate(it,it.requestPage,adapter)
        }

        // Any emission of state, whatever its value, is treated as a successful redeem.
        xhhsvm.state.observe(this){
            showToast("赎回成功，赶紧进入游戏查看吧！")
            // Reloading from page 1 refreshes the redeemed row's status.
            mOnRefreshListener.onRefresh()
            EventBus.getDefault().post("","shuhuichenggong")
        }

        mOnRefreshListener.onRefresh()
    }

    var mOnRefreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        page = 1
        search()
    }

    fun search() {
        xhhsvm.loadRecycleList(page,this)
    }

    /**
     * For example, a page-1 reply with 10 items leaves 10 rows, and a following page-2 reply with
     * no items still leaves 10 with the empty view hidden. A page-1 reply with a null dataPage
     * leaves 0 rows and shows the empty view.
     */
    fun getDate(bean: XHHSBean?, p: Int, adapter: XiaoHaoHuiShouAdapter) {
        // Both loading indicators are stopped before the list changes, whatever the reply holds.
        mBinding?.xhhsList?.resetLoading()
        mBinding?.refreshLayout?.isRefreshing = false

        val arr = bean?.dataPage?.result

        if(p == 1)
            mList.clear()

        mList.addAll(arr.orEmpty())

        adapter.notifyDataSetChanged()
        if(mList.size==0)
            mBinding?.emptyLayout?.visibility = View.VISIBLE
        else
            mBinding?.emptyLayout?.visibility = View.INVISIBLE
    }

    override fun finish() {
        super.finish()
        // Disables the closing animation, matching the one disabled in start.
        overridePendingTransition(0, 0)
    }

    companion object {
        fun start(act: Activity) {
            // When the check returns false, nothing is launched from here.
            if (AppSessionHelper.checkLoginOrJump(act)) {
                val intent = Intent(act, XiaoHaoJiLuAct::class.java)
                act.startActivity(intent)
                act.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen counts as another page view.
        GGSMD.trackRawEvent("recoveryrecord_pageview_count","回收记录页-浏览量")
    }
}
