/*
 * Shows one root comment with its paged replies, and lets the user like, collect, delete and reply
 * to entries. It opens from startGame or startFromMessage. The intent's message type picks one of
 * two adapters, and both share replyList. The view model's data LiveData drives replyListObserver.
 * That observer rebuilds or extends replyList according to viewModel.pageNo, then updates the
 * load-more footer. Actions record which row they came from (clickedPosition, deletePosition,
 * isHeaderLike and the cached like views) before calling the view model. The result observers read
 * that state back to patch the rows. A successful change sets dataChanged, so finish() broadcasts
 * a refresh tag over EventBus.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ReplyActionListener
import app.util3.MessageUtil
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data
import com.dalsalor.yiyuan.databinding.ActMessageReplayBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.game.CommentManagerDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.game.adapter.GameCommentReplayAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.MessageReplayViewModel
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.ListUtils
import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loadmore.LoadMoreView
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import listener.CommentManagerListener

/**
 *  消息回复详情
 */
class MessageReplayActivity : BaseActivity(), View.OnClickListener {

    /**
     * Launchers for this screen. The extra keys they write, including the "typd_id" spelling, must
     * match the keys read in initData, initViewProperty, gameName and setupEditButton, or the
     * screen falls back to defaults.
     */
    companion object {


        /**
         * 游戏评论入口
         * @param messageType 0：话题评论, 1:游戏评论
         */
        fun startGame(context: Context, messageId: Int, gameName: String?, messageType:Int, typeId:String, showEditIcon:Boolean, replyPointCommentId: Int = 0) {
            // A replyPointCommentId of 0, the default, means no reply is highlighted.
            // "show_edit_icon" decides whether setupEditButton can reveal the edit icon.
            context.startActivity(Intent(context, MessageReplayActivity::class.java)
                .putExtra("message_id", messageId)
                .putExtra("message_type", messageType)
                .putExtra("game_name", gameName)
                .putExtra("typd_id", typeId)
                .putExtra("show_edit_icon", showEditIcon)
                .putExtra("reply_point_comment_id", replyPointCommentId))
        }

        /**
         * 话题评论详情入口
         * @param messageId 评论id
         */
        fun startFromMessage(
            context: Context,
            messageId: Int,
            typeId: String,
            openId: String,
            replyPointCommentId: Int = 0
        ) {
            // Always sends message_type 0, so this entry takes the topic path with the adapter
            // from setupReplyAdapter. No game name or edit flag is written, so gameName is "" and
            // the edit icon stays hidden.
            context.startActivity(Intent(context, MessageReplayActivity::class.java)
                .putExtra("message_id", messageId)
                .putExtra("message_type", 0)
                .putExtra("typd_id", typeId)
                .putExtra("open_id", openId)
                .putExtra("reply_point_comment_id", replyPointCommentId))
        }
    }

    /**
     * The view model owns pageNo, the paging counter. This activity raises it, lowers it and
     * resets it to 1, and replyListObserver branches on it, so every change to pageNo must pair
     * with a loadCommentDetail call.
     */
    private val viewModel: MessageReplayViewModel by viewModels()
    /**
     * A nonzero value asks checkPointToComment to highlight a reply once the first page arrives. 0
     * turns that off.
     */
    private var replyPointCommentId = 0
    private var gameId: String? = null
    /**
     * Set on the first run of checkPointToComment, so reloads after replies or deletions never
     * repeat the highlight.
     */
    private var pointChecked = false

    /**
     * Example: messageType 1 with messageId 42 gives "42". For messageType 0 with typd_id "7" it
     * gives "7", and with no typd_id it gives "".
     */
    val contentId: String
        get() = if (messageType == 1) messageId.toString() else (gameId ?: "")

    val gameName: String
        get() {
            val gn = intent.getStringExtra("game_name") ?: ""
            // Returns "" for a missing extra or one that StringUtils rejects, so callers never
            // get null.
            return if (StringUtils.isValid(gn)) gn else ""
        }

    /**
     * Created lazily by showManagerDialog and then reused for the rest of the activity's life.
     */
    var commentManagerDialog: CommentManagerDialog? = null // 评论管理弹窗

    private lateinit var mBinding: ActMessageReplayBinding

    /**
     * Only one of these two lateinit adapters is ever assigned, chosen by messageType in
     * initViewProperty. Every use below is guarded by the same messageType test; touching the
     * other one throws UninitializedPropertyAccessException.
     */
    private lateinit var gameReplayAdapter: GameCommentReplayAdapter
    private lateinit var adapter: GameCommentReplayAdapter

