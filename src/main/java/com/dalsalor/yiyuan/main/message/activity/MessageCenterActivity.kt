/*
 * Shows the message-center list, opens the screen for the tapped message type, and lets the user
 * mark all messages read or delete single entries. The ViewModel loads the list on each onResume,
 * and the clear and delete actions come back through the same observers. The activity keeps one
 * `messages` list that the adapter renders, and changes that list in place so the adapter keeps
 * seeing the same list. Swipe menus are built per row from that list, so the list must be filled
 * before rows are laid out.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.DeepLinkRouter
import app.util3.ToastUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.dalsalor.yiyuan.databinding.ActivityMessageCenterBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.main.message.adapter.MessageCenterAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.MessageCenterViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem

//消息中心
class MessageCenterActivity : BaseBindingActivity<ActivityMessageCenterBinding>() {

    /**
     * Each ViewModel result (list, read-all, delete) is delivered through a LiveData observed in
     * bindListeners.
     */
    val viewModel: MessageCenterViewModel by viewModels()
    /**
     * The adapter is created over this exact list, so showMessages and deleteMessage mutate it
     * instead of replacing it.
     */
    val messages = ArrayList<MessageCenterBean>()
    private var adapter: MessageCenterAdapter? = null
    /**
     * Read from the launch intent on first use; it falls back to 0 when the extra is missing.
     */
    private val messageTypeLazy by lazy { intent.getIntExtra("key_type", 0) }

    private val messageType get() = messageTypeLazy

    companion object {
        /**
         * Does nothing when the login check fails, so the screen is only opened for a logged-in
         * session.
         */
        fun start(context: Context, type: Int) {
            if (!AppSessionHelper.checkLoginOrJump(context)) {
                return
            }

            val intent = Intent(context, MessageCenterActivity::class.java)
            intent.putExtra("key_type", type)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityMessageCenterBinding {
        return ActivityMessageCenterBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        initView()
        bindListeners()
    }

    /**
     * Reloads on every resume, so red points cleared on a message screen are reflected when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMessageCenterTypeList()
    }

    private fun bindListeners() {
        viewModel.data.observe(this, { onListLoaded(it) })
        viewModel.readAllResult.observe(this, { onClearResult(it) })
        viewModel.deleteResult.observe(this, { onDeleteResult(it) })

        ViewExt.setClickListener(binding.ivBack, { onBackClicked() }, 8)
        binding.tvEmpty.setOnClickListener { onSettingClicked() }
        // The first click installs the real debounced listener on the view and shows the dialog
        // at once; later taps within 800 ms are dropped unless the view is Checkable.
        ViewExt.setClickListener(binding.ivClear, { onClearClicked(it) }, 2)
    }

    override fun initData() {

    }

    fun initView() {
        adapter = MessageCenterAdapter(messages)
        adapter?.setOnItemClickListener { _, _, position -> onItemClicked(position) }

        // The swipe menu click deletes through the ViewModel; the row disappears only after
        // onDeleteResult confirms success.
        binding.recyclerView.setOnItemMenuClickListener { menu, position -> onItemMenuClicked(menu, position) }
        binding.recyclerView.setSwipeMenuCreator { _, swipeRightMenu, position-> buildSwipeMenu(swipeRightMenu, position) }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@MessageCenterActivity.adapter
        }

        // The tracked page type is the intent's `key_type`, or 0 when none was passed.
        GGSMD.trackMessagePageView(messageType)
    }

    // region 点击事件处理
    private fun onBackClicked() {
        finish()
    }

    private fun onSettingClicked() {
        DeepLinkRouter.launchActivity(this@MessageCenterActivity, MessageSettingActivity::class.java)
        GGSMD.trackMessageSetupClick()
    }

    // 点击后为该按钮设置防抖监听，800ms 内的重复点击被忽略
    private fun onClearClicked(view: View) {
        val listener = View.OnClickListener {
            val now = System.currentTimeMillis()
            // With a last click at 1000 ms, a tap at 1500 ms (500 ≤ 800) is ignored and a tap at
            // 1900 ms shows the dialog. A Checkable view passes every time.
            if (now - view.lastClickTime > 800L || view is Checkable) {
                view.lastClickTime = now
                val dialog = CommentTwoOptionDialog(this@MessageCenterActivity,"温馨提示", "是否清空所有红点，并标为已读？", {
                    viewModel.clearAllMessage()
                }, {})
                dialog.show()
                GGSMD.trackMessageCleanupClick()
            }
        }
        view.setOnClickListener(listener)
        // Running the listener once here makes the tap that installed it count as a click.
        listener.onClick(view)
    }

    private fun onItemClicked(position: Int) {
        // The red point is cleared locally right away; the server state is picked up by the next
        // onResume reload.
        openMessageByType(messages[position])
        markItemRead(position)
    }
    // endregion

    // region ViewModel 观察者处理方法
    private fun onListLoaded(result: BaseDataListModel<MessageCenterBean>) {
        if (result.isSuccess) {
            showMessages(result.dataList)
        } else {
            ToastUtil.showMessageOnApp(result.message)
        }
    }

    private fun onClearResult(result: BaseDataModel<Any>) {
        if (result.isSuccess) {
            // After a successful read-all, the full list is fetched again rather than edited
            // locally.
            viewModel.getMessageCenterTypeList()
        } else {
            ToastUtil.showMessageOnApp(result.message)
        }
    }

    private fun onDeleteResult(result: BaseDataModel<MessageCenterBean>) {
        if (result.isSuccess) {
            // Removes the item the ViewModel returns, which is looked up in `messages` by
            // equality.
            deleteMessage(result.data)
        } else {
            StringExt.toast(result.message)
        }
    }
    // endregion

    // region SwipeMenu 处理
    private fun onItemMenuClicked(menu: SwipeMenuBridge, position: Int) {
        menu.closeMenu() // 关闭侧滑菜单
        // Uses the adapter position, so `messages` must still match what is on screen when the
        // menu is tapped.
        viewModel.deleteCenterMsg(messages[position])
    }

    private fun buildSwipeMenu(swipeRightMenu: SwipeMenu, position: Int) {
        // Positions past the list end get no menu instead of throwing.
        if (position < messages.size) {
            val item = messages[position]

            // 删除标志位
            if (item.delete == 0) return

            // A row gets a delete item only when its `delete` flag is not 0.
            val deleteItem = SwipeMenuItem(this)
            ViewExt.setupMenuItem(deleteItem)
            swipeRightMenu.addMenuItem(deleteItem) // 将菜单添加到菜单列表
        }
    }
    // endregion

    // region 业务逻辑处理
    fun markItemRead(position: Int) {
        adapter?.let {
            (it.data[position] as MessageCenterBean).redpoint = 0
            it.notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showMessages(messages: List<MessageCenterBean>) {
        // An empty result leaves the previously shown rows in place.
        if (messages.isEmpty()) return
        this.messages.clear()
        this.messages.addAll(messages as ArrayList<MessageCenterBean>)
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteMessage(item: MessageCenterBean) {
        // The index is taken before removal because it is needed for notifyItemRemoved afterwards.
        val idx = messages.indexOf(item)
        messages.remove(item)
        // If the last row was removed, the whole list is refreshed instead of animating one
        // removal.
        if (messages.size > 0) {
            adapter?.notifyItemRemoved(idx)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    fun openMessageByType(item: MessageCenterBean) {
        // For example, type 4 opens the interactive screen with 4 and tracks 4, while type 7 maps
        // to -1, opens nothing and is not tracked.
        val type = when (item.type) {
            0 -> {
                DeepLinkRouter.launchActivity(this@MessageCenterActivity, MessageOfficialActivity::class.java)
                0
            }

            1, 4 -> {
                MessageInteractiveActivity.start(this@MessageCenterActivity, item.type)
                item.type
            }

            2, 3, 6-> {
                MessageGameServiceOrderActivity.start(this@MessageCenterActivity, item.type)
                item.type
            }

            5 -> {
                MessageAssistantActivity.start(this@MessageCenterActivity)
                5
            }

            else -> -1 // "未知"
        }

        if (type != -1) {
            GGSMD.trackMessageTypeClick(type)
        }
    }
    // endregion

}
