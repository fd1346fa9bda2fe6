/*
 * Shows the paged posts of followed channels, one ArticleItemViewHolder per post, created and
 * bound with the follow type. The like callback goes to each holder when it is created, and the
 * open-detail callback is handed over again on every bind. When a vote changes a post in place,
 * the row is looked up again in the current snapshot and redrawn. DIFF matches posts across page
 * updates by articleId.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleItemViewHolder

/**
 * 关注频道的帖子分页列表：likeCallBack 处理点赞，articleCallBack 打开帖子详情
 */
class FollowedObjPostAdapter(
    private val likeCallBack: (ArticleInfoBean) -> Unit,
    private val articleCallBack: (ArticleInfoBean) -> Unit
) : PagingDataAdapter<ArticleInfoBean, ArticleItemViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleItemViewHolder {
        val binding = ItemCommunityArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The like callback is fixed for the life of this holder.
        return ArticleItemViewHolder(FOLLOW_TYPE, binding, likeCallBack)
    }

    override fun onBindViewHolder(holder: ArticleItemViewHolder, position: Int) {
        // Null is a placeholder that is not loaded yet, so the row is left as it was.
        val item = getItem(position) ?: return
        holder.bind(item, FOLLOW_TYPE, {
            // A vote result changes the item in place; redraw the row it sits in now.
            val pos = snapshot().indexOf(it)
            if (pos != -1) {
                notifyItemChanged(pos)
            }
        }, articleCallBack)
        // Applies the data-binding changes at once instead of on the next frame, so a recycled row
        // is not drawn with the previous post's values first.
        holder.binding.executePendingBindings()
    }

    private companion object {
        // 关注频道
        const val FOLLOW_TYPE = 0

        val DIFF = object : DiffUtil.ItemCallback<ArticleInfoBean>() {
            override fun areItemsTheSame(oldItem: ArticleInfoBean, newItem: ArticleInfoBean): Boolean =
                oldItem.articleId == newItem.articleId

            override fun areContentsTheSame(oldItem: ArticleInfoBean, newItem: ArticleInfoBean): Boolean =
                oldItem == newItem
        }
    }
}
