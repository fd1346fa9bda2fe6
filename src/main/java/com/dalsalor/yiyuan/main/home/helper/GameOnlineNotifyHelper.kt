/*
 * Shows a floating banner for a reserved game above the activity's window through WindowManager
 * and hides it again after a set time. A coroutine from the context's lifecycle scope waits until
 * global notifications stop posting, builds the overlay and sets the enter button to navigate by
 * jump type. Dragging moves the overlay sideways, and on release it slides to the nearer screen
 * edge; reaching the right edge removes it. Each removal path sets the shared manager reference to
 * null, so later paths skip removeView. If the context has no lifecycle scope, nothing is shown
 * and nextCallBack is never called.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.main.PopReserveBean
import com.dalsalor.yiyuan.databinding.FloatViewOnlineGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.GlobalNotificationManager
import com.dalsalor.yiyuan.utils.extension.DimensionExt.dpToPx
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class GameOnlineNotifyHelper {
    companion object {
        @JvmStatic
        val INSTANCE: GameOnlineNotifyHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GameOnlineNotifyHelper()
        }
    }

    /**
     * An 8dp inset used both as the window's x offset and as the root view's side padding.
     */
    private val spaceStart:Int by lazy {
        8.dpToPx()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachDragListener(scope: CoroutineScope, loadingView: View, removeCallBack: () -> Unit) {

        // Holds the raw screen X of the previous event, so each move shifts the view only by the
        // distance since the last event.
        var lastX = 0f

        loadingView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                }

                MotionEvent.ACTION_MOVE -> {
                    // For example, lastX 100 and rawX 130 give a 30 px shift to the right,
                    // truncated to an Int.
                    val dx = (event.rawX - lastX).toInt()

                    loadingView.x += dx
                    lastX = event.rawX
                }

                MotionEvent.ACTION_UP -> {
                    snapToEdge(scope, loadingView, removeCallBack)
                }
            }
            // Consuming ACTION_DOWN is what lets the later MOVE and UP events of the same gesture
            // reach this listener.
            true
        }
    }

    /**
     * 自动吸边
     */
    private fun snapToEdge(scope: CoroutineScope, loadingView: View, removeCallBack: () -> Unit) {
        // 判断靠近哪一侧（屏幕中线）
        val centerX = DimensionUtils.getScreenWidth(loadingView.context) / 2
        // With a screen width of 1080, centerX is 540, so a view at x 600 slides right.
        val toRight = loadingView.x > centerX

        // The right target is the full screen width, which moves the view completely off screen;
        // the left target of 0 keeps it visible.
        val targetX = if (toRight) DimensionUtils.getScreenWidth(loadingView.context).toFloat() else 0f
        val animator = ValueAnimator.ofFloat(loadingView.x, targetX)
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            if (scope.isActive) {
                loadingView.x = animation.animatedValue as Float
                // Only the right-side slide removes the view, once the animated value reaches the
                // target. Cancelling first stops further updates, so removeCallBack runs once.
                if (toRight && loadingView.x == targetX) {
                    animator.cancel()
                    removeCallBack()
                }
            }
        }
        animator.start()
    }

    fun showFloatOnlineGame(act: Context, popReserveBean: PopReserveBean, delayShow: Boolean, nextCallBack: () -> Unit) {
        var job:Job? = null
        // job is assigned as soon as launch returns, before any click or drag lambda can run and
        // read it.
        job = AppContextHolder.lifecycleScopeOf(act)?.launch  {
            if (!isActive) {
                return@launch
            }
            // Polls every five seconds until no global notification is being posted.
            while (GlobalNotificationManager.isPosting()){
                delay(5000)
            }
            if(delayShow){
                delay(3000)
            }

            if (!isActive) {
                return@launch
            }
            val content = popReserveBean.popupContent

            // Set to null after each removal, so a later removal path's safe call does nothing
            // instead of removing the view again.
            var manager :WindowManager? = act.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val params = WindowManager.LayoutParams().apply {
                type = WindowManager.LayoutParams.TYPE_APPLICATION
                // The window does not take key focus, so key input still goes to the activity
                // behind it.
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                format = PixelFormat.RGBA_8888
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.START or Gravity.TOP
                x = spaceStart
                y = 16.dpToPx()
            }
            val rootView = FrameLayout(act).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                setPadding(spaceStart, 0, spaceStart, 0)
            }
            val binding = FloatViewOnlineGameBinding.inflate(LayoutInflater.from(act))
            binding.root.apply {
                clipToOutline = true
            }
            binding.contentText.text = content
            binding.enterButton.setOnClickListener {
                // Type 2 reads jumpUrl as a numeric game id; a non-numeric value skips both
                // navigation and tracking. Any other type only dismisses the overlay.
                when(popReserveBean.jumpType) {
                    2 -> {
                        popReserveBean.jumpUrl.toIntOrNull()?.let {
                            GameInfoActivity.jump(act, it, TrackData.create())
                            GGSMD.trackBookingRemindClick(popReserveBean.jumpUrl)
                        }
                    }
                    3 -> {
                        WebActivity.jump(act, popReserveBean.jumpUrl)
                    }
                }
                manager?.removeView(rootView)
                manager = null
                // Cancelling the job skips the timed removal below. nextCallBack is not called on
                // this path.
                job?.cancel()
            }
            rootView.addView(binding.root)

            if (popReserveBean.jumpType == 2) {
                GGSMD.trackBookingRemindView(popReserveBean.jumpUrl)
            }

            manager?.addView(rootView, params)
            attachDragListener(this,rootView) {
                manager?.removeView(rootView)
                manager = null
                job?.cancel()
                nextCallBack()
            }
            // Cancellation during this delay ends the coroutine, so the timed removal runs only if
            // neither the button nor the drag already dismissed the overlay.
            delay(10000)
            if (isActive) {
                manager?.removeView(rootView)
                manager = null
                nextCallBack()
            }
        }
    }
}
