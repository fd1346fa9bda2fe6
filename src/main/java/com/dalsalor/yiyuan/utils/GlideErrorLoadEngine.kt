/*
 * Wraps Glide image loading into an ImageView, with a loading drawable chosen by loadingType
 * through LoadingDrawables. loadImage and loadRoundedImage hand the view straight to Glide;
 * loadRoundedImage first applies a center crop and rounded corners. loadScaledHeight and
 * loadScaledWidth instead receive the decoded bitmap in a CustomTarget. They resize one side of
 * the view to keep the image's aspect ratio and then set the bitmap. On failure they give that
 * side a fixed 183 dp and show the loading drawable. All four are reached through the lazily
 * created shared instance.
 */
package com.dalsalor.yiyuan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.LazyThreadSafetyMode

/**
 *
 * @Describe 加载图片
 */
class GlideErrorLoadEngine {

    companion object {

        /**
         * Created once on first access under a lock; the class has no fields, so the instance only
         * groups the loaders.
         */
        val instance: GlideErrorLoadEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlideErrorLoadEngine()
        }
    }

     /**
      * Fits the image to a width of screen width minus 34 dp and sets the view's height to match
      * the aspect ratio; only layoutParams.height is changed.
      */
     fun loadScaledHeight(context: Context, imageUrl: String,loadingType:Int, imageView: ImageView) {
        val loadingDrawable: Int = LoadingDrawables.getLoadingDrawable(loadingType)
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(loadingDrawable)
                .error(loadingDrawable)
                .into(object : CustomTarget<Bitmap>() {
                    // A CustomTarget created without a size receives the bitmap at its original
                    // size, so its width and height give the source image's aspect ratio.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Calculate aspect ratio and the matching height
                        val aspectRatio = resource.width.toFloat() / resource.height
                        val newWidth = DimensionUtils.getScreenWidth(context) - DimensionUtils.dpToPx(context,34)
                        // Example: a 1600×900 bitmap has ratio 1.778; if the available width is
                        // 978 px, the height becomes (978 / 1.778).toInt() = 550 px.
                        val newHeight = (newWidth / aspectRatio).toInt()
                        // Update ImageView height
                        var layoutParams = imageView.layoutParams
                        layoutParams.height = newHeight.toInt()
                        imageView.layoutParams = layoutParams
                        // Set the loaded bitmap
                        imageView.setImageBitmap(resource)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        var layoutParams = imageView.layoutParams

                        // With no bitmap there is no ratio, so the view falls back to a fixed 183
                        // dp height.
                        layoutParams.height = DimensionUtils.dpToPx(context,183)
                        imageView.layoutParams = layoutParams


                        // Show local image in case of load failure
                        imageView.setImageResource(loadingDrawable)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }







    /**
     * Uses the given height, in dp, to compute the width from the aspect ratio; only
     * layoutParams.width is changed, and the view's own height is left as it is.
     */
    fun loadScaledWidth(context: Context, imageUrl: String,height:Int,loadingType:Int, imageView: ImageView) {
        val loadingDrawable: Int = LoadingDrawables.getLoadingDrawable(loadingType)
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(loadingDrawable)
                .error(loadingDrawable)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Calculate aspect ratio and the matching width
                        val aspectRatio = resource.width.toFloat() / resource.height
                        // Example: height 100 and an 800×600 bitmap (ratio 1.333); if dpToPx
                        // returns 300 px, the width is 300 × 1.333 = 400 px.
                        val newWidth = DimensionUtils.dpToPx(context,height) * aspectRatio
                        // Update ImageView width
                        var layoutParams = imageView.layoutParams
                        layoutParams.width = newWidth.toInt()
                        imageView.layoutParams = layoutParams
                        // Set the loaded bitmap
                        imageView.setImageBitmap(resource)
                        AppLogUtil.logDebug("获取图片的宽度","imgWidth.toInt() =" +newWidth.toInt())
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        var layoutParams = imageView.layoutParams

                        // On failure the width falls back to a fixed 183 dp.
                        layoutParams.width = DimensionUtils.dpToPx(context,183)
                        imageView.layoutParams = layoutParams
                        // Show local image in case of load failure
                        imageView.setImageResource(loadingDrawable)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    /**
     * 加载图片；加载中与失败时显示 loadingType 对应的占位图
     */
    fun loadImage(context: Context, imageUrl: String?, loadingType: Int, imageView: ImageView) {
        // Glide shows this drawable while loading and again if the load fails; with no fallback
        // set, Glide also shows the error drawable when imageUrl is null.
        val loadingDrawable: Int = LoadingDrawables.getLoadingDrawable(loadingType)
        Glide.with(context)
                .load(imageUrl)
                .placeholder(loadingDrawable)
                .error(loadingDrawable)
                .into(imageView)
    }

    /**
     * 加载圆角图片，radius 单位 dp；加载中与失败时显示 loadingType 对应的占位图
     */
    fun loadRoundedImage(context: Context, imageUrl: String?, radius: Int, loadingType: Int, imageView: ImageView) {
        val loadingDrawable: Int = LoadingDrawables.getLoadingDrawable(loadingType)
        Glide.with(context)
                .load(imageUrl)
                .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(context, radius)))
                .placeholder(loadingDrawable)
                .error(loadingDrawable)
                .into(imageView)
    }
}
