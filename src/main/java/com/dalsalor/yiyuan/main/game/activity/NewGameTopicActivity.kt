/*
 * Shows a game topic page with a header picture or video, a list of games and a paged comment
 * section, all fed by LiveData from GameCollectTopicVM and RecommendVM. initViewProperty reads the
 * intent extras and wires the adapters and click listeners. initData then registers the observers
 * and starts the topic load, and the topic observer in turn starts the game-list and comment
 * loads. The comments list and gameInfo are mutated in place before the adapters are notified, and
 * the view model's pageNo drives paging: resetting it to 1 makes the next result replace the list.
 * Actions that change state check login first, and their results return through the observers,
 * which read positions or views saved at click time.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicGameInfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.ReportEvent
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivityNewGameTopicBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.GameTopicAdapter
import com.dalsalor.yiyuan.main.game.adapter.TopicGameCommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicGameMessageViewHolder
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.view.TopicGameItemDecoration
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.dueeeke.videoplayer.util.PlayerUtils
import com.norteria.kapaiougdt00.R
import app.util3.MessageUtil
import app.util3.ToastUtil
import x0.GameClickListener
import x0.LikeClickListener
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Clicks on the header views are routed through onClick by view id. The back icon is the only view
 * with its own lambda.
 */
class NewGameTopicActivity : BaseActivity(), View.OnClickListener {

    /**
     * Provides the topic, comment, like, delete and share requests and their LiveData results.
     */
    private val collectTopicVm: GameCollectTopicVM by viewModels()
    /**
     * Used only for game reservation; its results arrive through reserveResult.
     */
    private val recommendVm: RecommendVM by viewModels()

    private lateinit var binding: ActivityNewGameTopicBinding



    /**
     * Set when the views are initialised; finish subtracts it from the current time to report how
     * long the page stayed open.
     */
    private var startTime = 0L

    /**
     * Overwritten from the "id" extra, or with an empty string when that extra is missing. The
     * value is sent with every topic, comment and share request.
     */
    private var topicId = "-1"

    /**
     * Created once in initViewProperty and only touched through safe calls afterwards.
     */
    private var topicAdapter: GameTopicAdapter? = null
    private var commentAdapter: TopicGameCommentAdapter? = null

    /**
     * This same object is handed to GameTopicAdapter and is later refilled in place by
     * commentListObserver, never replaced.
     */
    private var gameInfo = TopicGameInfoBean()
    /**
     * Backing list shared with TopicGameCommentAdapter. Observers add and remove entries here and
     * then notify the adapter with matching positions.
     */
    private val comments = arrayListOf<TopicCommentBean.DataPage.Result>()

    /** 评论总数 */
    private var totalCommentCount: Int = 0

    /** 需要删除的评论位置 */
    private var deletePosition = -1

    /**
     * Reused for every new comment. It is cleared and dismissed after a successful submit.
     */
    private var commentDialog: CommentDialog? = null;

    /**
     * Text and icon of the comment row whose like was clicked last. topicLikeObserver paints the
     * like result into these views, so a second click before the reply arrives redirects the
     * update to the newer row.
     */
    private var likeCountView: TextView? = null
    private var likeIcon: ImageView?=null

    /**
     * Taken from the topic's openComment flag. Until it is true, no comment pages are requested,
     * either on load or on scroll.
     */
    private var commentOpen = false

    /**
     * 锚点顶部距离，滚动到评论区域时，这个距离才有数值
     */
    private var anchorY = 0

    /**
     * Read from the "key_download_track" extra. It is passed to the game adapter and is null when
     * the launcher gave none.
     */
    private var trackData: TrackData? = null
    private var topicBean: GameTopicBean? = null

    /**
     * Passed to loadContentList, but nothing shown here assigns it, so it stays null.
     */
    private var shareId: String? = null

    /**
     * Filled by shareInfoObserver. shareTopic does nothing until it arrives.
     */
    private var shareInfo: ShareInfoResult? = null

