/*
 * Binds a recommendation card whose stacked RecyclerView of games auto-advances by faking a finger
 * swipe. bind must run first: it stores the card list that createSwipeAnimator checks, and
 * attaches the ItemTouchHelper that turns the fake swipe into a card swipe. scheduleAutoSwipe
 * posts pendingSwipeTask after a delay, startSwipeAnimation then feeds DOWN, MOVE and UP events
 * into swipeRecycler, and its end listener calls scheduleAutoSwipe again, forming a loop. User
 * touches break the loop through stopAutoSwipe, and autoSwipeTask restarts it after release; the
 * stopped, animating and swipeFinished flags are shared by both paths.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.GlideErrorLoadEngine
import com.dalsalor.yiyuan.utils.TaskUtils
import app.download.UserClickListener
import callback.CardClickListener
import config.SpConfig

/**
 * 卡片滑动 ViewHolder，持有自动滑动所需的状态、定时任务与动画控制。
 */
class SwipeShellHolder(
    private var mBind: NewCardSwipeShellBinding
) : RecyclerView.ViewHolder(mBind.root) {

    /** 自动滑动动画实例，按需创建。 */
    var swipeAnimator: ValueAnimator? = null
        private set

    /** 自动滑动的停顿延迟时间（毫秒）。 */
    private var autoSwipeDelay: Long = 3000

    /** 当前内部 Adapter，用于绑定轮播列表数据。 */
    private var adapter: SwipeAdapter? = null

    /** 当前挂载的滑动手势辅助。 */
    private var touchHelper: ItemTouchHelper? = null

    /** 轮播数据列表。 */
    private var cardList: MutableList<RecommendResultBean.CardGameListBean>? = null

    /** 是否停止自动滑动。 */
    var stopped = false
        private set

    /** 是否已进入自动滑动流程，用于避免重复触发。 */
    var animating = false
        private set

    /** 上一次滑动是否已完成，用于用户触摸后恢复滑动。 */
    var swipeFinished = false
        private set

    /** 滑动距离，依据屏幕宽度计算。 */
    private var swipeDistance = 0

    /** 卡片列表顺序索引计数。 */
    private var cardIndex = 0

    /** 用户松手后恢复自动滑动的任务。 */
    private val autoSwipeTask: Runnable = Runnable {
        val animator = swipeAnimator
        // Runs only when no loop is active; stopAutoSwipe clears animating, so after a user stop
        // this can restart the loop.
        if (animator != null && !animating) {
            stopped = false
            // isUser is true here, so the restart uses the 1000 ms delay instead of the card-based
            // one.
            scheduleAutoSwipe(animator, false, true)
        }
    }

    // 延迟执行一次自动滑动动画的任务。
    private val pendingSwipeTask: Runnable = Runnable {
        val animator = swipeAnimator
        if (animator != null) {
            startSwipeAnimation(animator)
        }
    }

    /**
     * animating is set before anything else and stays true even when stopped causes an early
     * return. Example: updateAutoSwipeDelay gives 10000, but isUser true cuts the wait to 1000.
     */
    fun scheduleAutoSwipe(anim: ValueAnimator, isLast: Boolean, isUser: Boolean) {
        animating = true
        // 每次滑动前刷新延迟时间。
        updateAutoSwipeDelay()
        if (isLast || isUser) {
            autoSwipeDelay = 1000
        }
        if (isLast) {
            stopped = false
            swipeFinished = true
        }
        if (stopped) {
            return
        }
        TaskUtils.postDelayed2(this.pendingSwipeTask, autoSwipeDelay)
    }

    /**
     * 停止自动滚动动画。
     * @param isUser 是否由用户手动触摸触发。
     */
    fun stopAutoSwipe(isUser: Boolean) {
        // stopped must be true before cancel: cancelling a running animator also fires
        // onAnimationEnd, whose scheduleAutoSwipe call then returns without posting.
        stopped = true
        swipeAnimator?.cancel()
        // Cleared after cancel because the end listener's scheduleAutoSwipe call sets animating
        // back to true.
        animating = false
        if (isUser) {
            // 标记滑动未完成。
            swipeFinished = false
        }
        // Drops any queued swipe or resume so nothing restarts on its own after a stop.
        TaskUtils.removeCallbacks2(this.pendingSwipeTask)
        TaskUtils.removeCallbacks2(this.autoSwipeTask)
    }

    fun createSwipeAnimator(activity: FragmentActivity): ValueAnimator? {
        if (swipeAnimator == null) {
            // With one card or none there is nothing to swipe to, so no animator is built and null
            // is returned.
            if (cardList == null || cardList!!.size <= 1) {
                return null
            }

            // 起点取屏幕宽度的三分之二，用于模拟左滑。
            val windowManager = activity.windowManager
            val size = Point()
            windowManager.defaultDisplay.getSize(size)
            // Integer maths: a 1080 px wide display gives 360 * 2 = 720. A 270 px display gives
            // 180, which is below 200, so 300 is used.
            swipeDistance = (size.x / 3) * 2
            // 宽度过小时回退到默认值。
            if (swipeDistance < 200) {
                swipeDistance = 300
            }

            // The animator is cached. Later calls return it unchanged even if the list or display
            // size changes. One run moves x from swipeDistance down to 150 over 200 ms, for
            // example 720 to 150.
            swipeAnimator = ValueAnimator.ofInt(swipeDistance, 150)
            swipeAnimator?.duration = 200
            swipeAnimator?.interpolator = LinearInterpolator()
        }
        return swipeAnimator
    }

    /** 设置自动滑动延迟时间。 */
    fun setAutoSwipeDelay(delay: Long) {
        autoSwipeDelay = delay
    }

    /** 当前自动滑动延迟时间（毫秒）。 */
    fun getAutoSwipeDelay(): Long = autoSwipeDelay

    /**
     * 根据卡片类型调整自动滑动延迟时间：
     * 倒数第二张卡片 imgType 为 1 时延迟 10 秒，否则 3 秒。
     */
    fun updateAutoSwipeDelay() {
        autoSwipeDelay = try {
            // A null list returns from the method without assigning, so the previous delay stays.
            val list = cardList ?: return
            // Looks at the second-to-last card, for example index 3 of 5. A one-item list indexes
            // -1, which throws, and the catch gives 3000.
            if (list.size >= 1 && list[list.size - 2].imgType == 1) 10000L else 3000L
        } catch (e: Exception) {
            3000L
        }
    }

    /**
     * 绑定静态头图与轮播数据，并初始化滑动容器的点击与布局管理。
     *
     * @param activity 绑定所需的 FragmentActivity。
     * @param recommendResultBean 卡片数据。
     * @param listener 回调监听器。
     */
    fun bind(
        activity: FragmentActivity,
        recommendResultBean: RecommendResultBean,
        listener: CardClickListener?
    ) {

        // 重置并绑定轮播数据。
        cardIndex = 0
        // Each card gets its position, counting from 0, in videoNumTypeId.
        cardList = recommendResultBean.cardGameList
        cardList?.forEach { bean ->
            bean.videoNumTypeId = cardIndex++
        }

        mBind.setItem(recommendResultBean)

        GlideErrorLoadEngine.instance
            .loadRoundedImage(itemView.context, recommendResultBean.pic, 22, 1, mBind.newCardGameIv)

        // The adapter is created only once. Its click lambda reads the card from the latest
        // bind.
        if (adapter == null) {
            adapter = SwipeAdapter(activity, recommendResultBean, cardList!!) { info ->
                val bean = adapter?.recommendResultBean ?: recommendResultBean
                val trackData = createTrackData(
                    mBind.root,
                    bean.title,
                    bean.keyId,
                    bean.type
                )
                GameInfoActivity.jump(
                    activity, info.gameId,
                    GrowingData.createCardData(bean.keyId.toString(), bean.title, bean.type),
                    trackData
                )
                listener?.onTrack(
                    bean.type, bean.keyId, bean.title,
                    "", bean.jumpurl, 2, info.gameId.toString(), info.gameName
                )
            }
        } else if (adapter!!.datas !== cardList) {
            adapter!!.datas.clear()
            adapter!!.datas.addAll(cardList!!)
        }
        adapter!!.recommendResultBean = recommendResultBean

        mBind.swipeRecycler.setAdapter(adapter)
        mBind.swipeRecycler.setLayoutManager(OverLayCardLayoutManager(mBind.root.context))
        // The old helper is detached first so a rebound holder never has two helpers swiping the
        // same list. A new helper is attached only when there are at least two cards.
        touchHelper?.attachToRecyclerView(null)
        if (cardList!!.size > 1) {
            touchHelper = ItemTouchHelper(SwipeCallback(mBind.swipeRecycler, adapter))
            touchHelper?.attachToRecyclerView(mBind.swipeRecycler)
        }
        mBind.swipeRecycler.itemAnimator?.addDuration = 500
        mBind.swipeRecycler.setUserClickListener(object : UserClickListener {
            override fun onUserTouch() {
                // Passing false keeps swipeFinished, so onUserRelease can still resume the loop.
                stopAutoSwipe(false)
            }

            override fun onUserRelease() {
                // Resumes after 1 s only if a stop happened and swipeFinished was set by an isLast
                // call to scheduleAutoSwipe.
                if (swipeAnimator != null && stopped && swipeFinished) {
                    autoSwipeDelay = 1000
                    TaskUtils.postDelayed2(autoSwipeTask, autoSwipeDelay)
                }
            }

            override fun onUserDrag() {
                // 未停止自动滑动时取消当前动画。
                if (!stopped) {
                    swipeAnimator?.cancel()
                }
                // A drag also cancels any pending resume posted by onUserRelease.
                TaskUtils.removeCallbacks2(autoSwipeTask)
            }
        })
        adapter?.notifyDataSetChanged()
    }

    private fun createTrackData(view: View, cardName: String?, cardId: Int, cardType: Int): TrackData {
        return TrackData.create().withDefaults().withName(cardName).withId(cardId.toString()).withIndex(0)
            .withType(cardType.toString()).withTabTitle(
                TrackViewHelper.findTrackValue(view, "load_source_1_name") as String?
            ).withTabId(TrackViewHelper.findTrackValue(view, "load_source_1_id") as String?)

    }

    /**
     * 启动自动滚动动画。
     * @param animator 滑动动画实例。
     */
    fun startSwipeAnimation(animator: ValueAnimator) {
        SpConfig.importEnabled = true

        // 起点过小时使用默认值
        if (swipeDistance < 200) {
            // swipeDistance is still 0 if createSwipeAnimator never set it, so the press starts at
            // x = 750.
            swipeDistance = 750
        }

        // One event object is reused: it is moved for each frame, switched to UP at the end, then
        // recycled.
        val downEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN, swipeDistance.toFloat(), 500f, 0)
        mBind.swipeRecycler.dispatchTouchEvent(downEvent)

        // The animator is reused on every run. Without clearing, listeners would pile up, and each
        // end would dispatch again to an already recycled event and schedule extra swipes.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener { dispatchAnimatedTouch(downEvent, it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                downEvent.action = MotionEvent.ACTION_UP
                mBind.swipeRecycler.dispatchTouchEvent(downEvent)
                downEvent.recycle()

                // Removes any queued post before scheduling the next swipe, so only one is pending
                // at a time.
                TaskUtils.removeCallbacks2(pendingSwipeTask)
                scheduleAutoSwipe(animator, false, false)
            }
        })
        animator.start()
    }

    private fun dispatchAnimatedTouch(
        event: MotionEvent,
        animation: ValueAnimator
    ) {
        // The value is an Int because the animator was built with ofInt. The y stays fixed at 500,
        // so the swipe is purely horizontal.
        val x = animation.animatedValue as Int
        event.setLocation(x.toFloat(), 500f)
        event.action = MotionEvent.ACTION_MOVE
        mBind.swipeRecycler.dispatchTouchEvent(event)
    }
}
