/*
 * Shows one topic page: a header image or video, a list of games taken from the topic's content,
 * and a paged comment list where users can post, like and delete. newInstance supplies the subject
 * id and tab info as arguments. onCreateView builds both adapters and then subscribes observers on
 * RecommendVM and GameCollectTopicVM, while lazyLoad and onResume ask RecommendVM for the topic.
 * When the topic arrives with code 0, the header, game list and tracking are bound, and comments
 * are loaded only if the topic allows them. Comment paging runs through collectTopicVM.pageNo,
 * which the scroll listener raises and every reload path resets to 1.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicGameInfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.databinding.FragmentNewTopicFullBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.GameTopicAdapter
import com.dalsalor.yiyuan.main.game.adapter.TopicGameCommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicGameMessageViewHolder
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.view.TopicGameItemDecoration
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.dueeeke.videoplayer.util.PlayerUtils
import kotlin.Triple
import app.util3.MessageUtil
import app.util3.ToastUtil
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import x0.GameClickListener
import x0.LikeClickListener

/**
 * 专题
 */
class NewTopicFullFragment : BTBaseFragment() {

    companion object {
        /**
         * The three keys written here are read back by name in onCreateView, lazyLoad, onResume
         * and the tracking builders, so renaming one means renaming it in all those places.
         */
        fun newInstance(subId: String,tabName: String,tabId: String): NewTopicFullFragment {
            return NewTopicFullFragment().apply {
                arguments = Bundle().apply {
                    putString("subjectID", subId)
                    putString("key_tab_name",tabName)
                    putString("key_tab_id",tabId)
                }
            }
        }
    }

    /**
     * The property's generated getter would have the same JVM signature as the getRecommendVM
     * function declared below, so the getter is given a different JVM name.
     */
    @get:JvmName("recommendVMValue")
    private  val recommendVM: RecommendVM by viewModels()
    private  val collectTopicVM: GameCollectTopicVM by viewModels()

    /**
     * Mirrors openComment == 1 from the last topic with code 0; the scroll listener loads further
     * pages only while it is true.
     */
    private   var commentEnabled = false
    /**
     * Taken from dataPage.totalCount and compared against collectTopicVM.pageNo, both when paging
     * on scroll and in updateCommentState.
     */
    private   var totalCount = 0
    /**
     * Replaced in onCreateView by the subjectID argument, which may be null; initView then passes
     * it with !! to both adapters, so the argument has to be present.
     */
    private   var subjectId: String? = "-1"

    /**
     * Set by the scroll listener: false after a pause and true after a resume; a resume is
     * attempted only while it is false.
     */
    private  var videoPaused = false

    private   var commentAdapter: TopicGameCommentAdapter? = null
    /**
     * Views of the comment row whose like was clicked most recently; createLikeObserver writes the
     * praise result into them, so a result updates whichever row was clicked last.
     */
    private   var likeTextView: TextView? = null
    private   var topicAdapter: GameTopicAdapter? = null
    /**
     * topicData and topicBean are set together when a topic with code 0 arrives; until then both
     * are null, and the tracking builders and reply handler fall back to empty values.
     */
    private   var topicData: GameTopicBean.DataBeanX? = null
    private   var topicBean : GameTopicBean? = null
    private   var commentDialog: CommentDialog? = null

    private   var binding: FragmentNewTopicFullBinding? = null
    /**
     * initView hands this same list to commentAdapter, so every change here has to be followed by
     * the matching notify call.
     */
    private   var comments: ArrayList<TopicCommentBean.DataPage.Result> =
        ArrayList<TopicCommentBean.DataPage.Result>()
    /**
     * The same object is given to GameTopicAdapter; bindTopicContent refills its data list in
     * place, and onSubscribeResult bounds-checks positions against it.
     */
    private   var gameInfo = TopicGameInfoBean()
    /**
     * -1 means no delete is pending; onMoreClick records the row, and the delete observer consumes
     * it and resets it.
     */
    private   var deletePosition = -1

