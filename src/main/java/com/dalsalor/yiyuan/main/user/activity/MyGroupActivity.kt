/*
 * Shows the user's groups in a RecyclerView under a topic image, keeping the list in step with the
 * view model, the chat SDK and event-bus messages. The activity owns groupList and hands the same
 * instance to MyGroupAdapter, so every change is made to that list in place and followed by an
 * adapter notification. Group data is fetched through the view model and arrives in
 * groupListObserver, which replaces the list's contents. Recent-contact updates, resorting on
 * resume and the event subscribers then patch, reorder, reload or remove rows in that shared list.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.chart.event.UpdateRewardTipsEvent
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.ActMyGroupBinding
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.user.adapter.MyGroupAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.launch
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.util3.ToastUtil

class MyGroupActivity : BaseActivity() {

    private val viewModel by viewModels<MyGroupViewModel>()
    private val binding by lazy {
        ActMyGroupBinding.inflate(layoutInflater)
    }
    /**
     * This instance is never reassigned, only cleared, refilled or shrunk, because the adapter
     * keeps a reference to it from the moment it is built.
     */
    private val groupList = arrayListOf<GroupItemBean>()

    private lateinit var groupAdapter: MyGroupAdapter
    /**
     * Becomes true on the first group-list delivery and never resets while this activity lives.
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        binding.setViewModel(viewModel)
        groupAdapter = MyGroupAdapter(this, groupList)
        // Change animations are turned off so the many notifyItemChanged calls redraw rows in
        // place instead of cross-fading them.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MyGroupActivity)
            adapter = groupAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // Must follow the adapter assignment above, since addLoadMoreFooter reads the lateinit
        // groupAdapter and would throw if it were still unset.
        addLoadMoreFooter()
    }

    override fun initData() {
        setupData()
    }
    private fun setupData() {
        // Group data is observed and loaded only after NIM sync is complete; otherwise GGSMD.reportGroupListPageView is
        // reported with code 2 and a count of 0, and the list stays empty. The topic data below
        // loads in both cases.
        if (NimManager.getInstance().isDataSyncCompleted) {
            viewModel.groupData.observe(this@MyGroupActivity, groupListObserver())
            loadGroups()
            observeRecentContacts()
        } else {
            GGSMD.reportGroupListPageView(2,0)
        }
        viewModel.data.observe(this, topicObserver())
        viewModel.loadEmptyTopicData()
    }

    override fun onRestart() {
        super.onRestart()
        viewModel.getGroupList()
    }

    override fun onResume() {
        super.onResume()
        notifyCanShowTip()
    }

    fun loadGroups() {
        // Only exceptions thrown synchronously by getGroupList land here; NIM is then initialised
        // again and an error message is shown.
        try {
            viewModel.getGroupList()
        }catch (e:Exception){
            NimManager.getInstance().initNim()
            showErrorMsg(getString(R.string.string_nim_server_error))
        }

    }

    private fun observeRecentContacts() {
        // Each incoming contact is matched by team id against every row; a match stores the
        // contact and redraws that row, e.g. a contact for the team at position 2 triggers
        // notifyItemChanged(2).
        GroupSessionManager.getInstance().getLatestContactLiveData().observe(this@MyGroupActivity) { recentContact: RecentContact ->
            groupList.forEach {
                if (it.team.id == recentContact.contactId) {
                    it.recentContact = recentContact
                    groupAdapter.notifyItemChanged(groupList.indexOf(it))
                }
            }
        }
    }

    private fun addLoadMoreFooter() {
        // This local binding shadows the activity's binding. The footer always shows the end view,
        // and the fail view is INVISIBLE, so it still keeps its space.
        val binding = MessageLoadMoreBinding.inflate(layoutInflater)
        binding.loadEndView.visibility = View.VISIBLE
        binding.loadFailView.visibility = View.INVISIBLE
        groupAdapter.addFooterView(binding.root)
    }

    private fun topicObserver() = Observer<GameTopicBean> {
        // Code 0 sets the header image from the returned picture, -1 shows a fixed system-error
        // toast, and any other code shows the server's message.
        when (it.code) {
            0 -> {
                it.data?.apply {
                    binding.setImageUrl(this.pic)//图片
                }
            }

            -1 -> {
                ToastUtil.show(this@MyGroupActivity, "系统错误")

            }

            else -> {

                ToastUtil.show(this@MyGroupActivity, it.message)
            }
        }

    }

    private fun groupListObserver() = Observer<ArrayList<GroupItemBean>> {
        // Only the first delivery is reported to GGSMD.reportGroupListPageView: code 1 with the count when groups
        // exist, else 2 with 0. Later refreshes only replace the list.
        if (!loaded) {
            GGSMD.reportGroupListPageView(if (it.size > 0) 1 else 2,it.size)
        }
        loaded = true
        groupList.clear()
        groupList.addAll(it)
        // The whole data set is notified, since the new list may be shorter or longer than the old one.
        groupAdapter.notifyDataSetChanged()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private fun onEvent(data: UpdateRewardTipsEvent) {
        // The reload result reaches the screen only through groupListObserver, which setupData
        // registers only after sync has completed.
        viewModel.getGroupList(false)
    }

    private fun notifyCanShowTip() {
        // The coroutine uses lifecycleScope, which runs on the main thread and is cancelled with
        // the activity, so the adapter is touched safely from the UI thread.
        lifecycleScope.launch {
            refreshGroupAdapter()
        }
    }

    private fun refreshGroupAdapter() {
        // Sorting can move items, so every position is notified afterwards, e.g. three groups give
        // notifyItemChanged for 0, 1 and 2.
        ReceiverUtil.instance.sortGroupItems(groupList)
        repeat(groupList.size){index ->
            groupAdapter.notifyItemChanged(index)
        }
    }

    /**
     * 离开群后从列表移除该群，teamId 为空时关闭页面
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun leaveRoom(teamId: String?) {
        if (!teamId.isNullOrEmpty()) {
            // The loop removes only the first matching group and stops at once, so the iterator is
            // never advanced after the list has changed.
            for ((index, groupItemBean) in groupList.withIndex()) {
                if (groupItemBean.team.id == teamId) {
                    groupList.remove(groupItemBean)
                    groupAdapter.notifyItemRemoved(index)
                    break
                }
            }
        } else {
            finish()
        }
    }

    /**
     * 刷新列表
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_nim_group_list")
    private fun notifyGroupList(value: String?) {
        // Reloading goes through loadGroups, so a failure here also triggers the NIM re-init and
        // error message.
        lifecycleScope.launch {
            loadGroups()
        }
    }

}
