/*
 * Base class for chat message rows whose binding is either the left or the right user-info layout.
 * It puts a message's content, sender details, time badge and padding onto whichever of the two
 * layouts it holds. bindMessage drives the sequence: it starts the sender lookup, lets the
 * subclass fill its content through onBindContent and the two optional prepare hooks, fills the
 * layout-specific user-info views, and then sets the content padding. Sender details come back
 * through a UserInfoCallback, which stores a MessageUserBean in userBean. The user-info,
 * reply-space and bubble-colour methods read that field rather than the message. Most members
 * branch on the binding type and do nothing, or return null, for any other binding.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.helper.UserTagHelper
import com.dalsalor.yiyuan.main.chat.model.helper.MessageOperationHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.nim.group.GroupMember
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.norteria.kapaiougdt00.R
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight

/**
 * Subclasses choose the layout by their binding type V; the same object is exposed as binding and
 * kept as binding3 for smart-cast checks.
 */
abstract class MessageBaseViewHolder<V: ViewBinding>(
    private val binding3: V,
) : BaseViewHolder(binding3){

    /**
     * Written by UserInfoCallback when the sender lookup finishes; it stays null until then, and
     * every reader skips its work on null.
     */
    var userBean: MessageUserBean? = null

    override val binding: V get() = binding3

    /**
     * Built on first access and then kept: a left binding gets the white rounded shape, and any
     * other binding gets the right-side bubble background.
     */
    val defaultDrawable by lazy {
        val context = binding.root.context
        when(binding){
            is NimItemUserinfoLeftBinding ->{
                ContextCompat.getDrawable(context, R.drawable.shape_white_r10)!!
            }
            else ->{
                ContextCompat.getDrawable(context, R.drawable.nim_right_content_bg_r10)!!
            }
        }
    }

    /**
     * Subclass hook that fills the message-specific content; bindMessage calls it before the
     * prepare hooks and before the shared user-info views are bound.
     */
    abstract fun onBindContent(message: IMMessage, context: Context)

    open fun onPrepareMessage(message: IMMessage, context: Context) { }

    open fun onPrepareContext(message: IMMessage, context: Context){}

    open fun isPaddingEnabled(): Boolean = true

    /**
     * topicNotificationList holds message uuids; for right layouts, a text message whose uuid is
     * listed gets its text menu turned off.
     */
    fun bindMessage(message: IMMessage, topicNotificationList: ArrayList<String>, context: Context) {
        // Runs first so the lookup that fills userBean has started before bindUserInfo reads that
        // field further down.
        loadSenderInfo(message)
        onBindContent(message, context)
        onPrepareMessage(message, context)
        onPrepareContext(message, context)

        // 绑定用户信息
        when (binding3) {
            is NimItemUserinfoLeftBinding -> {
                bindUserInfo(binding3, null, message)
            }
            is NimItemUserinfoRightBinding -> {
                bindUserInfo(null, binding3, message)
                applyTextMessageState(binding3, topicNotificationList, message)
            }
        }

        // Subclasses that return false from isPaddingEnabled get zero padding here; all others get
        // im_content_padding on all four sides.
        setContentPadding(
            if (isPaddingEnabled()) {
                getContentPadding()
            } else {
                0
            }
        )
    }

    /**
     * For non-text messages, both the menu flag and the return flag end up false; for text
     * messages, both start true.
     */
    fun applyTextMessageState(
        rightBinding: NimItemUserinfoRightBinding,
        topicNotificationList: ArrayList<String>,
        message: IMMessage
    ) {
        rightBinding.textMenuEnabled = message.msgType == MsgTypeEnum.text
        rightBinding.setReturnFlag(message.msgType == MsgTypeEnum.text)

        // Only text messages can have the menu turned back off, and only when their uuid appears
        // in the list.
        if (message.msgType == MsgTypeEnum.text) {
            if (topicNotificationList.isNotEmpty() && topicNotificationList.contains(message.uuid)) {
                rightBinding.textMenuEnabled = false
            }
        }
    }

    /**
     * When a reply tip is shown, the padding is always im_content_padding, even if
     * isPaddingEnabled is false. Example: tip false and padding disabled gives 0; tip true and
     * padding disabled gives the dimension.
     */
    fun updateReplySpace(shouldShowTip: Boolean) {
        val padding = if (shouldShowTip) {
            getContentPadding()
        } else if (isPaddingEnabled()) {
            getContentPadding()
        } else {
            0
        }

        // Reply space and reply emoji share one visibility, so both show or hide together; when
        // the sender bean has a bubble font colour, that colour fills the reply space.
        when (binding3) {
            is NimItemUserinfoLeftBinding -> {
                binding3.viewReplaySpace.visibility = if (shouldShowTip) View.VISIBLE else View.GONE
                binding3.flReplyEmoji.visibility = if (shouldShowTip) View.VISIBLE else View.GONE
                userBean?.let {
                    it.bubbleFontColor?.let {
                        binding3.viewReplaySpace.setBackgroundColor(it)
                    }
                }
            }

            is NimItemUserinfoRightBinding -> {
                binding3.viewReplaySpace.visibility = if (shouldShowTip) View.VISIBLE else View.GONE
                binding3.flReplyEmoji.visibility = if (shouldShowTip) View.VISIBLE else View.GONE
                userBean?.let {
                    it.bubbleFontColor?.let {
                        binding3.viewReplaySpace.setBackgroundColor(it)
                    }
                }
            }
        }

        setContentPadding(padding)
    }

    fun getContentPadding(): Int {
        return ResExpFun.getDimensionPixelSize(
            R.dimen.im_content_padding
        )
    }

    /**
     * Returns null without a lookup when the session id, sender account or session type is
     * missing.
     */
    fun findTeamMember(message: IMMessage): GroupMember? {
        val sessionId = message.sessionId ?: return null
        val account = message.fromAccount ?: return null
        val sessionValue = message.sessionType?.value ?: return null

        return ReceiverUtil.instance.getTeamMember(sessionId, account, sessionValue)
    }

    /**
     * The caller passes exactly one non-null binding. bindMessage passes the left binding with
     * null or null with the right binding, so only the matching block runs.
     */
    fun bindUserInfo(
        leftBinding: NimItemUserinfoLeftBinding?,
        rightBinding: NimItemUserinfoRightBinding?,
        message: IMMessage
    ) {
        leftBinding?.apply {
            rootLayout.visibility = View.VISIBLE

            val helper = ReceiverUtil.instance
            // The badge shows only when the helper decides this message needs a time label; its
            // text is set either way.
            setBadgeVisible(helper.shouldShowTime(message))
            badgeText.text = helper.formatMessageTime(message.time)

            // 绑定用户信息
            userBean?.let {
                // managerFlag is true only when the sender's member type equals the Manager value;
                // a null type gives false.
                managerFlag = it.idaType?.equals(TeamMemberType.Manager.getValue()) ?: false
                messageUser = it

                UserTagHelper.setTitles(olLabelTag, it.accId, it.labelList, 1)
                UserTagHelper.setMedals(rvMedalList, it.accId, it.medalList, 1)
            }

            // Only the left layout gets the recall flag.
            recallFlag = MessageOperationHelper.isRecallable(message)
        }

        rightBinding?.apply {
            rootLayout.visibility = View.VISIBLE

            val helper = ReceiverUtil.instance
            // The right layout shows the time label through throwFlag and statusText rather than
            // the badge views.
            throwFlag = helper.shouldShowTime(message)
            statusText.text = helper.formatMessageTime(message.time)

            // 绑定用户信息
            userBean?.let {
                managerFlag = it.idaType?.equals(TeamMemberType.Manager.getValue()) ?: false
                messageUser = it

                UserTagHelper.setTitles(olLabelTag, it.accId, it.labelList, 1)
                UserTagHelper.setMedals(rvMedalList, it.accId, it.medalList, 1)
            }
        }
    }

    /**
     * Each accessor maps the same role to a different view id in each layout, and returns null for
     * any other binding type.
     */
    val avatarView: ImageView?
        get() = when (binding3) {
            is NimItemUserinfoLeftBinding -> null
            is NimItemUserinfoRightBinding -> binding3.statusImage
            else -> null
        }

    val nicknameView: TextView?
        get() = when (binding3) {
            is NimItemUserinfoLeftBinding -> binding3.statusText
            is NimItemUserinfoRightBinding -> binding3.roleText
            else -> null
        }

    val contentContainer: ViewGroup?
        get() = when (binding3) {
            is NimItemUserinfoLeftBinding -> binding3.avatarFrame
            is NimItemUserinfoRightBinding -> binding3.bubbleContainer
            else -> null
        }

    val extraContainer: ViewGroup?
        get() = when (binding3) {
            is NimItemUserinfoLeftBinding -> binding3.contentLeftFrame
            is NimItemUserinfoRightBinding -> binding3.avatarFrame
            else -> null
        }

    val groupContainer: ViewGroup?
        get() = when (binding3) {
            is NimItemUserinfoLeftBinding -> binding3.hornContainer
            is NimItemUserinfoRightBinding -> binding3.replyContainer
            else -> null
        }

    val replyEmojiLayout: FrameLayout?
        get() = when (binding3) {
            is NimItemUserinfoLeftBinding -> binding3.flReplyEmoji
            is NimItemUserinfoRightBinding -> binding3.flReplyEmoji
            else -> null
        }

    val contentLayout: ViewGroup?
        get() = when (binding3) {
            is NimItemUserinfoLeftBinding -> binding3.llContentLeft
            is NimItemUserinfoRightBinding -> binding3.llContentRight
            else -> null
        }

    val isLeftLayout: Boolean get() = binding3 is NimItemUserinfoLeftBinding

    fun setBubbleSelected(selected: Boolean) {
        when (binding3) {
            is NimItemUserinfoLeftBinding -> binding3.setAvatarFrameVisible(selected)
            is NimItemUserinfoRightBinding -> binding3.setNativeFlag(selected)
        }
    }

    fun setReplyVisible(visible: Boolean) {
        when (binding3) {
            is NimItemUserinfoLeftBinding -> binding3.setStatusVisible(visible)
            is NimItemUserinfoRightBinding -> binding3.setPublicFlag(visible)
        }
    }

    /**
     * Padding goes on the inner content layout, not the row root, equally on all four sides.
     */
    fun setContentPadding(padding: Int) {
        when (binding3) {
            is NimItemUserinfoLeftBinding -> {
                binding3.llContentLeft.setPadding(padding, padding, padding, padding)
            }
            is NimItemUserinfoRightBinding -> {
                binding3.llContentRight.setPadding(padding, padding, padding, padding)
            }
        }
    }

    fun loadSenderInfo(message: IMMessage) {
        val teamMember = findTeamMember(message)
        // Senders with no team member found, such as when findTeamMember returns null, get member
        // type 0.
        val memberType = teamMember?.type?.value ?: 0

        ReceiverUtil.instance.getUserInfo(message.fromAccount, UserInfoCallback(memberType, teamMember, this, message))
    }

    /**
     * isLeftLayout has already checked the type, so the cast to the left binding cannot fail; the
     * right branch checks its own type before casting.
     */
    fun updateGroupLayout() {
        if (isLeftLayout) {
            ((binding as NimItemUserinfoLeftBinding).llGroupContentLeft).setViewHeight(-1)
            extraContainer?.let { it.setViewHeight(-1) }
        } else if (binding is NimItemUserinfoRightBinding) {
            ((binding as NimItemUserinfoRightBinding).flContentManager).setViewHeight(-1)
            ((binding as NimItemUserinfoRightBinding).llContentRight).setViewHeight(-1)
        }
    }


    /**
     * The reply space first gets the default colour for the message, and the sender's bubble font
     * colour, if any, then overrides it.
     */
    fun bindReplySpaceColor(message: IMMessage) {
        when (binding3) {
            is NimItemUserinfoLeftBinding -> {
                binding3.viewReplaySpace.applyReplySpaceBackground(message)
                userBean?.let {
                    it.bubbleFontColor?.let {
                        binding3.viewReplaySpace.setBackgroundColor(it)
                    }
                }
            }

            is NimItemUserinfoRightBinding -> {
                binding3.viewReplaySpace.applyReplySpaceBackground(message)
                userBean?.let {
                    it.bubbleFontColor?.let {
                        binding3.viewReplaySpace.setBackgroundColor(it)
                    }
                }
            }
        }
    }

    /**
     * Declared as a member extension, so it can only be called inside this holder or its
     * subclasses.
     */
    fun View.applyReplySpaceBackground(message: IMMessage) {
        val isSent = ReceiverUtil.instance.isSentByMe(message)
        val hasVoteInfo = (message.attachment as? CommunityAttachment)?.voteInfo != null ||
                message.attachment is GameInfoAttachment

        // Sent messages with a vote or game attachment use reply_content_space, other sent
        // messages use nim_right_reply_space, and received messages always use
        // reply_content_space.
        if (isSent) {
            setBackgroundColor(
                if (hasVoteInfo) {
                    ResExpFun.getColorById(R.color.reply_content_space)
                } else {
                    ResExpFun.getColorById(R.color.nim_right_reply_space)
                }
            )
        } else {
            setBackgroundColor(ResExpFun.getColorById(R.color.reply_content_space))
        }
    }

}
