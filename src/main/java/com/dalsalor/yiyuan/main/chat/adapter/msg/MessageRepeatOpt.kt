/*
 * Binds chat message bubbles. It styles a bubble from the sender's profile extension data, tags
 * views, and fills quoted-reply and topic-reply content into a holder's content container. One
 * shared instance is used, and it holds only fixed tag strings, no per-message state. The views it
 * needs are looked up in the container by those tags and are inflated and tagged only when
 * missing, so later binds into a recycled holder reuse them. Reply and topic binds first set the
 * holder's bubble-selected state, then fill text, icons and click handlers.
 */
package com.dalsalor.yiyuan.main.chat.adapter.msg

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.databinding.LayoutTopicReplayItemBinding
import com.dalsalor.yiyuan.databinding.NimReplayTextItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.helper.BubbleHelper
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.game.sdk.R
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import listener.ExtUrlListener

class MessageRepeatOpt {

    companion object {

        /**
         * Lazily created once under synchronization and shared by every caller.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageRepeatOpt() }

    }

    /**
     * These tag strings are the only link between the views inflated here and later
     * findViewWithTag lookups, so each value must stay identical at both places.
     */
    private val normalMsgIconTag = "normal_msg_icon"
    private val normalMsgTag = "normal_msg"

    private val firstReplayRootTag = "firstReplayRoot"
    private val firstFloorContentTag = "firstFloorContent"
    private val secondReplyRootTag = "secondReplyRoot"

    private val secondFloorImageTag = "secondFloorImage"
    private val secondFloorContentTag = "secondFloorContent"
    private val goToTopicIconTag = "goToTopicIconName"

    /**
     * 根据发送者用户扩展信息加载聊天气泡背景和字体颜色
     * @param message IMMessage
     * @param context Context
     * @param view View
     * @param textView TextView
     * @param baseHolder MessageBaseViewHolder<*>
     */
    fun applyBubbleStyle(message: IMMessage, context: Context, view: View, textView: TextView, baseHolder: MessageBaseViewHolder<*>) {
        // Styling happens inside the user-info callback. If onFailure is called instead, the view
        // and text color are left as they were.
        ReceiverUtil.getInstance().getUserInfo(message.fromAccount, object : ReceiverUtil.UserInfoListener{
            override fun onUserInfo(userInfo: NimUserInfo) {
                val map = userInfo.extensionMap
                if (map == null) {
                    applyDefaultStyle(context,view,textView,baseHolder)
                    return
                }
                val frameImg = map["bubbleFrameImg"]
                val timeType = map["bubbleTimeType"]
                val valEndTime = map["bubbleValEndTime"]
                val fontColor = map["bubbleFontColor"]
                AppLogUtil.logWarn("img_url bubbleFrameImg", " --> $frameImg")
                if (AppLogUtil.isLogEnabled()) {
                    AppLogUtil.logVerbose("BubbleHelper", "BubbleHelper 11  $frameImg  $timeType $valEndTime  $fontColor")
                }

                // 缺少数据，或非永久气泡且已过期时使用默认样式
                if (frameImg == null
                    || timeType == null
                    || valEndTime == null
                    || StringUtils.isEmpty(frameImg.toString())
                    || (NumberUtils.toIntOrZero(timeType) != 2
                        && NumberUtils.toLong(valEndTime) * 1000 < System.currentTimeMillis())
                ) {
                    applyDefaultStyle(context,view,textView,baseHolder)
                    return
                }

                // A null fontColor becomes the string "null", which parseColor rejects. Any parse
                // failure lands in the catch, which sets the default dark text and leaves
                // isDressBubble unset.
                try {
                    // 字体颜色设置
                    val color = Color.parseColor(fontColor.toString())
                    textView.setTextColor(color)
                    baseHolder.userBean?.isDressBubble = true
                } catch (e: Exception) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                }

                // 装扮图
                val nameBubbleBg = "https://cdn.example/images/auto_increment/" + frameImg
                // The image URL is built by appending the frame image value to a fixed base path,
                // and BubbleHelper gets the holder's default drawable along with it.
                BubbleHelper.setupBubble(view, nameBubbleBg, baseHolder.defaultDrawable)
            }
            override fun onFailure() {
            }
        })
    }

