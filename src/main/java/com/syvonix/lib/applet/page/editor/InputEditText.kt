/*
 * Extends the commit-capable edit text with a numeric input id, an editor kind, keyboard flags and
 * a small keyboard state machine that the editor manager reads. An owner hands it a callback with
 * setCallback. While the field is embedded, that callback runs on every draw pass, on focus loss
 * and on short vertical touch moves. Embedded fields stay in place and only hide their selection
 * handles and cursor when they lose focus. Non-embedded fields are set to GONE instead. Detaching
 * from the window drops the callback and its draw listener.
 */
package com.syvonix.lib.applet.page.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import kotlin.math.abs

import com.syvonix.lib.applet.modules.log.FLog

class InputEditText(
        context: Context,
        attrs: AttributeSet? = null
) : CommitEditText(context, attrs) {

    /**
     * TextEditorManager uses this to pick which editor map, inputs or text areas, holds the
     * current editor.
     */
    enum class EditorType {
        INPUT, TEXTAREA
    }

    /**
     * Set only through markPreShow, markShow and markComplete; isPreShow and isShow read it, and
     * the manager skips hiding the keyboard while it is PRE_SHOW.
     */
    enum class KeyboardState {
        IDLE, PRE_SHOW, SHOW, COMPLETE
    }

    class DrawListener(private val editText: InputEditText) : ViewTreeObserver.OnDrawListener {

        private var lastResult = false

        /**
         * Calls the callback on every draw while the field has focus; once a call has returned
         * true and focus is gone, later draws skip it until focus returns.
         */
        override fun onDraw() {
            val hasFocus = editText.hasFocus()
            if (lastResult && !hasFocus) {
                return
            }
            lastResult = editText.invokeCallback()
        }

    }

    interface InputCallback {
        fun invoke(): Boolean
    }

    companion object {

        private const val TAG = "TextEditorEditText"

    }

    var inputId = -1L
    lateinit var type: EditorType

    var confirmType: String? = null
    var textEditorInputType: String? = null
    var embedded = false
    var customKeyboard = false
    var holdKeyboard = false
    var confirmHold = false
    private var state = KeyboardState.IDLE

    /**
     * Only positive values install a filter, and that filter replaces the whole filters array; 0
     * or -1 keeps whatever filters are already set.
     */
    var maxLength: Int = -1
        set(value) {
            field = value
            if (value > 0) {
                filters = arrayOf(InputFilter.LengthFilter(value))
            }
        }

    /**
     * A copy of the last ACTION_DOWN, kept so that ACTION_MOVE can measure vertical travel from
     * the press point.
     */
    private var downEvent: MotionEvent? = null

    private var drawListener: DrawListener? = null

    private val touchSlop by lazy {
        ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    /**
     * Sets both fields that hasValidInput checks, so editors built this way count as valid from
     * the start.
     */
    constructor(context: Context, inputId: Long, type: EditorType) : this(context) {
        this.inputId = inputId
        this.type = type
    }

    fun isCustomKeyboard(): Boolean {
        return customKeyboard
    }

    fun isHoldKeyboard() = holdKeyboard

    /**
     * The selection-handle and cursor drawable getters exist only from API 29, so older devices
     * keep the handles visible.
     */
    private fun hideHandles() {
        if (!embedded) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSelectHandle?.alpha = 0
            textSelectHandleLeft?.alpha = 0
            textSelectHandleRight?.alpha = 0
            textCursorDrawable?.alpha = 0
        }
    }

    private fun showHandles() {
        if (!embedded) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textSelectHandle?.alpha = 255
            textSelectHandleLeft?.alpha = 255
            textSelectHandleRight?.alpha = 255
            textCursorDrawable?.alpha = 255
        }
    }

    fun markComplete() {
        state = KeyboardState.COMPLETE
    }

    fun markShow() {
        state = KeyboardState.SHOW
    }

    fun markPreShow() {
        state = KeyboardState.PRE_SHOW
    }

    /**
     * Returns false when the field is not embedded or has no callback, so the draw listener never
     * stops early in those cases.
     */
    fun invokeCallback(): Boolean {
        return if (embedded) {
            callback?.invoke() ?: false
        } else {
            false
        }
    }

    /**
     * Fields built with only the primary constructor stay invalid until both inputId and type are
     * assigned.
     */
    fun hasValidInput(): Boolean {
        return inputId != -1L && ::type.isInitialized
    }

    /**
     * Removes the listener from the tree so that later draws stop calling into this field.
     */
    private fun releaseCallback() {
        callback = null
        drawListener?.let {
            viewTreeObserver?.removeOnDrawListener(it)
        }
        drawListener = null
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        FLog.d(TAG, "onFocusChanged $focused")
        if (focused) {
            showHandles()
        } else {
            if (!embedded) {
                // 非同层渲染的输入框失去焦点后隐藏
                visibility = View.GONE
            }
            hideHandles()
            // Runs the callback once on focus loss so the owner can react even if no further draw
            // pass happens.
            invokeCallback()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // MotionEvent.obtain copies the event, because the framework reuses the incoming event
            // object.
            MotionEvent.ACTION_DOWN -> {
                downEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val downY = downEvent?.y
                if (downY != null && !hasFocus()) {
                    val dy = event.y - downY
                    if (abs(dy) > touchSlop) {
                        /**
                         * DOWN 时记录 y 轴数值, MOVE 时计算 y 轴偏差,
                         * 偏差大于 scaledTouchSlop 表示为滑动手势, 此处应当阻断事件传递
                         */
                        return false
                    } else {
                        // Movement within the slop, for example 4 px against a slop of 8 px, is
                        // treated as a tap in progress and notifies the callback.
                        invokeCallback()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (hasFocus() && embedded) {
                    // A press held longer than 500 ms on a focused embedded field raises a long
                    // click; the event still goes on to super afterwards.
                    if (event.eventTime - event.downTime > 500) {
                        performLongClick()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private var callback: InputCallback? = null

    fun setCallback(callback: InputCallback?) {
        FLog.d(TAG, "setCallback $callback")
        if (callback == null) {
            releaseCallback()
        } else {
            attachCallback(callback)
        }
    }

    /**
     * The listener is added after a post, once the view is in the tree; it is added only if it is
     * still the current one at run time, so a release before then skips it.
     */
    private fun attachCallback(callback: InputCallback) {
        this.callback = callback
        val listener = DrawListener(this)
        drawListener = listener
        post {
            if (drawListener === listener) {
                viewTreeObserver?.addOnDrawListener(listener)
            }
        }
    }

    /**
     * Draws only embedded fields into the caller's canvas, and the translation stays on that
     * canvas after this returns.
     */
    fun drawEmbedded(canvas: Canvas) {
        if (embedded) {
            // 绘制前按滚动偏移重置画布坐标
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
            draw(canvas)
        }
    }

    /**
     * Prevents a draw listener from staying registered on a tree that this view has left.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FLog.d(TAG, "onDetachedFromWindow")
        releaseCallback()
    }

    fun isPreShow(): Boolean {
        return state == KeyboardState.PRE_SHOW
    }

    fun isShow(): Boolean {
        return state == KeyboardState.SHOW
    }

}
