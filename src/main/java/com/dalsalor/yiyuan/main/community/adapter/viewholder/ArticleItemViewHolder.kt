/*
 * Binds one community article row in a RecyclerView list and wires every tap on it to navigation,
 * caller callbacks or analytics reports. bind runs initBase first, which sets the texts, the like
 * icon, the badges and all click listeners. It then shows either the vote block or the picture
 * grid, never both, and adds the activity-module handlers. The constructor viewType fixes
 * enterSourceType once. initBase recomputes tabName and releaseTag on each bind, and the reporting
 * lambdas read them only when they fire. A per-view timestamp in allowClick keeps most taps from
 * firing twice in a row.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.theme.applyArticleVoteIcon
import app.util3.DeepLinkRouter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommentActivityStatus
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.community.helper.ArticleContentParse
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailVoteCallback
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ContextActivityFinder
import com.dalsalor.yiyuan.utils.extension.setNestedScroll
import com.norteria.kapaiougdt00.R

class ArticleItemViewHolder(
    val viewType: Int,
    val binding: ItemCommunityArticleBinding,
    private val likeCallBack: (ArticleInfoBean) -> Unit
) : RecyclerView.ViewHolder(binding.root), BaseCommunityPicLogic {
    
    /**
     * 根据 viewType 确定进入会话的来源类型
     * - viewType == 0: 关注频道 HOME_COMMUNITY_FOLLOW
     * - viewType == 1: 推荐频道 HOME_COMMUNITY_RECOMMEND
     * - viewType == 2: 圈子频道，开启时为 CIRCLE_HOME_PAGE，否则 HOME_COMMUNITY_FORUM
     * - 其他: OTHER
     */
    val enterSourceType: NimEnterSourceType = when (viewType) {
        0 -> NimEnterSourceType.HOME_COMMUNITY_FOLLOW
        1 -> NimEnterSourceType.HOME_COMMUNITY_RECOMMEND
        2 -> {
            val gamersVal = com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper.isGamersCircleOpen()
            if (gamersVal) NimEnterSourceType.CIRCLE_HOME_PAGE else NimEnterSourceType.HOME_COMMUNITY_FORUM
        }
        else -> NimEnterSourceType.OTHER
    }

    // 埋点用的 Tab 名称与发布标识
    var tabName: String = ""
        private set
    var releaseTag: String = ""
        private set

    /**
     * The viewType parameter only goes to initBase as enterType. The vote callbacks, bindPictures,
     * updateLabels and most click reports use the constructor property of the same name.
     */
    fun bind(
        bean: ArticleInfoBean,
        viewType: Int,
        voteCallBack: (ArticleInfoBean) -> Unit,
        articleCallBack: (ArticleInfoBean) -> Unit
    ) {
        val context = binding.root.context

        // initBase has to come first: it fills tabName and releaseTag, which the vote and click
        // reports read later.
        initBase(bean, viewType, articleCallBack)
        // A vote and the nine-picture grid are exclusive. setVoteVisible shows one container and
        // hides the other, so a recycled row never keeps the other layout visible.
        if (bean.hasVote()) {
            setVoteVisible(true)
            bindVote(bean, voteCallBack, articleCallBack)
        } else {
            setVoteVisible(false)
            bindPictures(bean, context)
        }

        // 点击"立即参加"跳转
        bindCommentClick(bean)
        
        // 埋点：活动模块曝光
        reportActivityExposure(bean)
        
        // 绑定活动列表状态文案
        bindActivityListStatus(bean)
    }

    private fun setVoteVisible(isVote: Boolean) {
        binding.mediaFrame.isVisible = isVote
        binding.includeNinePic.root.isVisible = !isVote
    }

    private fun bindVote(
        bean: ArticleInfoBean,
        voteCallBack: (ArticleInfoBean) -> Unit,
        articleCallBack: (ArticleInfoBean) -> Unit
    ) {
        val voteView = binding.voteContent
        // The vote view's events are all mapped to analytics reports tagged with the constructor
        // viewType and the current releaseTag. The exception is onVoteResult, which also writes
        // the result into the list item.
        CommunityVoteHelper.bindVoteContent(
            context = binding.root.context,
            voteView = voteView,
            voteInfo = bean.communityVote,
            callback = object : CommunityDetailVoteCallback() {
                override fun onVoteStateChanged(canVote: Boolean) {
                    // canVote is inverted before reporting, so a report value of true means the
                    // vote can no longer be cast.
                    CommunityGioHelper.reportVoteResult(viewType,bean, !canVote, releaseTag)
                }

                override fun onOptionSelected(vote: VoteOptions) {
                    CommunityGioHelper.reportVoteOptionClick(viewType,bean, vote,releaseTag)
                }

                override fun onVoteSubmitted(isVote: Boolean, selectVoteItemDesc: MutableList<String>) {
                if (isVote) {
                    // 投票按钮
                    CommunityGioHelper.reportVoteClick(viewType,bean,releaseTag)
                } else {
                    // 选择选项
                    CommunityGioHelper.reportVoteSubmit(viewType, bean, selectVoteItemDesc, releaseTag)
                }

                }

                override fun onVoteResult(result: BaseDataModel<VoteInfoBean>) {
                    // Mutates the shared bean before invoking voteCallBack, so the caller receives
                    // the item that already holds the new vote data.
                    bean.communityVote = result.data
                    voteCallBack.invoke(bean)
                }

                override fun onVoteExposed() {
                    CommunityGioHelper.reportArticleDisplay(viewType,bean,releaseTag)
                }

                override fun onArticleClick() {
                    articleCallBack.invoke(bean)
                }
            }
        )
    }

    private fun bindPictures(bean: ArticleInfoBean, context: Context) {
        val picList = bean.getPicLists()
        // Maps the channel to a numeric source passed unchanged to CommunitySourceType. Channel 2
        // picks between two values on the circle toggle, and any unknown viewType gives -1.
        val modelSource = when (viewType) {
            0 -> 4
            1 -> 3
            2 -> {
                val gamersVal = CommunityGioHelper.isGamersCircleOpen()
                if (gamersVal) 1 else 5
            }
            else -> -1
        }
        val sourceType = CommunitySourceType(
            bean.communityId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            bean.articleId.toString(),
            modelSource
        )
        // The 28dp value is converted to pixels with the item's context before it is handed to the
        // shared picture-grid logic from BaseCommunityPicLogic.
        bindNormalPictures(
            binding.root.context,
            picList,
            DimensionUtils.dpToPx(context,28),
            bean.publishType,
            sourceType,
            binding.includeNinePic
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initBase(
        bean: ArticleInfoBean,
        enterType: Int,
        articleCallBack: (ArticleInfoBean) -> Unit
    ) {
        val context = binding.root.context
        // Only the circle channel changes the card radius and the spacer margin. The spacer change
        // happens only when its layout params are margin params; otherwise the cast yields null
        // and nothing is changed.
        if (enterType == 2) {
            //圈子频道去掉圆角和左边距
            binding.cardRoot.radius = 0f
            val params = binding.bottomSpacer.layoutParams as? ViewGroup.MarginLayoutParams
            params?.also {
                it.marginStart = 0
                // The params object is assigned back so the view applies the changed start margin.
                binding.bottomSpacer.layoutParams = params
            }
        }
        binding.setArticleInfo(bean)
        //点赞图标
        if (bean.praiseSelf==1){
            binding.titleIcon.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        }else{
            binding.titleIcon.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }
        applyArticleVoteIcon(binding,bean.praiseSelf==1)

        //解析内容
        val hasContent = if (StringUtils.isNotEmpty(bean.showContentStr)) {
            ArticleContentParse.setHtmlContent(bean.showContentStr, binding.tvArticleContent){
                        // Runs when a link inside the parsed content is tapped. Only a parsed id
                        // equal to 5 is reported, through the community variant for channel 2 and
                        // through the recommend variant, which carries enterType, otherwise.
                        val sourceId = DeepLinkRouter.parseGameId(it)
                        if (sourceId==5){
                            if (enterType==2){
                                GGSMD.reportCommunityUserNameClick(bean.gameId.toString(),bean.communityId.toString(),bean.circleId,bean.articleId.toString())
                            }else{
                                GGSMD.reportRecommendUserNameClick(enterType,bean.gameId.toString(),bean.communityId.toString(),bean.circleId,bean.articleId.toString())
                            }
                        }

            }?.isNotEmpty() == true
        } else {
            binding.tvArticleContent.text = ""
            false
        }
        // The divider needs content plus either a title or a promotion. Example: content present,
        // title empty, showPopularize false gives a hidden divider.
        binding.spaceLine.isVisible =
            (hasContent && bean.title.isNotEmpty()) || (hasContent && bean.showPopularize())
        // The content block is hidden only when content, title and promotion are all absent. Any
        // one of the three keeps it visible.
        binding.containerContent.isVisible =
            !(!hasContent && bean.title.isEmpty() && !bean.showPopularize())
        // This one number is reused as the source value for the title list, the member card dialog
        // and the medal click tracking, so those three stay consistent per channel.
        val spacing = if (enterType == 2) 3 else 11
        
        // 更新埋点用的标签
        updateLabels(bean)

        // The action report fires before the login check, so it is sent even when checkLoginOrJump
        // sends the user off to log in. articleCallBack runs only when the check passes.
        binding.collectLayout.setOnClickListener {
            if (allowClick(it)) {
                CommunityGioHelper.reportArticleAction(viewType, tabName, releaseTag, bean)
                if (AppSessionHelper.checkLoginOrJump(context)) {
                    articleCallBack.invoke(bean)
                }
            }
        }
        // In the reverse order from collectLayout: likeCallBack runs only when logged in, and the
        // praise report is sent either way.
        binding.shareLayout.setOnClickListener {
            if (allowClick(it)) {
                if (AppSessionHelper.checkLoginOrJump(context)) {
                    likeCallBack.invoke(bean)
                }
                CommunityGioHelper.reportArticlePraise(viewType, tabName, releaseTag, bean)
            }
        }
        // bindCounts also rebinds the data object and redraws the like icon, so the icon calls
        // above are repeated here.
        bindCounts(bean)
        if (bean.memberIdentityList.isEmpty()) {
            binding.userTitleList.isVisible = false
        } else {
            binding.userTitleList.isVisible = true
            // A new ArrayList is handed over rather than the bean's own list object.
            binding.userTitleList.setData(ArrayList(bean.memberIdentityList))
            // Tap handling on user titles is attached only when the context is an Activity.
            // Otherwise the titles are shown without it.
            if (context is Activity) {
                binding.userTitleList.setupListener(context, 1, spacing, TrackData.create(ArticleItemAdapter::class.java.simpleName, ArticleItemViewHolder::class.java.simpleName),
                    UserTitleRecycleView.MemberTitleDetailParams(bean.author.userId.toString())
                )
            }
        }
        //勋章没有数据不展示
        val hasMedal = bean.hasMedal()
        binding.rvMedal.isVisible = hasMedal
        if (hasMedal) {
            binding.rvMedal.setNestedScroll(true)
            // A new MedalAdapter is created on every bind, so a recycled row never shows another
            // article's medals.
            binding.rvMedal.adapter = MedalAdapter(
                bean.userMedalDetailList,
                DimensionUtils.dpToPx(binding.root.context,22),
                object : MedalAdapter.OnMedalClickListener {
                    override fun onItemClick(position: Int, userMedal: UserMedal) {
                        // The member card opens only when an AppCompatActivity can be found from
                        // the context. The tracking call below runs in both cases.
                        ContextActivityFinder.findAppCompatActivity(context)?.let {
                            MemberTitleCardDialog.callGetMemberInfo(
                                it,
                                bean.author.userId.toString(),
                                source = spacing
                            )
                        }
                        GGSMD.trackUserLabelClick(
                            Triple(
                                spacing,
                                5,
                                userMedal.name
                            )
                        )
                    }
                }
            )
        }

        // Any ACTION_UP on the picture grid, provided the view id is not 0, counts as an item tap
        // without allowClick. Returning false leaves the event unconsumed, so the grid's own
        // children still receive it.
        binding.includeNinePic.rvArticlePic.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP && view.id != 0) {
                onItemClick(articleCallBack, bean)
            }
            return@setOnTouchListener false
        }
        // Two different views open the same author page, and only footerLayout adds a report.
        binding.commentCountText.setOnClickListener {
            if (allowClick(it)) {
                openAuthorCenter(context,bean)
            }
        }
        binding.footerLayout.setOnClickListener {
            if (allowClick(it)){
                openAuthorCenter(context,bean)
                CommunityGioHelper.reportAuthorInfo(viewType,tabName,bean)
            }
        }
        //点击圈子
        binding.likeLayout.setOnClickListener {
            if (allowClick(it)) {
                // The circle click report is sent only from the follow and recommend channels.
                // Opening the circle happens for every channel, using the circleTid and the
                // holder's fixed enterSourceType.
                if (viewType == 0 || viewType == 1) {
                    GGSMD.reportTopicCardCircleClick(
                        tabName,
                        bean.communityId.toString(),
                        bean.gameId.toString(),
                        bean.circleId,
                        bean.articleId.toString(),
                        releaseTag
                    )
                }
                val jumpBean = JumpEnterBean.createForTid(
                    bean.circleTid,
                    1,
                    2,
                    enterSourceType
                )
                NimEnterHelper.openGamersCircle(context, jumpBean)
            }
        }
        // 正文文本：同 item 点击
        binding.tvArticleContent.setOnClickListener {
            if (allowClick(it)) {
                onItemClick(articleCallBack,bean)
            }
        }
        // 根视图：item 点击
        binding.root.setOnClickListener {
            if (allowClick(it)) {
                onItemClick(articleCallBack,bean)
            }
        }
        // 点击标签
        binding.tagLayout.setOnClickListener {
            if (allowClick(it)) {
                articleCallBack.invoke(bean)
                CommunityGioHelper.reportArticleBrowse(viewType, tabName, releaseTag, bean)
            }
        }
        
    }

    // 点击防抖：距上次点击超过 800ms 或为 Checkable 控件时才响应，并记录本次点击时间
    private fun allowClick(view: View): Boolean {
        // The last click time is stored per view, so taps on different views do not block each
        // other. Example: clicks at 1000 and 1500 ms give 500, which is not over 800, so the
        // second is ignored and the stored time stays at 1000. A click at 1900 gives 900 and is
        // accepted.
        val now = System.currentTimeMillis()
        // Checkable views skip the interval check but still record their time.
        if (now - getLastClickTime(view) > 800L || view is Checkable) {
            setLastClickTime(view, now)
            return true
        }
        return false
    }

    /**
     * 绑定"立即参加"点击事件
     * 根据评论活动状态：未登录跳转登录页，未开始进入文章详情，其他打开活动网页
     */
    private fun bindCommentClick(bean: ArticleInfoBean) {
        // This listener does not go through allowClick. The status is read from the bean at tap
        // time, not at bind time.
        binding.replyLayout.setOnClickListener {
            val commentActivity = bean.commentActivity
            when(commentActivity?.status){
                //未开始，进入文章详情
                CommentActivityStatus.NOT_STARTED.value->{
                    CommunityDetailActivity.start(binding.cardRoot.context, bean.articleId.toString())
                }
                //未登录，跳转登录页
                CommentActivityStatus.GOTO_LOGIN.value->{
                    PhoneAuthActivity.jump(binding.cardRoot.context)
                }
                else ->{
                    // Any other status, null included and a missing commentActivity included, goes
                    // to the web page with jumpUrl, which may itself be null.
                    WebActivity.jump(binding.cardRoot.context, commentActivity?.jumpUrl)
                }
            }
             // 埋点：立即参加点击
            GGSMD.reportActivityModuleClick(
                bean.communityId,
                bean.communityType,
                commentActivity?.activityId,
                enterSourceType.source,
                bean.getActivityStatus()
            )

        }
    }

    /**
     * 处理 item 点击：回调并上报埋点
     */
    private fun onItemClick(articleCallBack: (ArticleInfoBean) -> Unit, bean: ArticleInfoBean) {
        // The callback runs before the report. Both the root view and the content text route
        // through this method, as does the picture grid's touch.
        articleCallBack.invoke(bean)
        CommunityGioHelper.reportArticleLike(bean)
    }

    private fun openAuthorCenter(context: Context, bean: ArticleInfoBean) {
        PersonalCenterActivity.start(context, bean.author.openid)
    }

    /**
     * Public, so it can refresh the counts and the like state of an already bound row. It does not
     * touch the click listeners.
     */
    fun bindCounts(bean: ArticleInfoBean) {
        binding.setArticleInfo(bean)
        binding.timeText.text = bean.likeCountStr
        binding.contentText.text = bean.replayCountStr
        binding.shareCountText.text = bean.viewNumStr
        //点赞图标
        if (bean.praiseSelf==1){
            binding.titleIcon.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        }else{
            binding.titleIcon.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }
        applyArticleVoteIcon(binding,bean.praiseSelf==1)
    }
    
    /**
     * 更新标签信息
     */
    private fun updateLabels(bean: ArticleInfoBean) {
        // Tab名称
        tabName = when (viewType) {
            0 -> "关注"
            1 -> "推荐"
            2 -> "圈子"
            else -> ""
        }
        // 发布标识：2 为热门，其他非 0 值为新发布
        if (bean.releaseFlag != 0) {
            releaseTag = if (bean.releaseFlag == 2) "hot" else "new"
        }
    }

    /**
     * 显示 activityListStatus 字段值
     */
    private fun bindActivityListStatus(bean: ArticleInfoBean) {
        // The text comes straight from getActivityListStatus and is set on every bind.
        binding.nameText.text = bean.getActivityListStatus()
    }
    
    /**
     * 上报活动模块曝光埋点
     * 在 bind 时立即调用
     */
    private fun reportActivityExposure(bean: ArticleInfoBean) {
        val commentActivity = bean.commentActivity
        // Requires a non-null, non-empty activityId. A missing commentActivity or a missing id
        // means no exposure report.
        val hasActivity = commentActivity?.activityId?.isNotEmpty() == true
        
        if (hasActivity) {
            // Called on every bind, so rebinding the same article, for example after scrolling it
            // back into view, reports the exposure again.
            GGSMD.reportActivityModuleExpose(
                bean.communityId,
                bean.communityType,
                commentActivity?.activityId,
                enterSourceType.source,
                bean.getActivityStatus()
            )
        }
    }
}
