/*
 * Renders a community-post chat message inside a reusable message bubble. The bubble shows either
 * a text-and-image preview or an interactive vote, plus corner tags, an optional reply quote and
 * emoji-reply controls. onBindContent is the entry point: it reads the CommunityAttachment, binds
 * tags and reply data, then picks the content or the vote branch. It records that choice in
 * hasVote and the padding size in contentPadding, which updatePadding reads later, so
 * updatePadding is only correct after a bind. Taps on the bubble, images and reply links all go
 * through openLink, which reports the click and dispatches on the attachment's linkJumpType. Vote
 * results come back through updateVoteInfo, which republishes the message via NimVoteHelper's
 * messageLiveData.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.binding.ImageBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemCommunityNimBinding
import com.dalsalor.yiyuan.databinding.LayoutTopicCommunityHornBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.dialog.WebDialog
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.chat.adapter.VoteInfoAdapter
import com.dalsalor.yiyuan.main.chat.adapter.msg.MessageRepeatOpt
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.dialog.CommunityDetailDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.fragment.MyFragment
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.TextLayoutUtils
import com.dalsalor.yiyuan.utils.extension.ContextExt
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import app.util3.ToastUtil
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import listener.ExtUrlListener

class CommunityViewHolder<V : ViewBinding>(messageBinding: V) :
    MessageBaseViewHolder<V>(messageBinding) {
    /**
     * Inflated once per holder into extraContainer and attached immediately, so every rebind
     * reuses the same views; listeners and visibility set on them stay in place until the next
     * bind overwrites them.
     */
    private val linkItem: ItemCommunityNimBinding =
        ItemCommunityNimBinding.inflate(
            LayoutInflater.from(messageBinding.root.context),
            extraContainer,
            true
        )
    /**
     * Null when the base holder has no groupContainer; every later use goes through ?.let, so the
     * right-corner tag is then never shown.
     */
    private val hornBinding = groupContainer?.let {
        LayoutTopicCommunityHornBinding.inflate(
            LayoutInflater.from(messageBinding.root.context), it, true
        )
    }
    /**
     * Holds the last dialog opened by openLink's non-community branch so the EventBus handler
     * below can dismiss it.
     */
    private var webDialog: WebDialog? = null

    /**
     * Runs when an EventBus event tagged close_topic_pop_window reaches this holder; the payload
     * is ignored and only an existing webDialog is dismissed.
     */
    @Subscriber(tag = "close_topic_pop_window")
    private fun webPopWindowDismiss(msg: String?) {
        if (webDialog != null) {
            webDialog!!.dismiss()
        }
    }

    // 是否有投票
    private var hasVote: Boolean = false

    // 内边距
    private var contentPadding: Int = 0


    override fun isPaddingEnabled(): Boolean {
        return false
    }

    /**
     * Returns without touching the views when there is no extraContainer or the attachment is not
     * a CommunityAttachment. State 11 selects the bg_hot_comment_individual background and every
     * other state restores defaultDrawable, so a recycled holder does not keep the previous
     * message's background.
     */
    override fun onBindContent(message: IMMessage, context: Context) {
        val contentRoot = extraContainer ?: return
        val attachment = message.attachment as? CommunityAttachment ?: return

        // 根据状态动态切换背景
        if (attachment.state == 11) {
            contentLayout?.background = AppCompatResources.getDrawable(
                context, R.drawable.bg_hot_comment_individual
            )
        } else {
            contentLayout?.background = defaultDrawable
        }

        // Layout and tags are bound before the content branch so isLeftLayout is current when
        // initVoteInfo reads it.
        bindLayout()
        bindHornTags(attachment)

        // A tap anywhere on the content opens the attachment's own link with comment type 0; the
        // vote detail button and the image fallback reuse this same path.
        contentRoot.setOnClickListener { openLink(message, context, attachment.link, 0) }

        bindReplyExtension(context, attachment, message)
        bindTopicHorn(context, attachment)

        // The two branches are mutually exclusive; hasVote is kept for updatePadding, which may be
        // called separately after this bind.
        if (attachment.voteInfo == null) {
            hasVote = false
            setContentVisibility(true)
            bindCommunityImage(context, attachment, message)
        } else {
            hasVote = true
            setContentVisibility(false)
            initVoteInfo(context, attachment, message)
        }

        // 13 dp converted to pixels for the current density; stored here and read only by
        // updatePadding.
        contentPadding = DimensionUtils.intDpToPxWithContext(13, linkItem.root.context)

        bindClickListeners()
    }

    // 图文内容与投票内容互斥显示
    private fun setContentVisibility(isContentVisible: Boolean) {
        // Switches whole groups on or off. When content is shown, bindContent then hides the
        // title, description or image one by one if empty, so it must run after this.
        linkItem.includeCommunityContent.let { binding ->
            binding.tvTitle.visibility = if (isContentVisible) View.VISIBLE else View.GONE
            binding.tvDesc.visibility = if (isContentVisible) View.VISIBLE else View.GONE
            binding.containerImg.visibility = if (isContentVisible) View.VISIBLE else View.GONE
        }
        linkItem.includeVoteContent.let { vote ->
            vote.clVoteDate.visibility = if (isContentVisible) View.GONE else View.VISIBLE
            vote.rvVote.visibility = if (isContentVisible) View.GONE else View.VISIBLE
            vote.llVoteTitle.visibility = if (isContentVisible) View.GONE else View.VISIBLE
            vote.tvCommit.visibility = if (isContentVisible) View.GONE else View.VISIBLE
            vote.tvShowMore.visibility = if (isContentVisible) View.GONE else View.VISIBLE
        }
    }

    // 刷新分组布局,并按左右布局更新 binding 参数
    private fun bindLayout() {
        // Group layout is refreshed first so the binding's expanded flag follows the current
        // isLeftLayout value.
        updateGroupLayout()
        linkItem.setExpanded(isLeftLayout)
    }

    private fun bindHornTags(attachment: CommunityAttachment) {
        // Maps leftHorn, groupPrefix and groupSuffix onto the item binding's subtitle, title and
        // image URL.
        linkItem.subtitle = attachment.leftHorn
        linkItem.setTitle(attachment.groupPrefix)
        linkItem.setImageUrl(attachment.groupSuffix)
    }

    /**
     * Fills the text-and-image preview. Each part hides when its source is empty, and emoji codes
     * in the title and description are replaced with drawables.
     */
    private fun bindContent(context: Context, attachment: CommunityAttachment) {
        // title
        linkItem.includeCommunityContent.tvTitle.text = EmojiReplaceUtil.applyEmojiDrawables(
            context, SpannableString(attachment.title)
        )
        if (TextUtils.isEmpty(attachment.title)) {
            linkItem.includeCommunityContent.tvTitle.visibility = View.GONE
        } else {
            linkItem.includeCommunityContent.tvTitle.visibility = View.VISIBLE
        }

        // desc
        linkItem.includeCommunityContent.tvDesc.text = EmojiReplaceUtil.applyEmojiDrawables(
            context, SpannableString(attachment.desc)
        )
        if (TextUtils.isEmpty(attachment.desc)) {
            linkItem.includeCommunityContent.tvDesc.visibility = View.GONE
        } else {
            linkItem.includeCommunityContent.tvDesc.visibility = View.VISIBLE
        }

        // image
        if (attachment.img.isNullOrEmpty()) {
            linkItem.includeCommunityContent.containerImg.visibility = View.GONE
        } else {
            linkItem.includeCommunityContent.containerImg.visibility = View.VISIBLE

            // State 9 shows the image at its natural aspect ratio, top-aligned and capped at 302
            // dp tall. Any other state crops it into a fixed 124 dp strip.
            if (attachment.state != 9) {
                linkItem.includeCommunityContent.image.layoutParams.height =
                    DimensionUtils.intDpToPxWithContext(124, context)
                linkItem.includeCommunityContent.image.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
            } else {
                linkItem.includeCommunityContent.image.layoutParams.height =
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                linkItem.includeCommunityContent.image.adjustViewBounds = true
                linkItem.includeCommunityContent.image.maxHeight =
                    DimensionUtils.intDpToPxWithContext(302, context)
                linkItem.includeCommunityContent.image.scaleType = android.widget.ImageView.ScaleType.FIT_START
            }
        }

        // imageNum
        if (attachment.imageNum <= 1) {
            // The counter appears only for two or more images; for example imageNum 3 shows "3张",
            // while 0 or 1 hides it.
            linkItem.includeCommunityContent.imageCount.visibility = View.GONE
        } else {
            linkItem.includeCommunityContent.imageCount.text = "${attachment.imageNum}张"
            linkItem.includeCommunityContent.imageCount.visibility = View.VISIBLE
        }
    }

    private fun bindTopicHorn(context: Context, attachment: CommunityAttachment) {
        // Type 1 shows the link-type marker; any other value hides it.
        if (attachment.linkMsgType == 1) {
            linkItem.includeCommunityContent.linkTypeView.visibility = View.VISIBLE
        } else {
            linkItem.includeCommunityContent.linkTypeView.visibility = View.GONE
        }

        // The right tag is hidden when rightHorn is blank or topicType is anything but 0, 1 or 5.
        // Those three values each pick their own background drawable with the same text.
        hornBinding?.let { binding ->
            if (AppUtils.isBlank(attachment.rightHorn)) {
                binding.root.visibility = View.GONE
            } else {
                when (attachment.topicType) {
                    0 -> {
                        binding.hornText.text = attachment.rightHorn
                        binding.hornText.background = AppCompatResources.getDrawable(
                            context, R.drawable.bg_community_essence_horn
                        )
                        binding.root.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.hornText.text = attachment.rightHorn
                        binding.hornText.background = AppCompatResources.getDrawable(
                            context, R.drawable.bg_community_top_horn
                        )
                        binding.root.visibility = View.VISIBLE
                    }
                    5 -> {
                        binding.hornText.text = attachment.rightHorn
                        binding.hornText.background = AppCompatResources.getDrawable(
                            context, R.drawable.bg_community_hot_comment_horn
                        )
                        binding.root.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Builds the vote view from attachment.voteInfo, wiring the option list, show-more, detail and
     * commit handlers. It returns at once if voteInfo is null, though onBindContent only calls it
     * when voteInfo is set.
     */
    private fun initVoteInfo(context: Context, attachment: CommunityAttachment, message: IMMessage) {

        val voteInfo: VoteInfoBean = attachment.voteInfo ?: return

        linkItem.includeVoteContent.let { voteContent ->
            // title
            voteContent.voteTitleText.text = TextLayoutUtils.buildStyledText(
                voteContent.tvLabel,
                DimensionExt.dpToPx(18),
                voteInfo.voteTitle
            )

            // date
            if (voteInfo.status == 0) {
                // For status 0 the deadline is shown only if positive. Any other status shows the
                // participant count; for example voteTotal 12 gives "12人参与投票".
                if (voteInfo.deadline > 0) {
                    val formattedDate = DateUtils.formatYmdHm(voteInfo.deadline)
                    voteContent.dateText.text = "${formattedDate}截止"
                }
            } else {
                voteContent.dateText.text = "${voteInfo.voteTotal}人参与投票"
            }

            // detail click
            voteContent.detailText.setOnClickListener {
                // Reports the detail tap before opening the same link as the bubble click.
                GGSMD.reportImVoteDetailsClick(
                    ImMessageLinkReporter.createCommunityVote(message)
                )
                openLink(message, context, attachment.link, 0)
            }

            // button text
            voteContent.tvCommit.text = voteInfo.statusStr

            // button color based on status
            if (voteInfo.status == 0) {
                // Status 0 uses the app-colour button; every other status uses the alternate
                // colour and the radius-4 shape.
                voteContent.tvCommit.setTextColor(ResExpFun.getColorById(R.color.btn_content_color))
                voteContent.tvCommit.background =
                    ResExpFun.getDrawableById(R.drawable.bg_app_color)
            } else {
                voteContent.tvCommit.setTextColor(ResExpFun.getColorById(R.color.color_FF8A8A8F))
                voteContent.tvCommit.background =
                    ResExpFun.getDrawableById(R.drawable.shape_radius_4_f3f4f8)
            }

            // option list
            val isExpansion = isLeftLayout
            // The adapter receives the inverse of isLeftLayout and the TYPE_VOTED mode; the commit
            // handler later reads the user's selection from it.
            val adapter =
                VoteInfoAdapter(
                    voteInfo,
                    voteInfo.voteOptions,
                    !isExpansion,
                    VoteInfoAdapter.TYPE_VOTED
                )
            voteContent.rvVote.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The holder is rebound many times, so the spacing decoration is added only on the
            // first bind; adding it on each bind would stack the gaps. It puts 8 dp above every
            // option except the first.
            if (voteContent.rvVote.itemDecorationCount == 0) {
                voteContent.rvVote.addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
                        if (parent.adapter != null && parent.getChildAdapterPosition(view) != 0) {
                            outRect.set(0, DimensionExt.dpToPx(8), 0, 0)
                        }
                    }
                })
            }
            // Show-more appears only when there are more options than
            // VoteInfoAdapter.maxItemCount. Tapping it hides the button, lets the adapter show all
            // options and reports the tap.
            voteContent.tvShowMore.visibility =
                if (voteInfo.voteOptions.size > VoteInfoAdapter.maxItemCount) View.VISIBLE else View.GONE
            ViewExt.setClickListener(voteContent.tvShowMore, {
                // 已全显
                voteContent.tvShowMore.visibility = View.GONE

                // 展开全部选项
                adapter.updateMaxItemCount()

                // 埋点
                GGSMD.reportImVoteAllOptionsClick(
                    ImMessageLinkReporter.createCommunityVote(message)
                )
            }, 8)

            // The adapter is attached after the show-more handler captures it, so the list and the
            // handler share one instance.
            voteContent.rvVote.adapter = adapter

            // commit button click
            voteContent.tvCommit.setOnClickListener {
                // The coroutine runs in the hosting activity's lifecycleScope, so it is cancelled
                // with that activity; if no AppCompatActivity is found, the tap does nothing.
                // Statuses other than 0 and 1 are ignored.
                ContextExt.findAppCompatActivity(context)?.lifecycleScope?.launch {
                    when (voteInfo.status) {
                        0 -> { // 提交投票
                            // Submitting needs at least one selected option; with none, a "请选择"
                            // toast is shown. A null result from vote() ends silently and a failed
                            // one toasts its message. A success reports the selected descriptions
                            // and stores the returned vote info.
                            val selectIds: List<String> = adapter.getSelectedIds()
                            if (selectIds.isNotEmpty()) {
                                NimVoteHelper.getInstance().vote(voteInfo.voteId, selectIds)?.let {
                                    if (it.isSuccess) {
                                        GGSMD.reportImVoteButtonClick(
                                            ImMessageLinkReporter.createCommunityVote(
                                                message, adapter.getSelectedDescriptions().toMutableList()
                                            )
                                        )
                                        updateVoteInfo(it, attachment, message)
                                    } else {
                                        ToastUtil.showMessageOnApp(it.message)
                                    }
                                }
                            } else ToastUtil.showMessageOnApp("请选择")
                        }

                        1 -> { // 取消投票
                            // 埋点
                            GGSMD.reportImCancelVoteClick(
                                ImMessageLinkReporter.createCommunityVote(message)
                            )

                            // One reporter object is shared by both dialog callbacks, and each
                            // records its own voteCancel value (2 for confirm, 1 for cancel) on it
                            // before reporting.
                            val linkReporter = ImMessageLinkReporter.createCommunityVote(message)
                            CommentTwoOptionDialog(
                                context,
                                "你是否要取消投票",
                                "取消后已提交的投票会被重置哦",
                                {
                                    // 点击确定取消投票
                                    // 埋点
                                    linkReporter.voteCancel = 2
                                    GGSMD.reportImCancelVotePopupClick(linkReporter)

                                    // 刷新投票详情
                                    ContextExt.findAppCompatActivity(context)?.lifecycleScope?.launch {
                                        // After confirming, the vote detail is fetched again and,
                                        // on success, written back through updateVoteInfo. A
                                        // failure shows the server message and a null result is
                                        // ignored.
                                        NimVoteHelper.getInstance().getVoteDetail(voteInfo.voteId)?.let {
                                            if (it.isSuccess) {
                                                updateVoteInfo(it, attachment, message)
                                            } else {
                                                ToastUtil.showMessageOnApp(it.message)
                                            }
                                        }
                                    }
                                }, {
                                // 点击取消
                                // 埋点
                                linkReporter.voteCancel = 1
                                GGSMD.reportImCancelVotePopupClick(linkReporter)
                            }).run {
                                show()
                            }
                        }
                    }
                }
            }

            // Item click handling is set up last, after tvCommit has its text, colours and click
            // listener, and receives that button together with the vote info and message.
            adapter.setupItemClick(voteInfo, voteContent.tvCommit, message)
        }
    }


    /**
     * Binds the preview text first, then loads img, passing an empty string when it is null.
     */
    private fun bindCommunityImage(context: Context, attachment: CommunityAttachment, message: IMMessage) {
        bindContent(context, attachment)

        ImageBindingAdapter.setImageUrl(linkItem.includeCommunityContent.image, attachment.img ?: "")

        linkItem.includeCommunityContent.image.setOnClickListener {
            try {
                // topicImgList is parsed as a JSON array of image URLs. If that yields nothing,
                // the tap falls back to opening the post link; otherwise the full list opens in
                // the big-image viewer on the current activity. Parse errors are caught and only
                // printed.
                val urlList: ArrayList<String>? =
                    GsonUtils.fromJson(
                        attachment.topicImgList,
                        object : TypeToken<ArrayList<String>>() {}
                    )

                if (urlList.isNullOrEmpty()) {
                    openLink(message, context, attachment.link, 0)
                    return@setOnClickListener
                }

                NimViewBigImageActivity.startWithUrlList(AppUtils.getCurrentActivity(), urlList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ========================== 埋点 =================================

    private fun createTrackData(): TrackData {
        // Track data is built on each call, so it carries NimManager's room name and id at the
        // moment of the jump.
        return TrackData.create().withDefaults()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    private fun isAvailable(content: CommunityAttachment): Boolean {
        // True only for states 9 and 10.
        return content.state == 9 || content.state == 10
    }

    private fun bindReplyExtension(context: Context, attachment: CommunityAttachment, message: IMMessage) {

        // 是否是回复消息
        if (isAvailable(attachment) && attachment.state == 10) {
            // Only state 10 passes both checks. Such a message hides the item button and tries to
            // show the quoted reply stored under ext_data.
            linkItem.setButtonVisible(false)
            // 回复评论
            val msgExt = message.localExtension?.get("ext_data")
            var replayBean: TopicReplyBean? = null
            // The local extension is used only when it actually contains ext_data; otherwise the
            // remote extension is read, and that may also be null.
            val extension =
                if (message.localExtension != null && msgExt != null) {
                    message.localExtension
                } else {
                    message.remoteExtension
                }

            val firstReplayStr = extension?.get("ext_data")

            if (firstReplayStr != null) {
                try {
                    // The ext_data value is an already-parsed object, so fastjson writes it back
                    // to JSON text before Gson maps it onto TopicReplyBean.
                    val replayStr = JSON.toJSONString(firstReplayStr)
                    replayBean = GsonUtils.fromJson(
                        replayStr, TopicReplyBean::class.java
                    )

                    if (replayBean == null) {
                        return
                    }

                    // A reply with an empty extDesc is not bound. Otherwise MessageRepeatOpt binds
                    // it with this holder, and its link taps come back to openLink with the tapped
                    // cid and comment type.
                    if (!TextUtils.isEmpty(replayBean.extDesc)) {
                        MessageRepeatOpt.instance.bindTopicReply(
                            context, replayBean, true,
                            this,
                            object : ExtUrlListener {
                                override fun onUrlClick(cid: String?, commentType: Int) {
                                    openLink(
                                        message, context, cid, commentType
                                    )
                                }
                            }
                        )
                    }
                } catch (e: Exception) {
                    // A parse failure and a missing ext_data both leave the bubble unselected.
                    e.printStackTrace()
                    setBubbleSelected(false)
                }
            } else {
                setBubbleSelected(false)
            }
        } else {
            // Any non-reply state shows the item button and clears the bubble selection, so a
            // recycled holder does not keep it.
            linkItem.setButtonVisible(true)
            setBubbleSelected(false)
        }
    }

    private fun openLink(
        message: IMMessage, context: Context, link: String?, commentType: Int
    ) {
        // Each click is counted before any navigation, even when the link is null or the jump
        // fails.
        ImMessageLinkReporter.reportClickCount(message, commentType)

        try {

            // The link type comes from the message's attachment, not from the caller, and a null
            // link stops a community jump. Any other attachment opens the link in a WebDialog,
            // which needs the context to be an Activity; a failed cast is caught like every other
            // error here.
            when (val attachment = message.attachment) {
                is CommunityAttachment -> {
                    if (link == null) return
                    handleLinkJump(attachment.linkJumpType, context, link)
                }

                else -> {
                    webDialog = WebDialog(context as Activity, link)
                    webDialog?.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches on the jump type, and each branch catches its own exceptions; values outside 1 to
     * 11 do nothing.
     */
    private fun handleLinkJump(linkType: Int, context: Context, link: String) {
        when (linkType) {
            1 -> {
                try {
                    val id = link
                    GameTopicActivity.start(context, id, createTrackData())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                try {
                    // The link must be a decimal game id; for example "42" opens game 42, while
                    // non-numeric text throws and is only logged.
                    val gameId = link.toInt()
                    GameInfoActivity.jump(context, gameId, createTrackData())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                try {
                    // The community id is the last path segment of the link, so a path ending in
                    // /post/88 yields "88". With no segment the method returns, and the dialog is
                    // shown only when the current activity is a FragmentActivity.
                    val communityId = Uri.parse(link).lastPathSegment ?: return
                    (AppUtils.getCurrentActivity() as? FragmentActivity)?.let {
                        CommunityDetailDialog.newInstance(
                            communityId, createTrackData()
                        ).show(it.supportFragmentManager, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            4, 5, 6 -> {
                try {
                    // Types 4, 5 and 6 close other activities and post the type value itself under
                    // home_to_new_class, so receivers tell the three apart by that value.
                    AppUtils.finishOtherActivities()
                    EventBus.getDefault().post(linkType, "home_to_new_class")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            7 -> {
                try {
                    AppUtils.finishOtherActivities()
                    // Type 7 posts the link string, not the type, under rank_tag_title.
                    EventBus.getDefault().post(link, "rank_tag_title")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            8 -> {
                try {
                    // Types 8, 9 and 10 cast the context to Activity; a non-activity context
                    // throws and is only logged.
                    MyFragment.openMoneyCardIfEligible(context as Activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            9 -> {
                try {
                    XiaoHaoActivity.start(context as Activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            10 -> {
                try {
                    // For type 10, the link is passed as the chat id.
                    NimManager.getInstance().enterChatById(link, context as Activity, NimEnterSourceType.OTHER, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            11 -> {
                try {
                    // Type 11 opens the link in WebActivity with freshly built track data.
                    WebActivity.jump(context, link, createTrackData())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Public counterpart of the reply binding in bindReplyExtension, passing false instead of true
     * and using the item's own context. It does nothing when extDesc is empty.
     */
    fun showReplyOptions(replayBean: TopicReplyBean, message: IMMessage) {
        // 回复评论

        if (!TextUtils.isEmpty(replayBean.extDesc)) {
            MessageRepeatOpt.instance.bindTopicReply(
                linkItem.root.context, replayBean, false,
                this,
                object : ExtUrlListener {

                    override fun onUrlClick(cid: String?, commentType: Int) {
                        openLink(
                            message,
                            linkItem.root.context,
                            cid,
                            commentType,
                        )
                    }

                }
            )
        }
    }

    // 点击事件相关方法
    private var onClickCallback: (() -> Unit)? = null
    /**
     * Both callbacks are read at click time, so they can be set before or after a bind.
     */
    private var onLongClickCallback: (() -> Unit)? = null

    fun setOnClickCallback(listener: () -> Unit) {
        this.onClickCallback = listener
    }

    fun setOnLongClickCallback(onLongCallBack: () -> Unit) {
        this.onLongClickCallback = onLongCallBack
    }

    /**
     * 全局绑定点击事件
     */
    private fun bindClickListeners() {
        // The emoji area calls the long-click callback, while the reply button calls the plain
        // click callback.
        linkItem.emojiReplyBinding.emojiContainer.setOnClickListener {
            onLongClickCallback?.invoke()
        }

        linkItem.emojiReplyBinding.replyButton.setOnClickListener {
            onClickCallback?.invoke()
        }
    }

    /**
     * 更新内边距
     * @param hasEmoji 消息是否有表情回复
     */
    fun updatePadding(hasEmoji: Boolean) {
        // 刷新分组布局
        updateGroupLayout()

        // 无表情回复且无投票时不留内边距
        if (!hasEmoji && !hasVote) {
            // Uses hasVote and contentPadding from the last onBindContent. With no emoji and no
            // vote, there is no padding; with a vote, 13 dp goes on all sides; with emoji only, 13
            // dp goes on top and sides with none at the bottom. The emoji row is visible only for
            // emoji without a vote.
            linkItem.bottomContainer.setPadding(0, 0, 0, 0)
        } else if (hasVote) {
            linkItem.bottomContainer.setPadding(
                contentPadding, contentPadding, contentPadding, contentPadding
            )
        } else
            linkItem.bottomContainer.setPadding(
                contentPadding, contentPadding, contentPadding, 0
            )

        // 控制表情区域的显示和隐藏
        linkItem.emojiReplyBinding.root.visibility =
            if (hasEmoji && !hasVote) View.VISIBLE else View.GONE

    }

    private fun updateVoteInfo(model: BaseDataModel<VoteInfoBean>, attachment: CommunityAttachment, message: IMMessage) {
        // Stores the server's vote data on the attachment, reassigns the attachment to the message
        // and posts the message to messageLiveData. postValue may be called off the main thread
        // and delivers the value on it.
        attachment.voteInfo = model.data
        message.attachment = attachment
        NimVoteHelper.getInstance().messageLiveData.postValue(message)
    }
}