    /**
     * The binding is inflated before super.onCreate, so it already exists if the base class calls
     * initViewProperty or initData during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityNewGameTopicBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }

    override fun initViewProperty() {
        trackData = intent.getParcelableExtra("key_download_track")
        startTime = System.currentTimeMillis()
        topicId = intent.getStringExtra("id") ?: ""

        // The game click builds a fresh TrackData carrying the clicked position before opening the
        // game details. If the topic has not loaded yet, a null TrackData is passed.
        topicAdapter = GameTopicAdapter(this, gameInfo, topicId, trackData, object : GameClickListener {
            override fun onGameClick(gameId: Int, position: Int) {
                val buildTrackData = buildTrackData(position)
                GameInfoActivity.jump(this@NewGameTopicActivity, gameId, GrowingData.createSubjectData(topicId, topicBean?.data?.title ?: "", topicBean?.data?.type ?: 0), buildTrackData)
            }
        } , object : LikeClickListener{
            // Only sends the reservation request. The list row is updated later by
            // reserveGameResult when reserveResult emits.
            override fun onReserveClick(
                gameId: Int,
                reserve: Int,
                gameCardType: Int
            ) {
                // 先判断是否登录, 未登录跳转到登录界面
                if (!AppSessionHelper.checkLoginOrJump(this@NewGameTopicActivity)) {
                    return
                }

                // The first lambda receives a message and shows it only when it is non-null and
                // non-empty.
                recommendVm.reserveGame({
                    it?.let {
                        if (it.isNotEmpty()){
                            MessageUtil.showMessage(it)
                        }
                    }
                }, gameId, gameCardType)
            }

        })
        // Created with an empty string as its second argument and bound to this topic id.
        commentDialog = CommentDialog(this, "", topicId)
        binding.bodyRecycler.adapter = topicAdapter
        binding.bodyRecycler.layoutManager = LinearLayoutManager(this)
        binding.bodyRecycler.addItemDecoration(TopicGameItemDecoration(DimensionUtils.dpToPx(this, 20)))

        // lifecycleScope is passed so work started by the adapter is cancelled with the activity.
        commentAdapter = TopicGameCommentAdapter(this, comments, topicId, lifecycleScope)
        binding.topicList.adapter = commentAdapter
        binding.topicList.layoutManager = LinearLayoutManager(this)
        // Positions come from the adapter and index straight into comments. This relies on the
        // range notifications in the observers keeping the two in step.
        commentAdapter?.setListener(object : TopicGameMessageViewHolder.CommentActionListener {
            override fun onReply(
                position: Int,
                openId: String,
                nickName: String
            ) {
                val data: GameTopicBean.DataBeanX? = topicBean?.data
                AnalyticsEvents.reportTopicCommentUserClick(data?.id ?: 0, position, data?.title ?: "", openId, nickName)
            }

            // Saves the row's views before sending the praise, because the response carries only
            // the new count and state, not which row it belongs to.
            override fun onLikeClick(position: Int,textView: TextView,likeIconView: ImageView) {
                // 先判断是否登录, 未登录跳转到登录界面
                if (!AppSessionHelper.checkLoginOrJump(this@NewGameTopicActivity)) {
                    return
                }
                likeCountView = textView
                likeIcon = likeIconView;
                val commentId = comments[position].commentId
                collectTopicVm.praiseComment(commentId)
            }

            // The more action sends a delete for the comment directly. deletePosition is recorded
            // here so deleteCommentObserver knows which row to drop once the server confirms.
            override fun onMoreClick(position: Int) {
                // 先判断是否登录, 未登录跳转到登录界面
                if (!AppSessionHelper.checkLoginOrJump(this@NewGameTopicActivity)) {
                    return
                }
                val commentId = comments[position].commentId
                collectTopicVm.deleteComment(commentId)
                deletePosition = position

            }
        })

        binding.backIcon.setOnClickListener { finish() }
        binding.hintText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.agreeIcon.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.messageIcon.setOnClickListener(this)
        binding.checkIcon.setOnClickListener(this)

        // Registers the bottom-of-scroll listener that loads further comment pages.
        setupScrollListener()

        // A post is rejected with a toast only when the text is empty and no valid image is
        // attached. For example, an empty text with one valid photo still goes through.
        commentDialog?.setCommitListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {

                val content = commitBean.content
                val photos = commitBean.imgList
                val imageCount = ImgUploadManager.getInstance().countValidImages(photos)

                // 校验内容: 文字和图片不能同时为空
                if (content.isEmpty() && imageCount == 0) {
                    showToast("请输入内容")
                    return
                }

                // The dialog is cleared and closed before the network result is known.
                // commentIdObserver reports success or failure afterwards.
                commentDialog?.clearInput()
                commentDialog?.dismiss()
                //发送评论
                collectTopicVm.submitComment(content, topicId, photos)

                // Passes the number of valid images and emoji data taken from the same content, so
                // the analytics match what was submitted.
                AnalyticsEvents.topicPageReplyClick(
                    0,
                    topicId,
                    3,
                    imageCount,
                    EmojiXmlLoader.getInstance().containsEmoji(content),
                    EmojiXmlLoader.getInstance().extractEmojiIds(content)
                )
            }

        })

    }

    /**
     * Comment observers are attached after loadTopicList has started. LiveData hands an observer
     * its latest value once the activity is active, so a result set in between is still delivered.
     */
    override fun initData() {

        // 游戏主题数据观察
        collectTopicVm.topicLiveData.observe(this,topicObserver())
        // 游戏主题游戏列表
        collectTopicVm.contentListLiveData.observe(this,commentListObserver())

        // 加载游戏主题数据
        collectTopicVm.loadTopicList(this, topicId)

        // 评论
        collectTopicVm.commentLiveData.observe(this,commentsObserver())

        // 主题点赞数据观察
        collectTopicVm.subjectPraiseLiveData.observe(this,likeObserver())

        // 评论id数据观察
        collectTopicVm.commentSubmitLiveData.observe(this,commentIdObserver())

        // 删除评论数据观察
        collectTopicVm.deleteCommentLiveData.observe(this,deleteCommentObserver())

        // Comment-level praise results, as opposed to subjectPraiseLiveData for the topic itself.
        collectTopicVm.commentPraiseLiveData.observe(this, topicLikeObserver())

        // 分享数据观察
        collectTopicVm.shareLiveData.observe(this, shareInfoObserver())

        // Requests share info right away. loginSuccess requests it again after a login.
        topicId?.let { collectTopicVm.shareTopic(it, 1) }

        recommendVm.reserveResult.observe(this){
            reserveGameResult(it)
        }

    }

