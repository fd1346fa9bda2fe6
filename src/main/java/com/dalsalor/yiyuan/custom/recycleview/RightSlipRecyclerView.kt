/*
 * A RecyclerView that controls whether its parent may intercept touches based on drag direction.
 * When the styleable bounce flag is on, it also passes moves and releases to a current slip-state
 * object. Bounce-back, over-scrolling and idle state objects are built in init with this view, and
 * idle starts as current. Public getters and setters expose these states, the start attributes,
 * the velocity and the over-scroll listener, so other code can read them and replace the current
 * state.
 */
package com.dalsalor.yiyuan.custom.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.utils.DimensionUtils
import overscroll.OnOverScrollListener
import overscroll.SlipState
import slipstate.BounceBackState
import slipstate.IdleState
import slipstate.OverScrollingState
import slipstate.SlipStartAttr
import kotlin.math.abs

class RightSlipRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    companion object

    /**
     * 滑动速度
     */
    private var velocity: Float = 0f

    private var downY: Int = 0

    private var downX: Int = 0

    private val startAttr: SlipStartAttr = SlipStartAttr()
    
    private var touchSlop: Int = 0

    /**
     * 当前状态
     */
    private var currentState: SlipState? = null

    /**
     * 回弹状态
     */
    private var bounceBackState: BounceBackState? = null

    /**
     * overScroll状态
     */
    private var overScrollingState: OverScrollingState? = null

    /**
     * idle状态
     */
    private var idleState: IdleState? = null

    private var overScrollListener: OnOverScrollListener? = null

    private var bounceEnabled = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseStates()
    }

    init {
        // The margin, 10 dp in pixels, by which vertical movement must exceed horizontal movement
        // before the parent may intercept.
        this.touchSlop = DimensionUtils.dpToPx(context, 10)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.right_slip_recyclerview_style)
        // Index 0 of the styleable array is read as the bounce flag, and it defaults to false when
        // the attribute is absent.
        this.bounceEnabled = ta.getBoolean(0, false)
        bounceBackState = BounceBackState(this)
        overScrollingState = OverScrollingState(this)
        idleState = IdleState(this)
        // Idle is the starting state, so the first move is handled by idleState.
        currentState = idleState
        initStates()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x.toInt()
                    downY = ev.y.toInt()
                    // Each press starts by blocking parent interception, so the parent cannot take
                    // the gesture before direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = ev.x.toInt()
                    val moveY = ev.y.toInt()
                    val absMoveX = abs(moveX - downX)
                    val absMoveY = abs(moveY - downY)
                    // With touchSlop 20 px, a drag of dx 5 and dy 30 gives 30 > 5 and 25 > 20, so
                    // the parent may intercept. A drag of dx 5 and dy 20 gives only 15, so
                    // blocking continues.
                    if (absMoveY > absMoveX && absMoveY - absMoveX > touchSlop){
                        parent.requestDisallowInterceptTouchEvent(false)
                    }else{
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                else -> {
                    // Any action other than DOWN or MOVE, such as up or cancel, returns
                    // interception rights to the parent.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With bounce disabled or a null event, the state objects are bypassed entirely.
        if (!bounceEnabled || event == null) {return super.onTouchEvent(event)}
        // The raw action is compared, so pointer actions fall into the else branch and reach
        // handleRelease, while DOWN does nothing.
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_MOVE -> {
                currentState?.handleMove(event)
            }
            else -> {
                currentState?.handleRelease(event)
            }
        }

        // The super call still runs after the state handles the event, so regular RecyclerView
        // scrolling proceeds alongside it.
        return super.onTouchEvent(event)

    }

    private fun initStates() {
    }

    fun getMStartAttr(): SlipStartAttr = startAttr

    fun getMCurrentState(): SlipState? = currentState

    fun setMCurrentState(currentState: SlipState?) {
        this.currentState = currentState
    }

    fun getMIdleState(): IdleState? = idleState

    fun setMIdleState(idleState: IdleState?) {
        this.idleState = idleState
    }

    fun getMOverScrollingState(): OverScrollingState? = overScrollingState

    fun setMOverScrollingState(overScrollingState: OverScrollingState?) {
        this.overScrollingState = overScrollingState
    }

    fun getMBounceBackState(): BounceBackState? = bounceBackState

    fun setMBounceBackState(bounceBackState: BounceBackState?) {
        this.bounceBackState = bounceBackState
    }

    fun getMVelocity(): Float = velocity

    fun setMVelocity(velocity: Float) {
        this.velocity = velocity
    }

    fun getOverScrollListener(): OnOverScrollListener? = overScrollListener

    fun setOverScrollListener(listener: OnOverScrollListener) {
        overScrollListener = listener
    }

    private fun releaseStates() {
    }
}
