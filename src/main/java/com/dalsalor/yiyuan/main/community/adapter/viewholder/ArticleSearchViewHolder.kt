/*
 * Fills a container with one tappable tag per hot-search entry, coloured from the entry's colour
 * string with "FA5246" passed as the fallback. Tapping a tag opens that entry's community post
 * page through WebActivity, then hands the entry to the caller's callback. Taps are debounced per
 * tag view through its lastClickTime extension property.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.databinding.ItemArticleSearchBinding
import com.dalsalor.yiyuan.databinding.TagHotCommunityBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.ColorConvertUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ArticleSearchViewHolder(private val binding: ItemArticleSearchBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindHotSearch(list: List<HotSearchBean>, hotSearchBack: (HotSearchBean) -> Unit) {
        val context = binding.root.context
        // Clearing first stops tags from piling up when the holder is bound again; an empty list
        // leaves the container empty.
        binding.orderLayout.removeAllViews()

        list.forEach { item ->
            val tagBinding = TagHotCommunityBinding.inflate(LayoutInflater.from(context))
            tagBinding.nameText.text = item.title
            val tagColor = ColorConvertUtils.parseColor(item.color, "FA5246")
            tagBinding.nameText.setTextColor(tagColor)
            tagBinding.root.setOnClickListener(object : View.OnClickListener {
                private val clickInterval: Long = 800

                @Instrumented
                override fun onClick(v: View) {
                    // This runs before the debounce check, so it sees every tap, including ignored
                    // ones.
                    VdsAgent.onClick(this, v)
                    val now = System.currentTimeMillis()
                    // Taps at 1000 ms and 1500 ms: the gap of 500 is not over 800, so the second
                    // is ignored. A tap at 1900 passes, because lastClickTime is still 1000.
                    // Checkable views skip the interval check.
                    if (now - tagBinding.root.lastClickTime > clickInterval || (v is Checkable)) {
                        tagBinding.root.lastClickTime = now
                        WebActivity.jump(
                            context,
                            "https://share.community.example/game/community/post/detail/" + item.commentId
                        )
                        // The callback fires only for taps that pass the debounce, after the page
                        // is opened.
                        hotSearchBack(item)
                    }
                }
            })
            binding.orderLayout.addView(tagBinding.root)
        }
    }
}
