/*
 * Shows a game topic page: a RecyclerView of topic content, optional label tabs, a header helper
 * that can pin one game, and a paged comment list with topic likes, comment likes, deletion and
 * sharing. The companion launchers first fetch the topic type and either route to
 * NewGameTopicActivity or open this activity with an id and an optional TrackData.
 * initViewProperty builds the views, adapter and listeners, and initData registers LiveData
 * observers on GameCollectTopicVM and requests the topic list and share info. Results return
 * through the observer methods, which update the adapter, header and bottom bar. Comment paging is
 * coordinated through viewModel.pageNo, the isLoadingMore and isListEnd flags and the comments
 * list, whose indices match the positions the adapter reports.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import callback.TopicCallback
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.SubjectLabel
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.ReportEvent
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActTopicParent2Binding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.GameCollectTopicAdapter
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder
import com.dalsalor.yiyuan.main.game.help.GameTopicHeadHelp
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.game.viewmodel.TopicGameTypeVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.util3.MessageUtil
import app.util3.ToastUtil

/**
 * 游戏专题详情页
 *
 * 负责：
 * - 评论/点赞/分享业务
 * - 专题数据加载与展示
 * - 栏目标签切换与头部展示
 * - 埋点上报
 */
open class GameTopicActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val KEY_DOWNLOAD_TRACK = "key_download_track"

        /**
         * Delegates with shouldAddTrace false, so the intent never gets FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context, id: String, trackData: TrackData?) {
            startTopic(context, id, trackData, false)
        }

        /**
         * Nothing is requested when the network check fails; otherwise the launch happens later
         * inside the async type callback, so the caller returns before any activity starts.
         */
        fun startTopic(context: Context, id: String, trackData: TrackData?, shouldAddTrace: Boolean) {
            val activity = context
            if (!AppSessionHelper.isNetworkConnected(activity)) {
                ToastUtil.show(activity, "请检查网络状态")
                return
            }
            TopicGameTypeVM().loadGameTypes(id, object : TopicCallback {
                override fun onSuccess(dataBean: GameTopicBean) {
                    // Topics whose type is 6 go to NewGameTopicActivity with the same arguments;
                    // every other type, or a missing data object, opens this activity.
                    if (dataBean.data?.type == 6) {
                        NewGameTopicActivity.start(context, id, trackData, shouldAddTrace)
                    } else {
                        val intent = Intent(activity, GameTopicActivity::class.java)
                        intent.putExtra("id", "" + id)
                        // Android requires NEW_TASK when startActivity is called from a Context
                        // that is not an Activity, which is what this flag allows.
                        if (shouldAddTrace) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                        val copy = trackData
                        if (copy != null) {
                            // The assignment does not copy, so the caller's own TrackData gets its
                            // stack overwritten with the current stack path before it is parceled
                            // into the intent.
                            copy.stack = TrackStackHelper.buildStackPath()
                            intent.putExtra(KEY_DOWNLOAD_TRACK, copy)
                        }
                        activity.startActivity(intent)
                    }
                }

                // On failure only the error text is shown and no page is opened.
                override fun onFail(errorString: String) {
                    MessageUtil.showMessage(errorString)
                }
            })
        }
    }

    // region 页面状态
    val viewModel: GameCollectTopicVM by viewModels()
    /**
     * These lateinit fields are assigned in initViewProperty, except topicBean, which is set only
     * when a topic arrives with code 0 and non-null data; buildTrackData and share check
     * isInitialized before reading it.
     */
    lateinit var adapter: GameCollectTopicAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var binding: ActTopicParent2Binding
    lateinit var topicBean: GameTopicBean
    lateinit var commentDialog: CommentDialog
    lateinit var headHelp: GameTopicHeadHelp

    var trackData: TrackData? = null
    /**
     * Replaced in initViewProperty by the "id" extra, or by an empty string when the extra is
     * absent.
     */
    var topicId: String? = "-1"
    var startTime: Long = 0

    /**
     * currentPage is the content-list index of the pinned game item (-1 when none), showTop
     * mirrors binding.showTop, and pendingScroll switches updateShowTop on.
     */
    var currentPage = -1
    var showTop = false
    var pendingScroll = false

    /**
     * commentOpen comes from openComment == 1 and gates both comment loading and load-more;
     * isListEnd and isLoadingMore stop duplicate or extra page requests.
     */
    var commentOpen = false
    var isListEnd = false
    var isLoadingMore = false
    /**
     * Adapter position that scrollToAnchor brings to the top of the list.
     */
    var anchorPosition = 0

    var shareInfo: ShareInfoResult? = null
    var subjectId: String? = null
    var labelName: String? = null
    var subjectLabels: List<SubjectLabel>? = null

    /**
     * clickedPosition holds the row whose deletion is pending and is read in onCommentDeleted;
     * comments mirrors the loaded comment results in adapter order.
     */
    var clickedPosition = -1
    var commentPosition = -1
    var comments = ArrayList<TopicCommentBean.DataPage.Result>()

    /**
     * Views of the comment row that last received a praise click; onLikeResult writes into them,
     * so each like result lands on the most recently clicked row.
     */
    var likeCountView: TextView? = null
    var likeIcon: ImageView? = null
    // endregion

    override fun initViewProperty() {
        // The binding must be inflated and set first, because everything below reads views from
        // it.
        binding = ActTopicParent2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this, true)

        trackData = intent.getParcelableExtra(KEY_DOWNLOAD_TRACK)

        startTime = System.currentTimeMillis()
        headHelp = GameTopicHeadHelp(this, binding)

        // The empty-string fallback guarantees that the !! on the next line cannot throw.
        topicId = intent.getStringExtra("id") ?: ""
        commentDialog = CommentDialog(this, dialogId = topicId!!)

        adapter = GameCollectTopicAdapter(this, this, trackData, object : GameViewHolder.OnGameItemClickListener {
            // Builds tracking data for the clicked position and opens the game page with subject
            // data made from the topic id, title and type.
            override fun onGameClick(gameId: Int, position: Int) {
                val data = buildTrackData(position)
                GameInfoActivity.jump(
                    this@GameTopicActivity,
                    gameId,
                    GrowingData.createSubjectData(topicId.toString(), topicBean.data.title, topicBean.data.type),
                    data
                )
            }
        })
        layoutManager = LinearLayoutManager(this)
        binding.listOne.layoutManager = layoutManager
        // Zero change and remove durations plus disabled change animations let rebinding an item,
        // such as a like count update, redraw in place without a cross-fade.
        binding.listOne.itemAnimator?.changeDuration = 0
        binding.listOne.itemAnimator?.removeDuration = 0
        (binding.listOne.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.listOne.adapter = adapter
        binding.listOne.setHasFixedSize(true)
        binding.listOne.isFocusableInTouchMode = false
        binding.listOne.isFocusable = false

        // Every one of these views is routed to onClick, which dispatches on the view id.
        binding.textTwo.setOnClickListener(this)
        binding.imageThree.setOnClickListener(this)
        binding.divider.setOnClickListener(this)
        binding.textOne.setOnClickListener(this)
        binding.imageOne.setOnClickListener(this)
        binding.textThree.setOnClickListener(this)
        binding.imageTwo.setOnClickListener(this)
        binding.imageFour.setOnClickListener(this)

        binding.listOne.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Each scroll tick first checks whether another comment page is due, then whether the
            // pinned game header should appear.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                loadMoreIfAtBottom(dy)
                updateShowTop()
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        commentDialog.setCommitListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val content = commitBean.content
                val images = commitBean.imgList
                // The submission is rejected only when the text is empty and no valid image is
                // attached; an image-only comment passes.
                val ste1 = ImgUploadManager.getInstance().countValidImages(images)
                if (content.isEmpty() && ste1 == 0) {
                    showToast("请输入内容")
                    return
                }
                // Input is cleared and the dialog is closed before the request, and its outcome
                // comes back through commentSubmitLiveData to onCommentPosted.
                commentDialog.clearInput()
                commentDialog.dismiss()

                viewModel.submitComment(content, topicId, images)

                val tag1 = topicId
                val containsEmoji = EmojiXmlLoader.getInstance().containsEmoji(content)
                val emojiTags = EmojiXmlLoader.getInstance().extractEmojiIds(content)
                // Analytics receives the valid-image count, whether emoji are present and the
                // extracted emoji ids.
                AnalyticsEvents.topicPageReplyClick(0, tag1, 3, ste1, containsEmoji, emojiTags)
            }
        })

        adapter.setMessageListener(object : MessageViewHolder.OnReplyActionListener {
            override fun onAvatarClick(position: Int, openId: String, nickName: String) {
                val id = topicBean.data.id
                AnalyticsEvents.reportTopicCommentUserClick(id, position, topicBean.data.title, openId, nickName)
            }

            // After the login check, the position and row views are stored so onLikeResult can
            // update this row when the result arrives.
            override fun onPraiseClick(position: Int, textView: TextView, img: ImageView) {
                if (!AppSessionHelper.checkLoginOrJump(this@GameTopicActivity)) {
                    return
                }
                commentPosition = position
                likeCountView = textView
                likeIcon = img
                viewModel.praiseComment(comments[position].commentId)
            }

            override fun onContentClick(position: Int) {
                if (!AppSessionHelper.checkLoginOrJump(this@GameTopicActivity)) {
                    return
                }
                // Requests deletion of the comment at this position and records the position for
                // onCommentDeleted.
                viewModel.deleteComment(comments[position].commentId)
                clickedPosition = position
            }
        })

        // outRect.set takes left, top, right, bottom, so only a right gap is added: with three
        // items, positions 0 and 1 get 12dp and position 2, the last, gets 70dp.
        binding.listTwo.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(
                    0,
                    0,
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        DimensionUtils.intDpToPxWithContext(70, this@GameTopicActivity)
                    } else {
                        DimensionUtils.intDpToPxWithContext(12, this@GameTopicActivity)
                    },
                    0
                )
            }
        })
    }

    override fun initData() {
        // The topic and content observers are registered before the topic request; the remaining
        // observers follow, and LiveData still delivers a value already held when each observer
        // attaches.
        viewModel.topicLiveData.observe(this, topicObserver())
        viewModel.contentListLiveData.observe(this, contentObserver())
        viewModel.loadTopicList(this, topicId)
        viewModel.commentLiveData.observe(this, commentsObserver())
        viewModel.subjectPraiseLiveData.observe(this, likeUpdateObserver())
        viewModel.commentSubmitLiveData.observe(this, commentObserver())
        viewModel.deleteCommentLiveData.observe(this, deleteObserver())
        viewModel.commentPraiseLiveData.observe(this, likeObserver())
        viewModel.shareLiveData.observe(this, shareInfoObserver())
        // Share info is requested with type 1; its result feeds onShareInfoChanged and enables
        // share().
        topicId?.let {
            viewModel.shareTopic(it, 1)
        }
    }

    override fun setStatusBarWite(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
        // Duration is in milliseconds and is reported in whole seconds by integer division: a
        // 65,400 ms stay gives continuedTimes "65"; happenTime is the start time in seconds.
        val l = System.currentTimeMillis() - startTime
        val eventBus = EventBus.getDefault()
        val event = ReportEvent()
        event.eventId = 2
        event.happenTime = "" + startTime / 1000
        event.continuedTimes = "" + l / 1000L
        event.pageId = topicId.toString()
        event.happenPage = "subject"
        eventBus.post(event, "reportevent")
        // A second EventBus post with an empty payload on the "gamecollecttopicfinish" tag follows
        // the report; the isInitialized guard avoids touching an unassigned adapter.
        EventBus.getDefault().post("", "gamecollecttopicfinish")
        if (this::adapter.isInitialized) adapter.pauseVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.resumeVideos()
    }

    override fun onPause() {
        super.onPause()
        // Videos are paused whenever the page leaves the foreground.
        adapter.pauseVideos()
    }

    @Instrumented
    override fun onClick(v: View?) {
        // The click is passed to the GrowingIO agent before the id dispatch.
        VdsAgent.onClick(this, v)
        when (v?.id) {
            // Opening the comment box requires login; the dialog display is also reported to the
            // agent.
            R.id.tv_hint -> {
                if (!AppSessionHelper.checkLoginOrJump(this)) {
                    return
                }
                commentDialog.show()
                VdsAgent.showDialog(commentDialog)
            }

            R.id.tv_agree_num, R.id.iv_agree -> {
                if (!AppSessionHelper.checkLoginOrJump(this)) {
                    return
                }
                // Likes or unlikes the topic; the result arrives in onLikeUpdated.
                viewModel.praiseSubject(topicId)
            }

            R.id.iv_message, R.id.tv_message_num -> scrollToAnchor()

            R.id.iv_shape, R.id.iv_shape_titleLayout -> share()

            R.id.iv_open, R.id.view_more_bg -> {
                // Tabs are rebuilt only when labels were loaded, and the expand or collapse event
                // is chosen by headHelp.isExpanded() at this point.
                val labels = subjectLabels
                if (labels != null) {
                    showLabelTabs(labels)
                }
                if (headHelp.isExpanded()) {
                    AnalyticsEvents.trackTopicColumnExpandClick(topicBean.data.type, topicBean.data.id, topicBean.data.title)
                } else {
                    AnalyticsEvents.trackTopicColumnCollapseClick(topicBean.data.type, topicBean.data.id, topicBean.data.title)
                }
            }
        }
    }

    /**
     * Runs on the main thread for the "login_result_data" tag, reloading the first comment page
     * and requesting share info again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(userData: UserData?) {
        update("update")
        topicId?.let { viewModel.shareTopic(it, 1) }
    }

    fun topicObserver(): Observer<GameTopicBean> {
        return Observer { dataBean -> onTopicLoaded(dataBean) }
    }

    private fun onTopicLoaded(dataBean: GameTopicBean) {
        // Code -1 shows a generic error, 0 is success and any other code shows the server message.
        when (dataBean.code) {
            -1 -> {
                showToast("系统错误")
            }

            0 -> {
                // A success without data is ignored; if it is the first response, topicBean stays
                // unassigned.
                if (dataBean.data == null) {
                    return
                }
                topicBean = dataBean
                val safeData = checkNotNull(dataBean.data)
                trackTopicView(safeData)
                AnalyticsEvents.reportTopicPageView(topicBean.data.type, topicBean.data.id, topicBean.data.title)
                commentOpen = dataBean.data?.openComment == 1
                binding.titleLayout.setTitleText(dataBean.data?.title)

                // praiseType 0 shows the plain icon in grey and any other value the selected icon
                // in the app color, the same mapping onLikeUpdated uses.
                if (dataBean.data?.praiseType == 0) {
                    binding.imageOne.setImageResource(R.drawable.iv_agree)
                    binding.textOne.setTextColor(ContextCompat.getColor(this, R.color._8A8A8F))
                } else {
                    binding.imageOne.setImageResource(R.drawable.iv_agree_choice)
                    binding.textOne.setTextColor(ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor))
                }

                adapter.setPageTag(topicId)
                adapter.setTopicKey(topicBean.data.title)
                adapter.setTopicInfo(Triple(topicId, topicBean.data.title, topicBean.data.type))

                val currentData = checkNotNull(topicBean.data)
                // markBottomItems mutates the content items in place before the adapter receives
                // them, and isLoadFinish is set only after setTopic.
                val updatedData = markBottomItems(currentData)
                adapter.setTopic(updatedData)
                updatedData.isLoadFinish = true
                binding.listOne.setItemViewCacheSize(500)

                binding.textOne.text = topicBean.data.likeShow.toString()

                binding.includeHead.setDataBean(updatedData)

                headHelp.bindHeader(updatedData)
                subjectLabels = dataBean.data?.subjectLabelList
                // With moreLabel 1 and a non-empty label list, the first label is preselected, its
                // id and name are stored, the header is collapsed, tabs are built and the expanded
                // state is set on the binding; in every other case, including a null list, it is
                // set false.
                if (dataBean.data?.moreLabel == 1) {
                    dataBean.data?.subjectLabelList?.let { labels ->
                        if (labels.isNotEmpty()) {
                            subjectId = labels[0].subjectLabelId
                            labelName = labels[0].labelName
                            headHelp.setExpanded(false)
                            showLabelTabs(labels)
                            binding.setExpanded(true)
                        } else {
                            binding.setExpanded(false)
                        }
                    } ?: run {
                        binding.setExpanded(false)
                    }
                } else {
                    binding.setExpanded(false)
                }

                // subjectId is still null here when no label was preselected.
                loadComments(topicId, subjectId)
                adapter.setCallback(object : GameCollectTopicAdapter.Callback {
                    override fun onAction() {
                        this@GameTopicActivity.openTopicHistory()
                    }
                })
                // Open comments show the top state and load the first comment page; closed
                // comments hide the header card and load nothing.
                if (commentOpen) {
                    adapter.updateTopState(true, dataBean.data.showReviewStatus)
                    viewModel.loadCommentList(topicId)
                } else {
                    adapter.updateTopState(false, dataBean.data.showReviewStatus)
                    binding.headerCard.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(binding.headerCard, View.GONE)
                }
            }

            else -> {
                showToast(dataBean.message)
            }
        }
    }

    fun loadComments(topicId: String?, subjectId: String?) {
        // The content list is emptied right away so the previous label's items are not shown while
        // the new request runs; the column view is reported only when a label name is set.
        adapter.setContentList(emptyList())
        viewModel.loadContentList(topicId, subjectId)
        labelName?.let {
            AnalyticsEvents.trackTopicColumnView(topicBean.data.type, topicBean.data.id, topicBean.data.title, it)
        }
    }

    fun showLabelTabs(labels: List<SubjectLabel>) {
        // A tab click clears the pinned-game state (pendingScroll off, currentPage -1, showTop
        // false on the binding) before loading content for the item's subjectId and
        // subjectLabelId.
        headHelp.createLabelTab(topicBean.data, labels) { _, labelItem ->
            this.labelName = labelItem.labelName
            this.pendingScroll = false
            this.currentPage = -1
            this.showTop = false
            binding.showTop = showTop
            loadComments(labelItem.subjectId, labelItem.subjectLabelId)
        }
    }

    fun contentObserver(): Observer<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>> {
        return Observer { baseData -> onContentListLoaded(baseData) }
    }

    private fun onContentListLoaded(baseData: BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>) {
        // On success the list goes to the adapter; null or empty lists stop there, and a failure
        // only shows the message.
        if (baseData.isSuccess) {
            adapter.setContentList(baseData.data)
            val list = baseData.data
            if (!list.isNullOrEmpty()) {
                // 专题类型为 1、2 时，把第一个游戏条目置顶展示
                val topicData = topicBean.data
                // For topic types 1 and 2 the first "game" entry is pinned: in [text, game, game],
                // index 1 becomes currentPage and the bottom layout is left as it is.
                if (topicData != null && (topicData.type == 1 || topicData.type == 2)) {
                    val index = list.indexOfFirst { it.type == "game" }
                    if (index != -1) {
                        val gameData = list[index].data

                        if (gameData is GameTopicBean.DataBeanX.ContentListBean.DataBean) {
                            currentPage = index
                            showPinnedItem(gameData)
                            pendingScroll = true
                            return
                        }
                    }
                }
                // Reached when no game item was pinned, so the bottom layout is hidden.
                binding.bottomLayout.visibility = View.GONE
                VdsAgent.onSetViewVisibility(binding.bottomLayout, View.GONE)
                return
            }
            return
        }
        showToast(baseData.message)
    }

    fun showPinnedItem(dataBean: GameTopicBean.DataBeanX.ContentListBean.DataBean) {
        // Marks the item as the top one and binds it into the header with tracking data for
        // currentPage.
        dataBean.setTop(true)
        headHelp.bindSingleGameTop(
            topicId.orEmpty(),
            topicBean.data.title,
            topicBean.data.type,
            dataBean,
            buildTrackData(currentPage)
        )
    }

    fun likeUpdateObserver(): Observer<TopicLikeBean> {
        return Observer { likeBean -> onLikeUpdated(likeBean) }
    }

    fun updateShowTop() {
        // Does nothing until a game item has been pinned by onContentListLoaded.
        if (!pendingScroll || currentPage == -1) return
        // The adapter position is offset by its header types: with 2 header types and currentPage
        // 1, position 3 is checked.
        val view = layoutManager.findViewByPosition(currentPage + adapter.headerTypes.size)
        val old = showTop
        if (view != null) {
            // A laid-out item scrolled partly above the top (top < 0) shows the pinned header, and
            // top >= 0 hides it; the binding is written only when the state changes.
            if (view.top < 0 && !showTop) {
                showTop = true
            } else if (view.top >= 0 && showTop) {
                showTop = false
            }
            if (old != showTop) {
                binding.showTop = showTop
                return
            }
        }
        // When the item is not laid out but the first visible position is past it (say 5 > 3), it
        // has scrolled away upward, so the pinned header is shown.
        if (layoutManager.findFirstVisibleItemPosition() > currentPage + adapter.headerTypes.size && !showTop) {
            showTop = true
            binding.showTop = showTop
        }
    }

    fun shareInfoObserver(): Observer<ShareInfoResult> {
        return Observer { result -> onShareInfoChanged(result) }
    }

    fun commentObserver(): Observer<BaseDataModel<CommentIdBean>> {
        return Observer { baseModel -> onCommentPosted(baseModel) }
    }

    fun deleteObserver(): Observer<BaseResult> {
        return Observer { baseResult -> onCommentDeleted(baseResult) }
    }

    fun likeObserver(): Observer<TopicLikeBean> {
        return Observer { likeBean -> onLikeResult(likeBean) }
    }

    fun commentsObserver(): Observer<TopicCommentBean> {
        return Observer { commentBean -> onCommentsLoaded(commentBean) }
    }

    /**
     * Updates only the views stored by the last onPraiseClick: type 0 gives the plain grey state
     * and any other type the selected, app-colored state.
     */
    private fun onLikeResult(likeBean: TopicLikeBean) {
        when (likeBean.code) {
            -1 -> showToast("系统错误")
            0 -> {
                likeCountView?.text = likeBean.data.likeShow
                likeCountView?.setTextColor(
                    if (likeBean.data.type == 0) {
                        ContextCompat.getColor(this, R.color._8A8A8F)
                    } else {
                        ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor)
                    }
                )
                if (likeBean.data.type == 0) {
                    likeIcon?.setImageResource(R.drawable.iv_agree)
                } else {
                    likeIcon?.setImageResource(R.drawable.iv_agree_choice)
                }
            }

            else -> showToast(likeBean.message)
        }
    }

    private fun onCommentPosted(baseModel: BaseDataModel<CommentIdBean>) {
        when (baseModel.code) {
            -1 -> showToast("系统错误")
            0 -> {
                // After posting, paging restarts from page 1, and onCommentsLoaded replaces the
                // list for page 1 so the new comment appears.
                adapter.setFooterState(0)
                isListEnd = false
                viewModel.pageNo = 1
                viewModel.loadCommentList(topicId)
                showToast("发表成功")
            }

            else -> showToast(baseModel.message)
        }
    }

    private fun onCommentDeleted(baseResult: BaseResult) {
        when (baseResult.code) {
            -1 -> showToast("系统错误")
            0 -> {
                showToast("删除成功")
                // The mirror and the adapter are trimmed at the same position so the indices stay
                // aligned; an emptied list resets the footer.
                comments.remove(comments[clickedPosition])
                adapter.removeItems(clickedPosition, false)
                if (comments.size == 0) {
                    adapter.setFooterState(0)
                }
            }

            else -> showToast(baseResult.message)
        }
    }

    private fun onLikeUpdated(likeBean: TopicLikeBean) {
        when (likeBean.code) {
            -1 -> showToast("系统错误")
            0 -> {

                // A success without data leaves the topic like bar unchanged.
                if (likeBean.data == null) return
                binding.textOne.text = likeBean.data.likeShow
                if (likeBean.data.type == 0) {
                    binding.imageOne.setImageResource(R.drawable.iv_agree)
                    binding.textOne.setTextColor(ContextCompat.getColor(this, R.color._8A8A8F))
                } else {
                    binding.imageOne.setImageResource(R.drawable.iv_agree_choice)
                    binding.textOne.setTextColor(ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor))
                }
            }

            else -> showToast(likeBean.message)
        }
    }

    private fun onShareInfoChanged(result: ShareInfoResult?) {
        // A null result is ignored, so share() stays inactive until share info arrives; refreshing
        // is set when shareStatus is 1.
        if (result == null) return
        shareInfo = result
        binding.refreshing = (result.shareStatus == 1)
    }

    private fun onCommentsLoaded(commentBean: TopicCommentBean) {
        // On error the loading flag is cleared, so the next scroll to the bottom can request the
        // page again.
        when (commentBean.code) {
            -1 -> {
                isLoadingMore = false
                adapter.setFooterState(0)
                showToast("系统错误")
            }

            0 -> {

                if (commentBean.dataPage == null) return
                adapter.setPageTag(topicId)
                var previousSize = 0
                // A page-1 result replaces existing comments: with 20 already loaded, previousSize
                // is 20, the mirror is cleared, the adapter removes them, the new page is appended
                // as the first batch, and the list scrolls to the anchor.
                if (comments.size > 0 && viewModel.pageNo == 1) {
                    previousSize = comments.size
                    comments.clear()
                    adapter.removeItems(previousSize, true)
                }
                val start = comments.size
                comments.addAll(commentBean.dataPage.result)
                if (start == 0) {
                    adapter.appendComments(comments, true)
                    if (previousSize != 0) {
                        scrollToAnchor()
                    }
                } else {
                    // Later pages are appended to the mirror, and the adapter is called with false
                    // so it treats them as additions.
                    adapter.appendComments(comments, false)
                }
                binding.listOne.setItemViewCacheSize(500)
                adapter.setFooterState(0)
                // pageNo at or past totalPages ends paging: page 3 of 3 ends, and so does page 1
                // when totalPages is 0; footer state 2 is used only when comments exist.
                if (viewModel.pageNo >= commentBean.dataPage.totalPages) {
                    if (comments.isEmpty()) {
                        adapter.setFooterState(0)
                    } else {
                        adapter.setFooterState(2)
                    }
                    isListEnd = true
                }
                binding.textThree.text = commentBean.commentCount.toString()
                isLoadingMore = false
            }

            else -> {
                isLoadingMore = false
                adapter.setFooterState(0)
                showToast(commentBean.message)
            }
        }
    }

    fun scrollToAnchor() {
        // scrollToPositionWithOffset with offset 0 aligns the anchor item with the top edge.
        binding.listOne.scrollToPosition(anchorPosition)
        (binding.listOne.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(anchorPosition, 0)
    }

    /**
     * Main-thread subscriber for "update_topic_comment"; only the payload "update" triggers a
     * reload.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(update: String) {
        if ("update" == update) {
            adapter.setFooterState(0)
            isListEnd = false
            // isLoadingMore is set so scrolling cannot request another page before the first page
            // arrives.
            isLoadingMore = true
            viewModel.pageNo = 1
            viewModel.loadCommentList(topicId)
        }
    }

    fun buildTrackData(index: Int): TrackData? {
        // Returns null until a topic with data has loaded, so callers must accept missing tracking
        // data.
        if (!this::topicBean.isInitialized || topicBean.data == null) {
            return null
        }
        return TrackData.create()
            .withName(topicBean.data.title)
            .withId(topicBean.data.id.toString())
            .withIndex(index)
            .withType(topicBean.data.type.toString())
    }

    /**
     * Each item except the last gets isShowBottom true when the following item is not "text":
     * [game, text, game] gives false, true, and the last item keeps its value.
     */
    fun markBottomItems(data: GameTopicBean.DataBeanX): GameTopicBean.DataBeanX {
        var index = 0
        var count = data.contentList.size
        while (index < count) {
            if (index < data.contentList.size - 1) {
                data.contentList[index].isShowBottom = data.contentList[index + 1].type != "text"
            }
            index++
        }
        return data
    }

    fun trackTopicView(data: GameTopicBean.DataBeanX) {
        // Attaches the topic title, id and type as the load source of the content list, for
        // download tracking.
        TrackViewHelper.bindTrackSource(
            binding.listOne,
            TrackSourceHelper.buildLoadSource(data.title, data.id.toString(), data.type.toString())
        )
    }

    fun loadMoreIfAtBottom(dy: Int) {
        // More comments load only when the list cannot scroll further down, the gesture moves
        // downward, no load is running, the end is not reached, at least one comment exists and
        // comments are open.
        if (!binding.listOne.canScrollVertically(1) && dy > 0 && !isLoadingMore && !isListEnd &&
            comments.isNotEmpty() && commentOpen
        ) {
            // The flag and the loading footer are set before pageNo is advanced, so further scroll
            // ticks are ignored until onCommentsLoaded clears the flag.
            isLoadingMore = true
            adapter.setFooterState(1)
            viewModel.pageNo++
            viewModel.loadCommentList(topicId)
        }
    }

    fun share() {
        // Does nothing until share info has arrived; fromType 3 is passed with the stored share
        // group.
        if (shareInfo != null) {
            val bean = ShareBean.Builder()
                .setId(topicId!!)
                .setFromType(3)
                .setShareGroup(shareInfo!!)
                .build()
            ShareUtil.getInstance().handleShareClick(this, bean)
            GGSMD.trackShareActionSheetView(1, topicId)
            if (this::topicBean.isInitialized && topicBean.data != null) {
                AnalyticsEvents.topicPageShareClick(topicBean.data.type, topicBean.data.id, topicBean.data.title)
            }
        }
    }

    private fun openTopicHistory() {
        // Invoked through the adapter callback set in onTopicLoaded; reports the click and opens
        // the history page for this topic id.
        topicId?.let {
            GGSMD.reportPreviousReviewClick(0, topicBean.data.type.toString(), topicBean.data.id.toString(), topicBean.data.title, topicBean.data.columnId)
            GameTopicHistoryActivity.start(this, it)
        }
    }
}
