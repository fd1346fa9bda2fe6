/*
 * Implements a floating panel that the user drags within the screen bounds and that, on release,
 * slides to the nearer horizontal edge and then plays a tuck-away animation. Taps pass to children
 * until a move strays more than 20 pixels from the down point. After that, the panel claims the
 * gesture and onTouchEvent shifts it with offsetLeftAndRight and offsetTopAndBottom. On release,
 * moveFloatToEdge animates the bounds to an edge, and when it ends, hideFloat rotates, fades and
 * shifts the icon while setRedPointAnimation shifts the side info views. The fields isLeft and
 * refreshTop carry the side and height between gestures, and every onLayout reapplies them.
 */
package com.game.sdk.obvinex.customFloat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.game.sdk.R
import com.game.sdk.obvinex.customFloat.listener.FloatDirectListener
import com.game.sdk.utils.DimensionUtil
import com.game.sdk.utils.TaskUtils

import kotlin.math.abs

class FloatLinearLayout : ConstraintLayout {

    /**
     * Receives the DOWN seen during interception and every event reaching onTouchEvent, so a DOWN
     * that no child consumes reaches it twice.
     */
    private var onTouchListenCallBack: ((event: MotionEvent) -> Unit)? = null

    //屏幕宽度
    private var screenWidth: Int = 0
    //屏幕高度
    private var screenHeight: Int = 0

    /**
     * Down point in this view's own coordinates. Because the view follows the finger, later move
     * coordinates minus this point give the step to apply.
     */
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f
    /**
     * Icon view, looked up lazily by hideFloat and cached after the first successful lookup.
     */
    private var mFloatView: View? = null

    private var mListener: FloatDirectListener? = null

    /**
     * Vertical offset that onLayout reapplies. It starts at half the screen height and is replaced
     * by the view's top on each release.
     */
    private var refreshTop = 0

    //是否是左
    private var isLeft = false

    companion object {

        /**
         * 隐藏动画时长
         */
        const val HIDE_ANIMA_DURING = 500

        /**
         * 在此之后才获取移动事件
         */
        private const val interceptMoveX = 20
    }

