/*
 * Shows a full-window tips dialog with the given text that the back key and outside taps cannot
 * close. Either icon starts an exit animation: the tips root slides down by offsetY and shrinks to
 * zero over 800 ms, and the dialog dismisses itself when the animation ends. offsetY is computed
 * in onCreate, before any click can build the animator. Starting the animation also stores true
 * under "cloud_free_time_tips" in MmkvPrefs.
 */
package com.dalsalor.yiyuan.dialog.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R

class CloudWelfareTimeTipsDialog(context: Context, private var tipsString: String) :
    BaseDialog<DialogCloudWelfareTimeBinding>(context, R.style.customDialog_1) {
    /**
     * Vertical travel for the exit animation; it stays 0 until calculateOffsetY runs in onCreate.
     */
    private var offsetY: Float = 0.0F
    /**
     * Built lazily on the first close request and reused afterwards, so repeated taps never create
     * a second animator.
     */
    private var animatorSet: AnimatorSet? = null
    private val animationDuration: Long = 800L

    override fun dismiss() {
        try {
            // Any Throwable from the base dismiss is printed and swallowed, including on the call
            // made from the animation end listener.
            super.dismiss()
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        expandWindow()
        // With both disabled, the two icons are the only way to close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val tipsText = binding.tipsText
        tipsText.text = tipsString
        // Must run before the animator is built, because the translation end value is captured
        // when the animator is created.
        calculateOffsetY(context)

        binding.closeIcon.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            playDismissAnimation()
        }

        binding.finishIcon.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            playDismissAnimation()
        }
    }

    fun calculateOffsetY(context: Context) {
        val screenHeight = DimensionUtils.getScreenHeight(context)
        val bottomPadding = DimensionUtils.dpToPx(context, 60)

        // Example: on a 1920 px screen, if dpToPx returns 180, offsetY = 960 - 180 = 780, so the
        // tips end 780 px below where they started.
        offsetY = screenHeight/2f - bottomPadding
    }

    // Moves the tips down while shrinking them, then dismisses the dialog
    fun playDismissAnimation() {
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
            val translateYAnimator = ObjectAnimator.ofFloat(binding.tipsRoot, "translationY", 0f, offsetY)
            val scaleXAnimator = ObjectAnimator.ofFloat(binding.tipsRoot, "scaleX", 1f, 0f)
            val scaleYAnimator = ObjectAnimator.ofFloat(binding.tipsRoot, "scaleY", 1f, 0f)
            animatorSet?.playTogether(translateYAnimator, scaleXAnimator, scaleYAnimator)

            animatorSet?.addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    dismiss()
                }
            })
            animatorSet?.duration = animationDuration
        }

        // A tap while the animation is running is ignored instead of restarting it.
        if (animatorSet?.isRunning == true) {
            return
        }
        animatorSet?.start()

        // Written when the animation starts, not when the dialog actually closes.
        MmkvPrefs.putBoolean("cloud_free_time_tips", true)
    }


    override fun createBinding(): DialogCloudWelfareTimeBinding {
        return DialogCloudWelfareTimeBinding.inflate(layoutInflater)
    }

    /**
     * Makes the window fill the screen in both directions; if the window is null, nothing changes.
     */
    fun expandWindow() {
        window?.run {
            val mLayoutParams = attributes
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = mLayoutParams
        }
    }
}
