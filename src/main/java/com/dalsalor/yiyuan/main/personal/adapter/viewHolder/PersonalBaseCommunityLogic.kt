/*
 * Binds a profile community article into the shared community item layout. bindCommunityItem sets
 * the content line limit and the circle row's visibility, then hands off to bindArticleContent.
 * That method shows the title with emoji drawables in fake bold and renders the HTML content
 * through ArticleContentParse. A tap inside the content reports a tracking event only when the id
 * parsed from the tapped text equals 5.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.text.SpannableString
import android.view.View
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.helper.ArticleContentParse
import app.util3.DeepLinkRouter

interface PersonalBaseCommunityLogic {
    fun bindCommunityItem(binding: ItemPersonalCommunityBaseLayoutBinding, data: PersonalPublishArticleResult, picList: List<String>) {
        // With an empty title the content may use 3 lines; with any title text it is capped at 2.
        binding.tvArticleContent.maxLines = if (data.title.length == 0) 3 else 2
        // 消费圈子区域的点击
        binding.llCommunity.setOnClickListener { }

        // The circle row shows only when circleId is non-empty, so an article with no circle hides
        // it.
        binding.llCommunity.visibility = if (data.circleId.length > 0) View.VISIBLE else View.GONE
        bindArticleContent(binding, data)
    }

    private fun bindArticleContent(binding: ItemPersonalCommunityBaseLayoutBinding, result: PersonalPublishArticleResult) {
        binding.titleText.paint.isFakeBoldText = true
        binding.titleText.text = EmojiReplaceUtil.applyEmojiDrawables(
            binding.root.context, SpannableString(
                result.title
            )
        )
        // The callback receives the tapped link text; every id other than 5, including a failed
        // parse, sends nothing.
        ArticleContentParse.setHtmlContent(result.getShowComment(), binding.tvArticleContent) { text ->
            val gameId = DeepLinkRouter.parseGameId(text)
            if (gameId == 5) {
                GGSMD.trackProfileCommunityUserNameClick(
                    result.gameId.toString(),
                    result.communityId,
                    result.circleId,
                    result.commentId
                )
            }
        }
    }
}
