/*
 * A ConstraintLayout that implements ContentContainer by forwarding each of the ContentContainer
 * calls shown here to a ContentContainerDelegate. readAttributes runs in init, so placeholderId,
 * contentId and scrollEnabled already hold their XML values when onFinishInflate builds the
 * delegate from them. The delegate is lateinit, so a forwarded call made before inflation finishes
 * throws. Both touch overrides combine the superclass result with the delegate's reset action.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.R
import container.ContentContainer
import f6.ContentContainerDelegate
import editor.InputAction
import container.ResetAction
import b6.ScrollDistanceProvider

class ConstraintContentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ContentContainer {

    @IdRes
    var placeholderId: Int = 0
    @IdRes
    var contentId: Int = 0
    var scrollEnabled: Boolean = true

    /**
     * Set only in onFinishInflate. Reading it earlier throws UninitializedPropertyAccessException,
     * and every override below reads it.
     */
    private lateinit var contentContainer: ContentContainerDelegate

    init {
        readAttributes(attrs, defStyleAttr)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentContainer = ContentContainerDelegate(this, scrollEnabled, placeholderId, contentId)
        // This must come after the delegate is built, because getInputActionImpl reads it. The
        // edit text goes in at index 0 with a 1x1 px size, so it is first in drawing order,
        // beneath the other children.
        addView(getInputActionImpl().getEditText(), 0, LayoutParams(1, 1))
    }

    override fun findContentView(id: Int): View? {
        return contentContainer.findContentView(id)
    }

    override fun setSegments(contentScrollMeasurers: List<ScrollDistanceProvider>, selectedSegmentIndex: Int, scrollProgress: Float) {
        contentContainer.setSegments(contentScrollMeasurers, selectedSegmentIndex, scrollProgress)
    }

    override fun scrollContent(
        oldScrollY: Int,
        newScrollY: Int,
        deltaY: Int,
        contentHeight: Int,
        contentScrollMeasurer: List<ScrollDistanceProvider>,
        selectedSegmentIndex: Int,
        isFingerDown: Boolean,
        moveHeader: Boolean,
        isSlidingUpward: Boolean
    ) {
        contentContainer.scrollContent(
            oldScrollY, newScrollY, deltaY, contentHeight, contentScrollMeasurer,
            selectedSegmentIndex, isFingerDown, moveHeader, isSlidingUpward
        )
    }

    override fun getInputActionImpl(): InputAction {
        return contentContainer.getInputActionImpl()
    }

    override fun getResetActionImpl(): ResetAction {
        return contentContainer.getResetActionImpl()
    }

    override fun setSelectedSegment(index: Int) {
        contentContainer.setSelectedSegment(index)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var consume = super.onTouchEvent(event)
        // isTouchInside is evaluated first, so it runs even when super already consumed the event;
        // the result is true if either side is.
        consume = getResetActionImpl().isTouchInside(event) || consume
        return consume
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var consume = super.dispatchTouchEvent(ev)
        // This runs after the children have had the event, and the reset action gets super's
        // result so it can take that into account.
        consume = getResetActionImpl().onDispatchTouchEvent(ev, consume) || consume
        return consume
    }

    // Attribute indices within R.styleable.ConstraintContentContainer
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Index 0 fills contentId, 1 fills scrollEnabled and 2 fills placeholderId. A missing id
        // attribute yields -1 rather than the field's 0, and a missing boolean keeps the default
        // true.
        context.obtainStyledAttributes(attrs, R.styleable.ConstraintContentContainer, defStyleAttr, 0).run {
            placeholderId = getResourceId(2, -1)
            contentId = getResourceId(0, -1)
            scrollEnabled = getBoolean(1, scrollEnabled)
            recycle()
        }
    }

}