    /**
     * On success, removes the recorded row and marks the rows after it as changed. Example: with 5
     * comments and deletePosition 1, the list drops to 4 and the changed range starts at 1 with
     * count 4 − 1 = 3. Both branches refresh isFollowed, the comment count text and the footer, so
     * the header still matches the list when the bounds check fails.
     */
    private fun createDeleteObserver(): Observer<BaseResult> {
        return Observer {
            when (it.code) {
                0 -> {

                    // deletePosition is captured when the delete is requested and cleared once the
                    // answer is handled; the bounds check keeps it from throwing if the list shrank
                    // meanwhile.
                    if (this.deletePosition >= 0 && this.deletePosition < this.comments.size) {
                        MessageUtil.showMessage("删除成功")
                        this.comments.remove(this.comments[this.deletePosition])
                        this.commentAdapter?.notifyItemRemoved(this.deletePosition)
                        this.commentAdapter?.notifyItemRangeChanged(
                            this.deletePosition,
                            this.comments.size - this.deletePosition
                        )
                        this.binding?.isFollowed = comments.isEmpty()
                    } else {
                        this.binding?.isFollowed = comments.isEmpty()
                    }
                    this.deletePosition = -1
                    this.binding?.commentCount = this.comments.size.toString()
                    updateCommentState()
                }

                -1 -> {
                    ToastUtil.show(this.requireActivity(), "系统错误")
                }

                else -> {
                    ToastUtil.show(this.requireActivity(), it.message)
                }
            }

        }
    }

    /**
     * Handles one page of comments. When pageNo is 1, the list is cleared and fully redrawn;
     * otherwise the new rows are appended and only the inserted range is announced. Example: 10
     * rows on screen and a page of 10 more gives notifyItemRangeInserted(10, 10). The footer is
     * recomputed for every result, errors included.
     */
    private fun createCommentsObserver(): Observer<TopicCommentBean> {
        return Observer {
            when (it.code) {
                0 -> {

                    if (it.dataPage == null) {
                        // A success without dataPage returns early, so neither the list nor the
                        // footer changes.
                        return@Observer
                    }
                    this.totalCount = it.dataPage.totalCount

                    // size has to be captured before addAll, because it becomes the start index of
                    // the inserted range.
                    var size = this.comments.size
                    if (this.collectTopicVM.pageNo == 1) {
                        this.comments.clear()
                        size = 0
                    }

                    this.comments.addAll(it.dataPage.result)

                    if (size == 0) {

                        this.commentAdapter?.notifyDataSetChanged()
                    } else {

                        this.commentAdapter?.notifyItemRangeInserted(size, comments.size - size)
                    }



                    // The count text comes from the response's commentCount, not from
                    // comments.size as on the delete path.
                    this.binding?.commentCount = it.commentCount.toString()
                    this.binding?.isFollowed = comments.isEmpty()

                }

                -1 -> {
                    ToastUtil.show(this.requireActivity(), "系统错误")
                }

                else -> {
                    ToastUtil.show(this.requireActivity(), it.message)
                }
            }

            updateCommentState()

        }
    }

    /**
     * Code 0 binds the whole page: it stores the topic, reports tracking, decides whether comments
     * are open, and binds the header and the game list. Only when comments are open does it then
     * load the first comment page and check the message bar 200 ms later. Code -2 only reloads
     * comments and reports the page view, without touching the bound views.
     */
    private fun createTopicObserver(): Observer<GameTopicBean> {
        return Observer {
            when (it.code) {
                -2 -> {
                    // This runs before the null check, so comments reload even when the -2 result
                    // carries no data.
                    this.reloadComments()
                    if (it.data == null) {
                        return@Observer
                    }
                    GGSMD.reportTopicPageView(it.data.type, it.data.id, it.data.title)
                }
                0 -> {
                    if (it.data == null) {
                        return@Observer
                    }
                    GGSMD.reportTopicPageView(it.data.type, it.data.id, it.data.title)
                    topicBean = it
                    topicData = it.data
                    binding?.topic = it.data
                    reportTopicExposure(it.data)

                    // Both commentEnabled and binding.isCollected follow openComment; any value
                    // other than 1 turns paging off.
                    val commentState = it.data.openComment == 1
                    commentEnabled = commentState
                    binding?.isCollected = commentState
                    bindTopicHeader(it.data)
                    // The card type is stored before bindTopicContent calls notifyDataSetChanged,
                    // so the adapter sees it when the rows are redrawn.
                    gameInfo.type = it.data.gameCardType
                    bindTopicContent(it.data)

                    if (commentEnabled) {
                        reloadComments()
                        // updateTopBarVisibility reads likeContainer's on-screen rectangle, so it
                        // is run 200 ms later rather than right after binding.
                        TaskUtils.postDelayed({ updateTopBarVisibility() }, 200L)
                    }
                }

                -1 -> {
                    // The toast is skipped once the fragment is detached.
                    if (!this.isDetached) {
                        this.showToast_("系统错误")
                    }
                }

                else -> {
                    if (!this.isDetached) {
                        this.showToast_(it.message)
                    }
                }
            }


        }
    }

