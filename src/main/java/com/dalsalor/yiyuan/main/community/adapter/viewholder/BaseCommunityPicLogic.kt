/*
 * Binds a list of image URLs into a nine-grid picture layout, as either one large image or a
 * RecyclerView grid, and opens the full-screen reader when an image is tapped. bindPictures
 * decides the mode and calls updateSingleImageLayout to anchor the tip badge before any loading
 * starts. In single mode Glide loads the first URL, and its callback sizes the view by the image's
 * shape and shows the badge. In grid mode it builds the grid instead. Both paths report taps
 * through trackImageSource, and bindNormalPictures is bindPictures with both size flags off.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.main.community.adapter.ArticleImgAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.ImageTypeEnum
import com.dalsalor.yiyuan.utils.getImageType
import com.dalsalor.yiyuan.utils.ImageUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.norteria.kapaiougdt00.R
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewWidth

/**
 * All members are default methods, so an implementing view holder gets the whole binding logic and
 * keeps no state of its own.
 */
interface BaseCommunityPicLogic {
    fun trackImageSource(sourceType: ImageSourceType?) {
        // A null source or one that is not a CommunitySourceType returns without reporting
        // anything.
        val sourceType = sourceType as? CommunitySourceType ?: return

        // Maps imageStatus to the code sent to CommunityGioHelper: status 3 sends 2, and any
        // status not listed, such as 2, sends -1.
        val imageSource = when (sourceType.imageStatus) {
            1 -> 4
            3 -> 2
            4 -> 1
            5 -> 3
            else -> -1
        }
        CommunityGioHelper.communityClickNum(imageSource, sourceType.articleId)
    }