    /**
     * Tags both lists with the same load source built from the topic's title, id and type, so
     * items in either list report the same source.
     */
    private fun bindTrackData(data: GameTopicBean.DataBeanX) {
        TrackViewHelper.setTrackValue(
            binding.bodyRecycler,
            TrackSourceHelper.buildLoadSource(
                data.title, data.id.toString(), data.type.toString()
            )
        )
        TrackViewHelper.setTrackValue(
            binding.topicList,
            TrackSourceHelper.buildLoadSource(
                data.title, data.id.toString(), data.type.toString()
            )
        )
    }

    /**
     * Glide shows the placeholder while loading and on error. The custom target only replaces the
     * image when a non-null drawable arrives.
     */
    private fun bindHeader(topicData: GameTopicBean.DataBeanX) {
        binding.setTopic(topicData)
        val url = topicData.pic
        val extraIcon = binding.extraIcon
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_loading_placeholder)
            .error(R.drawable.ic_loading_placeholder)
            .into(object : ImageViewTarget<Drawable>(extraIcon) {
                override fun setResource(drawable: Drawable?) {
                    drawable?.let {
                        extraIcon.setImageDrawable(it)
                    }
                }
            })
        // The same pic URL serves as the image and as the video thumbnail.
        val imgVideoUrl = topicData.pic

