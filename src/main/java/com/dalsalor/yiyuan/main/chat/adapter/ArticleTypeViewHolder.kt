/*
 * Holds the inflated ItemArticleTypeBinding so ArticleTypeAdapter can reach the row's title view.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemArticleTypeBinding

class ArticleTypeViewHolder(val binding: ItemArticleTypeBinding) :
    RecyclerView.ViewHolder(binding.root)