    /**
     * 发表
     */
    private fun createSendObserver(): Observer<BaseDataModel<CommentIdBean>> {
        // After a successful post, comments are reloaded from page 1, so the new comment shows up
        // through createCommentsObserver rather than being inserted locally.
        return Observer {
            when (it.code) {
                0 -> {

                    this.collectTopicVM.pageNo = 1
                    this.collectTopicVM.loadCommentList(subjectId)
                    ToastUtil.show(this.requireActivity(), "发表成功")
                }

                -1 -> {
                    ToastUtil.show(this.requireActivity(), "系统错误")
                }

                else -> {
                    ToastUtil.show(this.requireActivity(), it.message)
                }
            }

        }
    }

    /**
     * Applies a praise result to the views captured in onLikeClick. Type 0 gives the plain text
     * colour and the _nor icon; any other type gives the app colour and the _sel icon. likeShow
     * replaces the count text as given.
     */
    private fun createLikeObserver(): Observer<TopicLikeBean> {
        return Observer {
            when (it.code) {
                0 -> {
                    likeTextView?.text = it.data.likeShow
                    likeTextView?.setTextColor(
                        ContextCompat.getColor(
                            this.requireContext(),
                            if (it.data.type == 0) com.norteria.kapaiougdt00.R.color.color_FF17171A else com.norteria.webgame.R.color.appColor
                        )
                    )
                    if (it.data.type == 0) {
                        likeIcon?.setImageResource(com.norteria.kapaiougdt00.R.drawable.game_info_comment_like_icon_nor)

                    } else {
                        likeIcon?.setImageResource(com.norteria.kapaiougdt00.R.drawable.game_info_comment_like_icon_sel)

                    }
                }

                -1 -> {
                    ToastUtil.show(this.requireActivity(), "系统错误")
                }

                else -> {
                    ToastUtil.show(this.requireActivity(), it.message)
                }
            }

        }
    }

    /**
     * Ignores positions outside the current game list, so a reservation result that arrives after
     * the list was rebuilt with fewer games never reaches the adapter.
     */
    private   val onSubscribeResult: (data: SubscribeGameResultBean) -> Unit = {
        if (it.position >= 0 && it.position < this.gameInfo.data.size) {
            this.topicAdapter?.updateItemReserve(it.position, it.reserve)
        }
    }

    private   var likeIcon: ImageView? = null

    /**
     * Shows contentLayout only while likeContainer has a visible rectangle on screen with non-zero
     * width and height. Elvis binds tighter than &&, so a missing binding yields false, and the
     * size is checked only after getGlobalVisibleRect has filled the rect.
     */
    private   fun updateTopBarVisibility() {
        val isVideoVisible = Rect().let { rect ->
            binding?.likeContainer?.getGlobalVisibleRect(rect) ?: false &&
                    rect.width() > 0 && rect.height() > 0
        }
        if (isVideoVisible) {
            binding?.contentLayout?.visibility = View.VISIBLE
        } else {
            binding?.contentLayout?.visibility = View.GONE
        }
    }

    /**
     * 更新评论状态
     */
    private   fun updateCommentState() {
        // Resets the footer to state 0. Then, once pageNo has reached totalCount, it keeps 0 for
        // an empty list and switches to 2 otherwise. Example: pageNo 3 with totalCount 3 and 25
        // comments gives state 2, while pageNo 2 of 3 leaves state 0.
        this.commentAdapter?.setFooterState(0)
        if (this.collectTopicVM.pageNo >= this.totalCount) {
            //没有评论
            if (this.comments.isEmpty()) {
                this.commentAdapter?.setFooterState(0)

            } else {
                this.commentAdapter?.setFooterState(2)
            }

        }
    }

