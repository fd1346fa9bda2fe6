/*
 * Shows a paged list of messages of one type, fetched through MessageDetailViewModel. The type
 * comes from the launching intent (default 2), picks the title, and goes both to the adapter and
 * to every page request. Page requests go out through loadPage; results come back on the view
 * model's data LiveData, where page 1 replaces the list and later pages are appended. Tapping an
 * item asks for its detail, which comes back on messageDetailLiveData and is handled in
 * onItemEvent. The observers use serverAdapter, which is lateinit and only assigned in
 * initViewProperty, so that method has to run before any result arrives.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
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
import com.dalsalor.yiyuan.main.message.adapter.MessageGameServerAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.setupRecycler
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import loadmore.LoadMoreFooter

/**
 * 游戏客服消息页面
 */
class MessageGameServiceOrderActivity : BaseBindingActivity<ActivityMessageOfficialBinding>() {

    companion object {
        /**
         * Returns without launching when checkLoginOrJump reports false; otherwise passes
         * messageType under the same "MESSAGE_TYPE" key that initViewProperty reads.
         */
        fun start(context: Context, messageType:Int) {
            if (!AppSessionHelper.checkLoginOrJump(context)) {
                return
            }
            context.startActivity(
                Intent(context, MessageGameServiceOrderActivity::class.java).putExtra("MESSAGE_TYPE", messageType)
            )

        }
    }

    private val viewModel : MessageDetailViewModel by viewModels()

    private lateinit var serverAdapter : MessageGameServerAdapter
    /**
     * Shared with the adapter and changed in place before each notify call, so it must not be
     * swapped for a new list.
     */
    private val messages : ArrayList<NewMessageDetailBean> = ArrayList()

    private var messageType = 2
    /**
     * Page count from the last successful response; it stays 0 until one arrives, or when data is
     * null, so onLoadMore ends at once.
     */
    private var totalPages = 0


    override fun createBinding(): ActivityMessageOfficialBinding {
        return ActivityMessageOfficialBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        intent?.let {
            messageType = it.getIntExtra("MESSAGE_TYPE", 2)
        }

        // Any type other than 2, 3 or 6 keeps the layout's default title.
        when(messageType) {
            2 ->  binding.titleLayout.setTitleText("游戏服务")
            3 ->  binding.titleLayout.setTitleText("问题处理提醒")
            6 ->  binding.titleLayout.setTitleText("答疑团")
        }


        //刷新
        binding.swipeContent.setupSwipeColors()

        //adapter
        serverAdapter = MessageGameServerAdapter(messages, messageType) {
            // The clicked item's id and type go to the view model; the answer arrives on
            // messageDetailLiveData and is handled by onItemEvent.
            viewModel.loadMessageDetail(it.id, it.type)
        }

        //列表
        binding.recyclerView.setupRecycler()
        binding.recyclerView.adapter = serverAdapter
        binding.recyclerView.addItemDecoration(
            TopLastBottomDecoration(
                DimensionExt.dpToPx(27),
                DimensionExt.dpToPx(27)
            )
        )

        //刷新加载事件
        binding.swipeContent.setOnRefreshListener { onRefresh() }
        serverAdapter.loadMoreModule.loadMoreView = LoadMoreFooter()
        serverAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }

        // Attached once; the adapter shows it while messages is empty.
        showEmptyView()
    }

    override fun initData() {
        //数据监听
        viewModel.data.observe(this, dataObserver())
        viewModel.messageDetailLiveData.observe(this, eventObserver())

        loadPage(1)
    }

    private fun onLoadMore() {
        // pageNo is the page last requested through the view model; once it reaches totalPages
        // the footer switches to its end state instead of requesting more.
        if (viewModel.pageNo < totalPages) {
            loadPage(viewModel.pageNo + 1)
        } else {
            serverAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private fun onRefresh() {
        loadPage(1)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun dataObserver(): Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
        return Observer{
            onDataLoaded(it)
        }
    }

    private fun onDataLoaded(it : BaseDataModel<PageData<NewMessageDetailBean>>){
        it.apply {
            if (isSuccess) {
                // For example, a response with totalPages 3 lets onLoadMore request pages 2 and 3,
                // then end the footer.
                totalPages = data?.totalPages ?: 0
                data?.result?.let{ list ->
                    if (list.isNotEmpty()) {
                        // Clearing only when pageNo is 1 makes a refresh replace the list. Because
                        // this sits inside the isNotEmpty check, an empty first page keeps the
                        // current items.
                        if (messages.size > 0 && viewModel.pageNo == 1) {
                            messages.clear()
                        }
                        val itemCount = messages.size
                        val insertCount = list.size
                        messages.addAll(list)

                        // After a clear, itemCount is 0 and the whole list is redrawn. With 10
                        // items already shown and 10 new ones, this calls
                        // notifyItemRangeInserted(10, 10).
                        if (itemCount == 0) {
                            serverAdapter.notifyDataSetChanged()
                        } else {
                            serverAdapter.notifyItemRangeInserted(itemCount, insertCount)
                        }
                    }
                }
            } else {
                StringExt.showToast(message)
            }
        }
        // Runs after success and failure alike, so the refresh spinner and the load-more footer
        // always reset.
        binding.swipeContent.isRefreshing = false
        serverAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun eventObserver() : Observer<Any> {
        return Observer {
            onItemEvent(it!!)
        }
    }

    /**
     * A String is shown as a toast. A MessageDetailBean is acted on only for msgType 6, 7 or 10.
     * Any other value is ignored.
     */
    private fun onItemEvent(it : Any) {
        if (it is String) {
            StringExt.showToast(it)
        } else if (it is MessageDetailBean) {
            when(it.data.msgType) {
                6, 7, 10 ->{
                    MessageCenterHelper.getInstance().handleMessageAction(this, it)
                    // The first argument maps msgType to a tracking category: 6 gives 2, 10 gives
                    // 6 and 7 gives 3. A null title is sent as an empty string.
                    GGSMD.trackMessageTypeContentClick(
                        when(it.data.msgType) {
                            6 -> 2
                            10 -> 6
                            else -> 3
                        },
                        it.data.id,
                        it.data.msgType.toString(),
                        it.data.content,
                        it.data.mid.toString(),
                        it.data.title ?: ""
                    )
                }
            }
        }
    }

    private fun showEmptyView() {
        EmptyView(this).apply {
            this.setMessage("暂无数据")
            serverAdapter.setEmptyView(this)
            this.setPaddingTop(DimensionUtils.intDpToPxWithContext(26, this@MessageGameServiceOrderActivity))
        }
    }

    /**
     * Every page request goes through here. onLoadMore and onDataLoaded read viewModel.pageNo back
     * to choose the next page and to decide whether to clear.
     */
    private fun loadPage(pageNo : Int) {
        viewModel.loadMessageList(pageNo, messageType)
    }
}
