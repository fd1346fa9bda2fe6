/*
 * Renders one nested reply in a comment floor as a single styled line plus an image list. bind
 * picks the layout by replyType: type 2 gets "name回复@target:" and every other type gets "name:".
 * Both names are in the app colour, followed by an optional reward number and the reply content.
 * The text then goes through emoji replacement into tvContent, and the pictures are bound
 * separately.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyVoBean
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.helper.CommunityReplyBinder
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class CommunityReplyFloorViewHolder(
    val binding: ItemCommunityReplyFloorLayoutBinding,
    val imageSourceType: ImageSourceType?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Example: nickname "Ann", reward 5 and content "hi" give "Ann:5hi", coloured over 0..4 with
     * the reward span on 4..5; the content stays unstyled. The bean's own nickname is used when
     * author or its nickName is null.
     */
    private fun CommunityDetailReplyVoBean.buildNameSpan(): CharSequence {
        // 构建完整文本
        val nickname = author?.nickName ?: this.nickname
        return SpannableStringBuilder().apply {
            append(nickname).append(":")
            setSpan(
                ForegroundColorSpan(ResExpFun.getColorById(R.color.appColor)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 添加悬赏金额
            if (rewardCoinValue > 0) {
                append(rewardCoinValue.toString())
                setSpan(
                    CommunityReplyBinder.buildRewardSpan(isHead = false),
                    nickname.length + 1,  // 从悬赏开始位置
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            append(this@buildNameSpan.content)
        }
    }

    private fun CommunityDetailReplyVoBean.buildReplySpan(): CharSequence {
        // 构建完整文本
        val nickname = author?.nickName ?: this.nickname
        val replyNickname = this.replyNickname
        return SpannableStringBuilder().apply {
            append(nickname)
            setSpan(
                ForegroundColorSpan(ResExpFun.getColorById(R.color.appColor)),
                0,
                nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The connecting word stays uncoloured between the two coloured names.
            append("回复")
            val start = length
            append("@").append(replyNickname).append(":")
            // Example: "Ann" replying to "Bo": "Ann回复" has length 5, so start is 5 and "@Bo:" is
            // coloured on 5..9; the +2 covers '@' and ':'.
            setSpan(
                ForegroundColorSpan(ResExpFun.getColorById(R.color.appColor)),
                start,
                start + replyNickname.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 添加悬赏金额
            if (rewardCoinValue > 0) {
                val replyCoinStart = length
                append(rewardCoinValue.toString())
                setSpan(
                    CommunityReplyBinder.buildRewardSpan(isHead = false),
                    replyCoinStart,  // 从悬赏开始位置
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            append(this@buildReplySpan.content)
        }
    }

    fun bind(bean: CommunityDetailReplyVoBean) {
        // 构建用户名和回复对象文本（合并显示）
        val nameText = if (bean.replyType == 2) bean.buildReplySpan() else bean.buildNameSpan()
        // 处理表情
        SpannableString.valueOf(nameText)
            .let { spannable ->
                EmojiReplaceUtil.replaceEmojiTags(binding.tvContent, spannable, 0, 0.32f)
            }
        CommunityReplyBinder.bindPicList(
            bean.picList,
            binding.rvReplyFloorPic,
            imageSourceType,
            DimensionExt.dp(58)
        )
    }
}