    fun bindPictures(
        context: Context,
        picList: List<String>,
        totalMargin: Int,
        singleFlag: Int,
        sourceType: ImageSourceType?,
        binding: LayoutNinePalaceGridPictureBinding,
        isSmall: Boolean,
        isCompact: Boolean
    ){

        // An empty list, or one holding a single empty URL, hides the block and returns before any
        // click listener or adapter is set.
        if (picList.isEmpty()) {
            binding.root.isVisible = false
            return
        } else if (picList.size == 1 && picList[0].isEmpty()) {
            binding.root.isVisible = false
            return
        }else {
            binding.root.isVisible = true
        }
        // A nonzero singleFlag forces single mode even for several URLs; only the first URL is
        // then loaded, but the reader still gets the whole list.
        val isSingleImage = picList.size == 1 || singleFlag != 0
        binding.singleIvCardView.isVisible = isSingleImage
        binding.cardArticleImg.isVisible = !isSingleImage
        
        // 更新约束关系
        updateSingleImageLayout(binding, isSingleImage)
        
        // The badge starts hidden and is shown again only by onResourceReady or by the
        // more-than-nine check in grid mode.
        binding.llImgTip.isVisible = false

        val imageView = binding.singleImageView
        if (binding.singleIvCardView.visibility == View.VISIBLE) {
            // Load the original size so that intrinsicWidth and intrinsicHeight below are the
            // source's real pixel dimensions and can be used to classify it.
            Glide.with(imageView)
                .load(picList.getOrNull(0))
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A failed load shows the error drawable in a fixed 150dp square.
                        imageView.setViewWidth(DimensionExt.dpToPx(150))
                        imageView.setViewHeight(DimensionExt.dpToPx(150))
                        imageView.setImageDrawable(errorDrawable)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(null)
                    }

                    override fun onResourceLoading(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        var drawable = resource
                        // The reference width is 196dp for small, 148dp for compact and 240dp
                        // otherwise; isSmall wins when both flags are set.
                        val containerW = if (isSmall) {
                            DimensionExt.dpToPx(196);
                        } else if (isCompact) {
                            DimensionExt.dpToPx(148);
                        } else {
                            DimensionExt.dpToPx(240);
                        }
                        val bitmap = ImageUtils.drawableToBitmap(resource) //图片的Bitmap
                        val imgW = resource.intrinsicWidth.toFloat() //图片的宽度
                        val imgH = resource.intrinsicHeight.toFloat()//图片的高度
                        when (getImageType(imgW, imgH)) {
                            ImageTypeEnum.Vertical -> {//竖图
                                // The width the image would have if its height were scaled to
                                // containerW. With containerW 720px, a 600x1200 image gives
                                // 720/1200*600 = 360.
                                val orientation = containerW / imgH * imgW
                                // In small or compact mode the height is fixed at containerW and
                                // the width follows. The early return skips the badge logic and
                                // setImageDrawable below, so the badge stays hidden.
                                if (isSmall || isCompact) {
                                    val scaledHeight = containerW
                                    val scaledWidth = orientation
                                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth.toInt(), scaledHeight, true)
                                    imageView.setViewWidth(scaledWidth.toInt())
                                    imageView.setViewHeight(scaledHeight)
                                    imageView.setImageBitmap(scaledBitmap)
                                    return
                                } else {
                                    // 宽度限制在120~190dp之间，高度按比例缩放，超出容器高度的部分裁掉
                                    var scaledWidth = orientation
                                    val scaledHeight: Float
                                    // The width is clamped to 120..190dp and the height follows
                                    // the ratio. At density 3, containerW 720 and orientation 300
                                    // are below 360, so the height becomes 360/(300/720) = 864 and
                                    // the width becomes 360.
                                    if (orientation < DimensionExt.dpToPx(120)) {
                                        scaledHeight = DimensionExt.dpToPx(120) / (orientation / containerW)
                                        scaledWidth = DimensionExt.dpToPx(120).toFloat()
                                    } else if (orientation > DimensionExt.dpToPx(190)) {
                                        scaledHeight = DimensionExt.dpToPx(190) / (orientation / containerW)
                                        scaledWidth = DimensionExt.dpToPx(190).toFloat()
                                    } else {
                                        scaledHeight = containerW.toFloat()
                                    }
                                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth.toInt(), scaledHeight.toInt(), true)
                                    // The height is capped at containerW and the bitmap is cropped
                                    // from the top: in the case above, 864 rows become 720.
                                    val displayHeight = if (scaledHeight < containerW) scaledHeight else containerW.toFloat()
                                    drawable = ImageUtils.bitmap2Drawable(
                                        context,
                                        Bitmap.createBitmap(scaledBitmap, 0, 0, scaledWidth.toInt(), displayHeight.toInt())
                                    )
                                    imageView.setViewWidth(scaledWidth.toInt())
                                    imageView.setViewHeight(displayHeight.toInt())
                                }
                            }
                            ImageTypeEnum.Horizontal -> {//横图
                                if (isSmall || isCompact) {
                                    // The width fills containerW and the height follows the ratio:
                                    // a 1600x900 image in 720px gets a height of 405.
                                    val containerH = containerW / (imgW / imgH)
                                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, containerW, containerH.toInt(), true)
                                    imageView.setViewWidth(containerW)
                                    imageView.setViewHeight(containerH.toInt())
                                    imageView.setImageBitmap(scaledBitmap)
                                    return
                                } else {
                                    // 高度限制在120~160dp之间，宽度按比例缩放
                                    var scaledWidth = containerW.toFloat()
                                    // The height is clamped to 120..160dp and the width is scaled
                                    // by the same factor. At density 3 and containerW 720, a
                                    // 2000x500 image gives a height of 180, which is raised to
                                    // 360, so the width becomes 720/180*360 = 1440.
                                    var scaledHeight = containerW / (imgW / imgH)
                                    if (scaledHeight < DimensionExt.dpToPx(120)) {
                                        scaledWidth = scaledWidth / scaledHeight * DimensionExt.dpToPx(120).toFloat()
                                        scaledHeight = DimensionExt.dpToPx(120).toFloat()
                                    } else if (scaledHeight > DimensionExt.dpToPx(160)) {
                                        scaledWidth = scaledWidth / scaledHeight * DimensionExt.dpToPx(160).toFloat()
                                        scaledHeight = DimensionExt.dpToPx(160).toFloat()
                                    }
                                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth.toInt(), scaledHeight.toInt(), true)
                                    drawable = ImageUtils.bitmap2Drawable(context, scaledBitmap)
                                    // The view keeps containerW as its width even when the scaled
                                    // bitmap came out wider or narrower.
                                    imageView.setViewWidth(containerW)
                                    imageView.setViewHeight(scaledHeight.toInt())
                                }
                            }
                            ImageTypeEnum.Square -> {
                                if (isSmall || isCompact) {
                                    val scaledHeight: Int
                                    val scaledWidth: Int
                                    // The longer side of the image fills size, which is 140dp when
                                    // small and 105dp when compact. The view is still set to a
                                    // size x size square, so the shorter side leaves space around
                                    // the bitmap.
                                    val size: Int = DimensionExt.dpToPx(if (isSmall) 140 else 105)
                                    if (imgW > imgH) {
                                        scaledWidth = size
                                        scaledHeight = (size / (imgW / imgH)).toInt()
                                    } else {
                                        scaledHeight = size
                                        scaledWidth = (size / imgH * imgW).toInt()
                                    }

                                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                                    imageView.setImageBitmap(scaledBitmap)
                                    imageView.setViewHeight(size)
                                    imageView.setViewWidth(size)
                                    return
                                } else {
                                    // 过小的图放大到120dp，过大的图缩小到180dp，其余按原尺寸显示
                                    if (imgW < DimensionExt.dpToPx(120) && imgH < DimensionExt.dpToPx(120)) {
                                        imageView.setViewHeight(DimensionExt.dpToPx(120))
                                        imageView.setViewWidth(DimensionExt.dpToPx(120))
                                    } else if (imgW > DimensionExt.dpToPx(180) && imgH > DimensionExt.dpToPx(180)) {
                                        imageView.setViewHeight(DimensionExt.dpToPx(180))
                                        imageView.setViewWidth(DimensionExt.dpToPx(180))
                                    } else {
                                        // For images between the thresholds, the view takes the
                                        // image's own pixel size.
                                        imageView.setViewWidth(resource.intrinsicWidth)
                                        imageView.setViewHeight(resource.intrinsicHeight)
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                        //高度不小于屏幕高度的1.25倍视为长图
                        val isLongImage = (imgH >= ((DimensionUtils.getScreenHeight(context) * 1.25)))
                        val isMulti = picList.size > 1
                        binding.llImgTip.isVisible = isLongImage || isMulti
                        binding.ivImgTip.isVisible = isMulti
                        // A count takes precedence over the long-image label. In single mode it
                        // appears only when singleFlag forced one image out of several.
                        if (isMulti) {
                            binding.countView.text = "${picList.size}"
                        } else if (isLongImage) {
                            binding.countView.text = "长图"
                        } else {
                            binding.llImgTip.isVisible = false
                        }
                        // Shows either the original resource or the rescaled bitmap built in the
                        // branches above.
                        imageView.setImageDrawable(drawable)
                    }
                })
        } else {
            // In grid mode any pending or finished load on the hidden single view is cleared, so a
            // reused view cannot show an old image.
            Glide.with(imageView).clear(imageView)
        }
        //点击查看大图
        imageView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Taps within 800ms of the last recorded tap are ignored, using a timestamp stored on
            // the view. A Checkable view is never debounced.
            if (currentTimeMillis - imageView.getLastClickTime() > 800L || imageView is Checkable) {
                imageView.setLastClickTime(currentTimeMillis)
                // The single view always opens the reader at index 0.
                ImageReaderActivity.startReader(context, 0, picList, sourceType)
                trackImageSource(sourceType)
            }
        }

        val spaceSize = DimensionExt.dpToPx(4)

        if (binding.cardArticleImg.visibility == View.VISIBLE){

            //默认3列，如果图片为2和4，就走2列
            val count = if (picList.size == 2 || picList.size == 4) 2 else 3
            binding.rvArticlePic.layoutManager = GridLayoutManager(context, count)
            // A grid tap opens the reader at the tapped position. Unlike the single view, this
            // callback has no debounce.
            binding.rvArticlePic.adapter = ArticleImgAdapter(picList, totalMargin) { pos ->
                ImageReaderActivity.startReader(context, pos, picList, sourceType)
                trackImageSource(sourceType)
            }
            //取消rv的间距
            for (index in 0 until binding.rvArticlePic.itemDecorationCount){
                binding.rvArticlePic.removeItemDecoration(binding.rvArticlePic.getItemDecorationAt(index))
            }
            // The decoration gives a left gap to every column except the first and a bottom gap to
            // every row except the last.
            binding.rvArticlePic.addItemDecorationCallbacks { pos, itemCount, outRect ->
                val leftMargin = when (count) {
                    2 -> {
                        //下标0和2在左列，左间距为0，其余为4
                        if (pos == 0 || pos == 2) DimensionExt.dpToPx(0) else spaceSize
                    }
                    else -> {//3列时每行第一张左间距为0，其余为4
                        // (pos + 1) % count == 1 is true for the first item of each row: with
                        // three columns, positions 0, 3 and 6 get no left gap.
                        if ((pos + 1) % count == 1) 0 else spaceSize
                    }
                }
                // Compares the item's row with the last row. With 5 items in 3 columns the last
                // row is 1, so position 4 gets 0 and position 2 gets 4dp.
                val bottomMargin = if ((itemCount - 1) / count == pos / count) 0 else spaceSize
                outRect.set(leftMargin, 0, 0, bottomMargin)
            }
            // More than nine images shows the badge with the total count over the grid.
            if (picList.size > 9){
                binding.llImgTip.isVisible = true
                binding.ivImgTip.isVisible = true
                binding.countView.text = "${picList.size}"
            }
        }
        // Applies the pending data-binding changes at once rather than on the next frame.
        binding.executePendingBindings()
    }

    fun bindNormalPictures(
        context: Context,
        picList: List<String>,
        totalMargin: Int,
        singleFlag: Int,
        sourceType: ImageSourceType?,
        binding: LayoutNinePalaceGridPictureBinding
    ) {
        // Both size flags are false, so the full-size rules apply, with a reference width of
        // 240dp.
        bindPictures(context, picList, totalMargin, singleFlag, sourceType, binding, false, false)
    }

    fun updateSingleImageLayout(
        binding: LayoutNinePalaceGridPictureBinding,
        isSingleImage: Boolean
    ) {
        // 标签跟随单图或九宫图锚定
        val anchorViewId = if (isSingleImage) binding.singleIvCardView.id else binding.cardArticleImg.id
        (binding.llImgTip.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            endToEnd = anchorViewId
            bottomToBottom = anchorViewId
            // The params are assigned back so that the view lays itself out again with the new
            // anchors.
            binding.llImgTip.layoutParams = this
        }
    }
}
