/*
 * Holder that keeps the article image item binding so ArticleImgAdapter can reach its views when
 * it binds.
 */
package com.dalsalor.yiyuan.main.community.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBinding

class ArticleImgViewHolder(val binding: ItemCommunityArticleImgBinding) :
    RecyclerView.ViewHolder(binding.root)
