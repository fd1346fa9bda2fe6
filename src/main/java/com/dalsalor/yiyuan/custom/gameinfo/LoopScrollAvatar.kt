/*
 * Horizontal carousel of three round avatars that moves one slot to the right on each
 * startScrollAnimation call. Avatars are read round-robin from looperList, a reversed copy of the
 * data. They are shown in ImageViews taken from imageViewPool, which go back to the pool once they
 * leave. Child order carries the positions: after setLooperImageList child 0 is right, 1 is center
 * and 2 is left, and each step appends a new left view and removes child 0.
 */
package com.dalsalor.yiyuan.custom.gameinfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.bean.game.DownUserInfo
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide

/**
 * 循环滚动头像
 */
class LoopScrollAvatar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Length of each step's animations, in milliseconds.
     */
    private val animDuration = 700L
    private val sideScale = 0.7f
    private val avatarSize = DimensionUtils.intDpToPxWithContext(16, context)
    private val looperList = arrayListOf<DownUserInfo>()
    private var currentIndex = 0
    /**
     * Stays 0 until onSizeChanged runs, so a step started before that moves nothing sideways.
     */
    private var translationDistance = 0f

    /**
     * Four views cover the three shown plus the one entering during a step; more are created only
     * if the pool runs empty.
     */
    private val imageViewPool: MutableList<ImageView> = mutableListOf(
        createAvatarImageView(),
        createAvatarImageView(),
        createAvatarImageView(),
        createAvatarImageView()
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Distance between neighbouring slots. Example: width 100 and avatarSize 16 give 42, so
        // the slots sit at 0, 42 and 84.
        translationDistance = (width - avatarSize) / 2f
    }

    /**
     * 设置走马灯的图片数据
     */
    fun setLooperImageList(dataList: ArrayList<DownUserInfo>) {
        looperList.clear()
        // The new list may be shorter than the old one, so reading starts again at its first entry.
        currentIndex = 0

        // Reversed: [A, B, C] is stored as [C, B, A], so C goes right, B center and A left.
        for (index in dataList.indices.reversed()) {
            looperList.add(dataList[index])
        }

        addAvatarView(RelativeLayout.ALIGN_PARENT_RIGHT)
        addAvatarView(RelativeLayout.CENTER_HORIZONTAL)
        addAvatarView()
    }

    fun startScrollAnimation() {
        addAvatarView()

        getChildAt(3)?.apply {
            alpha = 0.6f
            scaleX = sideScale
            scaleY = sideScale
            // The new view starts one slot left of the left edge, faded and shrunk, and grows into
            // the left slot.
            translationX = -translationDistance
            animate().translationXBy(translationDistance).alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(animDuration).start()
        }

        // The center and left views slide one slot right; translations add up, so a view added at
        // left reaches the right after two steps.
        getChildAt(1)?.animate()?.translationXBy(translationDistance)?.setDuration(animDuration)
            ?.start()
        getChildAt(2)?.animate()?.translationXBy(translationDistance)?.setDuration(animDuration)
            ?.start()

        getChildAt(0)?.apply {
            val view = this
            animate().translationXBy(translationDistance).alpha(0f).scaleX(sideScale)
                .scaleY(sideScale).setDuration(animDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The listener is cleared because the view's animator is reused when this
                        // pooled view animates again.
                        view.animate().setListener(null)
                        view.clearAnimation()
                        // Reset so the view starts neutral when it is taken from the pool again.
                        view.translationX = 0f
                        view.scaleX = 1f
                        view.scaleY = 1f
                        view.alpha = 1f
                        // Removal shifts the remaining children down, so the next step again finds
                        // the rightmost view at index 0.
                        this@LoopScrollAvatar.removeView(view)
                        imageViewPool.add(view as ImageView)
                    }
                }).start()
        }
    }

    fun addAvatarView(rule: Int = RelativeLayout.ALIGN_PARENT_LEFT) {
        // The early return on an empty list keeps the modulo below from dividing by zero.
        if (looperList.isEmpty()) {
            return
        }
        val avatarView =
            if (imageViewPool.size > 0) imageViewPool[0] else createAvatarImageView()
        imageViewPool.remove(avatarView)

        Glide.with(getContext()).load(looperList[currentIndex].headImg).into(avatarView)
        avatarView.scaleType = ImageView.ScaleType.FIT_XY
        // Wraps around: with three users the reads go 0, 1, 2, 0.
        currentIndex = (currentIndex + 1) % looperList.size
        val layoutParams = LayoutParams(avatarSize, avatarSize)
        layoutParams.addRule(rule)
        avatarView.layoutParams = layoutParams

        if (avatarView.parent == null) {
            addView(avatarView)
        }
    }

    fun startAutoScroll() {
        if (looperList.isEmpty()) {
            return
        }
        // Runs only when the context is an Activity that is not destroyed; any other context does
        // nothing.
        if ((context as? Activity)?.let { !it.isDestroyed } == true) {
            startScrollAnimation()
        }
    }

    private fun createAvatarImageView(): ImageView = RoundImageView(getContext())
}