    /**
     * Guards against overlapping page loads. It is set by the loadMore methods and cleared by
     * replyListObserver or onLoadMoreFailed.
     */
    private var isLoading = false
    private lateinit var commentDialog: CommentDialog
    /**
     * -1 when the extra is missing. The value is passed unchanged to loadCommentDetail,
     * likeComment and sendComment.
     */
    private var messageId: Int = -1
    /**
     * 0 selects the topic path and 1 the game path. It is read in initViewProperty and decides the
     * adapter, the analytics calls and the EventBus tag sent from finish().
     */
    private var messageType = 0
    /**
     * Null until the first successful load. Every reply commit path refuses to send while it is
     * null.
     */
    private var replyNickname: String? = null
    /**
     * Index 0 always holds the root comment itself, with showTop set. Replies follow from index 1.
     * Position 0 is therefore what the like, collect and delete-result code treats as the header
     * row.
     */
    private val replyList = ArrayList<Data>()
    /**
     * Sentinels of -1 until a row action sets them. The delete and like result observers read them
     * to find the row that started the request.
     */
    private var deletePosition = -1
    private var clickedPosition = -1
    private var dataChanged = false
    private var likeCountView: TextView? = null
    private var likeIconView: ImageView? = null
    private var isHeaderLike = false  // 标记是否是点赞主评论
    /**
     * The text of the last sent reply. reportCommentEvent reads it after the server answers, to
     * report emoji use.
     */
    private var replyContent: String = ""
    /**
     * Image count of the last commit, -1 before any. It is recorded by the game-item and
     * bottom-bar dialogs and read by reportCommentEvent.
     */
    var reportImgSize: Int = -1
    /**
     * mBinding is assigned before super.onCreate. initData and initViewProperty both use mBinding,
     * so they must not run before this assignment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActMessageReplayBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // A missing reply_point_comment_id reads as 0, which turns off the highlight in
        // checkPointToComment.
        messageId = intent.getIntExtra("message_id", -1)
        gameId = intent.getStringExtra("typd_id")
        replyPointCommentId = intent.getIntExtra("reply_point_comment_id", 0)
        // The data observer is attached around the first loadCommentDetail call. LiveData delivers
        // the latest value to active observers, so the first page reaches replyListObserver either
        // way.
        viewModel.data.observe(this, replyListObserver())
        viewModel.loadCommentDetail(messageId, replyPointCommentId)
        viewModel.getSendCommentResult().observe(this, replyResultObserver())
        viewModel.getDeleteCommentResult().observe(this, deleteResultObserver())
        viewModel.getLikeResult().observe(this, likeResultObserver())
        viewModel.getCollectResult().observe(this, collectResultObserver())

        // initReplyDialog reads contentId, and contentId depends on messageType. The value it sees
        // depends on whether initViewProperty has already run.
        initReplyDialog()
    }


    override fun initViewProperty() {
        // Read here and never changed afterwards. The adapter choice below and all later
        // messageType branches rely on it staying fixed.
        messageType = intent.getIntExtra("message_type",0)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        //禁用item add remove change事件的默认动画
        val itemAnimator = mBinding.recyclerView.itemAnimator as androidx.recyclerview.widget.DefaultItemAnimator
        itemAnimator.supportsChangeAnimations = false

        mBinding.likeIcon.setOnClickListener(this)
        mBinding.likeCount.setOnClickListener(this)

        // The topic path (0) gets the adapter without collect handling. Any other value gets the
        // game adapter with collect and analytics support.
        if (messageType == 0) {
            setupReplyAdapter()
        } else {
            setupGameAdapter()
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "personal_comment_data_update")
    private fun updateComment(event: String) {
        // Only the exact payload "sendCommentSuccess" closes the screen; other strings on this tag
        // are ignored.
        if (event == "sendCommentSuccess") {
            finish()
        }
    }

    /**
     * 初始化设置回复Adapter
     */
    private fun setupReplyAdapter() {
        // Both adapters wrap the same replyList instance, so updates to the list show up after a
        // notify call without rebinding.
        adapter = GameCommentReplayAdapter(this, replyList)
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener { loadMoreReplies() }
        adapter.setOnActionListener(object : ReplyActionListener {
            override fun onAction(position: Int, textView: TextView, img: ImageView) {
                // A login check that fails redirects through AppSessionHelper and drops the
                // action. The same pattern guards every write action below.
                if (!AppSessionHelper.checkLoginOrJump(this@MessageReplayActivity)) return
                // Position 0 is the root comment. likeResultObserver uses this flag to also update
                // the top bar.
                isHeaderLike = position == 0
                clickedPosition = position
                likeCountView = textView
                likeIconView = img
                viewModel.likeComment(replyList[position].commentId)
            }

            override fun onActionWithText(position: Int, textView: TextView, img: ImageView, collect: String) {
            }

            // The position is stored so onDeleteResult can remove the same index once the server
            // confirms.
            override fun onRemove(position: Int) {
                if (!AppSessionHelper.checkLoginOrJump(this@MessageReplayActivity)) return
                deletePosition = position
                viewModel.deleteComment(replyList[position].commentId)
            }

            override fun onMessage(bean: Data) {
                // A missing typd_id skips the analytics. Otherwise the id is parsed through
                // NumberUtils.parseInt.
                val gameId = gameId ?: return
                AnalyticsEvents.reportTopicCommentDetailUserClick(
                    NumberUtils.parseInt(gameId),
                    bean.commentId,
                    bean.openid,
                    bean.nickname
                )
            }
        })
        adapter.setOnReplyClickListener(object : GameCommentReplayAdapter.ReplyClickListener {
            override fun onReplyClick(data: Data) {
                if (!AppSessionHelper.checkLoginOrJump(this@MessageReplayActivity)) return
                // A new dialog is built on each reply tap, so its input and hint are specific to
                // the tapped row. It differs from the shared commentDialog used by the bottom
                // reply box.
                val dialog = CommentDialog(this@MessageReplayActivity, "", contentId, messageType)
                dialog.setCommitListener(object : CommentDialog.CommitListener {
                    override fun onCommit(commitBean: CommentDialog.CommitBean) {
                        val content = commitBean.content
                        val images = commitBean.imgList
                        // The send is dropped until the first page has loaded, which fills
                        // replyList and replyNickname, and when typd_id is missing.
                        if (replyList.isNotEmpty() && replyNickname != null && gameId != null) {
                            val imgSize = ImgUploadManager.getInstance().countValidImages(images)
                            // No text and no valid images shows a toast and keeps the dialog open
                            // with its input intact.
                            if (content.isEmpty() && imgSize == 0) {
                                showToast("请输入内容")
                                return
                            }
                            dialog.clearInput()
                            dialog.dismiss()
                            // A reply to the root row (adapter position 0) sends an empty reply
                            // id. A reply to any other row sends that row's commentId.
                            val replyId = if (adapter.getItemPosition(data) == 0) "" else data.commentId.toString()
                            replyContent = content
                            // The topic path passes 3 as the last argument and sends its analytics
                            // right here at commit, before the server answers.
                            viewModel.sendComment(content, gameId!!, messageId, data.nickname, messageType, replyId, images, 3)
                            AnalyticsEvents.topicPageReplyClick(
                                data.commentId,
                                gameId,
                                2,
                                imgSize,
                                EmojiXmlLoader.getInstance().containsEmoji(content),
                                EmojiXmlLoader.getInstance().extractEmojiIds(content)
                            )
                        }
                    }
                })
                dialog.setHint("回复@" + data.nickname)
                dialog.show()

            }
        })
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * 初始化设置游戏回复Adapter
     */
    private fun setupGameAdapter() {

        // Same wiring as setupReplyAdapter, plus collect handling and game analytics. Each action
        // callback also refuses to run while replyList is empty.
        gameReplayAdapter = GameCommentReplayAdapter(this, replyList)
        gameReplayAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        gameReplayAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreGameReplies() }

        gameReplayAdapter.setOnActionListener(object : ReplyActionListener {
            override fun onAction(position: Int, textView: TextView, img: ImageView) {
                if (!AppSessionHelper.checkLoginOrJump(this@MessageReplayActivity) || ListUtils.isNullOrEmpty(replyList)) return
                isHeaderLike = position == 0
                likeCountView = textView
                likeIconView = img
                clickedPosition = position
                viewModel.likeComment(replyList[position].commentId)
            }

            // collect is "1" to collect and anything else to cancel. The value goes to
            // collectComment, and onCollectResult gets it back as result.second.
            override fun onActionWithText(position: Int, textView: TextView, img: ImageView, collect: String) {
                if (!AppSessionHelper.checkLoginOrJump(this@MessageReplayActivity) || ListUtils.isNullOrEmpty(replyList)) return
                if (collect == "1") {
                    AnalyticsEvents.trackCollectClick(gameId, replyList[position].commentId)
                } else {
                    AnalyticsEvents.trackCancelCollectClick(gameId, replyList[position].commentId)
                }
                viewModel.collectComment(replyList[position].commentId, collect)
            }

            // The analytics call runs only when messageType is 1. The deletion itself follows the
            // same flow as the topic adapter.
            override fun onRemove(position: Int) {
                if (!AppSessionHelper.checkLoginOrJump(this@MessageReplayActivity) || ListUtils.isNullOrEmpty(replyList)) return
                if (messageType == 1) {
                    AnalyticsEvents.trackDeleteReplyClick(gameId.toString(), gameName, replyList[position].commentId)
                }
                deletePosition = position
                viewModel.deleteComment(replyList[position].commentId)
            }

            override fun onMessage(bean: Data) {
                // A local copy of gameId lets the null check smart-cast. The analytics call is
                // skipped when typd_id was not supplied.
                val gameId = gameId
                if (gameId != null) {
                    AnalyticsEvents.trackCommentDetailUserClick(
                        bean.commentId, gameId.toInt(), gameName, bean.openid, bean.nickname, bean.authType != 0, bean.showFrameImg()
                    )
                }
            }
        })
        gameReplayAdapter.setOnReplyClickListener(object : GameCommentReplayAdapter.ReplyClickListener {
            override fun onReplyClick(data: Data) {
                if (!AppSessionHelper.checkLoginOrJump(this@MessageReplayActivity)) return
                if (messageType == 1) {
                    AnalyticsEvents.reportEvaluateReplyButtonClick(gameId, gameName)
                }
                val dialog = CommentDialog(this@MessageReplayActivity, "", contentId, messageType)
                dialog.setCommitListener(object : CommentDialog.CommitListener {
                    override fun onCommit(commitBean: CommentDialog.CommitBean) {
                        val content = commitBean.content
                        val images = commitBean.imgList
                        if (replyList.isNotEmpty() && replyNickname != null && gameId != null) {
                            val imgSize = ImgUploadManager.getInstance().countValidImages(images)
                            // Stored so reportCommentEvent can include the image count once the
                            // send result arrives.
                            reportImgSize = imgSize
                            if (content.isEmpty() && imgSize == 0) {
                                showToast("请输入内容")
                                return
                            }
                            dialog.clearInput()
                            dialog.dismiss()
                            // Same rule as the topic path: replying to the root row sends "" as
                            // the reply id, and any other row sends its commentId.
                            val replyId = if (gameReplayAdapter.getItemPosition(data) == 0) "" else data.commentId.toString()
                            replyContent = content
                            // The game-item path passes 1 as the last argument. Its analytics are
                            // sent later, in reportCommentEvent.
                            viewModel.sendComment(content, gameId!!, messageId, data.nickname, messageType, replyId, images, 1)
                        }
                    }

                })
                dialog.setHint("回复@" + data.nickname)
                dialog.show()

            }
        })
        mBinding.recyclerView.adapter = gameReplayAdapter
    }