    /**
     * Restores the holder's default background and a 13 dp padding on all four sides. It also sets
     * the default dark text color, undoing any earlier bubble styling on a recycled view.
     */
    private fun applyDefaultStyle(context: Context, imageView: View, textView: TextView, baseHolder: MessageBaseViewHolder<*>){
        imageView.background = baseHolder.defaultDrawable
        // padding 设置
        val padding = DimensionUtils.dpToPx(context, 13)
        imageView.setPadding(padding, padding, padding, padding)
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
    }

    /**
     * 问题消息以 uuid 作为 tag，其余消息以 1 作为 tag
     * @param message IMMessage
     * @param view View
     */
    fun setRepeatTag(message: IMMessage, view: View){
        // The tag is either the message uuid string or the Integer 1, so readers of this tag must
        // handle both types.
        if (QuestionHelper.getInstance().isQuestionMessage(message)) {
            view.tag = message.uuid
        } else {
            view.tag = 1
        }
    }

    /**
     * 绑定被回复消息的内容
     * @param context Context
     * @param replayBean ReplayBean
     * @param baseHolder MessageBaseViewHolder<*>
     */
    fun bindReplay(context: Context, replayBean: ReplayBean, baseHolder: MessageBaseViewHolder<*>){
        // The bubble-selected state is set from haveReplay on every bind, including false, so a
        // recycled holder drops a previous reply state. When there is no reply, nothing else is
        // touched.
        baseHolder.setBubbleSelected(replayBean.haveReplay())
        if (replayBean.haveReplay()) {
            val layout = baseHolder.contentContainer

            if (layout != null) {
                // 找不到控件时重新加载布局
                var replayIcon: RoundImageView? = layout.findViewWithTag(normalMsgIconTag)
                var replayItem: TextView? = layout.findViewWithTag(normalMsgTag)
                // If either view is missing, both are taken from a fresh inflate into the
                // container. The new views are then tagged so the next bind finds them.
                if (replayIcon == null || replayItem == null) {
                    val inflate = NimReplayTextItemBinding.inflate(LayoutInflater.from(context), layout)
                    replayIcon = inflate.iconImage
                    replayIcon.tag = normalMsgIconTag
                    replayItem = inflate.contentText
                    replayItem.tag = normalMsgTag
                }

                // The text is built before the recalled check, even though the recalled branch
                // shows a fixed recalled-message string and hides the icon instead.
                val content = buildReplayText(replayBean)
                if(replayBean.enterType == 1){
                    replayItem.text ="消息已撤回"
                    replayIcon.visibility=View.GONE
                } else {
                    if (replayBean.isText()) {
                        // Only text replies get emoji spans, wrapped in a SpannableString. Image
                        // replies show the plain placeholder string.
                        replayItem.text = EmojiReplaceUtil.applyEmojiDrawables(context, SpannableString(content))
                    } else {
                        replayItem.text = content
                    }

                    // 是否加载图标
                    if (AppUtils.isBlank(replayBean.replayImgIcon) ) {
                        replayIcon.visibility = View.GONE
                    } else {
                        replayIcon.visibility = View.VISIBLE
                        // The icon is shown and loaded only when replayImgIcon is not blank.
                        // Otherwise it is hidden, so a recycled icon never shows a stale image.
                        Glide.with(context).load(replayBean.replayImgIcon).into(replayIcon)
                    }
                }
            }
        }
    }

    /**
     * 生成被回复消息的展示文本
     * @param replayBean ReplayBean
     * @return String
     */
    private fun buildReplayText(replayBean: ReplayBean): String {
        // The nickname and content are joined with no separator added here. A non-text reply shows
        // the nickname followed by an image placeholder.
        return if (replayBean.isText()) {
            "${replayBean.nickName}${replayBean.txtContent}"
        } else {
            // 如果是图片
            "${replayBean.nickName}[图片]"
        }
    }


