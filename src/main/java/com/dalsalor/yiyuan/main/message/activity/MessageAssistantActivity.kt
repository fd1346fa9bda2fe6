/*
 * Shows a paged list of assistant messages where rows can be tapped, swiped to delete, pulled to
 * refresh and extended by load-more. initData subscribes to three LiveData streams on
 * MessageDetailViewModel and requests page 1. Page results come back through handlePageResult,
 * which replaces the list on page 1 and appends on later pages. Deletes and taps only send
 * requests to the view model, and the observers apply the outcome. The messages list is owned here
 * but shared with the adapter, so every change to it is followed by a notify call.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.app.Activity
import android.content.Intent
import android.view.View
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
import com.dalsalor.yiyuan.databinding.ActivityMessageAssistantBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageAssistantAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.dalsalor.yiyuan.utils.extension.setupRecyclerView
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.growingio.android.sdk.autoburry.VdsAgent
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.norteria.webgame.R
import loadmore.LoadMoreFooter

/**
 * 助手消息
 */
class MessageAssistantActivity : BaseBindingActivity<ActivityMessageAssistantBinding>() {

    /**
     * Assigned in initViewProperty; every handler that notifies the adapter relies on that having
     * run first.
     */
    private lateinit var mAssistantAdapter: MessageAssistantAdapter
    private val viewModel: MessageDetailViewModel by viewModels()