        // 播放视频
        if (topicData.spreadType == 2 && imgVideoUrl != null) {
            // Plays only when spreadType is 2 and pic is non-null. The second playVideo argument
            // is whether PlayerUtils.getNetworkType returns something other than 4.
            binding.playerView.setThumbView(imgVideoUrl)
            val path = topicData.videoPath
            binding.playerView.playVideo(path, PlayerUtils.getNetworkType(this) != 4)
        }
        // The player is tied to this lifecycle even when no video is played. onDestroy also
        // releases it explicitly.
        binding.playerView.setLifecycleOwner(this)
    }

    /**
     * Any id not listed, including null, is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_hint -> {
                // 先判断是否登录, 未登录跳转到登录界面
                if (!AppSessionHelper.checkLoginOrJump(this)) {
                    return
                }
                commentDialog?.show()
            }
            // Both the count text and the icon toggle the topic like. The result is painted by
            // likeObserver.
            R.id.tv_agree_num,R.id.iv_agree -> {
                if (!AppSessionHelper.checkLoginOrJump(this)) {
                    return
                }
                collectTopicVm.praiseSubject(topicId)
            }
            // Scrolls only; no data is loaded here.
            R.id.iv_message, R.id.tv_replay_count -> {
                scrollToComments()
            }
            // Does nothing until shareInfo has been received.
            R.id.iv_share_icon -> {
                shareTopic()
            }
        }
    }

    private fun shareTopic() {
        // The share dialog and the share tracking both run only when share info exists. The topic
        // analytics additionally need topicBean and its data.
        shareInfo?.let { shareInfo ->
            val shareBean = ShareBean.Builder()
                .setId(topicId)
                .setFromType(3)
                .setShareGroup(shareInfo)
                .build()

            ShareUtil.getInstance().showCommonShareDialog(this,
                shareBean)

            GGSMD.trackShareActionSheetView(1, topicId)

            val topicBean = topicBean ?: return
            topicBean.data?.let {
                AnalyticsEvents.topicPageShareClick(
                    it.type,
                    it.id,
                    it.title
                )
            }
        }
    }

    /**
     * Reports after super.finish has run. The duration is in whole seconds: startTime 125000 ms
     * finished at 185700 ms gives (60700)/1000 = 60, and happenTime is "125".
     */
    override fun finish() {
        super.finish()
        val currentTimeMillis = System.currentTimeMillis()
        val l = (currentTimeMillis - startTime) / 1000
        val reportEvent = ReportEvent()
        reportEvent.eventId = 2
        reportEvent.happenTime = "${startTime / 1000}"
        reportEvent.continuedTimes = "$l"
        reportEvent.pageId = topicId
        reportEvent.happenPage = "subject"
        // Two EventBus posts, tagged "reportevent" and "gamecollecttopicfinish". Only the tag
        // carries meaning for the second one, since its payload is an empty string.
        EventBus.getDefault().post(reportEvent, "reportevent")
        EventBus.getDefault().post("", "gamecollecttopicfinish")
    }

    override fun onDestroy() {
        // Releases the player before the base class tears down.
        binding.playerView?.releasePlayer()
        super.onDestroy()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(str: String) {
        // Any other string is ignored.
        if (str == "update") {
            // Resetting to page 1 makes commentsObserver clear the list and replace it with the
            // fresh first page.
            collectTopicVm.pageNo = 1
            collectTopicVm.loadCommentList(topicId)
        }
    }

    /**
     * 接收登录成功的事件，刷新评论和分享数据
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(userData: UserData) {
        // Reloads the first comment page, then fetches share info again.
        update("update")
        topicId?.let { collectTopicVm.shareTopic(it, 1) }
    }

    /**
     * Returns null before the topic has loaded. Otherwise it returns a new TrackData named after
     * the topic, carrying its id, its type as text and the given list position.
     */
    fun buildTrackData(position: Int): TrackData? {
        val topicBean = topicBean
        val data = topicBean?.data ?: return null
        val trackData = TrackData.create()
        return trackData.withName(data.title)
            .withId(data.id.toString()).withIndex(position)
            .withType(data.type.toString())

    }

    /**
     * anchorY is the scroll view's top on screen, read once when still 0. The distance is the
     * comment list's top minus that anchor. For example, a list at y=1800 and an anchor at y=200
     * scroll by 1600.
     */
    private fun scrollToComments() {
        val xy = IntArray(2)
        binding.topicList.getLocationOnScreen(xy)
        // 容错处理
        if (anchorY == 0) {
            val xy2 = IntArray(2)
            binding.topScroll.getLocationOnScreen(xy2)
            anchorY = xy2[1]
        }
        val dValue: Int = xy[1] - anchorY
        // Both a fling and a smooth scroll are started with the same pixel distance.
        binding.topScroll.fling(dValue)
        binding.topScroll.smoothScrollBy(0, dValue)
    }

    /**
     * The topicId parameter is used for the content request, while updateSubInfo reads the field.
     * topicObserver passes the field, so both are the same value.
     */
    private fun bindTopic(topicId: String?, shareId: String?, topicData: GameTopicBean.DataBeanX) {
        // 为Adapter添加数据
        topicAdapter?.updateTopicData(topicData)
        // 填充游戏主题数据
        topicAdapter?.updateSubInfo(
            Triple(
                this.topicId,
                topicData.title,
                topicData.type
            )
        )
        // 从服务器加载游戏主题列表详情数据
        collectTopicVm.loadContentList(topicId, shareId)


    }

    /**
     * Resets the footer to 0 first. Then, once pageNo is at least totalCommentCount, it shows
     * footer 2 if there are comments and keeps 0 if there are none. For example, with pageNo 3 and
     * a total of 3 and 12 comments loaded, the footer becomes 2.
     */
    fun updateCommentEmptyState() {
        commentAdapter?.setFooterState(0)
        if (collectTopicVm.pageNo >= totalCommentCount) {
            if (comments.isEmpty()) {
                commentAdapter?.setFooterState(0)
            } else {
                commentAdapter?.setFooterState(2)
            }
        }
    }

    /**
     * praiseType 0 shows the normal icon and dark text, and any other value shows the selected
     * icon in the app colour.
     */
    private fun updateLikeState(topicData:GameTopicBean.DataBeanX){
        if(topicData.praiseType == 0){
            binding.agreeIcon.setImageResource(R.drawable.game_info_comment_like_icon_nor)
            binding.subtitleText.setTextColor(ContextCompat.getColor(
                this,
                R.color.color_FF17171A
            ))
        }else{
            binding.agreeIcon.setImageResource(R.drawable.game_info_comment_like_icon_sel)
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                this,
                com.norteria.webgame.R.color.appColor
                )
            )
        }

        // Reads topicBean rather than the parameter, so topicBean must be assigned before this
        // runs. Falls back to "0" when the data is missing.
        binding.hint = topicBean?.data?.likeShow?.toInt()?.toString() ?: "0"
    }


    /**
     * Results whose position lies outside the current game list are dropped, so a stale result
     * after a list refresh cannot touch a wrong row.
     */
    fun reserveGameResult(data: SubscribeGameResultBean) {
        if (data.position >= 0 && data.position < gameInfo.data.size) {
            topicAdapter?.updateItemReserve(data.position, data.reserve)
        }
    }

    /**
     * canScrollVertically(1) is false once the scroll view can go no further down, which counts as
     * reaching the bottom.
     */
    private fun setupScrollListener() {
        binding.topScroll.setOnScrollChangeListener { v: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            onScrollChanged(v, !v.canScrollVertically(1))
        }
    }

    // 滚动触底事件处理
    private fun onScrollChanged(
        v: NestedScrollView,
        isAtBottom: Boolean
    ) {
        // Loads the next page only at the bottom, while pageNo is below totalCommentCount and
        // comments are open. The footer is switched to 1 before the request is sent.
        if (isAtBottom && collectTopicVm.pageNo< totalCommentCount&&commentOpen) {
            commentAdapter?.setFooterState(1)
            collectTopicVm.pageNo++
            collectTopicVm.loadCommentList(topicId)
        }
    }

    // LiveData 观察者
    private fun topicObserver() = Observer<GameTopicBean>{ bean->
        when(bean.code){
            // Code 0 is success, -1 shows a generic error toast and any other code shows the
            // server message.
            0->{
                val data = bean.data?:return@Observer
                // Assigned before bindTrackData and updateLikeState, because updateLikeState reads
                // topicBean.
                topicBean = bean
                //绑定埋点数据
                bindTrackData(data)
                AnalyticsEvents.reportTopicPageView(
                    data.type,
                    data.id,
                    data.title
                )
                // Comments count as open only when openComment equals 1. The flag also sets the
                // binding's enabled state.
                commentOpen = data.openComment==1
                binding.setEnabled(commentOpen)
                bindHeader(data)
                updateLikeState(data)
                // The card type is set before bindTopic starts the game-list load, so gameInfo
                // carries it when items arrive.
                gameInfo.type = data.gameCardType
                bindTopic(topicId,shareId,data)
                //如果可以议论就加载评论
                if(commentOpen){
                    collectTopicVm.loadCommentList(topicId)
                }
            }
            -1->{
                showToast("系统错误")
            }
            else->{

                showToast(bean.message)
            }
        }

    }

    /**
     * A failed result shows a toast. An empty or null list keeps the previous games on screen.
     */
    private fun commentListObserver()= Observer<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>>{ bean->
        if(!bean.isSuccess){
            showToast(bean.message)
            return@Observer
        }
        val beans = bean.data
        if(beans.isNullOrEmpty()){
            return@Observer
        }
        // Refills the shared gameInfo instead of replacing it, which keeps the adapter pointing at
        // the same object.
        gameInfo.data.clear()
        beans.forEach {
            val data = it.data
            // Only entries typed "game" whose data is a DataBean are kept. Every other entry is
            // skipped.
            if(it.type == "game" && data is GameTopicBean.DataBeanX.ContentListBean.DataBean){
                gameInfo.data.add(data)
            }
        }
        // The item view cache is sized to the game count, so scrolled-off game rows are cached
        // rather than rebound.
        binding.bodyRecycler.setItemViewCacheSize(gameInfo.data.size)
        topicAdapter?.notifyDataSetChanged()
    }


    /**
     * Updates the header's like count, icon and colour from the topic praise result. Type 0 means
     * not liked.
     */
    private fun likeObserver() = Observer<TopicLikeBean> { bean ->
        when(bean.code){
            0->{
                val data = bean.data?:return@Observer
                binding.subtitleText.text = data.likeShow
                if(data.type == 0){
                    binding.agreeIcon.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                    binding.subtitleText.setTextColor(ContextCompat.getColor(
                        this,
                        R.color.color_FF17171A
                    ))
                }else{
                    binding.agreeIcon.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                    binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            com.norteria.webgame.R.color.appColor
                        )
                    )
                }
            }
            -1->{
                showToast("系统错误")
            }
            else->{

                showToast(bean.message)
            }
        }
    }

    /**
     * Paints the comment praise result into the row views captured by onLikeClick. If no row was
     * captured, the safe calls make it a no-op.
     */
    private fun topicLikeObserver() = Observer<TopicLikeBean> { bean ->
        when(bean.code){
            0->{

                likeCountView?.text = bean.data.likeShow;

                if(bean.data.type == 0){
                    likeCountView?.setTextColor(ContextCompat.getColor(this,
                        R.color.color_FF17171A
                    ))
                }else{
                    likeCountView?.setTextColor(ContextCompat.getColor(
                        this,
                        com.norteria.webgame.R.color.appColor
                    ))
                }

                if(bean.data.type == 0){
                    likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                }else{
                    likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                }
            }
            -1->{
                showToast("系统错误")
            }
            else->{

                showToast(bean.message)
            }
        }

    }

    /**
     * Stores the share info and sets the binding's checked state when shareStatus equals 1.
     */
    private fun shareInfoObserver() = Observer<ShareInfoResult> { data ->
        data?.let {
            shareInfo = it
            binding.setChecked(it.shareStatus ==1)
        }
    }
    //评论
    private fun commentsObserver() = Observer<TopicCommentBean> { bean ->
        when(bean.code){
            0->{

                // A success without a dataPage exits early and skips updateCommentEmptyState.
                val data = bean.dataPage?:return@Observer
                totalCommentCount = data.totalCount

                // Page 1 replaces the list. A later page appends, and only the new range is
                // announced: with 10 loaded and 10 more arriving, notifyItemRangeInserted(10, 10).
                var lastSize = comments.size
                if(collectTopicVm.pageNo == 1){
                    comments.clear()
                    lastSize = 0
                }
                comments.addAll(data.result)
                if(lastSize == 0){
                    commentAdapter?.notifyDataSetChanged()
                }else{
                    commentAdapter?.notifyItemRangeInserted(lastSize,comments.size - lastSize)
                }
                // The label comes from the response's commentCount, while the loading flag
                // reflects whether the local list is empty.
                binding?.setLabel(bean.commentCount.toString())

                binding.setLoading(comments.isEmpty())
            }
            -1->{
                showToast("系统错误")
            }
            else->{

                showToast(bean.message)
            }
        }
        updateCommentEmptyState()
    }


    /**
     * After a successful post the list is reloaded from page 1, so the new comment appears in the
     * server's order.
     */
    private fun commentIdObserver() = Observer<BaseDataModel<CommentIdBean>> { bean ->
        when(bean.code){
            0->{
                collectTopicVm.pageNo = 1
                collectTopicVm.loadCommentList(topicId)
                showToast("发表成功")
            }
            -1->{
                showToast("系统错误")
            }
            else->{

                showToast(bean.message)
            }
        }
    }

    /**
     * Error codes leave the list unchanged.
     */
    private fun deleteCommentObserver() = Observer<BaseResult> { bean ->
        when(bean.code){
            0->{
                // Removes the row saved by onMoreClick only when it still indexes into comments.
                if(deletePosition>=0 && deletePosition < comments.size){
                    showToast("删除成功")
                    val removeItem = comments[deletePosition]
                    comments.remove(removeItem)
                    commentAdapter?.notifyItemRemoved(deletePosition)
                    // Rows after the removed one are rebound so their stored positions shift down.
                    // With 5 comments and position 1 deleted, rows 1 to 3 are refreshed.
                    commentAdapter?.notifyItemRangeChanged(deletePosition, comments.size - deletePosition)
                    binding.setLoading(comments.isEmpty())
                }else{
                    binding.setLoading(comments.isEmpty())
                }

                // After a delete the label shows the local list size instead of the server's
                // commentCount.
                binding.setLabel(comments.size.toString())
                updateCommentEmptyState()
            }
            -1->{
                showToast("系统错误")
            }
            else->{

                showToast(bean.message)
            }
        }
    }

    companion object{
        /**
         * Launches the page only when a network connection is available. Otherwise it shows a
         * toast and returns.
         */
        fun start(
            context: Context,
            id: String,
            trackData: TrackData?,
            newStack: Boolean
        ) {
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, NewGameTopicActivity::class.java)
            // Concatenating with an empty string stores the id as a String extra, which
            // initViewProperty reads back with getStringExtra.
            intent.putExtra("id", "" + id)
            // FLAG_ACTIVITY_NEW_TASK is added when the caller asks for a new stack, which Android
            // requires when starting from a non-Activity context.
            if (newStack) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (trackData != null) {
                // Writes the current stack path into the caller's TrackData object before it is
                // attached to the intent.
                trackData.stack = TrackStackHelper.buildStackPath()
                intent.putExtra("key_download_track", trackData)
            }
            context.startActivity(intent)
        }
    }
}
