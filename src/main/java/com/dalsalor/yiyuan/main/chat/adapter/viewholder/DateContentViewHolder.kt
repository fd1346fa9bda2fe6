/*
 * Shows one image from a chat message in a media grid. Glide loads the given url into the cell,
 * and tapping the image opens NimGroupBigImageActivity for the same message, using the passed
 * Activity as both the Glide scope and the launching context.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimMediaItemContentBinding
import com.dalsalor.yiyuan.main.chat.activity.NimGroupBigImageActivity
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage

class DateContentViewHolder(var binding: NimMediaItemContentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(url: String?, message: IMMessage, context: Activity) {
        Glide.with(context)
            .load(url)
            .into(binding.contentImage)

        binding.contentImage.setOnClickListener {
            NimGroupBigImageActivity.start(context, message)
        }
    }
}
