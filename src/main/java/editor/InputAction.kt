/*
 * Contract for the EditText behind an editor: listener wiring, sizing against keyboard and screen
 * heights, focus and clear state, reset, and an editing query.
 */
package editor

import android.view.View
import android.widget.EditText

interface InputAction {
    fun getEditText(): EditText
    fun setEditTextClickListener(listener: View.OnClickListener)
    fun setEditTextFocusChangeListener(listener: View.OnFocusChangeListener)
    fun updateInput(withKeyboard: Boolean, matchScreenHeight: Int, screenHeight: Int)
    fun setEditTextState(focusable: Boolean, clear: Boolean)
    fun reset()
    fun isEditing(): Boolean
    fun clearInput()
}
