/*
 * Watches one InputEditText at a time and holds it through a weak reference, so the watcher does
 * not keep the view alive. After each text change, it pushes the new value to its TextEditor and
 * then calls resetState. attachEditText detaches any previous view first, so one watcher is never
 * registered on two views.
 */
package com.syvonix.lib.applet.page.editor

import android.text.Editable
import android.text.TextWatcher
import com.syvonix.lib.applet.modules.log.FLog
import java.lang.ref.WeakReference

class TextEditorWatcher(val textEditor: TextEditor) : TextWatcher {


    companion object {
        private const val TAG = "TextEditorWatcher"
    }

    private var editTextRef: WeakReference<InputEditText>? = null

    override fun afterTextChanged(s: Editable) {
        FLog.d(TAG, "afterTextChanged $s")
        // If the view was collected or detached, the change is dropped and nothing is reported.
        val editText = editTextRef?.get() ?: return
        textEditor.notifySetValue(editText, s.toString(), false)
        textEditor.resetState()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        FLog.d(TAG, "beforeTextChanged $s, $start, $count, $after")
    }

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        FLog.d(TAG, "onTextChanged $s, $start, $count, $after")
    }

    fun detachEditText(){
        editTextRef?.get()?.removeTextChangedListener(this)
        editTextRef?.clear()
        editTextRef = null
    }

    fun attachEditText(et: InputEditText) {
        detachEditText()
        editTextRef = WeakReference(et)
        editTextRef?.get()?.addTextChangedListener(this)
    }
}
