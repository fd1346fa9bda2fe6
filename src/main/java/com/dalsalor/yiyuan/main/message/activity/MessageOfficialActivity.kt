/*
 * Shows a paged, swipe-deletable list of messages backed by MessageDetailViewModel. initData
 * registers three LiveData observers and requests page 1. Pull-to-refresh and the load-more footer
 * also go through loadPage, and listObserver merges each returned page into dataList, clearing it
 * first when the view model's pageNo is 1. Tapping a row requests its detail and marks it read
 * locally; the detail observer passes the result to MessageCenterHelper and logs a tracking event.
 * A swipe-menu click asks the view model to delete, and deleteObserver then removes the returned
 * item from dataList.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBinding
import com.dalsalor.yiyuan.main.message.adapter.OfficialAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt.dpToPx
import com.dalsalor.yiyuan.utils.extension.StringExt.showToast
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.dalsalor.yiyuan.utils.extension.setupLinearLayout
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import com.norteria.webgame.R
import loadmore.LoadMoreFooter
import com.yanzhenjie.recyclerview.SwipeMenuItem

class MessageOfficialActivity : BaseBindingActivity<ActivityMessageOfficialBinding>() {

    private val viewModel: MessageDetailViewModel by viewModels()
    /**
     * Backing list shared by the adapter, the swipe menu creator and both click listeners, which
     * all index it by adapter position, so every change must be followed by a matching notify
     * call.
     */
    private val dataList = ArrayList<NewMessageDetailBean>()

    private lateinit var officialAdapter: OfficialAdapter
    /**
     * Overwritten by each successful list response; while it is 0, load-more ends at once because
     * no pageNo is below it.
     */
    private var totalPages: Int = 0

    override fun initData() {
        viewModel.data.observe(this, listObserver())
        viewModel.messageDetailLiveData.observe(this, messageEventObserver())
        viewModel.deleteResultLiveData.observe(this, deleteObserver())
        // 加载数据
        loadPage(1)
    }

    override fun initViewProperty() {
        binding.swipeContent.setupSwipeColors()

        officialAdapter = OfficialAdapter(dataList)

        //初始化刷新颜色
        binding.swipeContent.apply {
            setColorSchemeColors(ContextCompat.getColor(this@MessageOfficialActivity,
                R.color.appColor
            ))

            // 设置下拉监听
            setOnRefreshListener {
                loadPage(1)
            }
        }

        // 设置删除事件
        binding.recyclerView.setOnItemMenuClickListener { bridge, position ->
            bridge.closeMenu()
            // The swipe-menu position indexes dataList directly, relying on the adapter rows
            // matching the list one to one.
            val item = dataList[position]
            viewModel.deleteMessage(item)
        }

        // 配置侧拉菜单
        binding.recyclerView.setSwipeMenuCreator { _, rightMenu, i ->
            if (i < dataList.size) {
                // Only positions backed by dataList get a delete item, so a position past the end
                // of the list (such as a footer) gets no swipe menu.
                rightMenu.addMenuItem(SwipeMenuItem(this).apply {
                    ViewExt.setupMenuItem(this)
                })
            }
        }

        officialAdapter.loadMoreModule.loadMoreView = LoadMoreFooter()
        officialAdapter.loadMoreModule.setOnLoadMoreListener {
            // pageNo is tracked by the view model, not here; with totalPages 3, pageNo 2 requests
            // page 3, while pageNo 3 ends load-more.
            val pageNo = viewModel.pageNo
            if (pageNo < totalPages) {
                loadPage(pageNo + 1)
            } else {
                // 结束显示
                officialAdapter.loadMoreModule.loadMoreEnd()
            }
        }

        officialAdapter.setOnItemClickListener { _, _, position ->
            // 加载详情
            val item = dataList[position]
            // The result arrives through messageDetailLiveData and is handled in
            // messageEventObserver.
            viewModel.loadMessageDetail(item.id, item.type)
            // 设置已读状态
            item.readStatus = 1
            // The row is marked read locally without waiting for the detail request to succeed.
            item.messageTips = ""
            // 通知更新
            officialAdapter.notifyItemChanged(position)
        }

        binding.recyclerView.apply {
            setupLinearLayout()

            adapter = officialAdapter

            addItemDecoration(TopLastBottomDecoration(17.dpToPx(), 20.dpToPx()))
        }

        showEmptyView()
    }

    private fun loadPage(page: Int) {
        // Refresh, first load and load-more all pass the same second argument, 0, and differ only
        // in the page number.
        viewModel.loadMessageList(page, 0)
    }

    private fun showEmptyView() {
        val emptyView = EmptyView(this)
        emptyView.setMessage("暂无数据")

        officialAdapter.setEmptyView(emptyView)
        // An empty view is attached once here, so the adapter can show it whenever dataList has no
        // rows.
        emptyView.setPaddingTop(DimensionUtils.intDpToPxWithContext(26, this))
    }


    override fun createBinding(): ActivityMessageOfficialBinding {
        return ActivityMessageOfficialBinding.inflate(layoutInflater)
    }

    /**
     * 删除消息
     */
    fun deleteMessage(message : NewMessageDetailBean) {
        // The index is taken before removal because it cannot be recovered afterwards.
        val indexOf = dataList.indexOf(message)
        dataList.remove(message)

        if(dataList.size > 0){
            // Removing the last row triggers a full refresh instead, so the adapter can switch to
            // its empty view.
            officialAdapter.notifyItemRemoved(indexOf)
        }else{
            officialAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 消息列表数据观察者
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun listObserver(): Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
        return Observer {
            // 处理加载数据
            if (it.isSuccess) {
                val list = it.data?.result
                // Updated even when the page has no rows, so an empty response still limits
                // further load-more.
                totalPages = it.data?.totalPages ?: 0
                // An empty page leaves dataList unchanged, so a refresh that returns nothing keeps
                // the old rows.
                if(!list.isNullOrEmpty()) {
                    // 清空数据
                    if (dataList.size > 0 && viewModel.pageNo == 1) dataList.clear()
                    // 记录原来的长度
                    val originalLen = dataList.size
                    val insertLen = list.size
                    dataList.addAll(list)
                    // 通知更新UI
                    if(originalLen == 0){
                        // A list that started empty (first load, or page 1 after the clear) is
                        // refreshed whole; otherwise, for example, 10 existing rows plus 10 new
                        // ones gives notifyItemRangeInserted(10, 10).
                        officialAdapter.notifyDataSetChanged()
                    }else{
                        officialAdapter.notifyItemRangeInserted(originalLen, insertLen)
                    }
                }
            } else {
                // Whether the request succeeds or fails, the refresh spinner and the load-more
                // state are reset below.
                it.message.showToast()
            }
            // 设置刷新组件显示状态
            binding.swipeContent.isRefreshing = false
            // 加载更多完成
            officialAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 跳转观察者
     */
    private fun messageEventObserver(): Observer<Any> {
        return Observer {
            // The LiveData carries either a String, shown as a toast, or a MessageDetailBean; any
            // other value is ignored.
            if(it is String){
                it.showToast()
            }else if(it is MessageDetailBean){
                MessageCenterHelper.getInstance().handleMessageAction(this@MessageOfficialActivity , it)
                // 打点
                GGSMD.trackMessageTypeContentClick(0 , it.data.id ,"","","" , it.data.title ?: "")
            }
        }
    }

    /**
     * 删除观察者
     */
    private fun deleteObserver(): Observer<BaseDataModel<NewMessageDetailBean>> {
        return Observer {
            if(it.isSuccess){
                // The deleted item comes back in the response and is found in dataList by
                // equality.
                deleteMessage(it.data)
            }else{
                it.message.showToast()
            }
        }
    }
}
