/*
 * Shows a paged, swipe-to-delete list of interaction messages of one type, and routes taps either
 * to an inline reply dialog or to a detail screen. Requests go through MessageDetailViewModel, and
 * results come back through LiveData observers registered in initData. Those observers update the
 * messages list, which is the same list the adapter was built on, and then notify the adapter.
 * Tapping a row marks it read and asks the view model for the message detail, and the click
 * observer then picks a destination from the action type and object type. Pull-to-refresh reloads
 * page 1, and the load-more footer asks for the next page until the view model's page number
 * reaches totalPages.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.message.ExtFieldBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageInteractiveBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.message.adapter.MessageInteractiveAdapter
import com.dalsalor.yiyuan.main.message.fragment.NewFanActivity
import com.dalsalor.yiyuan.main.message.helper.MessageReplyDialogHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.dalsalor.yiyuan.utils.extension.setupLayout
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import com.norteria.webgame.R
import loadmore.LoadMoreFooter
import app.util3.DeepLinkRouter
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem

class MessageInteractiveActivity : BaseBindingActivity<ActivityMessageInteractiveBinding>() {

    /**
     * Scoped to this activity by viewModels(). The same instance is given to the reply helper, so
     * replies sent from its dialogs report back through commentResultLiveData here.
     */
    private val viewModel: MessageDetailViewModel by viewModels()
    private lateinit var interactiveAdapter: MessageInteractiveAdapter
    private lateinit var mMsgReplyHelper: MessageReplyDialogHelper
    /**
     * This same list instance is handed to the adapter, so every change made to it here must be
     * followed by a matching notify call on interactiveAdapter.
     */
    private val messages = ArrayList<NewMessageDetailBean>()
    /**
     * Taken from the latest successful list reply. It stays at 0 until one arrives, and a reply
     * without data resets it to 0.
     */
    private var totalPages = 0
    /**
     * Read lazily from the launch intent, falling back to 1 when the extra is absent. The value is
     * sent with every list request and analytics event.
     */
    private val messageType by lazy { intent.getIntExtra(KEY_TYPE, 1) }

    override fun createBinding(): ActivityMessageInteractiveBinding =
        ActivityMessageInteractiveBinding.inflate(layoutInflater)

    /**
     * Every observer registered here uses interactiveAdapter or binding, so both must be set up
     * before the first result is delivered.
     */
    override fun initData() {
        // Built with the shared view model, so reply results from its dialogs arrive at the
        // observer on commentResultLiveData.
        mMsgReplyHelper = MessageReplyDialogHelper(this, viewModel)
        viewModel.data.observe(this, createListObserver())
        viewModel.messageDetailLiveData.observe(this, createClickObserver())
        viewModel.deleteResultLiveData.observe(this, createDeleteObserver())
        viewModel.newFansCountLiveData.observe(this, createNewFanObserver())
        viewModel.commentResultLiveData.observe(this, createReplyObserver())
        loadData(1)
        viewModel.getNewFansCount()
    }

    override fun initViewProperty() {
        binding.swipeContent.setupSwipeColors()
        interactiveAdapter = MessageInteractiveAdapter(messages)
        binding.swipeContent.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor))
        binding.swipeContent.setOnRefreshListener {
            loadData(1)
        }
        with(ViewExt) {
            binding.ivBack.clickExpend({
                finish()
            }, 0)
        }
        // adapterPosition is used directly as an index into messages. The row is not removed here:
        // it disappears only when the delete observer reports success.
        binding.recyclerView.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            menuBridge.closeMenu()
            viewModel.deleteMessage(messages[adapterPosition])
        }
        // The right-side menu item is added only when viewType is below messages.size. Any other
        // view type gets a swipe menu with no items.
        binding.recyclerView.setSwipeMenuCreator { _, rightMenu: SwipeMenu, viewType: Int ->
            if (viewType < messages.size) {
                val item = SwipeMenuItem(this)
                with(ViewExt) {
                    item.styleSwipeMenuItem()
                }
                rightMenu.addMenuItem(item)
            }
        }
        interactiveAdapter.loadMoreModule.loadMoreView = LoadMoreFooter()
        interactiveAdapter.loadMoreModule.setOnLoadMoreListener {
            // pageNo is the page the view model last requested. With totalPages = 3 and pageNo =
            // 3, the footer is ended and no fourth request is made. totalPages starts at 0 until
            // the first reply arrives.
            val pageNo = viewModel.pageNo
            if (pageNo < totalPages) {
                loadData(pageNo + 1)
            } else {
                interactiveAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        // A secondary click opens the message with interactionBtnMode 1, while a plain click uses
        // the default 0.
        interactiveAdapter.setSecondaryClickCallback {
            openMessage(it, 1)
        }
        interactiveAdapter.setClickCallback {
            openMessage(it)
        }
        // First tries to open an inline reply dialog. It falls back to opening the message when
        // replyComment returns false, which happens when ext is null, businessType is not 0, 1 or
        // 2, or the matching reply payload is null.
        interactiveAdapter.setBlockCallback { item, ext, index ->
            if (!replyComment(item, ext)) {
                openMessage(index)
            }
        }
        binding.recyclerView.apply {
            setupLayout()
            adapter = interactiveAdapter
            addItemDecoration(
                TopLastBottomDecoration(
                    DimensionExt.dpToPx(17),
                    DimensionExt.dpToPx(20)
                )
            )
        }
        binding.newFanText.setOnClickListener {
            DeepLinkRouter.launchActivity(this, NewFanActivity::class.java)
            // The badge is hidden at once on tap, without waiting for a new fan count.
            binding.vRedCount.visibility = View.GONE
        }
        setupEmptyView()
    }

    /**
     * The view model records pageNo. Both the list observer (to decide whether to clear) and the
     * load-more listener (to pick the next page) read it back.
     */
    private fun loadData(pageNo: Int) {
        viewModel.loadMessageList(pageNo, messageType)
    }

    /**
     * Maps businessType to a code string: 1 becomes "3" and 2 becomes "2" (both use
     * gameCommentReply), and 0 becomes "1" (uses communityCommentReply). The id is parsed with
     * parseIntOrMinusOne. For example, businessType 2 with a null gameCommentReply skips the let
     * block and returns false.
     */
    private fun replyComment(item: NewMessageDetailBean, ext: ExtFieldBean?): Boolean {
        val objId = item.id
        val title = item.title
        if (ext == null) {
            return false
        }
        when (ext.businessType) {
            1 -> {
                ext.gameCommentReply?.let {
                    mMsgReplyHelper.gameCommentReply(StringExt.parseIntOrMinusOne(objId), "3", title, it)
                    return true
                }
            }

            2 -> {
                ext.gameCommentReply?.let {
                    mMsgReplyHelper.gameCommentReply(StringExt.parseIntOrMinusOne(objId), "2", title, it)
                    return true
                }
            }

            0 -> {
                ext.communityCommentReply?.let {
                    mMsgReplyHelper.communityCommentReply(StringExt.parseIntOrMinusOne(objId), "1", title, it)
                    return true
                }
            }
        }
        return false
    }

    /**
     * The adapter shows this view in place of rows when the list is empty. The top padding is
     * converted from 26 dp for this context.
     */
    private fun setupEmptyView() {
        val emptyView = EmptyView(this).apply {
            setMessage("暂无数据")
        }
        interactiveAdapter.setEmptyView(emptyView)
        emptyView.setPaddingTop(DimensionUtils.intDpToPxWithContext(26, this))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createListObserver(): Observer<in BaseDataModel<PageData<NewMessageDetailBean>>> =
        Observer {
            // totalPages is updated even when the page has no items. Old rows are cleared only
            // when the new page is non-empty and the view model's page is 1, so a refresh that
            // returns nothing leaves the old rows on screen.
            if (it.isSuccess) {
                totalPages = it.data?.totalPages ?: 0
                val data = it.data?.result
                data?.takeIf { it.isNotEmpty() }?.let {
                    if (messages.size > 0) {
                        if ((viewModel.pageNo == 1)) {
                            messages.clear()
                        }
                    }
                    // Example: after a refresh with 20 rows shown, the list is cleared, so
                    // positionStart is 0 and the whole list is redrawn. A following page 2 with 20
                    // items calls notifyItemRangeInserted(20, 20).
                    val positionStart = messages.size
                    val itemCount = it.size
                    messages.addAll(it)

                    if (positionStart == 0) {
                        interactiveAdapter.notifyDataSetChanged()
                    } else {
                        interactiveAdapter.notifyItemRangeInserted(positionStart, itemCount)
                    }
                }
            } else {
                StringExt.toast(it.message)
            }
            // Runs after both success and failure, so the spinner stops and the footer returns to
            // a state where loading can be retried.
            binding.swipeContent.isRefreshing = false
            interactiveAdapter.loadMoreModule.loadMoreComplete()
        }


    private fun createDeleteObserver(): Observer<in BaseDataModel<NewMessageDetailBean>> =
        Observer {
            if (it.isSuccess) {
                // The item removed is the one in the server's reply, not the one that was swiped.
                deleteMessage(it.data)
            } else {
                StringExt.toast(it.message)
            }
        }

    /**
     * The badge only ever becomes visible here, and a count of 0 leaves it as it is. For example,
     * 150 shows "99+" and 7 shows "7".
     */
    private fun createNewFanObserver(): Observer<Int> = Observer {
        if (it > 0) {
            binding.vRedCount.text = if (it > 99) "99+" else "$it"
            binding.vRedCount.visibility = View.VISIBLE
        }
    }

    /**
     * A code of 0 counts as success and -1 gets a fixed error text. Any other code shows the
     * server's message.
     */
    private fun createReplyObserver(): Observer<in BaseDataModel<CommentIdBean>> = Observer {
        when (it.code) {
            0 -> {
                showToast("回复成功")
            }

            -1 -> {
                showToast("系统错误")
            }

            else -> {
                showToast(it.message)
            }
        }
    }


    /**
     * Receives either a String, which is shown as a toast, or a MessageDetailBean, which is
     * navigated to. Values of any other type are ignored.
     */
    private fun createClickObserver(): Observer<in Any> = Observer {
        if (it is String) {
            StringExt.toast(it)
        } else if (it is MessageDetailBean) {
            val nextJumpInfo = it.data.action.args
            val trackData = createDownloadTrack()
            // For msgType 3 only, a click on an objType 1 or 2 is tracked before navigating.
            if (it.data.msgType == 3) {
                if (nextJumpInfo?.objType == 1) {
                    AnalyticsEvents.trackLikesReceivedClick("专题")
                } else if (nextJumpInfo?.objType == 2) {
                    AnalyticsEvents.trackLikesReceivedClick("游戏")
                }
            }
            // Action type 1 opens a URL. Community post URLs, matched by prefix, go to
            // CommunityDetailActivity, and every other URL opens in WebActivity.
            when (it.data.action.type) {
                1 -> {
                    nextJumpInfo?.let { nextJumpInfo ->
                        val openUrl = nextJumpInfo.url
                        if (openUrl.startsWith("https://share.app.example/game/community/post/detail/")) {
                            // Comment position is only passed when objType is 3, replyCommentId is
                            // nonzero and clickOrigin is 1. The third argument is 1 when a
                            // second-level comment exists, otherwise 0. In every other case the
                            // post opens with no target comment.
                            val commentJumpInfo = when {
                                nextJumpInfo.objType == 0x3 && nextJumpInfo.replyCommentId != 0 && it.data.clickOrigin == 1 -> {
                                    CommentJumpInfo(
                                        nextJumpInfo.replyCommentId,
                                        nextJumpInfo.replySecondCommentId,
                                        if (nextJumpInfo.hasSecondComment()) 1 else 0
                                    )
                                }

                                else -> null
                            }
                            CommunityDetailActivity.openFromUrl(
                                this,
                                openUrl,
                                trackData,
                                commentJumpInfo
                            )
                        } else {
                            WebActivity.jump(this, openUrl, trackData)
                        }
                    }
                }

                else -> {
                    // For the other action types, objType selects the branch, and the first
                    // condition that matches wins.
                    when {
                        // 专题留言
                        nextJumpInfo != null && nextJumpInfo.objType == 1 -> {
                            // Within objType 1, action type 6 opens the topic page. Any other type
                            // opens the reply screen, and replyType only changes the analytics
                            // label.
                            if (it.data.action.type == 6) {
                                AnalyticsEvents.reportMessageLikeClick("留言", "专题")
                                GameTopicActivity.start(this, nextJumpInfo.objId, trackData)
                            }
                            // 专题回复
                            else {
                                when {
                                    nextJumpInfo.replyType == 1 -> {// 回复
                                        AnalyticsEvents.reportMessageLikeClick("回复", "专题")
                                    }

                                    else -> { // 回复的回复
                                        AnalyticsEvents.reportMessageLikeClick("回复的回复", "专题")
                                    }
                                }
                                MessageReplayActivity.startFromMessage(
                                    this,
                                    nextJumpInfo.commentId,
                                    nextJumpInfo.objId,
                                    "",
                                    nextJumpInfo.replyCommentId
                                )
                            }
                        }

                        nextJumpInfo != null && nextJumpInfo.objType == 0x2 -> { // 游戏
                            // Within objType 2, action type 5 opens the game comment list for
                            // commentId. Any other type opens the game reply screen.
                            if (it.data.action.type == 5) {
                                AnalyticsEvents.reportMessageLikeClick("评价", "游戏")
                                GameCommentActivity.start(
                                    this,
                                    "评价《${nextJumpInfo.gameName}》",
                                    nextJumpInfo.objId.toInt(),
                                    nextJumpInfo.gameName,
                                    nextJumpInfo.commentId,
                                    0
                                )
                            } else {
                                when {
                                    nextJumpInfo.replyType == 1 -> { // 回复
                                        AnalyticsEvents.reportMessageLikeClick("回复", "游戏")
                                    }

                                    else -> { // 回复的回复
                                        AnalyticsEvents.reportMessageLikeClick("回复的回复", "游戏")
                                    }
                                }
                                MessageReplayActivity.startGame(
                                    this,
                                    nextJumpInfo.commentId,
                                    nextJumpInfo.gameName,
                                    1,
                                    nextJumpInfo.objId,
                                    true,
                                    nextJumpInfo.replyCommentId
                                )
                            }
                        }

                        nextJumpInfo != null && nextJumpInfo.objType == 0x3 -> { // 圈子
                            // Within objType 3, action type 9 opens the post by articleId and type
                            // 8 opens the send-message page built from objId and articleId. Any
                            // other action type in this branch does nothing.
                            if (it.data.action.type == 9) {
                                nextJumpInfo.let {
                                    WebActivity.jump(
                                        this,
                                        "https://share.app.example/game/community/post/detail/${it.articleId}",
                                        trackData
                                    )
                                }
                            }
                            if (it.data.action.type == 8) {
                                nextJumpInfo.let {
                                    WebActivity.jump(
                                        this,
                                        "https://share.app.example/" + String.format(
                                            "game/community/send/message/%s?articleId=%s",
                                            it.objId,
                                            it.articleId
                                        ),
                                        trackData
                                    )
                                }
                            }
                        }
                        // @ 消息进入聊天
                        it.data.action.type == 14 && nextJumpInfo != null && nextJumpInfo.objType == 4 -> {
                            // aitPriorityBean stays null unless hasAitInfo() is true. When it is
                            // null, the chat opens without a message to jump to.
                            val aitPriorityBean =
                                nextJumpInfo.takeIf { it.hasAitInfo() }?.let { info ->
                                    AitPriorityBean(info.messageId!!, info.sendUserName!!)
                                }
                            // A missing tid is passed as an empty string.
                            NimEnterHelper.openGamersCircle(
                                this@MessageInteractiveActivity,
                                JumpEnterBean.createForTid(
                                    nextJumpInfo.tid ?: "",
                                    -1,
                                    2,
                                    NimEnterSourceType.MESSAGE_CENTER,
                                    aitPriorityBean
                                )
                            )
                            AnalyticsEvents.trackMessageTypeContentClick(
                                messageType,
                                it.data.id,
                                "4",
                                "",
                                nextJumpInfo.tid,
                                it.data.title ?: ""
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the row read locally and redraws it straight away, while the detail request runs. The
     * detail result arrives later at the click observer, which does the navigation.
     */
    private fun openMessage(index: Int, interactionBtnMode: Int = 0) {
        val detail = messages[index]
        viewModel.loadMessageDetail(detail.id, detail.type, interactionBtnMode)
        detail.readStatus = 1
        interactiveAdapter.notifyItemChanged(index)

        // 统计回复消息中心
        detail.takeIf { it.msgType == 4 }?.extField?.let {
            // Only msgType 4 messages with a non-null extField reach this parse. The result leads
            // to one tracking event whose code string follows the same mapping as replyComment.
            GsonUtils.fromJson(it, ExtFieldBean::class.java)
        }?.let {
            var hasTrackData = false
            if (it.gameCommentReply != null) {
                AnalyticsEvents.trackMessageTypeContentClick(
                    messageType,
                    detail.id?.let { id -> StringExt.parseIntOrMinusOne(id) } ?: 0,
                    if (it.businessType == 1) "3" else "2",
                    it.gameCommentReply?.relaReplyCommentid,
                    "",
                    detail.title ?: ""
                )
                hasTrackData = true
            } else if (it.communityCommentReply != null) {
                AnalyticsEvents.trackMessageTypeContentClick(
                    messageType,
                    detail.id?.let { id -> StringExt.parseIntOrMinusOne(id) } ?: 0,
                    "1",
                    it.communityCommentReply?.relaReplyArticleId,
                    "",
                    detail.title ?: ""
                )
                hasTrackData = true
            }
            if (hasTrackData) {
                return
            }
        }

        // msgType 为 8 和 4 的消息不在此统计
        detail.takeIf { it.msgType != 8 && it.msgType != 4 }?.let {
            AnalyticsEvents.trackMessageTypeContentClick(
                messageType,
                StringExt.parseIntOrMinusOne(it.id),
                "4",
                "",
                "",
                it.title ?: ""
            )
        }
    }

    /**
     * Finds the row by equality before removing it, so the removal notice points at the row's old
     * position. When the last row goes, the whole list is refreshed so the empty view can appear.
     */
    fun deleteMessage(item: NewMessageDetailBean) {
        val index = messages.indexOf(item)
        messages.remove(item)
        if (messages.size > 0) {
            interactiveAdapter.notifyItemRemoved(index)
        } else {
            interactiveAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Both fields of TrackData are set to this class's simple name.
     */
    fun createDownloadTrack(): TrackData =
        TrackData.create(
            MessageInteractiveActivity::class.java.simpleName,
            MessageInteractiveActivity::class.java.simpleName
        )

    companion object {
        private const val KEY_TYPE = "key_type"

        // The type is stored under KEY_TYPE and read back lazily as messageType.
        fun start(context: Activity, type: Int) {
            val intent = Intent(context, MessageInteractiveActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

}
