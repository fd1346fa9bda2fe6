/*
 * Shows chat media as date headers mixed with image cells; each element's isDate flag picks its
 * row kind. Date rows format the item's time. Content rows are bound only for image messages,
 * preferring the thumbnail URL. The caller supplies the list and the adapter reads it directly. A
 * null list reports zero items, so the non-null assertions in the other methods are reached only
 * when the list exists.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.NimMediaItemContentBinding
import com.dalsalor.yiyuan.databinding.NimMediaItemDateBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.DateContentViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.DateTitleViewHolder
import com.dalsalor.yiyuan.main.home.view.NimImageListDecoration
import com.dalsalor.yiyuan.utils.DateUtils
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 媒体内容适配器
 */
class MediaAdapter (val activity: Activity,private val mediaItems: MutableList<MediaAdapter.MediaItem>?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes chosen by getItemViewType from MediaItem.isDate.
     */
    companion object{
        private const val DATE_ITEM = 0
        private const val CONTENT_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (mediaItems!![position].isDate) DATE_ITEM else CONTENT_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATE_ITEM){
            val binding = NimMediaItemDateBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            DateTitleViewHolder(binding)
        }else{
            val binding = NimMediaItemContentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            DateContentViewHolder(binding)
        }

    }

    /**
     * The view type is looked up again from the data rather than from the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (getItemViewType(i) == DATE_ITEM){
            (holder as DateTitleViewHolder).bindDate(DateUtils.millis2String(mediaItems!![i].time,DateUtils.DEFAULT_FORMAT14))
        }else{
            val msg = mediaItems!![i].message
            // Only image messages with an ImageAttachment are bound here.
            if (msg.msgType == MsgTypeEnum.image && msg.attachment is ImageAttachment){
                val attachment = msg.attachment as ImageAttachment
                var url = ""
                // Falls back from the thumbnail to the full URL, then to an empty string when both
                // are empty.
                url = if (!TextUtils.isEmpty(attachment.thumbUrl)) {
                    attachment.thumbUrl
                } else if (!TextUtils.isEmpty(attachment.url)) {
                    attachment.url
                } else {
                    ""
                }
                (holder as DateContentViewHolder).bind(url, mediaItems[i].message,activity)
            }
        }
    }

    /**
     * Applies the same isDate test as getItemViewType, so callers outside the adapter can treat
     * header rows differently.
     */
    fun isDateItem(position: Int): Boolean{
        return getItemViewType(position) == DATE_ITEM
    }

    fun addImageDecoration(recyclerView: RecyclerView){
        // Adds a new decoration on every call, without checking whether one is already present.
        recyclerView.addItemDecoration(NimImageListDecoration(3))
    }

    override fun getItemCount(): Int {
        return mediaItems?.size ?: 0
    }

    /**
     * time is read only for date rows and stays 0 unless the caller sets it.
     */
    class MediaItem(val message: IMMessage, val isDate: Boolean) {
        var time: Long = 0L
    }

}
