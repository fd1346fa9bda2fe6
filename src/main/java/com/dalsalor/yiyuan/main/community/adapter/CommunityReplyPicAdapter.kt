/*
 * Shows a reply's pictures as image cells, and tapping any cell opens ImageReaderActivity at that
 * index with the whole URL list and sourceType. When the list holds exactly one URL, the cell is
 * resized from the loaded image's own dimensions through a Glide custom target. Otherwise every
 * cell gets the fixed defItemHeight and loads through loadImage. defItemHeight also chooses
 * between two size sets for the single image, by comparing it with 62dp converted to pixels.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.onInterceptClick
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyPicLayoutBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.ImageTypeEnum
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.dalsalor.yiyuan.utils.getImageType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.norteria.kapaiougdt00.R
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewWidth

class CommunityReplyPicAdapter (
    private val picList: List<String>,
    private val defItemHeight: Int,
    private val sourceType: ImageSourceType?
) : RecyclerView.Adapter<CommunityReplyPicAdapter.CommunityReplyPicViewHolder>(){

    override fun getItemCount(): Int {
        return picList.count()
    }

    override fun onBindViewHolder(holder: CommunityReplyPicViewHolder, position: Int) {
        // A single picture is sized by its own aspect ratio
        if(picList.size==1){
            // With one element, position is always 0, so this is the same URL as
            // picList[position].
            holder.loadSingleImage(picList[0])
        }else{
            holder.bindImage(picList[position])
        }
        holder.itemView.onInterceptClick {
            // The position captured at bind time becomes the reader's starting index.
            ImageReaderActivity.startReader(holder.itemView.context,position,picList, sourceType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityReplyPicViewHolder {
        val binding = ItemCommunityReplyPicLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CommunityReplyPicViewHolder(defItemHeight,binding)
    }


    class CommunityReplyPicViewHolder(
        private val defItemHeight: Int,
        private val binding: ItemCommunityReplyPicLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root ){
        fun bindImage(imgUrl: String){
            // Only the height is forced here; the width is left as the layout defines it.
            binding.root.setViewHeight(defItemHeight)
            binding.ivImage.loadImage(imgUrl)
        }

        fun loadSingleImage(imgUrl: String){
            // SIZE_ORIGINAL makes Glide decode at the source size, so intrinsicWidth and
            // intrinsicHeight below reflect the real picture and not the view's bounds; the
            // placeholder drawable doubles as the error image.
            Glide.with(binding.ivImage)
                .load(imgUrl)
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .into(object : CustomViewTarget<ImageView,Drawable>(binding.ivImage){
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        view.setImageDrawable(errorDrawable)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        // Clears the drawable when Glide releases the resource, so the view does
                        // not keep showing an image that is no longer held.
                        view.setImageDrawable(null)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Long side target: 196dp when defItemHeight equals 62dp in pixels, else
                        // 148dp.
                        val targetSize = DimensionExt.dpToPx(if(defItemHeight == DimensionExt.dpToPx(62)) 196 else 148)
                        val w = resource.intrinsicWidth.toFloat()
                        val h = resource.intrinsicHeight.toFloat()
                        // Cases not matched leave the cell's dimensions untouched; only the
                        // drawable is set.
                        when(getImageType(resource.intrinsicWidth.toFloat(), resource.intrinsicHeight.toFloat())){
                            ImageTypeEnum.Vertical -> {
                                // Height is fixed to the target and width scales by ratio; e.g. a
                                // 300x600 image with a 500px target gives a 250x500 cell.
                                binding.root.setViewWidth(((targetSize/h)*w).toInt())
                                binding.root.setViewHeight(targetSize)
                            }
                            ImageTypeEnum.Horizontal -> {
                                AppLogUtil.logVerbose("replay", "comment: $defItemHeight $targetSize")
                                binding.root.setViewWidth(targetSize)
                                // Width is fixed and height divides by the aspect ratio; e.g.
                                // 800x400 has ratio 2, so a 500px target gives a 500x250 cell.
                                binding.root.setViewHeight((targetSize/(w/h)).toInt())
                            }
                            ImageTypeEnum.Square -> {
                                // Shadows the outer target with a smaller size used for both
                                // sides: 140dp or 105dp, selected by the same 62dp test.
                                val targetSize = DimensionExt.dpToPx(if(defItemHeight == DimensionExt.dpToPx(62)) 140 else 105)
                                binding.root.setViewWidth(targetSize)
                                binding.root.setViewHeight(targetSize)
                            }
                            else ->{}
                        }
                        // The drawable is set only after the cell has been resized.
                        view.setImageDrawable(resource)
                    }
                })
        }
    }
}
