package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import b6.ScrollDistanceProvider
import com.dalsalor.yiyuan.R
import editor.EditorLayout
import editor.InputAction
import editor.TouchHandler

/**
 * Content area of the chat room: a ConstraintLayout that the panel switching treats as the content
 * container ([EditorLayout]). It owns a hidden 1x1 input (index 0) that the keyboard can attach to,
 * and a touch handler that, while active, counts touches inside the content view as consumed.
 */
class ConstraintContentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), EditorLayout {

    @IdRes
    var placeholderId: Int = 0
    @IdRes
    var contentId: Int = 0
    var scrollEnabled: Boolean = true

    private var mode: Int = 0
    private var scrollPercent: Float = 0f

    private val input: EditText = EditText(context)
    private val inputAction = ContainerInputAction()
    private val touchHandler = ContainerTouchHandler()

    init {
        readAttributes(attrs, defStyleAttr)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The input goes in at index 0 with a 1x1 size, so it sits beneath the other children and
        // takes almost no room.
        addView(input, 0, LayoutParams(1, 1))
    }

    override fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun findView(id: Int): View? = findViewById(id)

    override fun updateLayout(
        leftMargin: Int,
        topMargin: Int,
        rightMargin: Int,
        bottomMargin: Int,
        scrollDistanceProviderList: MutableList<ScrollDistanceProvider>,
        confirmPosition: Int,
        needKeyboard: Boolean,
        needAnims: Boolean,
        force: Boolean
    ) {
        layout(leftMargin, topMargin, rightMargin, bottomMargin)
    }

    override fun setSegments(
        scrollDistanceProviderList: MutableList<ScrollDistanceProvider>,
        confirmPosition: Int,
        verticalScrollPercent: Float
    ) {
        if (!scrollEnabled) return
        scrollPercent = verticalScrollPercent
        // The content is moved up by the selected provider's distance, scaled by the percent.
        val provider = scrollDistanceProviderList.getOrNull(confirmPosition) ?: return
        val content = findViewById<View>(contentId) ?: return
        content.translationY = -provider.getScrollDistance(0) * verticalScrollPercent
    }

    override fun getResetActionImpl(): TouchHandler = touchHandler

    override fun getInputActionImpl(): InputAction = inputAction

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var consume = super.onTouchEvent(event)
        consume = touchHandler.isTouchInside(event) || consume
        return consume
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var consume = super.dispatchTouchEvent(ev)
        consume = touchHandler.onTouch(ev, consume) || consume
        return consume
    }

    // Attribute indices within R.styleable.ConstraintContentContainer
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.ConstraintContentContainer, defStyleAttr, 0).run {
            // A missing attribute yields -1 here, not 0.
            placeholderId = getResourceId(2, -1)
            contentId = getResourceId(0, -1)
            scrollEnabled = getBoolean(1, scrollEnabled)
            recycle()
        }
    }

    private inner class ContainerInputAction : InputAction {
        override fun getEditText(): EditText = input
        override fun setEditTextClickListener(listener: OnClickListener) = input.setOnClickListener(listener)
        override fun setEditTextFocusChangeListener(listener: OnFocusChangeListener) {
            input.onFocusChangeListener = listener
        }
        override fun updateInput(withKeyboard: Boolean, matchScreenHeight: Int, screenHeight: Int) {
            if (withKeyboard) input.requestFocus() else input.clearFocus()
        }
        override fun setEditTextState(focusable: Boolean, clear: Boolean) {
            input.isFocusable = focusable
            input.isFocusableInTouchMode = focusable
            if (clear) input.text?.clear()
        }
        override fun reset() = input.clearFocus()
        override fun isEditing(): Boolean = input.hasFocus()
        override fun clearInput() {
            input.text?.clear()
        }
    }

    private inner class ContainerTouchHandler : TouchHandler {
        private var active = false
        private var pending: Runnable? = null

        override fun onTouch(ev: MotionEvent?, consume: Boolean): Boolean {
            // A finished touch inside the content runs the posted action once.
            if (ev?.action == MotionEvent.ACTION_UP && isTouchInside(ev)) {
                pending?.run()
                pending = null
            }
            return false
        }

        override fun setActive(active: Boolean) {
            this.active = active
        }

        override fun isTouchInside(ev: MotionEvent?): Boolean {
            if (!active || ev == null) return false
            val content = findViewById<View>(contentId) ?: return false
            val rect = Rect()
            content.getHitRect(rect)
            return rect.contains(ev.x.toInt(), ev.y.toInt())
        }

        override fun postAction(action: Runnable) {
            pending = action
        }
    }
}
