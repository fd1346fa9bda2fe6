/*
 * Shows message items in a list that can load more, binding each NewMessageDetailBean to an
 * ItemInteractiveNewBinding row. For each row, bindItem parses the JSON extField only for msgType
 * 4, shortens the main and second texts, and turns a leading reward marker into a reward image
 * span before emoji are rendered. The host sets the three nullable callbacks through the setters,
 * and click listeners that ignore rapid repeat taps fire them. A click whose callback is not yet
 * set fires nothing. Rows where isDisableJump is true show their disableJumpDesc as a toast
 * instead of firing a callback.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.message.ExtFieldBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemInteractiveNewBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.helper.CommunityReplyBinder
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util3.ToastUtil

class MessageInteractiveAdapter(
    data: ArrayList<NewMessageDetailBean>
) : MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemInteractiveNewBinding>>(data), LoadMoreModule {

    /**
     * Receives the data index of the row when the second text is tapped, or when the user area is
     * tapped on an item without an openid.
     */
    private var clickCallback: ((Int) -> Unit)? = null

    /**
     * Receives the item, its parsed ext data (null unless msgType is 4) and its layoutPosition
     * when the right content area is tapped.
     */
    private var blockCallback: ((NewMessageDetailBean, ExtFieldBean?, Int) -> Unit)? = null

    /**
     * Receives getItemPosition(item) when the row root is tapped and jumping is allowed.
     */
    private var secondaryClickCallback: ((Int) -> Unit)? = null

    /**
     * Passes the text on unchanged when it is null, empty or at most maxNonEmojiLimit chars long.
     * Otherwise it keeps the prefix up to the cut index and appends "...". The callback runs
     * synchronously, before this function returns.
     */
    private fun truncateText(
        text: String?,
        maxNonEmojiLimit: Int = 80,
        callback: (CharSequence?) -> Unit
    ) {
        var finalText: String?

        // 超出长度时截断并追加省略号
        if (text != null && text.isNotEmpty() && text.length > maxNonEmojiLimit) {
            val emojiRangeAtIndex = EmojiReplaceUtil.findEmojiRangeAt(text, maxNonEmojiLimit)

            var truncateIndex = maxNonEmojiLimit

            // If an emoji range is found at the limit, the cut moves to that range's first index,
            // so the emoji is dropped whole rather than split. For example, with a limit of 80 and
            // an emoji range starting at 79, the result is 79 chars plus "...".
            if (emojiRangeAtIndex != null) {
                truncateIndex = emojiRangeAtIndex.first
            }

            val prefixText = text.subSequence(0, truncateIndex).toString()

            finalText = prefixText + "..."
        } else {
            finalText = text
        }

        callback.invoke(finalText)

    }
    /**
     * For reward content, the bracketed marker is replaced by the bare amount, and the reward span
     * covers only that amount. For example, "[打赏了100个源币]真的很好" becomes "100真的很好" with the span over
     * indices 0 to 3. Non-reward content, and reward content without the marker, is wrapped
     * unchanged.
     */
    private fun buildContentSpan(content: CharSequence?, isReward: Boolean): SpannableString {
        if (!isReward) {
            return SpannableString(content)
        }

        val contentStr = content?.toString() ?: ""

        // 提取打赏数量和剩余内容
        val (prefix, remaining) = parseRewardPrefix(contentStr)

        if (prefix.isEmpty()) {
            return SpannableString(content)
        }

        // 构建带图的内容
        val combined = prefix + remaining
        val span = SpannableString(combined)

        // 只对前缀区域（金额）设置图片，剩余内容保持原颜色
        span.setSpan(
            CommunityReplyBinder.buildRewardSpan(true),
            0,
            prefix.length,  // 只对前缀设置 Span
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return span
    }

    /** 解析结构化数据 */
    private fun parseExtField(item: NewMessageDetailBean): ExtFieldBean? {
        // Only msgType 4 carries structured ext data. Every other type gets null, which makes both
        // reward flags false and gives the block callback a null ext value.
        if (item.msgType != 4) return null
        return item.extField?.let {
            GsonUtils.fromJson(it, ExtFieldBean::class.java)
        }
    }

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemInteractiveNewBinding>,
        item: NewMessageDetailBean
    ) {
        holder.mBinding.item = item

        // 解析结构化数据
        val extFieldBean = parseExtField(item)

        truncateText(item.content) { content ->
            // 判断是否是打赏评论，构建 Span
            val isReward = extFieldBean?.contentIsRewardCoin == 1
            val contentSpan = buildContentSpan(content, isReward)
            EmojiReplaceUtil.replaceEmojiInView(holder.mBinding.tvContent, contentSpan)
            // contentColour must be a string that Color.parseColor accepts, otherwise that call
            // throws.
            holder.mBinding.tvContent.setTextColor(Color.parseColor(item.contentColour))
        }
        // The second text uses a 60-char limit and draws its emoji at scale 0.35. Its view is
        // hidden when there is no text.
        truncateText(item.secondContent, 60) { secondContent ->
            if (secondContent.isNullOrEmpty()) {
                holder.mBinding.tvOriginal.visibility = View.GONE
            } else {
                holder.mBinding.tvOriginal.visibility = View.VISIBLE
                // 判断是否是打赏评论，构建 Span
                val isSecondReward = extFieldBean?.secondContentIsRewardCoin == 1
                val secondSpan = buildContentSpan(secondContent, isSecondReward)
                EmojiReplaceUtil.replaceEmojiTags(
                    holder.mBinding.tvOriginal,
                    secondSpan,
                    scale = 0.35f
                )
            }
        }

        // The action view is enabled only for items without ext data.
        holder.mBinding.tvAction.isEnabled = item.extField.isNullOrEmpty()
        item.apply {
            // Only identity entries of type 4 are shown as titles, and the title list is hidden
            // when none match.
            var filterList = memberIdentityList.filter{
                it.type == 4
            } as ArrayList<UserTitleBean>
            holder.mBinding.rvUserTitle.visibility = if (filterList.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.mBinding.rvUserTitle.setData(filterList)

        }

        // 800ms 内的重复点击不处理
        val llContentRight = holder.mBinding.llContentRight
        llContentRight.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap within 800 ms of the last accepted tap on the same view is ignored. If the
            // view implements Checkable, every tap passes.
            if (currentTimeMillis - getLastClickTime(llContentRight) > 800L || llContentRight is Checkable) {
                setLastClickTime(llContentRight, currentTimeMillis)
                blockCallback?.invoke(item, extFieldBean, holder.layoutPosition)

                // 埋点报告
                val (actionType, targetId) = when (extFieldBean?.businessType) {
                    0 -> 1 to extFieldBean.communityCommentReply?.relaReplyArticleId
                    1 -> 3 to extFieldBean.gameCommentReply?.relaReplyCommentid
                    2 -> 2 to extFieldBean.gameCommentReply?.relaReplyCommentid
                    else -> 4 to ""
                }
                val id = StringExt.parseIntOrMinusOne(item.id)
                GGSMD.messageInteractiveReplyClick(
                    id, actionType.toString(), targetId)
            }
        }
        val tvOriginal = holder.mBinding.tvOriginal
        tvOriginal.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(tvOriginal) > 800L || tvOriginal is Checkable) {
                setLastClickTime(tvOriginal, currentTimeMillis)
                if (item.isDisableJump()){
                    item.disableJumpDesc.let {
                        if(it.isNotEmpty() && it != ""){
                            ToastUtil.showMessageOnApp(it)
                        }
                    }
                }else{
                    // Subtracts one when a header layout is present, so the callback gets the
                    // index into data rather than the adapter position. For example, with a
                    // header, adapter position 3 is reported as 2.
                    clickCallback?.invoke(holder.adapterPosition - (if (hasHeaderLayout()) 1 else 0))
                }
            }
        }

        // 有 openid 时直接跳转到个人主页，否则回调点击
        holder.mBinding.vgUserInfo.setOnClickListener {
            // Unlike the other listeners, this one does not ignore rapid repeat taps.
            if (item.openid.isNullOrEmpty()) {
                clickCallback?.invoke(holder.adapterPosition - (if (hasHeaderLayout()) 1 else 0))
            } else {
                PersonalCenterActivity.start(context, item.openid)
            }
        }
        val root = holder.mBinding.root
        root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(root) > 800L || root is Checkable) {
                setLastClickTime(root, currentTimeMillis)
                if (item.isDisableJump()){
                    item.disableJumpDesc.let {
                        if(it.isNotEmpty() && it != ""){
                            ToastUtil.showMessageOnApp(it)
                        }
                    }
                }else{
                    // Unlike the other callbacks, this one looks up the item's position in data
                    // instead of offsetting adapterPosition.
                    secondaryClickCallback?.invoke(getItemPosition(item))
                }
            }
        }

        // When there is no current activity, setupListener is skipped for this bind.
        val activity = CommunityPermissionUtil.getCurrentActivity()
        if (activity != null) {
            holder.mBinding.rvUserTitle.setupListener(activity,
                RecyclerView.VERTICAL,
                9,
                null,
                UserTitleRecycleView.MemberTitleDetailParams(
                    openid = item.openid,
                )
            )
        }

        // Applies the new item's binding right away, so a recycled row does not briefly show the
        // previous item's values.
        holder.mBinding.executePendingBindings()
    }

    fun setSecondaryClickCallback(clickCallBack: (Int) -> Unit) {
        this.secondaryClickCallback = clickCallBack
    }

    fun setBlockCallback(block: (NewMessageDetailBean, ExtFieldBean?, Int) -> Unit) {
        this.blockCallback = block
    }

    fun setClickCallback(clickCallBack: (Int) -> Unit) {
        this.clickCallback = clickCallBack
    }

    /**
     * 解析打赏前缀文本
     * 格式: "[打赏了{数量}个源币]xxxxxx"
     * @param content 原始内容
     * @return Pair(打赏数量, 剩余内容)
     *         例如: 输入 "[打赏了100个源币]真的很好"
     *              返回 Pair("100", "真的很好")
     *         例如: 输入 "[打赏了50个源币]"
     *              返回 Pair("50", "")
     *         没有打赏前缀时返回 Pair("", content)
     */
    private fun parseRewardPrefix(content: String): Pair<String, String> {
        // The marker must start at index 0. A marker later in the text is not matched, and the
        // content comes back unchanged with an empty amount.
        val rewardPrefixRegex = Regex("^\\[打赏了\\d+个源币]")
        val matchResult = rewardPrefixRegex.find(content)

        val fullPrefix = matchResult?.value ?: ""  // 完整前缀（带[ ]）
        return if (fullPrefix.isNotEmpty() && matchResult != null) {
            // 提取数字，如 "100" from "[打赏了100个源币]"
            val amountMatch = Regex("\\d+").find(fullPrefix)
            val amount = amountMatch?.value ?: ""

            // 获取前缀后面的剩余内容（不包含[ ]）
            val remainingContent = content.substring(fullPrefix.length)

            Pair(amount, remainingContent)
        } else {
            Pair("", content)
        }
    }

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches item
     * views itself.
     */
    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemInteractiveNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
