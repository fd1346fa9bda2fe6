/*
 * A Lottie view that can be checked: checking plays the animation forward, and unchecking either
 * resets progress to 0 or plays it in reverse. loadImage prefers an animation URL, then a static
 * image URL through Glide, then the bundled drawable. If the animation fails, the failure listener
 * falls back the same way. A checked state set before the animation has loaded is stored and
 * applied later by the composition-loaded listener. isEnabled always mirrors checked.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

class LottieAnimationCheckView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), Checkable {

    private val logTag = LottieAnimationCheckView::class.java.simpleName

    private var checked = false
    private var imageUrl: String? = null
    private var reverseOnUncheck = false
    private var skipListenerSync = false
    private var animate = false

    init {
        // 动画加载完成时同步一次 checked 状态
        addLottieOnCompositionLoadedListener { composition ->
            if (checked) {
                // The flag forces the equality guards in both setters to pass, even though checked
                // is already true. The earlier call stored the state but returned before any
                // composition existed.
                skipListenerSync = true
                setCheckedWithAnimation(true, animate)
                skipListenerSync = false
            }
        }
        setFailureListener { error ->
            if (imageUrl.isNullOrEmpty()) {
                setImageResource(R.drawable.me_icon3)
            } else {
                loadImageUrl()
            }
        }
    }

    /**
     * 加载 Lottie 或图片
     */
    fun loadImage(animationUrl: String?, imageUrl: String?) {
        this.imageUrl = imageUrl
        when {
            !animationUrl.isNullOrEmpty() -> setAnimationFromUrl(animationUrl)
            !imageUrl.isNullOrEmpty() -> loadImageUrl()
            else -> setImageResource(R.drawable.me_icon3)
        }
    }

    override fun isChecked(): Boolean = checked

    /**
     * When animate is true the call goes to setChecked. Otherwise progress jumps straight to 1 or
     * 0.
     */
    fun setCheckedWithAnimation(checked: Boolean, animate: Boolean) {
        this.animate = animate
        if (animate) {
            setChecked(checked)
            return
        }

        // 不需要动画
        if (this.checked != checked || skipListenerSync) {
            this.checked = checked
            isEnabled = checked
            // checked has already been stored here, so the load listener can apply it once the
            // composition arrives.
            if (composition == null) return

            if (isAnimating) cancelAnimation()
            setProgress(if (checked) 1f else 0f)
        }
    }

    override fun setChecked(checked: Boolean) {
        try {
            // This overwrites animate with the new state, so a later replay from the load listener
            // animates only a checked state.
            this.animate = checked
            // The outer test also runs when only isEnabled is out of step with the requested
            // state. In that case it just updates isEnabled.
            if (this.checked != checked || isEnabled != checked || skipListenerSync) {
                isEnabled = checked
                if (this.checked != checked || skipListenerSync) {
                    this.checked = checked
                    if (composition == null) return

                    if (isAnimating) cancelAnimation()
                    if (checked) {
                        if (speed < 0f) reverseAnimationSpeed()
                        playAnimation()
                    } else {
                        // Reversing makes speed negative. The next check flips it back at the
                        // speed < 0 test before playing forward.
                        if (speed > 0f && reverseOnUncheck) {
                            reverseAnimationSpeed()
                            playAnimation()
                        } else {
                            setProgress(0f)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun setReverse(reverse: Boolean) {
        reverseOnUncheck = reverse
    }

    override fun toggle() {
        // Assigning isChecked calls setChecked, so a toggle animates in both directions.
        isChecked = !checked
    }

    private fun loadImageUrl() {
        Glide.with(this).load(imageUrl).error(R.drawable.me_icon3).into(this)
    }
}
