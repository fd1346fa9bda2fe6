/*
 * Adapts Glide to the picture-selector ImageEngine interface, so the picker's grid thumbnails,
 * album covers and full images all load through one shared Glide-backed instance. Each load method
 * first checks the context with ActivityCompatHelper.assertValidRequest and returns silently when
 * that check fails. It then builds a Glide request sized and transformed for its use.
 * pauseRequests and resumeRequests act on the requests Glide tracks for that context, so callers
 * can stop loading while a list scrolls and start it again afterwards.
 */
package app.util3

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.norteria.kapaiougdt00.R

class GlideEngine : ImageEngine {
    /**
     * The JVM initializes this holder only on first access, so the single GlideEngine is created
     * the first time getInstance is called.
     */
    private object ImageEngineHolder {
        val imageEngine = GlideEngine()
    }

    companion object {
        @JvmStatic
        fun getInstance(): GlideEngine {


            return ImageEngineHolder.imageEngine
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
//加载图片请求
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The image is decoded at 200x200 and center-cropped, so grid cells get small square
        // thumbnails instead of full-resolution bitmaps.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView)
    }

    /**
     * 加载原图
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 加载显示图片的 imageView
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {//加载图片请求
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // With no override or transform, Glide sizes the image to the ImageView's measured bounds.
        Glide.with(context)
                .load(url)
                .into(imageView)
    }

    /**
     * 暂停加载图片
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    /**
     * 开启加载图片
     */
    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // asBitmap shows animated sources as a still frame. The 180x180 override times
        // sizeMultiplier 0.5 requests about 90x90 pixels. CenterCrop runs before
        // RoundedCorners(8), so the corners are rounded on the cropped square.
        Glide.with(context)
                .asBitmap()//设置动态或者静态
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(CenterCrop(), RoundedCorners(8))
                .placeholder(R.drawable.ic_loading_placeholder)
                .into(imageView)
    }

    /**
     * Works like loadImage but shows the library placeholder until the image arrives. It is not
     * part of ImageEngine.
     */
    fun loadWithPlaceholder(context: Context, url: String, imageView: ImageView) {
//加载图片请求
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
                .load(url)
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView)
    }

    /**
     * After the validity check, context and imageView are force-unwrapped, and the result is
     * limited to maxWidth by maxHeight.
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {//加载图片请求
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        val requestBuilder = Glide.with(context!!).load(url).override(maxWidth, maxHeight)
        requestBuilder.into(imageView!!)
    }
}
