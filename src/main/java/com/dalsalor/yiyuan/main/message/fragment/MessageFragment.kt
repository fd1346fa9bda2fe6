package com.dalsalor.yiyuan.main.message.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityMessageBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.message.activity.MessageActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.message.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.MessageViewModel
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.RxBus
import com.dalsalor.yiyuan.utils.bindDisposable
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import loadmore.MessageLoadMoreView

class MessageFragment : BTBaseFragment() {

    private lateinit var viewModel: MessageViewModel

    private lateinit var adapter: MessageAdapter

    private lateinit var binding: ActivityMessageBinding

    private val messages = arrayListOf<MessageBean.Data.Page.Result>()

    private var systemMsgCount = 0

    //   是否首次加载数据
    private var isFirstLoad = true

    private fun createMessageObserver() = Observer<MessageBean> {
        binding.page = it.data.page

        if (messages.isNotEmpty()) {
            if (viewModel.page == 1) {
                messages.clear()
                adapter.notifyDataSetChanged()
            }
        }

        if (isFirstLoad) {
            systemMsgCount = it.data.systemMsgNum
            isFirstLoad = false
            (requireActivity() as MessageActivity).addMessageNumView(
                3,
                it.data.systemMsgNum
            )
        } else {
            (requireActivity() as MessageActivity).updateMessageLabelNum(
                3,
                it.data.systemMsgNum
            )
        }

        val oldSize = messages.size

        messages.addAll(it.data.page.result)

        adapter.notifyItemRangeInserted(oldSize, it.data.page.result.size)

        binding.refreshLayout.isRefreshing = false

        if (viewModel.page >= it.data.page.totalPages) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun observeMessageList() {
        RxBus.util.subject.ofType(MessageDetailBean::class.java)
            .subscribe {
                for ((index, result) in messages.withIndex()) {
                    if (result.id != it.data.id) {
                        continue
                    }
                    if (result.readStatus == 0) {
                        systemMsgCount -= 1
                        (requireActivity() as MessageActivity).updateMessageLabelNum(
                            3,
                            systemMsgCount
                        )
                    }
                    result.readStatus = 1
                    adapter.notifyItemChanged(index)
                    break
                }
            }
            .bindDisposable(requireActivity())
    }


    /**
     * 处理消息点击
     */
    fun handleActionClick(messageDetailBean: MessageDetailBean) {
        val gameTrackData = buildTrackData(messageDetailBean)
        messageDetailBean.data.action.args?.run {
            when (messageDetailBean.data.action.type) {
                1 -> {
                    WebActivity.jump(requireActivity(), messageDetailBean.data.action.args!!.url, gameTrackData)
                }
                3 -> {
                    openGameTabAction(messageDetailBean.data.action.args!!, gameTrackData)
                }
                2 -> {
                    openTopicAction(messageDetailBean.data.action.args!!, gameTrackData)
                }
                9 -> {
                    openWebAction(messageDetailBean.data.action, gameTrackData)
                }
                8 -> {
                    openWebAction(messageDetailBean.data.action, gameTrackData)
                }
                else -> {
                    if (objType == 1) {    // 回复
                        if (messageDetailBean.data.action.type == 6) {
                            GameTopicActivity.start(requireContext(), objId, gameTrackData)
                        } else {
                            MessageReplayActivity.startFromMessage(
                                requireContext(),
                                commentId,
                                objId,
                                ""
                            )
                        }
                    } else if (objType == 2) {   // 游戏评论
                        if (messageDetailBean.data.action.type == 5) {
                            GameCommentActivity.start(
                                requireContext(),
                                "评价《${gameName}》",
                                objId.toInt(),
                                gameName,
                                commentId,
                                0
                            )
                        } else {
                            MessageReplayActivity.startGame(
                                requireContext(),
                                commentId,
                                gameName,
                                1,
                                objId,
                                false
                            )
                        }
                    }
                }
            }
        }

        //   读过这条消息
        viewModel.postDetail(messageDetailBean)
    }

    private fun openWebAction(action: MessageDetailBean.Data.Action, trackData: TrackData?) {
        when (action.type) {
            8 -> {
                val args = action.args
                args?.run {
                    WebActivity.jump(
                        requireContext(),
                        "https://share.example/" + String.format(
                            "game/community/send/message/%s?articleId=%s",
                            objId,
                            articleId
                        ),
                        trackData
                    )
                }
            }
            9 -> {
                val args = action.args
                args?.run {
                    WebActivity.jump(
                        requireContext(),
                        "https://share.example/game/community/post/detail/${articleId}",
                        trackData
                    )
                }
            }
        }
    }

    private fun openTopicAction(topicAction: MessageDetailBean.Data.Action.ActionBean, trackData: TrackData?) {
        GameTopicActivity.start(requireActivity(), topicAction.link_id.toString(), trackData)
    }

    private fun openGameTabAction(gameTabAction: MessageDetailBean.Data.Action.ActionBean, trackData: TrackData?) {
        when (gameTabAction.gametab) {
            0 -> {
                GameInfoActivity.jumpSimple(requireActivity(), gameTabAction.gameid, trackData)
            }
            1 -> {
                WelfareListActivity.jump(requireActivity(), gameTabAction.gameid, gameTabAction.gameName)
            }
            2 -> {
                GiftMainActivity.startByGame(requireActivity(), gameTabAction.gameid, gameTabAction.gameName)
            }
            3 -> {
                OpenServerActivity.start(requireActivity(), gameTabAction.gameid, gameTabAction.gameName)
            }
            4 -> {
                VoucherListActivity.jumpToVoucherList(requireActivity(), gameTabAction.gameid)
            }
        }
    }

    private fun buildTrackData(messageDetailBean: MessageDetailBean?): TrackData? {
        if (messageDetailBean == null) {
            return null
        }
        return TrackData.create()
            .withLocalPageName(messageDetailBean.data.msgListType.toString())
            .withName(messageDetailBean.data.title)
            .withId(messageDetailBean.data.mid.toString())
    }

    private fun initData() {
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner, createMessageObserver())
        viewModel.getMessageList(this)
        observeMessageList()
    }

