/*
 * Shows one recommendation card. It loads the cover bitmap with Glide and sizes the image view so
 * it keeps the bitmap's aspect ratio across the screen width minus 34dp. It then shows or hides
 * the title and posts an exposure report built from bean fields plus load-source values looked up
 * from the view. Each load first clears the previous Glide target, so a reused holder drops its
 * earlier request before starting a new one.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Bitmap
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ActiveCardViewHolder(val binding: ItemRecommendActiveCardBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the last cover request so the next loadCover can clear it.
     */
    private var coverTarget: CustomTarget<Bitmap?>? = null
    /**
     * Index is fixed at 0 and the type comes from the bean; the tab title and id are null when the
     * lookup finds nothing.
     */
    private fun buildTrackData(view: View,data:RecommendResultBean): TrackData {
        val loadSource1 = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val tabId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return TrackData.create()
            .withDefaults()
            .withName(data.title)
            .withId(data.keyId.toString())
            .withIndex(0)
            .withType(data.type.toString())
            .withTabTitle(loadSource1)
            .withTabId(tabId)
    }
    fun loadCover( data: RecommendResultBean, cardOptions: RequestOptions){
        // Clearing first keeps an earlier, slower load from landing in this reused view after the
        // new one.
        coverTarget?.let { Glide.with(itemView.context).clear(it) }
        coverTarget = Glide.with(itemView.context).asBitmap().apply(cardOptions).load(data.pic)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val screenWidth : Int = DimensionUtils.getScreenWidth(itemView.context)
                    val padding = DimensionUtils.dpToPx(itemView.context,34)
                    val imageWidth : Int = resource.width
                    val imageHeight: Int = resource.height
                    val ratio: Float = imageWidth.toFloat() / imageHeight.toFloat()
                    // Example: a 1080px screen with 34dp at density 3 (102px) and a 600x300 bitmap
                    // gives ratio 2.0 and height (1080-102)/2 = 489px.
                    val height: Float = (screenWidth - padding).toFloat()/ratio
                    val layoutParams = binding.coverImage.layoutParams
                    layoutParams.height = height.toInt()
                    binding.coverImage.layoutParams = layoutParams
                    binding.coverImage.setImageBitmap(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        if (data.title.isNotEmpty()){
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = data.title
        }else{
            binding.titleView.visibility = View.GONE
        }
        // Posting runs the report after the current bind work, once the view sits in its hierarchy
        // for the track-value lookups.
        binding.root.post {
            reportClick(this@ActiveCardViewHolder,data)
        }
    }
    companion object{
        /**
         * Sends an exposure event despite the name. The jump URL and game OS are passed only when
         * linkType is 2, and the fifth argument is an empty string.
         */
        fun reportClick(holder: ActiveCardViewHolder,data:RecommendResultBean){
            val view = holder.itemView
            val trackData= holder.buildTrackData(view,data)
            var trackUrl:String? = null
            var os:String? = null
            if (data.linkType == 2){
                trackUrl = data.jumpurl
                os = data.gameOs
            }
            // For example, at adapter position 3 the id is "ActiveCardViewHolder3".
            val elementId =  ActiveCardViewHolder::class.java.simpleName + holder.bindingAdapterPosition
            TrackHelper.trackExposure(holder.binding.root,trackData,elementId,trackUrl,"",os)
        }
    }
}