    /**
     * Rebuilt on every hideFloat. fillAfter keeps its end pose until clearRedPointAnimation runs.
     */
    private var floatAnimation: AnimationSet? = null
    private var contentAnimation: AnimationSet? = null
    /**
     * Kept so that a new release can cancel a slide still in progress, leaving only one animator
     * writing left and right.
     */
    private var floatToEdgeAnim: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Returns false for DOWN so children still get taps, and true on the first move past the
     * threshold. Example: DOWN at (50,50), MOVE to (65,72) gives dy 22 > 20, so the gesture is
     * taken over.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mLastTouchX = ev.x
                mLastTouchY = ev.y
                onTouchListenCallBack?.invoke(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val currentX = abs(x - mLastTouchX)
                val currentY = abs(y - mLastTouchY)
                //x,y 轴 位移大于20才将事件拦截掉
                if (currentX > interceptMoveX || currentY > interceptMoveX) {
                    return true
                }
            }
            else -> {

            }
        }

        return false
    }

    /**
     * Always returns true so the rest of the gesture keeps coming here. DOWN clears the hide
     * animations so the icon shows fully while dragged.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                clearRedPointAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                afreshLayout(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                // Saved so that later layout passes keep the panel at the height where it was
                // dropped.
                refreshTop = top
                val rawX = ev.rawX.toInt()
                //记录原来所在左右
                val hasLeft = isLeft
                //记录左右后设置newLeft
                if (rawX > screenWidth / 2) {
                    isLeft = false
                    moveFloatToEdge(200, false)
                } else {
                    isLeft = true
                    moveFloatToEdge(200, true)
                }
                //重新设置左右后，获取newLeft
                val hasNewLeft = isLeft
                // The listener is told only when the side actually changes, not on every release.
                if (hasLeft != hasNewLeft) {
                    mListener?.Direction(isLeft)
                }
            }
            else -> {

            }
        }
        onTouchListenCallBack?.invoke(ev)
        return true
    }

    /**
     * After the parent places the view, shifts it down by refreshTop and, on the right side, by
     * screenWidth - right so its right edge meets the screen edge. A zero offset leaves a
     * left-side view where the parent put it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        //设置距离top 位置
        offsetTopAndBottom(refreshTop)
        if (isLeft) {
            offsetLeftAndRight(0)
        } else {
            offsetLeftAndRight(screenWidth - right)
        }

    }

    /**
     * 初始化
     */
    private fun init(context: Context) {
        // Screen size is read once here, so bounds and side decisions use these values for the
        // view's lifetime.
        screenWidth = DimensionUtil.getWidth(context)
        screenHeight = DimensionUtil.getHeight(context)
        refreshTop = screenHeight / 2

    }

    /**
     * 重新设置布局
     */
    private fun afreshLayout(event: MotionEvent) {
        // Each offset is clamped so the view stays on screen. Example: left 10 and dx -30 gives
        // offsetLeftAndRight(-10), putting left at 0. In-range steps are truncated to whole
        // pixels.
        val dx = event.x - mLastTouchX
        val dy = event.y - mLastTouchY

        //重设置left，right 值
        if (left + dx < 0) {
            offsetLeftAndRight(-left)
        } else if (right + dx > screenWidth) {
            offsetLeftAndRight(screenWidth - right)
        } else {
            val i = dx.toInt()
            offsetLeftAndRight(i)
        }
        //重设置top，bottom 值
        if (top + dy < 0) {
            offsetTopAndBottom(-top)
        } else if (bottom + dy > screenHeight) {
            offsetTopAndBottom(screenHeight - bottom)
        } else {
            val i = dy.toInt()
            offsetTopAndBottom(i)
        }
    }

    /**
     * 根据位于左侧还是右侧播放隐藏动画
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun hideFloat() {
        // Skips the hide when the icon cannot be found or the left icon is visible.
        if (mFloatView == null) {
            mFloatView = findViewById(R.id.mini_game_float_icon)
            if (mFloatView == null) return
        }
        val leftIcon = findViewById<View>(R.id.mini_game_left_float_icon)
        if (leftIcon != null && leftIcon.visibility == View.VISIBLE) return
        // Returns false so the icon still handles its own clicks, while a DOWN restores it from
        // the hidden pose.
        mFloatView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                clearRedPointAnimation()
            }
            false
        }
        // Posted so the icon's screen position and width are read after layout.
        mFloatView!!.post {
            val location = IntArray(2)
            mFloatView!!.getLocationOnScreen(location)
            val toEnd = (mFloatView!!.width / 2f)
            val toStart = location[0] + mFloatView!!.width / 2f
            floatAnimation = AnimationSet(true)
            contentAnimation = AnimationSet(true)
            val alphaAnimation = AlphaAnimation(1.0f, 0.6f)
            val alphaAnimationGone = AlphaAnimation(1.0f, 1.0f)
            // toStart - toEnd equals location[0], the icon's left on screen. The left half rotates
            // +90 and shifts 20dp toward the left edge, and the right half mirrors this.
            if ((toStart - toEnd <= DimensionUtil.getWidth(context) / 2)) {
                val mRotate: RotateAnimation = RotateAnimation(
                    0.0f, +90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                val mTranslateDelete: TranslateAnimation = TranslateAnimation(
                    DimensionUtil.dip2px(context, 0).toFloat(),
                    DimensionUtil.dip2px(context, -20).toFloat(),
                    DimensionUtil.dip2px(context, 0).toFloat(),
                    DimensionUtil.dip2px(context, 0).toFloat()
                )
                floatAnimation!!.addAnimation(mRotate)
                floatAnimation!!.addAnimation(alphaAnimation)
                floatAnimation!!.addAnimation(mTranslateDelete)
                floatAnimation!!.duration = HIDE_ANIMA_DURING.toLong()
                floatAnimation!!.fillAfter = true
                contentAnimation!!.addAnimation(alphaAnimationGone)
                contentAnimation!!.addAnimation(mTranslateDelete)
                contentAnimation!!.duration = HIDE_ANIMA_DURING.toLong()
                contentAnimation!!.fillAfter = true
            } else if (toStart - toEnd > DimensionUtil.getWidth(context) / 2) {
                val mRotate: RotateAnimation = RotateAnimation(
                    0.0f, -90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                val mTranslateDelete: TranslateAnimation = TranslateAnimation(
                    DimensionUtil.dip2px(context, 0).toFloat(),
                    DimensionUtil.dip2px(context, 20).toFloat(),
                    DimensionUtil.dip2px(context, 0).toFloat(),
                    DimensionUtil.dip2px(context, 0).toFloat()
                )
                val mTranslateDelete2: TranslateAnimation = TranslateAnimation(
                    DimensionUtil.dip2px(context, 0).toFloat(),
                    DimensionUtil.dip2px(context, 20).toFloat(),
                    DimensionUtil.dip2px(context, 0).toFloat(),
                    DimensionUtil.dip2px(context, 0).toFloat()
                )
                floatAnimation!!.addAnimation(mRotate)
                floatAnimation!!.addAnimation(alphaAnimation)
                floatAnimation!!.addAnimation(mTranslateDelete)
                floatAnimation!!.duration = HIDE_ANIMA_DURING.toLong()
                floatAnimation!!.fillAfter = true
                contentAnimation!!.addAnimation(alphaAnimationGone)
                contentAnimation!!.addAnimation(mTranslateDelete2)
                contentAnimation!!.duration = HIDE_ANIMA_DURING.toLong()
                contentAnimation!!.fillAfter = true
            }
            mFloatView!!.startAnimation(floatAnimation)
            setRedPointAnimation()
        }
    }


    /**
     * 贴边缩回动画
     */
    private fun moveFloatToEdge(during: Int, isLeft: Boolean) {
        // The cancelled animator's end listener still runs, as ValueAnimator calls onAnimationEnd
        // after a cancel.
        floatToEdgeAnim?.let { if (it.isRunning) it.cancel() }
        // Left moves the left bound from its current value to 0, and right moves the right bound
        // to screenWidth.
        floatToEdgeAnim =
            if (isLeft) ValueAnimator.ofInt(left, 0) else ValueAnimator.ofInt(right, screenWidth)
        val leftIcon = findViewById<View>(R.id.mini_game_left_float_icon)
        var hadLeftIconShow = false
        // Captured when the slide starts, so a left icon that appears during the slide does not
        // stop the hide.
        if (leftIcon != null && leftIcon.visibility == View.VISIBLE) hadLeftIconShow = true
        floatToEdgeAnim?.run {
            // Width is captured once so each frame keeps the view's size while only its position
            // moves.
            val viewWidth = this@FloatLinearLayout.width
            setDuration(during.toLong())
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                // setLeft and setRight move the bounds without a layout pass, and the next
                // onLayout recomputes the position from refreshTop and isLeft.
                try {
                    if (isLeft) {
                        setLeft(value)
                        setRight(value + viewWidth)
                    } else {
                        setLeft(value - viewWidth)
                        setRight(value)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!hadLeftIconShow) {
                        hideFloat()
                    }
                }
            })
            start()
        }
    }

    /**
     * 红点动画
     */
    private fun setRedPointAnimation() {
        // Both side views share one AnimationSet, so they move in step. translationX is reset so
        // the shift starts from the laid-out spot.
        if (contentAnimation == null) return
        val left = findViewById<View>(R.id.a_sdk_info_rl_left)
        val right = findViewById<View>(R.id.a_sdk_info_rl_right)
        if (left != null && left.visibility == View.VISIBLE) {
            left.translationX = 0f
            left.startAnimation(contentAnimation)
        }
        if (right != null && right.visibility == View.VISIBLE) {
            right.translationX = 0f
            right.startAnimation(contentAnimation)
        }
    }

    /**
     * Removing the animations drops their fillAfter end state, so the icon and side views return
     * to normal.
     */
    fun clearRedPointAnimation() {
        mFloatView?.clearAnimation()
        val left = findViewById<View>(R.id.a_sdk_info_rl_left)
        left?.clearAnimation()
        val right = findViewById<View>(R.id.a_sdk_info_rl_right)
        right?.clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the screen location is valid after the first layout. It can only set isLeft to
        // true, never back to false.
        post {
            val outLocation = IntArray(2)
            this.getLocationOnScreen(outLocation)
            val xCenterPos = outLocation[0] + width / 2
            if (xCenterPos < screenWidth / 2) isLeft = true;
        }
    }

    /**
     * Schedules hideFloat through TaskUtils after the given number of milliseconds.
     */
    fun postDelayHideFloat(during: Int) {
        TaskUtils.postDelay(Runnable {
            hideFloat()
        }, during.toLong())
    }

    /**
     * The listener gets Direction(isLeft) only when a release moves the panel to the other side.
     */
    fun setDirectListener(listener: FloatDirectListener?) {
        mListener = listener
    }

    fun setOnTouchListenCallBack(onTouchListenCallBack: (event: MotionEvent) -> Unit) {
        this.onTouchListenCallBack = onTouchListenCallBack
    }

    /**
     * Reports the side chosen at attach time or at the last release.
     */
    fun leftDirection(): Boolean {
        return isLeft
    }
}