    private fun initViewProperty() {
        adapter = MessageAdapter(messages)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            menuBridge.closeMenu()
            viewModel.deleteMessage(messages[adapterPosition], this)
        }
        binding.recyclerView.setSwipeMenuCreator { _: SwipeMenu?, rightMenu: SwipeMenu, adapterPosition: Int ->
            if (adapterPosition < messages.size) {
                val item = SwipeMenuItem(requireActivity())
                item.setBackgroundColor(ContextCompat.getColor(requireActivity(), com.norteria.kapaiougdt00.R.color.red_EE5251))
                item.setText("删除")
                item.setTextSize(14)
                item.setTextColor(Color.WHITE)
                item.setWidth(DimensionUtils.dpToPx(requireActivity(), 68))
                item.setHeight(LayoutParams.MATCH_PARENT)
                rightMenu.addMenuItem(item)
            }
        }
        adapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.page++
            viewModel.getMessageList(this)
        }

        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                com.norteria.webgame.R.color.appColor
            )
        )

        binding.refreshLayout.setOnRefreshListener {
            viewModel.page = 1
            viewModel.getMessageList(this)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val messageBean = messages[position]
            when (messageBean.msgType) {
                1 -> {
                    MessageDetailActivity.start(requireActivity(), messageBean.id, 1)
                }
                2 -> {
                    viewModel.loadMessageDetail(messageBean.id, this, messages[position].msgType)
                }
            }
        }

        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityMessageBinding.inflate(inflater, container, false)
        initViewProperty()
        initData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.util.unregister(requireActivity())
    }

    fun removeMessage(message: MessageBean.Data.Page.Result) {
        val position = messages.indexOf(message)
        messages.remove(message)
        if (messages.size > 0) {
            adapter.notifyItemRemoved(position)
        } else {
            adapter.notifyDataSetChanged()
            viewModel.page = 1
            viewModel.getMessageList(this)
        }
    }

    fun resetLoadState() {
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }
}
