package com.dalsalor.yiyuan.main.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityDzhfBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.message.activity.MessageActivity
import com.dalsalor.yiyuan.main.message.adapter.DZHFAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.DZHFViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.RxBus
import com.dalsalor.yiyuan.utils.bindDisposable
import com.norteria.webgame.R
import loadmore.MessageLoadMoreView

/**
 * Shows either like (3) or reply (4) messages in a paged, pull-to-refresh list, and opens the
 * target of a message when its item is tapped.
 */
class DianzanHuifuFragment : BTBaseFragment() {

    private lateinit var binding: ActivityDzhfBinding
    val viewModel by viewModels<DZHFViewModel>()
    private lateinit var adapter: DZHFAdapter

    /**
     * The adapter is given this same list, so every change here must be followed by an adapter
     * notify call.
     */
    private val results = arrayListOf<MessageBean.Data.Page.Result>()
    private var firstLoad = true
    private var unreadCount = 0

    /** 3:点赞；4:回复 */
    private var messageType = 4

    companion object {
        // 碎片使用companion object封装创建方法
        fun newInstance(messageType: Int): DianzanHuifuFragment {
            val fragment = DianzanHuifuFragment()
            val bundle = Bundle()
            bundle.putInt("message_type", messageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityDzhfBinding.inflate(inflater, container, false)
        initViewProperty()
        initData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the RxBus with the host activity as the key, matching the activity used
        // by bindDisposable.
        RxBus.util.unregister(requireActivity())
    }

    /**
     * 统一初始化UI属性，包括布局管理器、适配器等
     */
    private fun initViewProperty() {
        // A tap only requests the message detail; navigation happens later in onActionClicked,
        // once getMessageDetail emits.
        adapter = DZHFAdapter(requireActivity(), results) {
            viewModel.getMessageDetail(it.id, this, it.msgType)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.appColor
            )
        )
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadCurrentPage(this, messageType)
    }

    private fun initData() {
        arguments?.let {
            messageType = it.getInt("message_type", 4)
        }
        // Like messages also load here at view creation; onResume then requests the current page
        // again for both types.
        if (messageType == 3) {
            viewModel.loadCurrentPage(this, messageType)
        }
        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // but the fragment is kept.
        viewModel.getData().observe(viewLifecycleOwner, messageListObserver())
        observeMessageList()
        viewModel.messageDetail.observe(viewLifecycleOwner) {
            onActionClicked(it)
        }
    }

    private fun onActionClicked(messageDetailBean: MessageDetailBean?) {
        var data: TrackData? = null
        messageDetailBean?.let {
            val args: MessageDetailBean.Data.Action.ActionBean? = it.data.action.args
            // Posts the detail before navigating so the list subscriber can mark the matching item
            // read.
            RxBus.util.post(it)
            data = buildTrackData(messageDetailBean)
            if (messageType == 3) {
                if (args?.objType == 1) {
                    GGSMD.trackLikesReceivedClick("专题")
                } else if (args?.objType == 2) {
                    GGSMD.trackLikesReceivedClick("游戏")
                }
            }
            // Type 1 opens args.url in a web page; the object-type branches below are skipped.
            if (it.data.action.type == 1) {    //type1 是跳转h5动作
                val url = it.data.action.args
                url?.let {
                    WebActivity.jump(requireActivity(), url.url, data)
                }
            } else {
                when {
                    args?.objType == 1 -> {     //专题
                        if (it.data.action.type == 6) {      //跳转专题
                            GGSMD.reportMessageLikeClick("留言", "专题")
                            GameTopicActivity.start(
                                this.requireContext(),
                                args.objId,
                                data
                            )
                        } else {
                            if (args.replyType == 1) {          //回复一楼

                                GGSMD.reportMessageLikeClick("回复", "专题")
                            } else {                            //回复楼中楼

                                GGSMD.reportMessageLikeClick("回复的回复", "专题")
                            }
                            MessageReplayActivity.startFromMessage(
                                this.requireContext(),
                                args.commentId,
                                args.objId,
                                ""
                            )
                        }
                    }
                    args?.objType == 2 -> {     //游戏
                        if (it.data.action.type == 5) {  //评价
                            GGSMD.reportMessageLikeClick("评价", "游戏")
                            GameCommentActivity.start(
                                this.requireContext(),
                                "评价《" + args.gameName + "》",
                                args.objId.toInt(),
                                args.gameName,
                                args.commentId,
                                0
                            )
                        } else {            //回复
                            if (args.replyType == 1) {  //回复一楼

                                GGSMD.reportMessageLikeClick("回复", "游戏")
                            } else {                    //回复楼中楼

                                GGSMD.reportMessageLikeClick("回复的回复", "游戏")
                            }
                            MessageReplayActivity.startGame(
                                this.requireContext(),
                                args.commentId,
                                args.gameName,
                                1,
                                args.objId,
                                true
                            )

                        }
                    }
                    args?.objType == 3 -> {     //圈子
                        if (it.data.action.type == 9) { //跳转帖子详情
                            // Post detail is keyed by articleId alone; the compose page below
                            // needs both objId and articleId.
                            args.let { it1 ->
                                WebActivity.jump(
                                    this.requireContext(),
                                    "https://share.app.example/game/community/post/detail/${it1.articleId}",
                                    data
                                )
                            }
                        }
                        if (it.data.action.type == 8) {    //跳转发帖
                            args.let { it1 ->
                                WebActivity.jump(
                                    this.requireContext(),
                                    "https://share.app.example/" + String.format(
                                        "game/community/send/message/%s?articleId=%s",
                                        it1.objId,
                                        it1.articleId
                                    ),
                                    data
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun messageListObserver(): Observer<MessageBean> = Observer {
        // Maps the reply list to tab 0 and every other type to tab 1 for the MessageActivity
        // labels.
        val type = if (messageType == 4) 0 else 1
        binding.page = it.data.page
        // 如果是刷新的
        if (results.size > 0 && viewModel.currentPage == 1) {
            results.clear()
            adapter.notifyDataSetChanged()
        }
        // New rows start at the old size; e.g. 20 existing and 10 new gives positions 20 to 29.
        val it1 = results.size
        results.addAll(it.data.page.result)
        adapter.notifyItemRangeInserted(it1, it.data.page.result.size)
        binding.refreshLayout.isRefreshing = false
        // When the current page reaches totalPages, e.g. page 3 of 3, further load-more requests
        // stop.
        if (viewModel.currentPage >= it.data.page.totalPages) {
            // 所有数据加载完成
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }

        // The first emission creates the label view; later emissions only update its number.
        if (firstLoad) {
            firstLoad = false
            // The unread counter is seeded from this list's message count only on the first
            // emission and is then changed locally in observeMessageList.
            unreadCount = getMessageCount(it.data) // 未读消息
            (requireActivity() as MessageActivity).addMessageNumView(type, getMessageCount(it.data))
        } else {
            (requireActivity() as MessageActivity).updateMessageLabelNum(
                type,
                getMessageCount(it.data)
            )
        }
    }

    /**
     * Reply lists count actMsgNum; any other type counts praiseMsgNum.
     */
    private fun getMessageCount(data: MessageBean.Data): Int {
        return if (messageType == 4) {
            data.actMsgNum
        } else {
            data.praiseMsgNum
        }
    }

    private fun loadMore() {
        viewModel.loadNextPage(this, messageType)
    }

    private fun refresh() {
        viewModel.loadFirstPage(this, messageType)
    }

    internal fun stopLoading() {
        binding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }

    /** 监听消息详情，将对应消息标记为已读 */
    private fun observeMessageList() {
        // Receives the detail posted in onActionClicked. The subscription lives as long as the
        // host activity, not the view.
        RxBus.util.subject.ofType(MessageDetailBean::class.java)
            .subscribe {
                for (i in 0 until results.size) {
                    if (results[i].id == it.data.id) {
                        // Decrements only when the item was still unread, so opening the same
                        // message again does not lower the count twice.
                        if (results[i].readStatus == 0) {
                            unreadCount = unreadCount - 1
                            (requireActivity() as MessageActivity).updateMessageLabelNum(
                                if (messageType == 4) 0 else 1,
                                unreadCount
                            )
                        }
                        results[i].readStatus = 1
                        adapter.notifyItemChanged(i)
                        // Ids are treated as unique, so the scan stops at the first match.
                        break
                    }
                }
            }.bindDisposable(requireActivity())
    }

    private fun buildTrackData(messageDetailBean: MessageDetailBean?): TrackData? {
        // Returns null when there is no detail, so the activities are started without track data.
        if (messageDetailBean == null) {
            return null
        }
        return TrackData.create()
            .withLocalPageName(messageDetailBean.data.msgListType.toString())
            .withName(messageDetailBean.data.title)
            .withId(messageDetailBean.data.mid.toString())
    }
}