    /**
     * Passed to the adapter's constructor, so the adapter reads this same list and never sees a
     * change until it is notified.
     */
    private val messages = arrayListOf<NewMessageDetailBean>()
    private val pageSize = 5
    /**
     * Taken from the last successful page response, or 0 when the data is missing; 0 makes
     * loadNextPage end load-more at once.
     */
    private var totalPages = 0


    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MessageAssistantActivity::class.java))
        }
    }

    override fun createBinding(): ActivityMessageAssistantBinding {
        return ActivityMessageAssistantBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.data.observe(this, createPageObserver())
        viewModel.messageDetailLiveData.observe(this, createEventObserver())
        viewModel.deleteResultLiveData.observe(this, createDeleteObserver())
        // Asks for page 1 only after the observers above exist, so the result has somewhere to go.
        loadPage(1)
    }

    override fun initViewProperty() {
        binding.swipeContent.setupSwipeColors()
        mAssistantAdapter = MessageAssistantAdapter(messages)
        // Runs after setupSwipeColors, so appColor replaces whatever colours that call set.
        binding.swipeContent.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.appColor
            )
        )
        // A refresh asks for page 1, and handlePageResult then clears the old rows because
        // viewModel.pageNo is 1.
        binding.swipeContent.setOnRefreshListener {
            reloadFirstPage()
        }
        mAssistantAdapter.loadMoreModule.loadMoreView = LoadMoreFooter()
        mAssistantAdapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }

        binding.titleLayout.setBackListener {
            onBackClick(it)
        }

        binding.recyclerView.setSwipeMenuCreator(SwipeMenuCreator { leftMenu, rightMenu, position ->
            createSwipeMenu(leftMenu, rightMenu, position)
        })
        binding.recyclerView.setOnItemMenuClickListener(OnItemMenuClickListener { menuBridge, position ->
            onMenuItemClick(
                menuBridge,
                position
            )
        })
        mAssistantAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                this@MessageAssistantActivity.onItemClick(baseAdapter, view, position)
            }
        })

        binding.recyclerView.apply {
            setupRecyclerView()
            adapter = mAssistantAdapter
            addItemDecoration(
                TopLastBottomDecoration(
                    DimensionExt.dpToPx(17),
                    DimensionExt.dpToPx(20)
                )
            )
        }
        showEmptyView()
    }

    /**
     * 创建删除按钮
     */
    private fun createSwipeMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        // Only positions inside messages get a delete item; positions past its end get an empty
        // menu.
        if (position < messages.size) {
            val deleteItem = SwipeMenuItem(this@MessageAssistantActivity)
            ViewExt.setupMenuItem(deleteItem)
            rightMenu.addMenuItem(deleteItem)
        }
    }

    /**
     * 菜单item点击事件
     */
    private fun onMenuItemClick(menuBridge: SwipeMenuBridge, position: Int) {
        // The row stays in the list until the view model reports a successful delete through
        // deleteResultLiveData.
        menuBridge.closeMenu()
        val deleteMessage = messages[position]
        viewModel.deleteMessage(deleteMessage)
    }

    /**
     * 点击跳转
     */
    private fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val item = messages[position]
        viewModel.loadMessageDetail(item.id, item.type)
        // Marks the item read locally and redraws its row right away, without waiting for the
        // detail result.
        item.readStatus = 1
        mAssistantAdapter.notifyItemChanged(position)
    }

    private fun loadPage(pageNo: Int) {
        viewModel.loadMessageList(pageNo, pageSize)
    }

    //处理分页数据
    private fun handlePageResult(result: BaseDataModel<PageData<NewMessageDetailBean>>) {
        if (result.isSuccess) {
            // A successful response whose data is null sets totalPages to 0 and adds no rows.
            totalPages = result.data?.totalPages ?: 0
            result.data?.result?.let { messageDatas ->
                if (!messageDatas.isNullOrEmpty()) {
                    val styOnlySystemMessage = messageDatas
                    // Page 1 replaces the existing rows, and later pages append to them.
                    if (messages.size > 0 && viewModel.pageNo == 1) {
                        messages.clear()
                    }
                    val positionStart = messages.size
                    val itemCount = styOnlySystemMessage.size
                    messages.addAll(styOnlySystemMessage)
                    // An empty list gets a full refresh; otherwise only the new range is
                    // announced, e.g. 5 rows then 5 more gives notifyItemRangeInserted(5, 5).
                    if (positionStart == 0) {
                        mAssistantAdapter.notifyDataSetChanged()
                    } else {
                        mAssistantAdapter.notifyItemRangeInserted(positionStart, itemCount)
                    }
                }
            }
        } else {
            StringExt.showToast(result.message)
        }
        // Runs on success, failure and empty pages alike, so the refresh spinner and load-more
        // state are always reset.
        binding.swipeContent.isRefreshing = false
        mAssistantAdapter.loadMoreModule.loadMoreComplete()
    }

    //处理删除结果
    private fun handleDeleteResult(result: BaseDataModel<NewMessageDetailBean>) {
        if (result.isSuccess) {
            // Removes the item the server returned in result.data.
            deleteMessage(result.data)
        } else {
            StringExt.showToast(result.message)
        }
    }

    fun deleteMessage(message: NewMessageDetailBean) {
        // The index is taken before removal so notifyItemRemoved gets the row's old position; when
        // the last row goes, a full refresh lets the adapter show its empty view.
        val deletePosition = messages.indexOf(message)
        messages.remove(message)
        if (messages.size > 0) {
            mAssistantAdapter.notifyItemRemoved(deletePosition)
        } else {
            mAssistantAdapter.notifyDataSetChanged()
        }
    }

    private fun reloadFirstPage() {
        loadPage(1)
    }

    private fun showEmptyView() {
        val v = EmptyView(this)
        v.setMessage("暂无数据")
        mAssistantAdapter.setEmptyView(v)
        // The top padding is set on the same view object the adapter now holds.
        v.setPaddingTop(DimensionUtils.intDpToPxWithContext(26, this))
    }

    private fun loadNextPage() {
        val pageNumber = viewModel.pageNo
        // With pageNo 2 and totalPages 3, page 3 is requested; with pageNo 3, loadMoreEnd stops
        // further loading.
        if (pageNumber < totalPages) {
            loadPage(pageNumber + 1)
        } else {
            this.mAssistantAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun createDeleteObserver(): Observer<BaseDataModel<NewMessageDetailBean>> {
        return Observer {
            handleDeleteResult(it)
        }
    }

    private fun createPageObserver(): Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
        return Observer {
            handlePageResult(it)
        }
    }

    private fun createEventObserver(): Observer<Any> {
        return Observer {
            handleEvent(it)
        }
    }

    /**
     * A String is shown as a toast; a MessageDetailBean goes to MessageCenterHelper and is then
     * tracked with its id and title, with a null title sent as empty; any other value is ignored.
     */
    private fun handleEvent(event: Any?) = when (event) {
        is String -> StringExt.showToast(event)
        is MessageDetailBean -> {
            MessageCenterHelper.getInstance().handleMessageAction(this, event)
            val id = event.data.id
            val name = event.data.title
            GGSMD.trackMessageTypeContentClick(5, id, "", "", "", name ?: "")
        }
        else -> {}
    }

    fun onBackClick(view: View) {
        // Calls VdsAgent.lambdaOnClick with the clicked view before the activity finishes.
        VdsAgent.lambdaOnClick(view);
        finish()
    }
}
