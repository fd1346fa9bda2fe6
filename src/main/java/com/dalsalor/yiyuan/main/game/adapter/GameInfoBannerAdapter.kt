/*
 * Feeds a ViewPager with banner pages for a game: an optional first page holding either a video
 * player or a head image, then one page per extra image, shown full width or at about half width
 * in vertical mode. getItemType and getOtherImageIndex map a pager position to a page kind and an
 * index into otherImg, and instantiateItem, getPageWidth and the click handling build on them.
 * Each page's root is attached to the container, and its binding is returned as the page key. Once
 * an image loads or the video page first lays out, its measured size is cached per position and
 * passed to any coroutine suspended in getSize; destroyItem cancels such waits and drops the cache
 * entry.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter

import coil.load
import coil.request.ImageRequest
import coil.target.ImageViewTarget

import com.dalsalor.yiyuan.databinding.ItemGameInfoBannerImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameInfoBannerVideoBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class GameInfoBannerAdapter(
    private val lifecycleOwner: LifecycleOwner,   //视频组件需要
    private val verticalMode: Boolean,            //是否用竖图显示
    private val video: String?,                   //视频地址
    private val headImg: String?,                 //banner图
    private val otherImg: List<String>,           //其余banner图
) : PagerAdapter() {

    /**
     * Always 0 or 1. When both counts are 1, the video takes the shared first page and the head
     * image only serves as the video's cover.
     */
    private val videoCount = if (video.isNullOrEmpty()) 0 else 1
    private val headImageCount = if (headImg.isNullOrEmpty()) 0 else 1
    /**
     * Continuations of getSize calls still waiting for a position's size. There is at most one per
     * position, since a later call for the same position overwrites the entry.
     */
    private val pendingSizeRequests = ArrayMap<Int, CancellableContinuation<Size>>()
    /**
     * Sizes recorded after an image load or after the video page's first layout, keyed by pager
     * position and removed when the page is destroyed.
     */
    private val sizeCache = ArrayMap<Int, Size>()
    // 单图事件监听
    var onItemEventListener: OnItemEventListener? = null


    /**
     * 返回页数
     * 视频与首图共用第一页
     */
    override fun getCount(): Int {
        // Example: a video and a head image with 3 other images gives 1 + 3 = 4 pages; neither,
        // with 3 images, gives 3.
        return (if (videoCount != 0) videoCount else headImageCount) + otherImg.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are keyed by their binding, so a view matches when it is that binding's root.
        return obj is ViewBinding && obj.root == view
    }

    /**
     * 告诉系统每页占多大的宽度
     * 将banner图片的第一页，和其他图片的适配
     */
    override fun getPageWidth(position: Int): Float {
        return when (getItemType(position)) {
            Type.VIDEO,                       //全覆盖
            Type.HEAD_IMG,                    //全覆盖
            Type.OTHER_IMG_HORIZONTAL -> 1f   //全覆盖
            // Vertical extra images take 0.52 of the pager width, so roughly two show side by
            // side.
            Type.OTHER_IMG_VERTICAL -> 0.52f  //约1/2
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context

        val type = getItemType(position)

        when (type) {
            Type.HEAD_IMG -> {
                // Inflating with attachToRoot true adds the page to the container here;
                // destroyItem removes it again.
                val binding = ItemGameInfoBannerImgBinding.inflate(LayoutInflater.from(context), container, true)

                // HEAD_IMG is only returned when there is no video and headImg is non-empty, which
                // the !! relies on. The head image gets no click listener.
                loadImg(binding.iv, headImg!!, position)

                return binding
            }

            Type.OTHER_IMG_VERTICAL,
            Type.OTHER_IMG_HORIZONTAL -> {
                val binding = ItemGameInfoBannerImgBinding.inflate(LayoutInflater.from(context), container, true)

                if (type == Type.OTHER_IMG_VERTICAL) {
                    // 左右各+8dp = 16dp
                    val hPadding = DimensionUtils.dpToPx(context, 8)
                    binding.root.setPadding(hPadding, 0, hPadding, 0)
                }

                // Example: with a head image first, pager position 2 maps to otherImg[1].
                val imgIndex = getOtherImageIndex(position)
                val img = binding.iv
                loadImg(img, otherImg[imgIndex], position)

                binding.root.setOnClickListener {
                    // Reports the index inside otherImg, not the pager position.
                    onItemEventListener?.onImageClick(otherImg[imgIndex], imgIndex)
                }
                return binding
            }

            Type.VIDEO -> {
                val binding = ItemGameInfoBannerVideoBinding.inflate(LayoutInflater.from(context), container, true)

                // 显示视频播放控件
                binding.player.showControls()

                // 组件播放器创建时需要传递相应生命周期owner
                binding.player.setLifecycleOwner(lifecycleOwner)

                // 设置播放地址，判断是否为流量
                val type = PlayerUtils.getNetworkType(context)
                // Autoplay is off only on a mobile network when the player manager is set not to
                // play on mobile data; every other network type autoplays.
                val autoPlay = !(type == PlayerUtils.NETWORK_MOBILE && !VideoViewManager.instance().playOnMobileNetwork())
                // VIDEO is only returned when video is non-empty, which the !! relies on.
                binding.player.playVideo(video!!, autoPlay)

                // 设置封面
                if (headImg != null) {
                    binding.player.setThumbView(headImg)
                }
                // 获取播放界面尺寸，用于与生成Size对象
                binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        val root = binding.root
                        // Removed on its first call, so the size is taken once, from the first
                        // layout.
                        root.removeOnLayoutChangeListener(this)

                        // An exact current width with an unspecified height yields the player's
                        // natural height for that width. That height is then pinned into its
                        // layout params.
                        root.measure(
                            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val size = Size(root.width, root.measuredHeight)
                        root.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = size.width
                            height = size.height
                        }
                        // Caching before resuming lets later getSize calls return at once; the
                        // pending entry is then cleared.
                        sizeCache[position] = size
                        pendingSizeRequests[position]?.resume(size)
                        pendingSizeRequests.remove(position)
                    }
                })
                // 静音回调
                binding.player.setSoundBtnClickListener { onItemEventListener?.onSoundClick() }
                // 全屏回调
                binding.player.setFullscreenBtnClickListener { onItemEventListener?.onFullscreenClick() }
                // 进度监听
                binding.player.progressListener = { current, duration -> onItemEventListener?.onProgressChanged(current, duration) }

                return binding
            }
        }
    }

    // 释放视频播放的资源
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Cancelling runs the handler registered in getSize, so a coroutine awaiting this page's
        // size ends with cancellation instead of waiting on a page that is gone.
        pendingSizeRequests[position]?.cancel()
        // With the size dropped, a later getSize for this position waits until the page is
        // instantiated again.
        sizeCache.remove(position)
        if (obj is ViewBinding) {
            container.removeView(obj.root)
            if (obj is ItemGameInfoBannerVideoBinding) {
                // Only video pages hold a player that needs releasing.
                obj.player.releasePlayer()
            }
        }
    }


    /**
     * 加载图片，成功后记录图片尺寸
     */
    private fun loadImg(view: ImageView, url: String, position: Int): Unit {
        view.load(url) {
            // Any waiting getSize for this position is cancelled when the load is cancelled or
            // fails, so it never hangs on an image that will not arrive.
            val onErrorOrCancel: (ImageRequest) -> Unit = {
                pendingSizeRequests[position]?.cancel()
            }
            listener(
                onCancel = onErrorOrCancel,
                onError = { request, result ->
                    onErrorOrCancel(request)
                    result.printStackTrace()
                },
                onSuccess = { request, _ ->
                    // 获取首图的尺寸，用于与生成Size对象（横/竖需要单独处理）
                    val targetView = (request.target as? ImageViewTarget)?.view
                    if (targetView != null) {
                        // Measures at the current width with unbounded height to get the height
                        // the view takes with the loaded image, then fixes both values in the
                        // layout params.
                        targetView.measure(
                            View.MeasureSpec.makeMeasureSpec(targetView.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                        val size = Size(targetView.width, targetView.measuredHeight)
                        view.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = size.width
                            height = size.height
                        }
                        sizeCache[position] = size
                        pendingSizeRequests[position]?.resume(size)
                        pendingSizeRequests.remove(position)
                    } else {
                        // A target that is not an ImageViewTarget gives no size and is handled
                        // like a failure.
                        onErrorOrCancel(request)
                    }
                }
            )
        }
    }


    /** 根据position（list下标）获取Type */
    fun getItemType(position: Int): Type {
        // The list's first slot holds the first-page kind, if any, and every position past the
        // list falls back to the other-image kind. Example: a video plus 3 images gives [VIDEO,
        // other], so position 0 is VIDEO and 1 to 3 are other images. With no first page, position
        // 0 is already an other image.
        val otherImageType = if (verticalMode) Type.OTHER_IMG_VERTICAL else Type.OTHER_IMG_HORIZONTAL
        return listOfNotNull(
            when {
                videoCount != 0 -> Type.VIDEO
                headImageCount != 0 -> Type.HEAD_IMG
                else -> null
            },
            if (otherImg.isEmpty()) null else otherImageType
        ).getOrNull(position) ?: otherImageType
    }

    /**
     * 根据position（list下标）获取该position的图片宽高
     * PagerAdapter加载并显示一项（item/page）时，才会调用 #intantiateItem
     * 所以，尺寸可能为空，使用 resume(suspend)
     */
    suspend fun getSize(position: Int): Size {
        // Resumes at once from the cache. Otherwise it parks the continuation until loadImg or the
        // video layout listener resumes it, or until cancellation removes it from the pending map.
        return suspendCancellableCoroutine { cont ->
            val cachedSize = sizeCache[position]
            if (cachedSize != null) {
                cont.resume(cachedSize)
            } else {
                cont.invokeOnCancellation {
                    pendingSizeRequests.remove(position)
                }
                pendingSizeRequests[position] = cont
            }
        }

    }

    /** 根据position获取item的下标 */
    fun getOtherImageIndex(position: Int): Int {
        // First-page kinds return the position itself, which is 0; other images subtract the
        // first-page count. Example: position 2 gives index 2 with no video or head image, and 1
        // with one.
        return when (getItemType(position)) {
            Type.HEAD_IMG,
            Type.VIDEO -> position

            Type.OTHER_IMG_HORIZONTAL,
            Type.OTHER_IMG_VERTICAL -> position - (if (videoCount != 0) videoCount else headImageCount)
        }
    }

    // banner图类型区分
    enum class Type {
        VIDEO, HEAD_IMG, OTHER_IMG_VERTICAL, OTHER_IMG_HORIZONTAL
    }

    // banner图事件接口
    interface OnItemEventListener {
        /** 视频静音按钮事件 */
        fun onSoundClick()

        /** 视频全屏按钮事件 */
        fun onFullscreenClick()

        /** 视频播放进度监听 */
        fun onProgressChanged(currentPosition: Int, duration: Int)

        /** 图片click事件 */
        fun onImageClick(url: String, position: Int)
    }
}
