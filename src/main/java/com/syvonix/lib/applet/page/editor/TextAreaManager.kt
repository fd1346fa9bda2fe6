/*
 * Declares the contract for a page component that owns text-area editors. It exposes the overlay
 * layout and panel, finds, creates and updates InputEditText instances by id, forwards values and
 * events to the page, and follows the page lifecycle through onResume, onPause, onDestroy and
 * release.
 */
package com.syvonix.lib.applet.page.editor

import com.syvonix.lib.applet.page.PageComponent

interface TextAreaManager : PageComponent {
    fun getTextAreasLayout(): TextAreaOverlay
    fun getTextAreaState(): TextAreaPanel
    fun findEditorById(inputId: String?): InputEditText?
    fun getEditor(inputId: String?): InputEditText?
    fun findEditorByIdAndType(inputId: String?, type: String?): InputEditText?
    fun createEditor(reqId: String?, inputId: String?): InputEditText?
    fun updateEditor(reqId: String?, inputId: String?)
    fun setEditorValue(reqId: String?, value: String?)
    fun notifyEditorEvent(eventType: String?, reqId: String?)
    fun sendEvent(event: String?, data: String?)
    fun getWindowSize(): Pair<Int, Int>?
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun bindEditor(editText: InputEditText)
    fun release()
    fun getCurrentTime(): Long
    fun clearEditors()
}
