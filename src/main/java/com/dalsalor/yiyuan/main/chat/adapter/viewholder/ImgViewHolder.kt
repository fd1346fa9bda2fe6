/*
 * Shows an image message inside the extraContainer that MessageBaseViewHolder provides. The
 * content layout is inflated lazily the first time it is needed. Glide then loads the attachment
 * URL as a bitmap into a CustomTarget that is kept in imageTarget. Before each load the previous
 * target is cleared, so a slow earlier request cannot draw into a recycled row. Images that are
 * too tall are cropped and their caption is shown. A tap opens the large-image viewer, held back
 * by a 500 ms debounce, and a long press calls back to whoever registered through
 * setOnLongClickCallback.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.NimImgItemBinding
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class ImgViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    /**
     * This debounce timestamp lives on the holder, so it carries over when the holder is rebound
     * to another message.
     */
    var lastClickTime = 0L

    private var onLongClickCallback: (() -> Unit)? = null

    private var imageTarget: CustomTarget<Bitmap>? = null

    /**
     * lazy caches its first result, including null, so if extraContainer is null on first access
     * no content is ever shown for this holder.
     */
    private val contentBinding by lazy {
        extraContainer?.let {
            NimImgItemBinding.inflate(LayoutInflater.from(it.context), it, true)
        }
    }

    fun setOnLongClickCallback(onLongCallBack: () -> Unit) {
        onLongClickCallback = onLongCallBack
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        val binding = contentBinding ?: return
        val imageView = binding.imageView ?: return
        if (message.attachment !is ImageAttachment) return
        val url = (message.attachment as ImageAttachment).url

        // Clearing the old target first lets Glide cancel a request still in flight for the
        // previous message, so its onResourceReady never overwrites this row.
        Glide.with(imageView).clear(imageTarget)
        imageTarget = Glide.with(imageView)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(object : CustomTarget<Bitmap>() {
                // The bitmap belongs to Glide, so the view drops it and shows the placeholder.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    this@ImgViewHolder.showBitmap(resource, imageView)
                }
            })

        imageView.setOnClickListener {
            val activity = CommunityPermissionUtil.getTopActivity() ?: return@setOnClickListener
            val instance = NimManager.getInstance()
            // Tracking runs before the debounce check, so a quick double tap is tracked twice but
            // opens the viewer only once.
            GGSMD.trackViewImageClick(instance.teamId, instance.roomName, 1, url, 2)
            if (System.currentTimeMillis() - lastClickTime > 500) {
                lastClickTime = System.currentTimeMillis()
                NimViewBigImageActivity.startWithMessage(activity, message)
            }
        }

        imageView.setOnLongClickListener {
            onLongClickCallback?.invoke()
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            true
        }
    }

    private fun showBitmap(bitmap: Bitmap, view: ImageView) {
        // Example: a 700×1400 bitmap has ratio 0.5, below 0.7, so newHeight = 700 / 0.7 = 1000 and
        // the top 700×1000 part is shown with the caption. A 800×1000 bitmap has ratio 0.8 and is
        // shown whole with the caption hidden. Because ratio < 0.7 means width / 0.7 < height,
        // newHeight always stays within the bitmap.
        if (bitmap.width.toFloat() / bitmap.height < 0.7f) {
            val newHeight = (bitmap.width / 0.7f).toInt()
            val bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, newHeight)
            view.setImageBitmap(bmp)
            contentBinding?.captionText?.apply {
                visibility = View.VISIBLE
            }
        } else {
            view.setImageBitmap(bitmap)
            // The caption is set in both branches because a recycled holder may still show it from
            // a tall image bound earlier.
            contentBinding?.captionText?.apply {
                visibility = View.GONE
            }
        }
    }

    override fun isPaddingEnabled(): Boolean {
        return false
    }
}