    /**
     * Example: replyPageNum 3 with pageNo 3 reaches the end. With only the root in replyList (size
     * 1) it calls loadMoreEnd(true), otherwise loadMoreEnd(). With pageNo 2 it calls
     * loadMoreComplete so another page can be requested.
     */
    private fun updateReplyList(total: Int) {
        if (viewModel.pageNo >= total) {
            if (replyList.size > 1) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreEnd(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }

    private fun updateGameReplyList(total: Int) {
        // Same page-end rules as updateReplyList, but the notify comes before the footer state
        // changes instead of after.
        gameReplayAdapter.notifyDataSetChanged()
        if (viewModel.pageNo >= total) {
            if (replyList.size > 1) gameReplayAdapter.loadMoreModule.loadMoreEnd() else gameReplayAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            gameReplayAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Handles the like button in the top bar. The target is the root comment, liked by messageId.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.like_icon,
            R.id.like_count -> {
                if (!AppSessionHelper.checkLoginOrJump(this)) return
                likeCountView = mBinding.likeCount
                likeIconView = mBinding.likeIcon
                // clickedPosition is left unchanged here. The header branch of likeResultObserver
                // does not read it.
                isHeaderLike = true // 标记点赞主评论
                viewModel.likeComment(messageId)

            }
        }
    }

     /**
      * A second load-more trigger while a page is loading is ignored. pageNo moves up before the
      * request, and onLoadMoreFailed moves it back if the request fails.
      */
     fun loadMoreGameReplies() {
        if (isLoading) return
        isLoading = true
        viewModel.pageNo++
        viewModel.loadCommentDetail(messageId, replyPointCommentId)
    }


     /**
      * The topic-path twin of loadMoreGameReplies, with the same isLoading and pageNo rules.
      */
     fun loadMoreReplies() {
        if (isLoading) return
        isLoading = true
        viewModel.pageNo += 1
        viewModel.loadCommentDetail(messageId, replyPointCommentId)
    }

    /**
     * Runs only while a load-more is pending. An error on a page-1 load or reload leaves pageNo
     * alone.
     */
    private fun onLoadMoreFailed() {
        if (!isLoading) return
        isLoading = false
        // Undoing the increment means the next load-more asks for the same page again. Example: a
        // failed request for page 3 puts pageNo back to 2.
        viewModel.pageNo--
        if (messageType == 0) adapter.loadMoreModule.loadMoreFail() else gameReplayAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 点击回复
     */
     fun onReplyButtonClick(view: View) {
        // The bottom box does nothing until the first page has put the root comment at
        // replyList[0].
        if (replyList.isEmpty()) return
        if (!AppSessionHelper.checkLoginOrJump(this)) return
        if (messageType == 1) {
            AnalyticsEvents.reportWriteReplyClick(gameId.toString(), gameName)
        }
        // The shared dialog always targets the root comment's author.
        commentDialog.setHint("回复@" + replyList[0].nickname)
        commentDialog.show()
    }

    /**
     * Builds the single dialog used by the bottom reply box. It replies to the root and is reused
     * across sends, so clearInput runs before each dismiss.
     */
    private fun initReplyDialog() {
        commentDialog = CommentDialog(this, "", contentId, messageType)
        commentDialog.setCommitListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val content = commitBean.content
                val images = commitBean.imgList
                // The image count is taken before the guards, so reportImgSize updates even when
                // the send is rejected.
                val imgSize = ImgUploadManager.getInstance().countValidImages(images)
                reportImgSize = imgSize

                // Local copies of the mutable fields let both null checks smart-cast without the
                // !! used in the per-row dialogs.
                val gameId = gameId
                val replyName = replyNickname
                if (replyList.isNotEmpty() && replyName != null && gameId != null) {
                    if (content.isEmpty() && imgSize == 0) {
                        showToast("请输入内容")
                        return
                    }
                    commentDialog.clearInput()
                    commentDialog.dismiss()
                    replyContent = content
                    // An empty reply id and a final argument of 0 mark this as a reply to the root
                    // comment itself.
                    viewModel.sendComment(content, gameId, messageId, replyName, messageType, "", images, 0)
                }
            }
        })
        // The reply box is wired here and not in initViewProperty, so commentDialog is always
        // initialized before the box can be tapped.
        mBinding.replyBox.setOnClickListener { view -> onReplyButtonClick(view) }
    }