    /**
     * Hands the topic and a (subjectId, title, type) triple to the adapter, then rebuilds
     * gameInfo.data from contentList. Each entry's data is serialised with Gson and parsed back as
     * a DataBean. Only entries whose type is "game" and that parse to non-null are kept. An
     * exception stops the loop but keeps the games already added, and the adapter is redrawn
     * either way.
     */
    private   fun bindTopicContent(topic: GameTopicBean.DataBeanX) {
        this.topicAdapter?.updateTopicData(topic)
        // A null subjectId is passed on as an empty string.
        this.topicAdapter?.updateSubInfo(Triple(subjectId ?: "", topic.title, topic.type))

        this.gameInfo.data.clear()
        try {
            if (topic.contentList != null) {

                for (data in topic.contentList) {
                    val toJson = GsonUtils.toJson(data.data)
                    val gameInfo = GsonUtils.fromJson(
                        toJson,
                        GameTopicBean.DataBeanX.ContentListBean.DataBean::class.java
                    )
                    if (data.type == "game") {
                        if (gameInfo != null) {
                            this.gameInfo.data.add(gameInfo)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The item view cache is sized to the game count, so every game row can stay cached while
        // scrolling.
        binding?.topicList?.setItemViewCacheSize(gameInfo.data.size)
        this.topicAdapter?.notifyDataSetChanged()
    }

    /**
     * One listener handles three jobs on every scroll: comment paging, header video control and
     * the top-bar colour event.
     */
    private   fun setScrollListener() {
        binding?.scrollView?.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // 滑到底部时加载下一页评论
                val isBottom = binding?.scrollView?.canScrollVertically(1) == false
                // A next page is requested only at the very bottom, while pageNo is below
                // totalCount and comments are open. pageNo is raised before the request, so the
                // comments observer treats the result as an append.
                if (isBottom && collectTopicVM.pageNo < totalCount && commentEnabled) {
                    collectTopicVM.pageNo++
                    collectTopicVM.loadCommentList(subjectId)
                    // Footer state 1 is set for the pending request; updateCommentState in
                    // createCommentsObserver resets it when the page arrives.
                    commentAdapter?.setFooterState(1)
                }
                // 视频专题：头图滑出三分之二后暂停，滑回后继续
                if (topicData?.spreadType == 2) {
                    val headerHeight = binding?.backImage?.measuredHeight ?: 0
                    // Integer arithmetic: with a 600 px header the threshold is 600 / 3 * 2 = 400;
                    // with 100 px it is 33 * 2 = 66, because the division runs first.
                    if (scrollY > headerHeight / 3 * 2) {
                        if (binding?.videoPlayer?.isPlayerActive() == true) {
                            binding?.videoPlayer?.pauseIfPlaying()
                            videoPaused = false
                        }
                    } else {
                        if (binding?.videoPlayer?.isPlayerActive() == true && !videoPaused) {
                            binding?.videoPlayer?.resumeIfPaused()
                            videoPaused = true
                        }
                    }
                }
                updateTopBarVisibility()
                // Every scroll event posts the current position together with a fixed 300 dp
                // distance to subscribers of the CHANGE_RECOMMEND_TOP_COLOR tag.
                EventBus.getDefault().post(
                    TopicColorEvent(DimensionUtils.dpToPx(requireContext(), 300), scrollY),
                    "CHANGE_RECOMMEND_TOP_COLOR"
                )
            }
        })
    }

    /**
     * Attaches the same load-source tracking, built from the topic and the tab arguments, to both
     * the game list and the comment list.
     */
    private   fun reportTopicExposure(it: GameTopicBean.DataBeanX) {
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        binding?.topicList?.let { list ->
            TrackSourceHelper.bindTrackData(
                list,
                TrackSourceHelper.buildLoadSource(it.title, it.id.toString(), it.type.toString(), tabName, tabId)
            )
        }
        binding?.commentList?.let { list ->
            TrackSourceHelper.bindTrackData(
                list,
                TrackSourceHelper.buildLoadSource(it.title, it.id.toString(), it.type.toString(), tabName, tabId)
            )
        }
    }

    private fun getRecommendVM(): RecommendVM {
        return recommendVM
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they are dropped with the view and added
     * again when the view is recreated.
     */
    private fun initData() {
        getRecommendVM().gameTopic.observe(viewLifecycleOwner, createTopicObserver())
        collectTopicVM.commentLiveData.observe(this.viewLifecycleOwner, createCommentsObserver())
        collectTopicVM.commentSubmitLiveData.observe(this.viewLifecycleOwner, createSendObserver())
        collectTopicVM.deleteCommentLiveData.observe(this.viewLifecycleOwner, createDeleteObserver())
        collectTopicVM.commentPraiseLiveData.observe(viewLifecycleOwner, createLikeObserver())
        recommendVM.reserveResult
            .observe(this.viewLifecycleOwner, Observer { onSubscribeResult(it) })
    }

    private   fun initView() {
        val clickListener = object : GameClickListener {
            override fun onGameClick(gameId: Int, position: Int) {
                // A game tap opens GameInfoActivity with subject data and tracking built from the
                // tapped position.
                val trackData = buildTrackDataAt(position)
                GameInfoActivity.jump(requireActivity(), gameId,GrowingData.Companion.createSubjectData(subjectId,topicData?.title?:"",5), trackData)

            }
        }
        val likeClickListener = object : LikeClickListener {
            override fun onReserveClick(gameId: Int, position: Int, reserveState: Int) {
                // Login is required first. The reservation result comes back through
                // recommendVM.reserveResult and onSubscribeResult; the callback here only shows a
                // non-empty message.
                if (!AppSessionHelper.checkLoginOrJump(requireContext())) {
                    return
                }
                getRecommendVM().reserveGame({
                    if (!it.isNullOrEmpty()) {
                        MessageUtil.showMessage(it)
                    }
                }, gameId, reserveState)

            }

        }
        // Both adapters read subjectId with !!, which is why onCreateView assigns it before
        // calling initView.
        topicAdapter = GameTopicAdapter(
            this.requireActivity(),
            this.gameInfo,
            this.subjectId!!,
            buildBaseTrackData(),
            clickListener,
            likeClickListener
        )
        commentDialog = CommentDialog(this.requireActivity(), "写留言")
        binding?.topicList?.adapter = topicAdapter
        binding?.topicList?.layoutManager = LinearLayoutManager(this.requireContext())
        binding?.topicList?.addItemDecoration(
            TopicGameItemDecoration(
                DimensionUtils.dpToPx(
                    this.requireContext(),
                    20
                )
            )
        )

        this.commentAdapter = TopicGameCommentAdapter(
            this.requireActivity(),
            this.comments,
            this.subjectId!!,
            lifecycleScope
        )
        binding?.commentList?.adapter = commentAdapter
        binding?.commentList?.layoutManager = LinearLayoutManager(this.requireContext())
        this.commentAdapter?.setListener(object :
            TopicGameMessageViewHolder.CommentActionListener {
            override fun onReply(position: Int, openId: String, nickName: String) {
                val topic = this@NewTopicFullFragment.topicBean
                val topicId = topic?.data?.id ?: 0
                val title = topic?.data?.title ?: ""
                AnalyticsEvents.reportTopicCommentUserClick(topicId, position, title, openId, nickName)
            }

            override fun onLikeClick(position: Int, likeTextView: TextView, likeIcon: ImageView) {
                //是否登录，未登录 return
                if (!AppSessionHelper.checkLoginOrJump(this@NewTopicFullFragment.requireActivity())) {
                    return
                }
                this@NewTopicFullFragment.likeTextView = likeTextView
                this@NewTopicFullFragment.likeIcon = likeIcon
                // comments[position] is read right away, so position has to index the current
                // list.
                this@NewTopicFullFragment.collectTopicVM.praiseComment(this@NewTopicFullFragment.comments[position].commentId)
            }

            override fun onMoreClick(position: Int) {
                //是否登录，未登录 return
                if (!AppSessionHelper.checkLoginOrJump(this@NewTopicFullFragment.requireActivity())) {
                    return
                }
                // The row index is stored for createDeleteObserver, which removes that row once
                // the delete succeeds.
                this@NewTopicFullFragment.collectTopicVM.deleteComment(this@NewTopicFullFragment.comments[position].commentId)
                this@NewTopicFullFragment.deletePosition = position
            }
        })

        setScrollListener()

        commentDialog?.setCommitListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val content = commitBean.content
                val images = commitBean.imgList

                // 使用ImgUploadManager计算图片数量
                val photoCount =
                    ImgUploadManager.getInstance().countValidImages(images)
                // A post needs text or at least one image counted by ImgUploadManager; otherwise
                // the dialog stays open and a toast is shown.
                if (content.isEmpty() && photoCount == 0) {
                    ToastUtil.show(this@NewTopicFullFragment.requireActivity(), "请输入内容")
                    return
                }
                // The input is cleared and the dialog closed before the request, so a failed post
                // is reported only by toast.
                commentDialog?.clearInput()
                commentDialog?.dismiss()
                collectTopicVM.submitComment(content, subjectId, images)

                // 埋点
                AnalyticsEvents.topicPageReplyClick(
                    0,
                    subjectId,
                    3,
                    photoCount,
                    EmojiXmlLoader.getInstance().containsEmoji(content),
                    EmojiXmlLoader.getInstance().extractEmojiIds(content)
                )
            }
        })
        // The click is tracked before the login check, so it counts even when the user is sent to
        // log in; the dialog opens only if it is not already showing.
        binding?.contentLayout?.setOnClickListener {
            AnalyticsEvents.trackTopicMessageButtonClick(subjectId, topicBean?.data?.title ?: "")

            if (!AppSessionHelper.checkLoginOrJump(this.requireActivity())) {
                return@setOnClickListener
            }

            if (commentDialog != null && !commentDialog!!.isShowing) {
                commentDialog?.show()
            }
        }

    }