    /**
     * 绑定话题回复的一楼和二楼内容
     * @param context Context
     * @param bean TopicReplyBean
     * @param isClickable Boolean
     * @param baseHolder MessageBaseViewHolder<*>
     * @param listener ExtUrlListener
     */
    fun bindTopicReply(context: Context,
                       bean: TopicReplyBean,
                       isClickable: Boolean,
                       baseHolder: MessageBaseViewHolder<*>,
                       listener: ExtUrlListener){
        // Every exception in this bind is caught and only printed, so a failure leaves the
        // container partly filled rather than crashing.
        try {
            baseHolder.setBubbleSelected(true)
            val layout = baseHolder.contentContainer
            if (layout != null) {
                layout.setViewHeight(LinearLayout.LayoutParams.MATCH_PARENT)
                var firstFloorRoot: View? = layout.findViewWithTag(firstReplayRootTag)
                var firstFloorContent: TextView? = layout.findViewWithTag(firstFloorContentTag)
                var secondReplyRoot: View? = layout.findViewWithTag(secondReplyRootTag)
                var secondFloorImage: RoundImageView? = layout.findViewWithTag(secondFloorImageTag)
                var secondFloorContent: TextView? = layout.findViewWithTag(secondFloorContentTag)
                var goToTopicIcon: ImageView? = layout.findViewWithTag(goToTopicIconTag)

                // 控件缺失时清空容器并重新加载布局
                if (firstFloorContent == null
                    || secondFloorImage == null
                    || secondFloorContent == null || secondReplyRoot == null) {
                    layout.removeAllViews()
                    val binding = LayoutTopicReplayItemBinding.inflate(LayoutInflater.from(context), layout, true)
                    firstFloorRoot = binding.firstFloorRoot
                    firstFloorRoot.tag = firstReplayRootTag
                    firstFloorContent = binding.firstFloorContent
                    firstFloorContent.tag = firstFloorContentTag
                    secondReplyRoot = binding.secondTopicRoot
                    secondReplyRoot.tag = secondReplyRootTag
                    secondFloorImage = binding.secondFloorImage
                    secondFloorImage.tag = secondFloorImageTag
                    secondFloorContent = binding.secondFloorContent
                    secondFloorContent.tag = secondFloorContentTag
                    goToTopicIcon = binding.goToTopicIcon
                    goToTopicIcon.tag = goToTopicIconTag

                }
                firstFloorContent.text = EmojiReplaceUtil.applyEmojiDrawables(context, SpannableString(bean.extDesc))
                // An empty ext2Desc hides the second floor and gives the first floor one text
                // color. Otherwise the first floor switches to a different color and the second
                // floor is shown.
                if (TextUtils.isEmpty(bean.ext2Desc)) {
                    secondReplyRoot.visibility = View.GONE
                    firstFloorContent.setTextColor(ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_FF333333))
                } else {
                    firstFloorContent.setTextColor(ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_FF17171A))
                    secondReplyRoot.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(bean.ext2Img)) {
                        secondFloorImage.visibility = View.GONE
                    } else {
                        secondFloorImage.visibility = View.VISIBLE
                        Glide.with(context).load(bean.ext2Img).into(secondFloorImage)
                    }

                    // Clickable binds show the second floor as nickname, colon and description.
                    // Non-clickable binds hide the image and show only ext2Desc.
                    if (isClickable) {
                        secondFloorContent.text = EmojiReplaceUtil.applyEmojiDrawables(context, SpannableString(buildSecondFloorText(bean)))
                    } else {
                        secondFloorImage.visibility = View.GONE
                        secondFloorContent.text = EmojiReplaceUtil.applyEmojiDrawables(context, SpannableString(bean.ext2Desc))
                    }
                }
                // Both click handlers send the same extUrl, and 1 or 2 tells the listener which
                // floor was tapped.
                firstFloorRoot!!.setOnClickListener {
                    listener.onUrlClick(bean.extUrl, 1)
                }
                secondReplyRoot.setOnClickListener {
                    listener.onUrlClick(bean.extUrl, 2)
                }
                // These assignments come after setOnClickListener because setting a listener makes
                // a view clickable. Set earlier, they would be overridden and the floors would
                // stay clickable.
                firstFloorRoot.isClickable = isClickable
                secondReplyRoot.isClickable = isClickable
                if (isClickable) {
                    goToTopicIcon!!.visibility = View.VISIBLE
                } else {
                    goToTopicIcon!!.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the nickname and description with a full-width colon, e.g. "Ann" and "ok" give
     * "Ann：ok".
     */
    private fun buildSecondFloorText(replayBean: TopicReplyBean): String {
        return "${replayBean.ext2Nickname}：${replayBean.ext2Desc}"
    }

}
