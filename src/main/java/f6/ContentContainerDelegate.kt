package f6

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.IdRes
import b6.ScrollDistanceProvider
import container.ResetAction
import editor.InputAction

/**
 * What a [container.ContentContainer] does, for the layout that holds it: the hidden input the
 * keyboard attaches to, the content view found by id, and the content moved up by the selected
 * segment's scroll distance.
 */
class ContentContainerDelegate(
    private val layout: ViewGroup,
    private val scrollEnabled: Boolean,
    @IdRes placeholderId: Int,
    @IdRes private val contentId: Int
) {

    private val input = EditText(layout.context)

    private var segments: List<ScrollDistanceProvider> = emptyList()
    private var scrollProgress = 0f

    private val inputAction = object : InputAction {
        override fun getEditText(): EditText = input
        override fun setEditTextClickListener(listener: View.OnClickListener) = input.setOnClickListener(listener)
        override fun setEditTextFocusChangeListener(listener: View.OnFocusChangeListener) {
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

    // No panel is opened over this content here, so there is nothing to reset and no touch is taken.
    private val resetAction = object : ResetAction {
        override fun isTouchInside(ev: MotionEvent?): Boolean = false
        override fun onDispatchTouchEvent(ev: MotionEvent?, consume: Boolean): Boolean = false
    }

    fun findContentView(@IdRes id: Int): View? = layout.findViewById(id)

    fun setSegments(contentScrollMeasurers: List<ScrollDistanceProvider>, selectedSegmentIndex: Int, scrollProgress: Float) {
        segments = contentScrollMeasurers
        this.scrollProgress = scrollProgress
        setSelectedSegment(selectedSegmentIndex)
    }

    /** The content follows the scroll: it sits newScrollY above its place. */
    fun scrollContent(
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
        if (!scrollEnabled) return
        findContentView(contentId)?.translationY = -newScrollY.toFloat()
    }

    fun getInputActionImpl(): InputAction = inputAction

    fun getResetActionImpl(): ResetAction = resetAction

    /** Moves the content up by the selected segment's scroll distance, scaled by the progress. */
    fun setSelectedSegment(index: Int) {
        if (!scrollEnabled) return
        val provider = segments.getOrNull(index) ?: return
        findContentView(contentId)?.translationY = -provider.getScrollDistance(0) * scrollProgress
    }
}