    /**
     * Loads picExt into the background image through Glide, whose custom target drops a null
     * resource so the current drawable stays. For video topics (spreadType 2) that have a
     * thumbnail, the player gets the thumbnail and starts on videoPath. The player's lifecycle
     * owner is set for every topic.
     */
    private   fun bindTopicHeader(topic: GameTopicBean.DataBeanX) {
        binding?.topic = topic
        val pic = topic.picExt
        //背景图加载
        binding?.backImage?.let { imageView  ->
            Glide.with(this)
                .load(pic)
                .placeholder(com.norteria.kapaiougdt00.R.drawable.ic_loading_placeholder)
                .error(com.norteria.kapaiougdt00.R.drawable.ic_loading_placeholder)
                .into(object : ImageViewTarget<Drawable>(imageView) {
                    override fun setResource(resource: Drawable?) {
                        // 仅在资源不为空时设置图片
                        resource?.let {
                            imageView.setImageDrawable(it)
                        }
                    }
                })
        }


        if (topic.spreadType == 2 && topic.pic != null) {
            binding?.videoPlayer?.setThumbView(topic.pic)

            binding?.videoPlayer?.playVideo(
                topic.videoPath,
                PlayerUtils.getNetworkType(requireContext()) != 4
            )
        }


        binding?.videoPlayer?.setLifecycleOwner(this)
    }

