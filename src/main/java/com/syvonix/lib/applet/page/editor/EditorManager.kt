package com.syvonix.lib.applet.page.editor

import com.syvonix.lib.applet.page.KeyboardHeightObserver

/**
 * The native <input> and <textarea> editors of one page: ids come straight from the page's
 * messages (JSON carrying the inputId), so every lookup takes nullable ids.
 */
internal interface EditorManager : KeyboardHeightObserver {
    val currentInputId: Long
    fun sendEvent(namespace: String?, event: String?)
    fun getTextAreaState(): TextAreaPanel
    fun getTextAreasLayout(): TextAreaOverlay
    fun onOrientationChanged(width: Int, height: Int)
    fun findEditor(id: String?): InputEditText?
    fun findEditorById(id: String?): InputEditText?
    fun findEditorByIdAndType(id: String?, type: String?): InputEditText?
    fun createEditor(id: String?, type: String?): InputEditText?
    fun updateTextArea(keyboardId: String?, args: String?)
    fun updateEditor(keyboardId: String?, value: String?)
    fun setEditorValue(keyboardId: String?, value: String?)
    fun setEditText(editText: InputEditText)
    fun getWindowSize(): Pair<Int, Int>?
    fun clearEditors()
    fun release()
    fun onResume()
    fun onPause()
    fun onDestroy()
}
