/*
 * Shows the user's claimed gifts as a paged, pull-to-refresh list in one of two modes chosen by
 * the OPEN_TYPE extra: the normal list, which has a recycle-bin button and swipe-to-recycle, or
 * the recycle bin. loadPage asks the view model for the current page. The data LiveData delivers
 * it to onPageLoaded, which appends it to items. items is the same list the adapter displays.
 * Recycle results arrive through result carrying the row position, and copy events arrive through
 * copyStatus carrying a record id. The companion's pendingCallback lets a caller replace the first
 * back press in normal mode.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.ToastUtil
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.gift.MyGiftBean
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.custom.recycleview.LoadSwipeRecycleView
import com.dalsalor.yiyuan.databinding.ActMygiftListBinding
import com.dalsalor.yiyuan.main.gift.adapter.MyGiftListAdapter
import com.dalsalor.yiyuan.main.gift.viewmodel.MyGiftListViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.ViewUtils
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import obvinex.bridge.AppManager
import com.yanzhenjie.recyclerview.SwipeMenuItem
import callback.ActionCallback

open class MyGiftListActivity : BaseActivity(){


    companion object {
        /**
         * When this extra is missing, the screen opens in normal (detail) mode.
         */
        const val OPEN_TYPE = "open_type"
        const val OPEN_TYPE_DETAIL = 0

        const val OPEN_TYPE_RECYCLE = 1


        fun launch(context: Context) {
            //检查网络连接
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }

            // The activity starts only when both the network check and the login check pass.
            if (!AppSessionHelper.checkLoginOrJump(context)) {
                return
            }
            context.startActivity(Intent(context, MyGiftListActivity::class.java))
        }

        @JvmStatic
        fun h5Jump(context: Context, callback: ActionCallback?){
            // Stored before launch runs, so the callback stays set even when launch returns early.
            // It lasts until a back press in normal mode runs it or jump clears it.
            pendingCallback = callback
            launch(context)
        }

        @JvmStatic
        fun jump(context: Context){
            pendingCallback = null
            launch(context)

        }

        /**
         * Lives in the companion, so every instance shares it, including the recycle-bin subclass.
         */
        var pendingCallback : ActionCallback? = null
    }

    private val viewModel by viewModels<MyGiftListViewModel>()

    private val binding by lazy { ActMygiftListBinding.inflate(layoutInflater) }

    /**
     * The adapter receives this same list, so every change here is followed by a matching notify
     * call.
     */
    private val items = arrayListOf<MyGiftBean>()
    private var adapter: MyGiftListAdapter? = null
    /**
     * Counts pages from 1. Refresh resets it, and load-more increments it before requesting.
     */
    private var page = 1
    /**
     * Holds the last delivered page. It is only used to check that something has loaded before a
     * copy update.
     */
    private var pageData: PageData<MyGiftBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        val openType = intent?.getIntExtra(OPEN_TYPE, OPEN_TYPE_DETAIL) ?: OPEN_TYPE_DETAIL


        // The observers are registered before the first loadPage, so the first response is not
        // missed.
        viewModel.data.observe(this, ::onPageLoaded)
        viewModel.result.observe(this, deleteResultObserver())
        viewModel.copyStatus.observe(this, ::updateCopyStatus)


        if (openType == OPEN_TYPE_DETAIL) {
            setupListeners()
        }
        if (openType == OPEN_TYPE_RECYCLE) {
            binding.titleLayout.setTitleText("礼包回收站")
        }

        // The adapter hands back a gift record id. The view model's answer comes back through
        // copyStatus to updateCopyStatus.
        adapter = MyGiftListAdapter(this, items, openType) { giftRecordId ->
            viewModel.updateCopyStatus(giftRecordId)

        }
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter


        binding.refreshLayout.setupSwipeColors()
        binding.refreshLayout.setOnRefreshListener {
            // Clearing the list and notifying before the request means onPageLoaded appends page 1
            // to an empty list rather than after stale rows.
            page = 1
            items.clear()
            adapter?.notifyDataSetChanged()
            loadPage(openType)
        }

        binding.listView.mode = 1
        binding.listView.setOnLoadListener(object : LoadSwipeRecycleView.OnLoadListener {
            override fun onLoadMore() {
                // Load-more is ignored during a refresh, so page is not pushed past the 1 that the
                // refresh just set.
                if (binding.refreshLayout.isRefreshing) {
                    return
                }
                page++
                loadPage(openType)

            }
        })
        loadPage(openType)


        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener{

            override fun onClickBack() {
                // In normal mode with a pending callback, a title back press runs that callback
                // once, clears it, and keeps the activity open. In recycle mode it always
                // finishes.
                pendingCallback?.takeIf { openType != OPEN_TYPE_RECYCLE }?.let {
                    it.execute()
                    pendingCallback = null
                    return
                }
                finish()
            }

            override fun onClickRight1() {

            }

            override fun onClickRight2() {

            }
        })


    }


    override fun initViewProperty() {

    }

    override fun initData() {

    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // This runs on every system back press, even when the callback below then keeps the
        // activity open.
        AppManager.instance.handleBack()

        // Reads the mode again from the intent because the openType local exists only inside
        // onCreate.
        pendingCallback?.takeIf { intent?.getIntExtra(OPEN_TYPE, OPEN_TYPE_DETAIL) != OPEN_TYPE_RECYCLE }?.let {
            it.execute()
            pendingCallback = null
            return
        }
        super.onBackPressed()
    }

    private fun deleteResultObserver(): Observer<BaseDataModel<Int>> {
        return Observer<BaseDataModel<Int>> {
            if (it.isSuccess) {
                // it.data is the position that was sent with deleteGift. Removing that row shifts
                // every later row up by one.
                items.removeAt(it.data)
                adapter?.notifyItemRemoved(it.data)
                // This only shows the empty view and never hides it.
                if (items.isEmpty()){
                    binding.emptyView.visibility = View.VISIBLE
                }
            } else {
                StringExt.instance.showToast(it.message)
            }
        }
    }

    private fun loadPage(openType: Int) {
        viewModel.getGiftData(page, openType)

    }

    private fun onPageLoaded(data: PageData<MyGiftBean>?) {
        if (data == null) {
            return
        }
        this@MyGiftListActivity.pageData = data
        // Stops both the refresh spinner and the load-more footer whichever of them triggered the
        // request.
        binding.refreshLayout.isRefreshing = false
        binding.listView.finishLoading()
        val result = data.getResult()
        // An empty page appends nothing. For example, asking past the last page leaves items
        // unchanged.
        if (result.isNotEmpty()) {
            val oldSize = items.size
            items.addAll(result)
            adapter!!.notifyItemRangeInserted(oldSize, result.size)
        }

        // For example, 0 items shows the empty view and 5 items hides it.
        binding.emptyView.visibility = if (items.size <= 0) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        binding.titleLayout.setRight1Content(0, "回收站")
        binding.titleLayout.layoutTitleBinding.titleRight1Layout.setOnClickListener {
            //跳转到我的礼包回收站
            MyGiftListRecycleActivity.startForOpenType(this, OPEN_TYPE_RECYCLE)

            AnalyticsEvents.trackMyRecycleBinClick()

        }

        binding.listView.setSwipeMenuCreator { _, rightMenu, position ->
            if (position < items.size) {
                val deleteItem = SwipeMenuItem(this@MyGiftListActivity)
                ViewUtils.instance.applyTextStyle(deleteItem, "放入回收站")
                rightMenu.addMenuItem(deleteItem) // 在Item右侧添加一个菜单。
            }


        }
        binding.listView.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()

            // Sends the row position along with the record id so the delete result can remove that
            // same row.
            viewModel.deleteGift(items[position].giftRecordId , position)
            AnalyticsEvents.trackGiftPutRecycleBinClick()
        }

    }

    private fun updateCopyStatus(giftRecordId: Int){
        val oldData = pageData
        // Skips the update until a first page has arrived.
        if (oldData != null){
            // Searches all loaded items, so find is the adapter position.
            val find = items.indexOfFirst {
                it.giftRecordId == giftRecordId
            }

            if (find != -1){
                // Sets the copied flag locally and redraws only that row, without reloading the
                // page.
                items[find].copyStatus = 1
                adapter?.notifyItemChanged(find)
            }
        }
    }

}