    /**
     * lazyLoad and onResume both request the topic, so the page is fetched and rebound each time
     * the fragment resumes.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        if (requireArguments().getString("subjectID") != null) {
            getRecommendVM().loadTopic(requireArguments().getString("subjectID")!!)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This has to run before initView, because both adapter constructors read subjectId.
        subjectId = this.requireArguments().getString("subjectID")

        binding = FragmentNewTopicFullBinding.inflate(inflater, container, false)

        initView()
        initData()

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (requireArguments().getString("subjectID") != null) {
            getRecommendVM().loadTopic(requireArguments().getString("subjectID")!!)
        }


    }

    /**
     * Tracking for one game tap: the topic's name, id and type plus the row index and tab
     * arguments, with empty strings while no topic is bound.
     */
    private   fun buildTrackDataAt(position: Int): TrackData {
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        return TrackData.topicGame().gameItem()
            .withName(topicData?.title ?: "")
            .withId(topicData?.id?.toString() ?: "")
            .withIndex(position)
            .withType(topicData?.type?.toString() ?: "")
            .withTabTitle(tabName)
            .withTabId(tabId)

    }

    /**
     * Builds the same fields without an index. It is built once in initView, when topicData may
     * still be null, which gives an empty name and id.
     */
    private   fun buildBaseTrackData(): TrackData {
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        return TrackData.topicGame().gameList()
            .withName(topicData?.title ?: "")
            .withId(topicData?.id?.toString() ?: "")
            .withTabTitle(tabName)
            .withTabId(tabId)

    }

    /**
     * Page 1 makes createCommentsObserver clear the list instead of appending.
     */
    private   fun reloadComments() {
        this.collectTopicVM.pageNo = 1
        this.collectTopicVM.loadCommentList(subjectId)
    }

    /**
     * 获取内容区域Y轴滚动位置
     */
    fun getContentScrollY(): Int {
        // Falls back to 1 while the view binding is absent.
        return binding?.scrollView?.scrollY?:1
    }

    /**
     * 收到评论更新通知时重新加载第一页评论
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(tag: String) {
        // Only the exact value "update" triggers a reload; any other string posted under
        // update_topic_comment is ignored.
        if (tag == "update") {
            this.collectTopicVM.pageNo = 1
            this.collectTopicVM.loadCommentList(subjectId)
        }
    }

}