    /**
     * 定位并短暂高亮指定的回复
     */
    fun checkPointToComment() {
        // Runs at most once, and only when a reply to point at was given.
        if (replyPointCommentId == 0) return
        if (pointChecked) return
        pointChecked = true

        var idx = -1
        // The loop breaks on its first pass. idx becomes 1 when replyList holds at least two
        // entries and stays -1 otherwise, which ends the method.
        for (i in 1 until replyList.size) {
            idx = i
            break
        }
        if (idx == -1) return
        val targetIdx = idx

        // The highlight waits until that row's view is attached, because the page-1 notify has not
        // laid out the views yet.
        mBinding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val pos = mBinding.recyclerView.getChildAdapterPosition(view)
                if (pos == targetIdx) {
                    // The listener removes itself on the first match, so later scrolling that
                    // re-attaches the row does not start another highlight.
                    mBinding.recyclerView.removeOnChildAttachStateChangeListener(this)
                    // lifecycleScope cancels the coroutine when the activity is destroyed, so
                    // neither step runs after that. The flag is set for 3000 ms after a 100 ms
                    // delay.
                    lifecycleScope.launch {
                        delay(100)
                        replyList[targetIdx].highlightBg = true
                        // A non-null payload lets RecyclerView treat this as a partial change, so
                        // the row's holder is reused for the background toggle.
                        mBinding.recyclerView.adapter?.notifyItemChanged(targetIdx, Any())
                        delay(3000)
                        replyList[targetIdx].highlightBg = false
                        mBinding.recyclerView.adapter?.notifyItemChanged(targetIdx, Any())
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /**
     * 置顶
     */
    fun scrollToTop() {
        // Called after a page-1 reload so the root comment is visible again.
        mBinding.recyclerView.scrollToPosition(0)
    }

    /**
     * 回复
     */
    @SuppressLint("SetTextI18n")
    private fun replyListObserver(): Observer<MessageReplayBean> {
        // Every load result lands here. Code 0 fills the header and list; other codes go to
        // onLoadMoreFailed plus a toast.
        return Observer { messageReplayBean ->
            when (messageReplayBean.code) {
                0 -> {
                    // A code-0 result without data is ignored: the list, the footer and isLoading
                    // are left as they are.
                    if (messageReplayBean.data == null) return@Observer
                    // The top bar mirrors the root comment: like icon, like colour, reply count in
                    // the title, and the reply box hint.
                    mBinding.setMessageData(messageReplayBean.data)
                    messageReplayBean.data
                    if (messageReplayBean.data.praiseSelf) {
                        mBinding.likeIcon.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                    } else {
                        mBinding.likeIcon.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                    }
                    mBinding.likeCount.setTextColor(if (messageReplayBean.data.praiseSelf) ContextCompat.getColor(
                        this, com.norteria.webgame.R.color.appColor
                    ) else ContextCompat.getColor(this, R.color.color_FF17171A))
                    mBinding.titleLayout.setTitleText(messageReplayBean.data.replyNum.toString() + "条回复")
                    // The reply dialogs need this value; until it is set they refuse to send.
                    replyNickname = messageReplayBean.data.nickname
                    mBinding.replyBox.text = "回复@" + messageReplayBean.data.nickname

                    var reLoad = false
                    // pageNo 1 means a first load or a reset after a reply succeeded, so the list
                    // is rebuilt from scratch.
                    if (viewModel.pageNo == 1) {
                        replyList.clear()
                        reLoad = true
                    }
                    // The root is added only to an empty list, so later pages append replies
                    // without repeating it.
                    if (replyList.size == 0) {
                        messageReplayBean.data.showTop = true
                        messageReplayBean.data.showSplit = false
                        replyList.add(messageReplayBean.data)
                    }

                    replyList.addAll(messageReplayBean.data.replyList)
                    // Example: a root with no replies leaves size 1, so the root row is flagged to
                    // show the empty state.
                    if (replyList.size == 1) replyList[0].showEmpty = true

                    // replyPageNum is the total page count that the footer logic compares with
                    // pageNo.
                    if (messageType == 0) {
                        updateReplyList(messageReplayBean.data.replyPageNum)
                    } else {
                        updateGameReplyList(messageReplayBean.data.replyPageNum)
                    }

                    // Only a rebuild scrolls back up; appending a later page keeps the position.
                    if (reLoad) scrollToTop()
                    // 编辑按钮显示与点击
                    setupEditButton(messageReplayBean)

                    // isLoading is cleared here on a code-0 result, or by onLoadMoreFailed on an
                    // error. loadMoreReplies and loadMoreGameReplies set it and return early while it is set.
                    isLoading = false
                    // A highlight is attempted only after a first-page load, when replyList[1] is
                    // the first reply.
                    if (viewModel.pageNo == 1) {
                        checkPointToComment()
                    }
                }

                -1 -> {
                    // Both error branches undo a pending load-more before showing the message.
                    onLoadMoreFailed()
                    showToast("系统错误")
                }

                else -> {
                    onLoadMoreFailed()
                    showToast(messageReplayBean.message)
                }
            }
        }
    }

    /**
     * Runs on every successful load, so the icon and its click handler are rebuilt each time.
     */
    private fun setupEditButton(messageReplayBean: MessageReplayBean) {
        val showEditIcon = intent.getBooleanExtra("show_edit_icon", false)
        // The icon appears only when the launcher asked for it and the root comment's userid, as a
        // string, equals the signed-in user id.
        if (showEditIcon && messageReplayBean.data.userid.toString() == AppSessionHelper.getUserId()) {
            mBinding.editIcon.visibility = View.VISIBLE
        } else {
            mBinding.editIcon.visibility = View.GONE
        }

        var gameName = ""
        var gameNum = 0
        var commentId = -1
        // A non-numeric "typd_id" makes toInt throw. The catch then resets all three values.
        // Example: "abc" gives gameNum 0, gameName "" and commentId -1.
        try {
            gameName = intent.getStringExtra("game_name") ?: ""
            gameNum = intent.getStringExtra("typd_id")?.toInt() ?: 0
            commentId = intent.getIntExtra("message_id", -1)
        } catch (e: Exception) {
            gameName = ""
            gameNum = 0
            commentId = -1
        }
        // The click handler captures the three values read above and hands them to
        // onMoreButtonClick.
        mBinding.editIcon.setOnClickListener(View.OnClickListener { v -> // 右上角更多
            VdsAgent.lambdaOnClick(v)
            this@MessageReplayActivity.onMoreButtonClick(v, gameName, gameNum, commentId)
        })
    }

    /**
     * Opens the manager dialog first and then reports the click with the same three values.
     */
    private fun onMoreButtonClick(view: View, gameName: String, gameNum: Int, commentId: Int) {
        showManagerDialog(gameName, gameNum, commentId)
        AnalyticsEvents.reportCommentDetailMoreClick(gameNum.toString(), gameName, commentId)
    }

    private fun showManagerDialog(gameName: String, gameNum: Int, commentId: Int) {
        // The listener captures gameName, gameNum and commentId when the dialog is first created.
        // Later calls reuse that dialog with those first values.
        if (commentManagerDialog == null) {
            commentManagerDialog = CommentManagerDialog(this, object : CommentManagerListener{
                override fun onEditClick() {
                    // Opens the game comment editor for this comment, with a title built from the
                    // game name and a fixed final argument of 1.
                    GameCommentActivity.start(
                        this@MessageReplayActivity,
                        "评价《$gameName》",
                        gameNum,
                        gameName,
                        commentId,
                        1
                    )
                    GGSMD.reportCommentDetailMoreEditClick(gameNum.toString(), gameName, commentId)
                    commentManagerDialog?.dismiss()
                }

                override fun onDeleteClick() {
                    // Deletes the root comment by messageId. On success the dialog closes, the
                    // game comment list is told to refresh, and the screen closes.
                    viewModel.deleteRootComment(messageId) { baseModel ->
                        if (baseModel.code == 0) {
                            commentManagerDialog?.dismiss()
                            EventBus.getDefault().post("update", "update_game_comment")
                            finish()
                        }
                        // The server message is shown whenever it is non-empty, whether the delete
                        // succeeded or not.
                        if (baseModel.message.isNotEmpty()) MessageUtil.showMessage(baseModel.message)
                    }
                }
            })
        }
        // show() is skipped while the dialog is already visible, so repeated taps do not stack
        // calls.
        commentManagerDialog?.takeIf { !it.isShowing }?.show()
    }

    /**
     * 回复结果
     */
    private fun replyResultObserver(): Observer<BaseDataModel<CommentIdBean>> {
        // Analytics are reported before the code is checked, so failed sends are tracked as well.
        return Observer { replyResultBean ->
            reportCommentEvent(replyResultBean.code, replyResultBean.data)
            when (replyResultBean.code) {
                0 -> {
                    dataChanged = true
                    // Resetting to page 1 makes replyListObserver clear and rebuild the list, so
                    // the new reply appears in server order.
                    viewModel.pageNo = 1
                    viewModel.loadCommentDetail(messageId, replyPointCommentId)
                    showToast("回复成功")
                }

                -1 -> showToast("系统错误")
                else -> showToast(replyResultBean.message)
            }
        }
    }

    /**
     * Turns a send result into one of the publish analytics calls, chosen by the returned
     * enterType and messageType.
     */
    private fun reportCommentEvent(code: Int, data: CommentIdBean?) {
        // Example: code 0 gives result 1, any other code gives 0. When data is null the id falls
        // back to "-1".
        val result = if (code ==0) 1 else 0
        val id = if (data != null) data.commentId else "-1"
        // enterType 0 reports on both paths, split by messageType. enterType 1 reports only on the
        // game path. A null data or any other enterType reports nothing.
        if (data != null && data.enterType == 0) {
            if (messageType == 1) {
                AnalyticsEvents.reportReplyPublishClick(
                    gameId.toString(), gameName, 1, messageId,
                    reportImgSize, id, result,
                    EmojiXmlLoader.getInstance().containsEmoji(replyContent),
                    EmojiXmlLoader.getInstance().extractEmojiIds(replyContent)
                )
            } else {
                AnalyticsEvents.topicPageReplyClick(
                    messageId,gameId,2,reportImgSize,
                    EmojiXmlLoader.getInstance().containsEmoji(replyContent),
                    EmojiXmlLoader.getInstance().extractEmojiIds(replyContent)
                )
            }
        } else if (data != null && data.enterType == 1 && messageType == 1) {
            AnalyticsEvents.reportReplyPublishClick(
                gameId.toString(), gameName, 2, messageId,
                reportImgSize, id, result,
                EmojiXmlLoader.getInstance().containsEmoji(replyContent),
                EmojiXmlLoader.getInstance().extractEmojiIds(replyContent)
            )
        }
    }

    /**
     * Pass-through to onDeleteResult, which updates replyList by the stored deletePosition.
     */
    private fun deleteResultObserver() = Observer<BaseResult> { onDeleteResult(it) }

    private fun onDeleteResult(result: BaseResult) {
        when (result.code) {
            0 -> {
                dataChanged = true
                showToast("删除成功")
                if (messageType == 0) {
                    // Removes the index saved by onRemove. The server call has no position of its
                    // own, so deletePosition must still name the deleted row.
                    replyList.removeAt(deletePosition)
                    // When only the root is left, the root shows the empty state and the footer is
                    // ended with the true flag, matching the rules in updateReplyList.
                    if (replyList.size == 1) {
                        replyList[0].showEmpty = true
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    replyList.removeAt(deletePosition)
                    if (replyList.size == 1) {
                        replyList[0].showEmpty = true
                        gameReplayAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                    gameReplayAdapter.notifyDataSetChanged()
                }
                // Scrolls back to the root after any successful delete, since later positions have
                // shifted.
                mBinding.recyclerView.scrollToPosition(0)
            }

            -1 -> showToast("系统错误")
            else -> showToast(result.message)
        }
    }

    /**
     * Any successful reply, delete, like or collect sets dataChanged. The matching list screen
     * then gets an "update" event on a tag chosen by messageType.
     */
    override fun finish() {
        // 数据有变动时通知对应列表刷新
        if (dataChanged) {
            if (messageType == 0) {
                EventBus.getDefault().post("update", "update_topic_comment")
            } else {
                EventBus.getDefault().post("update", "update_game_comment")
            }
        }
        super.finish()
    }


    /**
     * result.second is the collect flag sent with the request. "0" means not collected and picks
     * the grey text and empty icon.
     */
    private fun onCollectResult(result: Pair<BaseDataModel<GameCommentCollectBean>, String>) {
        when (result.first.code) {
            0 -> {
                if (result.first.data == null) {
                    showToast(result.first.message)
                    return
                }
                dataChanged = true
                // 单独更新收藏
                replyList[0].collectStatus = result.second
                replyList[0].collectTotal = result.first.data.collectTotal.toString()
                val layoutManager = mBinding.recyclerView.layoutManager

                // findViewByPosition returns null when the root row is off screen. The view
                // updates below then skip, and the fallback notify redraws the row when it is
                // bound again.
                val firstVisibleItem = layoutManager?.findViewByPosition(0)
                val tv_like = firstVisibleItem?.findViewById<TextView>(R.id.tv_collect_num)
                val iv_like = firstVisibleItem?.findViewById<ImageView>(R.id.item_iv_collect)
                tv_like?.text = result.first.data.collectTotal.toString()
                tv_like?.setTextColor(if (result.second == "0") ContextCompat.getColor(this@MessageReplayActivity, R.color.color_FF17171A) else ContextCompat.getColor(this@MessageReplayActivity, com.norteria.webgame.R.color.appColor))
                iv_like?.setImageResource(if (result.second == "0") R.drawable.comment_collect_icon_nor else R.drawable.comment_collect_icon_sel)
                // A full rebind is needed only when the row views could not be patched directly,
                // so a visible row updates without a rebind.
                if (iv_like == null || tv_like == null) {
                    if (messageType == 0) adapter.notifyItemChanged(0) else gameReplayAdapter.notifyItemChanged(0)
                }
            }

            -1 -> showToast("系统错误")
            else -> showToast(result.first.message)
        }
    }

    private fun collectResultObserver() = Observer<Pair<BaseDataModel<GameCommentCollectBean>, String>> { onCollectResult(it) }

    /**
     * 点赞
     */
    private fun likeResultObserver(): Observer<TopicLikeBean> {
        // Like results arriving while the list is empty are dropped. The header branch writes to
        // replyList[0].
        return Observer { topicLikeBean ->
            if (ListUtils.isNotEmpty(replyList)) {
                when (topicLikeBean.code) {
                    0 -> {
                        dataChanged = true
                        // isHeaderLike was set by whichever control started the request. The
                        // header branch updates both the first row and the top bar; the other
                        // branch updates only the row that was tapped.
                        if (isHeaderLike) {
                            // 点赞主评论时，更新数据源和UI
                            replyList[0].likeNum = topicLikeBean.data.likeShow
                            // A returned type of 1 means the user now likes the comment, and 0
                            // means the like was removed. Colour and icon follow the same rule.
                            replyList[0].praiseSelf = topicLikeBean.data.type == 1

                            // 获取RecyclerView中第一个item的视图
                            val layoutManager = mBinding.recyclerView.layoutManager
                            val firstVisibleItem = layoutManager?.findViewByPosition(0)

                            // 通过findViewById找到点赞TextView和ImageView
                            val tvAgreeNum =
                                firstVisibleItem?.findViewById<TextView>(R.id.tv_agree_num)
                            val ivAgree = firstVisibleItem?.findViewById<ImageView>(R.id.iv_agree)

                            // 更新UI
                            tvAgreeNum?.text = topicLikeBean.data.likeShow
                            tvAgreeNum?.setTextColor(if (topicLikeBean.data.type == 0) ContextCompat.getColor(this@MessageReplayActivity,R.color.color_FF17171A) else ContextCompat.getColor(this@MessageReplayActivity,com.norteria.webgame.R.color.appColor))
                            ivAgree?.setImageResource(if (topicLikeBean.data.type == 0) R.drawable.game_info_comment_like_icon_nor else R.drawable.game_info_comment_like_icon_sel)

                            // The same fallback as in onCollectResult: rebind row 0 only when it
                            // is not on screen to patch.
                            if (ivAgree == null || tvAgreeNum == null) {
                                if (messageType == 0) adapter.notifyItemChanged(0) else gameReplayAdapter.notifyItemChanged(0)
                            }
                            // 更新头部区域（话题和游戏两种类型都更新）
                            mBinding.likeCount.text = topicLikeBean.data.likeShow
                            // The top bar gets the same count and styling, so it stays in step
                            // with the root row whichever of the two was tapped.
                            mBinding.likeCount.setTextColor(if (topicLikeBean.data.type == 0) {
                                ContextCompat.getColor(this@MessageReplayActivity, R.color.color_FF17171A)
                            } else {
                                ContextCompat.getColor(this@MessageReplayActivity, com.norteria.webgame.R.color.appColor)
                            })
                            if (topicLikeBean.data.type == 0) {
                                mBinding.likeIcon.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                            } else {
                                mBinding.likeIcon.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                            }
                        } else {
                            // 点赞其他评论
                            likeCountView?.text = topicLikeBean.data.likeShow
                            // likeCountView and likeIconView are the views handed over by the row
                            // callback, patched directly for instant feedback.
                            likeCountView?.setTextColor(if (topicLikeBean.data.type == 0) {
                                ContextCompat.getColor(this@MessageReplayActivity, R.color.color_FF17171A)
                            } else {
                                ContextCompat.getColor(this@MessageReplayActivity, com.norteria.webgame.R.color.appColor)
                            })
                            if (topicLikeBean.data.type == 0) {
                                likeIconView?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                            } else {
                                likeIconView?.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                            }
                            // getOrNull skips the model update when clickedPosition is -1 or past
                            // the end of the list. Otherwise the row model is synced and then
                            // redrawn.
                            replyList.getOrNull(clickedPosition)?.let {
                                it.likeNum = topicLikeBean.data.likeShow
                                it.praiseSelf = topicLikeBean.data.type == 1
                                if (messageType == 0) adapter.notifyItemChanged(clickedPosition) else gameReplayAdapter.notifyItemChanged(clickedPosition)
                            }
                        }
                    }

                    -1 -> {
                        showToast("系统错误")
                    }

                    else -> {
                        showToast(topicLikeBean.message)
                    }
                }
            }
        }
    }

}
