/*
 * Shows one topic page: the topic's content and, when the topic allows it, its paged comments, all
 * in one vertical RecyclerView driven by TopicFullAdapter. lazyLoad and onResume ask RecommendVM
 * for the topic. getTopic's observer sets up the adapter, works out where the comment rows begin
 * and, after 800 ms, requests the first comment page from GameCollectTopicVM. commentListObserver
 * merges each page into `comments`, and the praise and delete callbacks look up commentId with the
 * adapter's row position, so that list must stay in step with the adapter's comment rows. Scroll
 * callbacks drive paging, the comment entry's visibility, colour events and video autoplay,
 * coordinated through the loadingMore, noMoreData and firstLoad flags.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.databinding.FragmentTopicFullBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.setTrackNode
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.adapter.TopicFullAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dueeeke.videoplayer.util.PlayerUtils
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.norteria.kapaiougdt00.R
import app.util3.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TopicFullFragment: BTBaseFragment() {
    private lateinit var mBinding: FragmentTopicFullBinding
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener


    /**
     * 首次加载评论
     */
    private var firstLoad: Boolean = true
    /**
     * Adapter position of the first comment row, set to contentList.size + 1 when comments are
     * open; for example, 3 content items give 4. It stays 0 otherwise, and
     * updateCommentEntryVisibility treats 0 as "no comment section".
     */
    private var commentPosition:Int = 0
    /**
     * A window y-coordinate of 113 dp in pixels; a video row whose top sits at or above it is
     * never picked for autoplay.
     */
    private var offsetThreshold: Int = 0

    private val recommendVM by viewModels<RecommendVM>()
    private val collectTopicVM by viewModels<GameCollectTopicVM>()
    private lateinit var adapter: TopicFullAdapter
    /**
     * Replaced in onCreateView by the "subjectID" argument, which can be null if the argument is
     * absent.
     */
    private var subjectId: String? = "-1"

    /**
     * Copied from the topic's openComment == 1; it gates comment paging and the comment entry.
     */
    private var openComment:Boolean = false

    /**
     * The delete and praise responses carry no row index, so the position a request targets is
     * stored here for the observer that handles the response.
     */
    private var deletePosition = -1
    private var selectedPosition = -1
    /**
     * Views of the row most recently praised; likeObserver writes to these, so only the last
     * tapped row is refreshed.
     */
    private var likeCountView: TextView? = null
    private var likeIcon: ImageView? = null
    /**
     * loadingMore blocks duplicate page requests until a comment response clears it; noMoreData is
     * set once the last page arrives and cleared on every reload from page 1.
     */
    private var loadingMore = false
    private var noMoreData = false
    private lateinit var topicData : GameTopicBean.DataBeanX
    private var comments = arrayListOf<TopicCommentBean.DataPage.Result>()

    /**
     * commentsRequested stays false until the first comment page is requested, which keeps the
     * comment entry from being shown before then.
     */
    private var commentsRequested = false
    /**
     * Set to true in onResume and false in onPause; the global layout listener only autoplays
     * while it is true.
     */
    private var resumed = false

    private var topicId = 0
    private var topicTitle:String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        subjectId = requireArguments().getString("subjectID")
        mBinding = FragmentTopicFullBinding.inflate(inflater, container, false)
        // offsetThreshold is converted once here because autoPlayVisibleVideo compares it with
        // window pixel coordinates.
        mBinding.rvGameList.layoutManager = WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        offsetThreshold = DimensionUtils.intDpToPxWithContext(113,requireContext())
        // Posted, so the scroll listener is attached on a later main-thread turn rather than
        // during inflation.
        mBinding.rvGameList.post {
            addScrollListener()
        }

        // Kept in a field so the very same instance can be removed in onGlobalLayoutChanged,
        // getTopic and onDestroyView.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
           onGlobalLayoutChanged()
        }

        adapter = TopicFullAdapter(requireContext(),requireActivity(),false, object : GameViewHolder.OnGameItemClickListener {
            override fun onGameClick(gameId: Int, position: Int) {
                // Game rows appear only after the topic is set, so topicData is normally
                // initialized here; buildTrackData still returns null if it is not.
                GameInfoActivity.jump(requireActivity(), gameId, GrowingData.createSubjectData(subjectId,topicData.title,5),buildTrackData(position))
            }
        })
        mBinding.rvGameList.adapter = adapter
        bindObservers()
        return mBinding.root
    }

    private fun addScrollListener() {
        mBinding.rvGameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Autoplay is re-evaluated only when scrolling comes to rest, and is skipped when
                // PlayerUtils reports network type 4.
                if(PlayerUtils.getNetworkType(requireContext()) != 4 && newState == RecyclerView.SCROLL_STATE_IDLE){
                    autoPlayVisibleVideo(mBinding.rvGameList)
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadMoreComments(dy)
                updateCommentEntryVisibility()
                // Fired on every scroll callback with a 300 dp threshold and the current offset,
                // so subscribers on this tag see each step of the scroll.
                EventBus.getDefault().post(TopicColorEvent(DimensionUtils.intDpToPxWithContext(300,requireContext()),mBinding.rvGameList.computeVerticalScrollOffset()),"CHANGE_RECOMMEND_TOP_COLOR")
            }
        })
    }

    /**
     * A one-shot check. It runs on each layout until rows exist, the adapter holds video players
     * (the test hasComments makes) and the fragment is resumed, then it autoplays once and
     * unregisters itself.
     */
    private fun onGlobalLayoutChanged() {
        if (mBinding.rvGameList.childCount > 0 && hasComments() && resumed) {
            autoPlayVisibleVideo(mBinding.rvGameList)
            val viewTreeObserver: ViewTreeObserver = mBinding.rvGameList.viewTreeObserver
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * 列表纵向滚动偏移，视图未创建时返回1
     */
    fun getScrollOffset(): Int {
        if (::mBinding.isInitialized) {
            return mBinding.rvGameList.computeVerticalScrollOffset()
        }
        return 1
    }

    private fun bindObservers() {
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and added
        // again each time onCreateView runs.
        recommendVM.gameTopic.observe(viewLifecycleOwner, getTopic())
        collectTopicVM.commentLiveData.observe(viewLifecycleOwner, commentListObserver())
        collectTopicVM.commentSubmitLiveData.observe(viewLifecycleOwner, postResultObserver())
        collectTopicVM.deleteCommentLiveData.observe(viewLifecycleOwner, deleteObserver())
        collectTopicVM.commentPraiseLiveData.observe(viewLifecycleOwner, likeObserver())
        adapter.setCommentListener(object : MessageViewHolder.OnReplyActionListener{
            override fun onAvatarClick(position: Int, openId: String, nickName: String) {
                GGSMD.reportTopicCommentUserClick(topicId,position,topicTitle,openId,nickName)
            }

            override fun onPraiseClick(
                position: Int,
                textView: TextView,
                img: ImageView
            ) {
                if(!AppSessionHelper.checkLoginOrJump(requireActivity())){
                    return
                }
                // The position and views are stored before the request is made, because
                // likeObserver relies on them to update the tapped row.
                selectedPosition = position
                likeCountView = textView
                likeIcon = img
                // The adapter's position is used directly as an index into comments, which
                // requires that list to match the adapter's comment rows.
                collectTopicVM.praiseComment(comments[position].commentId)
            }

            override fun onContentClick(position: Int) {
                if(!AppSessionHelper.checkLoginOrJump(requireActivity())){
                    return
                }
                collectTopicVM.deleteComment(comments[position].commentId)
                deletePosition = position
            }
        })
        mBinding.relativeLayout.setOnClickListener {
            // Tracked before the login check, so taps by logged-out users are counted too.
            GGSMD.trackTopicMessageButtonClick(subjectId, topicTitle)
            if(!AppSessionHelper.checkLoginOrJump(requireActivity())){
                return@setOnClickListener
            }
            val activity = requireActivity()
            val strTop = "写留言"

            val dialog = CommentDialog(activity, strTop)

            dialog.setCommitListener(object : CommentDialog.CommitListener {
                override fun onCommit(commitBean: CommentDialog.CommitBean) {
                    val commentContent = commitBean.content
                    val images = commitBean.imgList
                    val validImageCount = ImgUploadManager.getInstance().countValidImages(images)
                    //评论
                    if (commentContent.isEmpty() && validImageCount == 0) {
                        ToastUtil.show(requireActivity(), "请输入内容")
                        return
                    }
                    // The dialog is cleared and closed before submitting; a successful submit then
                    // reloads page 1 through postResultObserver.
                    dialog.clearInput()
                    dialog.dismiss()
                    collectTopicVM.submitComment(commentContent, subjectId,images)
                    GGSMD.topicPageReplyClick(0, subjectId, 3, validImageCount,EmojiXmlLoader.getInstance().containsEmoji(commentContent),EmojiXmlLoader.getInstance().extractEmojiIds(commentContent))
                }
            })
            dialog.show()
        }
    }

    /*** 滚动到评论时显示评论输入入口
     *
     */
    private fun updateCommentEntryVisibility() {
        // When these guards return early, the entry keeps whatever visibility it already had.
        if (!openComment || !commentsRequested || commentPosition <= 0) {
            return
        }

        val layoutManager = mBinding.rvGameList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Example: with commentPosition 4, the entry shows once the last visible item index
        // reaches 4 and hides again when it drops to 3.
        if (lastVisiblePosition >= commentPosition) {
            mBinding.relativeLayout.visibility = View.VISIBLE
        } else {
            mBinding.relativeLayout.visibility = View.GONE
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Both lazyLoad and onResume request the topic, so each resume fetches it again and
        // repeats getTopic's setup.
        if(requireArguments().getString("subjectID") != null)recommendVM.loadTopic(requireArguments().getString("subjectID")!!)
    }

    override fun onDestroyView() {
        val viewTreeObserver: ViewTreeObserver = mBinding.rvGameList.viewTreeObserver
        // removeOnGlobalLayoutListener throws on an observer that is no longer alive, hence the
        // check.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        adapter.pauseVideos()
        // Cleared so a layout pass while paused won't start autoplay.
        resumed = false
    }
    override fun onResume() {
        super.onResume()
        resumed = true
        if(requireArguments().getString("subjectID") != null)recommendVM.loadTopic(requireArguments().getString("subjectID")!!)
    }
    /***
     * 滑动到某一个位置触发加载
     */
    private fun loadMoreComments(dy:Int) {
        val canScrollVertically = mBinding.rvGameList.canScrollVertically(1)
        // A page is requested only when the list is at its bottom, the user is scrolling down, no
        // request is in flight, more pages exist and at least one comment is already loaded.
        if(canScrollVertically || dy <= 0 || loadingMore || noMoreData || comments.isEmpty()){
            return
        }
        if(!openComment){
            return
        }
        loadingMore = true
        // Footer state 1 lasts while the request is pending; commentListObserver later sets it to
        // 0 or, after the last page, 2.
        adapter.setFootState(1)
        collectTopicVM.pageNo++
        collectTopicVM.loadCommentList(subjectId)
    }

    private fun hasComments(): Boolean {
        return adapter.videoPlayers != null && adapter.videoPlayers.size() > 0
    }

    private fun autoPlayVisibleVideo(rv: RecyclerView) {
        val childCount = rv.childCount

        // Walks the attached rows top to bottom and autoplays the first video row that is fully
        // visible and lies below offsetThreshold. Example: with a threshold of 339 px, a row that
        // is fully visible and has its top at y = 400 is played.
        for(i in 0 until childCount){
            val itemView: View = rv.getChildAt(i) ?: continue

            if(itemView.tag != null && itemView.tag is VideoViewHolder ){
                val holder = itemView.tag as VideoViewHolder
                val videoRect = Rect()
                holder.binding.root.getLocalVisibleRect(videoRect)
                val height: Int = holder.binding.root.height
                val location = IntArray(2) //获取条目左上角在窗口中的坐标
                itemView.getLocationInWindow(location)
                // A full-height local visible rect (top 0, bottom equal to height) means no part
                // of the video is clipped.
                if (videoRect.top == 0 && videoRect.bottom == height && location[1] > offsetThreshold) {
                    // Every video is paused before the chosen one is set to autoplay. Rows checked
                    // earlier are reset, and rows after the chosen one are left untouched.
                    adapter.pauseVideos()
                    holder.binding.playerView.setAutoPlay(true)
                    break
                } else {
                    holder.binding.playerView.resetAutoPlay()
                }
            }
        }
    }

    /**
     * 监听点赞
     */
    private fun likeObserver(): Observer<TopicLikeBean> {
        return Observer {
            // On code 0 only the stored views are updated. Type 0 gives the grey text and the
            // iv_agree icon; any other type gives the app colour and iv_agree_choice.
            when(it.code){
                -1 -> ToastUtil.show(requireActivity(), "系统错误")
                0 -> {
                    likeCountView?.text = it.data.likeShow
                    likeCountView?.setTextColor(if (it.data.type == 0) ContextCompat.getColor(requireActivity(),R.color._8A8A8F) else ContextCompat.getColor(requireActivity(),com.norteria.webgame.R.color.appColor))
                    if(it.data.type == 0){
                        likeIcon?.setImageResource(R.drawable.iv_agree)
                    }else{
                        likeIcon?.setImageResource(R.drawable.iv_agree_choice)
                    }
                }
                else -> ToastUtil.show(requireActivity(),it.message)
            }
        }
    }

    /**
     * 监听删除
     */
    private fun deleteObserver(): Observer<BaseResult> {
        return Observer {
            when(it.code){
                -1 -> ToastUtil.show(requireActivity(), "系统错误")
                0 -> {
                    ToastUtil.show(requireActivity(), "删除成功")
                    // Removes the item at deletePosition from both the local list and the adapter
                    // so their indices stay aligned; once no comments are left, the footer is
                    // reset to state 0.
                    comments.remove(comments[deletePosition])
                    adapter.removeComments(deletePosition,false)
                    if(comments.size == 0){
                        adapter.setFootState(0)
                    }
                }
                else -> ToastUtil.show(requireActivity(),it.message)
            }
        }
    }

    /**
     * 监听发布
     */
    private fun postResultObserver(): Observer<BaseDataModel<CommentIdBean>> {
        return Observer {
            when(it.code){
                -1 -> ToastUtil.show(requireActivity(), "系统错误")
                0 -> {
                    // After a successful post the list reloads from page 1, and
                    // commentListObserver then replaces the old rows.
                    adapter.setFootState(0)
                    noMoreData = false
                    collectTopicVM.pageNo = 1
                    collectTopicVM.loadCommentList(subjectId)
                    ToastUtil.show(requireActivity(), "发表成功")
                }
                else -> ToastUtil.show(requireActivity(),it.message)
            }
        }
    }

    /**
     * 监听评论
     */
    private fun commentListObserver(): Observer<TopicCommentBean> {
        return Observer {

            when(it.code){
                -1 -> {
                    loadingMore = false
                    adapter.setFootState(0)
                    ToastUtil.show(requireActivity(), "系统错误")
                }
                0 -> {
                    if(it.dataPage == null)return@Observer
                    adapter.setPageName(subjectId)
                    //刷新列表
                    val refreshCommentsCount: Int
                    // A page-1 response that arrives while comments exist is treated as a refresh.
                    // Example: with 20 comments loaded, all 20 rows are removed before the new
                    // page is appended.
                    if(comments.size > 0 && collectTopicVM.pageNo == 1){
                        refreshCommentsCount = comments.size
                        comments.clear()
                        adapter.removeComments(refreshCommentsCount,true)
                    }else{
                        refreshCommentsCount = 0
                    }
                    val start: Int = comments.size
                    comments.addAll(it.dataPage.result)
                    // start == 0 marks a first load or a refresh, which appends with true; a later
                    // page appends with false.
                    if(start == 0){
                        adapter.appendComments(comments,true)
                        // After a refresh, or when the first comment appears after the initial
                        // load, the list jumps to the comment section, offset 110 dp from the top.
                        if(refreshCommentsCount != 0 || (comments.size == 1 && !firstLoad)){
                            mBinding.rvGameList.scrollToPosition(commentPosition)
                            val layoutManager = mBinding.rvGameList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                            layoutManager.scrollToPositionWithOffset(commentPosition, DimensionUtils.dpToPx(requireActivity(),110))
                        }
                    }else{
                        adapter.appendComments(comments,false)
                    }

                    adapter.setFootLoading(true)

                    // Sized to the full item count so rows leaving the screen are kept as cached
                    // views rather than sent to the recycled pool.
                    mBinding.rvGameList.setItemViewCacheSize(adapter.computeTotalCount())
                    adapter.setFootState(0)
                    // Example: with totalPages 3, the response for pageNo 3 sets noMoreData; with
                    // totalPages 0, page 1 already counts as the last one.
                    if(collectTopicVM.pageNo >= it.dataPage.totalPages){
                        if (comments.isEmpty()){
                            adapter.setFootState(0)
                        }else{
                            //已全部加载完毕
                            adapter.setFootState(2)
                        }
                        noMoreData = true
                    }
                    // Cleared on every outcome, so the scroll listener can request the next page
                    // again.
                    loadingMore = false
                    firstLoad = false
                }
                else -> {
                    loadingMore = false
                    adapter.setFootState(0)
                    ToastUtil.show(requireActivity(),it.message)
                }
            }
        }
    }

    /**
     * 监听topic
     */
    private fun getTopic(): Observer<GameTopicBean> {
        return Observer {
            when (it.code) {
                -2 -> {
                    if(it.data == null){
                        return@Observer
                    }
                    GGSMD.reportTopicPageView(
                        it.data.type,
                        it.data.id,
                        it.data.title
                    )
                    adapter.releaseVideos()
                    GlobalScope.launch(Dispatchers.Main){
                        delay(800)
                        autoPlayVisibleVideo(mBinding.rvGameList)
                    }
                }
                -1 -> {
                    if(!isDetached) {
                        showToast_("系统错误")
                    }
                }
                0 -> {
                    GGSMD.reportTopicPageView(
                        it.data.type,
                        it.data.id,
                        it.data.title
                    )
                    topicData = it.data
                    mBinding.topic = it.data
                    sendTopicTrack(it.data)
                    if(!it.data.backgroundColor.isNullOrEmpty()){
                        adapter.setBackgroundColor2(it.data.backgroundColor)
                    }
                    adapter.releaseVideos()
                    adapter.setPageName(requireArguments().getString("subjectID"))
                    adapter.setTopicId(it.data.title)
                    adapter.setExtraInfo(Triple(subjectId,topicData.title,5))
                    adapter.setSortOrder(it.data.fontColor)
                    // Marks each content item whose next item is not text before the adapter
                    // renders them.
                    it.data = updateContentShowBottom(it.data)
                    topicTitle = it.data.title
                    topicId = it.data.id
                    openComment = it.data.openComment == 1

                    if (it.data.openComment == 1) {
                        // The +1 places the first comment row after every content row plus one
                        // more row.
                        commentPosition =  it.data.contentList.size + 1
                    }
                    adapter.setTopic(it.data)

                    mBinding.rvGameList.setItemViewCacheSize(adapter.computeTotalCount())

                    if(PlayerUtils.getNetworkType(requireContext()) != 4){
                        val viewTreeObserver: ViewTreeObserver = mBinding.rvGameList.viewTreeObserver
                        // Removing the listener before adding it again keeps repeated topic loads,
                        // such as each onResume, from registering it twice.
                        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                    }

                    // 开启评论时延迟加载评论
                    if(openComment){
                        // The first comment page is requested 800 ms after the topic is bound.
                        mBinding.rvGameList.postDelayed({
                            loadFirstComments()
                        }, 800)
                    }
                    mBinding.loadingImage.visibility = View.GONE
                }
                else -> {
                    if(!isDetached) {
                        showToast_(it.message)
                    }
                }
            }
        }
    }

    /**
     * Restarts paging at page 1 and marks comments as requested, so the entry's visibility can be
     * evaluated straight away.
     */
    private fun loadFirstComments() {
        noMoreData = false
        collectTopicVM.pageNo = 1
        collectTopicVM.loadCommentList(subjectId)
        commentsRequested = true
        updateCommentEntryVisibility()
    }

    private fun updateContentShowBottom(data: GameTopicBean.DataBeanX): GameTopicBean.DataBeanX {
        // Each item except the last gets isShowBottom = (next item's type != "text"), and the last
        // item is left as it was. Example: [text, image, text] gives true, then false. The list is
        // changed in place and the same object is returned.
        for (i in 0 until data.contentList.size) {
            if(i < data.contentList.size - 1){
                data.contentList[i].isShowBottom = data.contentList[i+1].type != "text"
            }
        }
        return data
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(s: String) {
        // Only the exact string "update" reloads page 1; setting loadingMore blocks scroll paging
        // until that response arrives.
        if(s == "update"){
            adapter.setFootState(0)
            noMoreData = false
            loadingMore = true
            collectTopicVM.pageNo = 1
            collectTopicVM.loadCommentList(subjectId)
        }
    }


    /**
     * 构建游戏曝光上报埋点
     * @param position 游戏位置
     */
    private fun buildTrackData(position: Int): TrackData? {
        // Returns null until a topic has been loaded; the tab name and id come from arguments and
        // may be null.
        if (!::topicData.isInitialized) {
            return null
        }
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        return TrackData.create()
            .withDefaults()
            .withName(topicData.title)
            .withId(topicData.id.toString())
            .withIndex(position)
            .withType(topicData.type.toString())
            .withTabTitle(tabName)
            .withTabId(tabId)
    }

    /**
     * 发送专题曝光上报
     * @param data 专题数据
     */
    private fun sendTopicTrack(data: GameTopicBean.DataBeanX) {
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        // Attaches the topic's load source to the RecyclerView using the same tab arguments that
        // buildTrackData reads.
        mBinding.rvGameList.setTrackNode(
            TrackSourceHelper.buildLoadSource(
                data.title,
                data.id.toString(),
                data.type.toString(),
                tabName,
                tabId
            )
        )
    }
    companion object {
        fun newInstance(subjectId: String, tabName: String, tabId: String): TopicFullFragment {
            val arguments = Bundle().apply {
                // These keys must match the ones read in onCreateView, lazyLoad, onResume,
                // getTopic, buildTrackData and sendTopicTrack.
                putString("subjectID",subjectId)
                // 允许传入 tab 统计信息
                putString("key_tab_name", tabName)
                putString("key_tab_id", tabId)
            }
            return TopicFullFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
