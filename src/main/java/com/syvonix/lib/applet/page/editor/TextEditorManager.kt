/*
 * Routes page keyboard requests to cached input and text-area editors, which are keyed by an
 * inputId parsed from the JSON keyboardId string. The shared InputEditText tells which editor is
 * current: its inputId is the key and its type chooses the map. Keyboard-height and orientation
 * events reach only that editor, and only when the field holds a valid id and type. onResume
 * subscribes to keyboard-height updates, and onPause or onDestroy unsubscribes.
 */
package com.syvonix.lib.applet.page.editor

import android.util.LongSparseArray

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.KeyboardUtils

internal class TextEditorManager(
        private val activity: FinAppHomeActivity,
        private val pageCore: PageCore,
        private val inputsLayout: TextAreaPanel,
        private val textAreasLayout: TextAreaOverlay
) : EditorManager {

    companion object {
        private const val TAG = "TextEditorManager"
    }

    /**
     * The caller can replace this with setEditText; until then, this default instance has no valid
     * input, so the current-editor calls do nothing.
     */
    private var editText: InputEditText = InputEditText(activity)

    private val inputs by lazy { LongSparseArray<InputEditor>() }

    private val textAreas by lazy { LongSparseArray<TextAreaEditor>() }

    override fun sendEvent(namespace: String?, event: String?) {
        // The namespace argument is passed on as the keyboardId JSON.
        updateTextArea(namespace, event)
    }

    /**
     * Skips the block when the field has no inputId or type yet.
     */
    private fun withCurrentInput(callback: TextEditor.() -> Unit) {
        if (editText.hasValidInput()) {
            callback.invoke(getCurrentInput())
        }
    }

    private fun getCurrentInput(): TextEditor {
        return if (editText.type == InputEditText.EditorType.INPUT) {
            inputs.get(currentInputId)
        } else {
            textAreas.get(currentInputId)
        }
    }

    override fun getTextAreaState(): TextAreaPanel {
        return inputsLayout
    }

    override fun getTextAreasLayout(): TextAreaOverlay {
        return textAreasLayout
    }

    override fun onOrientationChanged(width: Int, height: Int) {
        FLog.d(TAG, "onOrientationChanged $width, $height")
        withCurrentInput {
            handleConfirm(width, height)
        }
    }

    override fun onKeyboardHeightChanged(height: Int, realArea: Int, isOpen: Boolean) {
        FLog.d(TAG, "onKeyboardHeightChanged $height, $realArea, $isOpen")
        withCurrentInput {
            onKeyboardHeightChanged(height)
        }
    }

    override fun findEditor(id: String?): InputEditText? {
        // id is non-null here, because getOrCreateInput returns null for null or empty ids.
        return getOrCreateInput(id)?.createEditorQuiet(InputEditText.EditorType.INPUT, id!!)
    }

    override fun release() {
        // Only a current text area is told to confirm on release; plain inputs are left as they
        // are.
        if (editText.hasValidInput() && editText.type != InputEditText.EditorType.INPUT) {
            textAreas.get(currentInputId)?.sendKeyboardConfirm()
        }
    }

    override fun onPause() {
        // Unsubscribes from keyboard-height updates while paused; onResume subscribes again.
        onDestroy()
    }

    override fun onDestroy() {
        pageCore.keyboardHeightProvider.removeListener(this)
    }

    override fun onResume() {
        pageCore.keyboardHeightProvider.addListener(this)
    }

    override fun setEditText(editText: InputEditText) {
        this.editText = editText
    }

    /**
     * Malformed JSON or a missing inputId yields null. The first id seen creates and caches an
     * editor, and later calls reuse it: the first request with inputId 5 creates an editor, and a
     * second request with 5 returns that same one.
     */
    private fun getOrCreateInput(keyboardId: String?): InputEditor? {
        if (keyboardId.isNullOrEmpty()) return null
        val params: ShowKeyboardParams? = try {
            gSon.fromJson(keyboardId, ShowKeyboardParams::class.java)
        } catch (e: Exception) {
            null
        }
        return params?.inputId?.let {
            inputs[it] ?: InputEditor(activity, pageCore, getTextAreaState()).also { editor ->
                inputs.put(it, editor)
            }
        }
    }

    private fun getOrCreateTextArea(keyboardId: String?): TextAreaEditor? {
        if (keyboardId.isNullOrEmpty()) return null
        val params: ShowTextAreaParams? = try {
            gSon.fromJson(keyboardId, ShowTextAreaParams::class.java)
        } catch (e: Exception) {
            null
        }
        return params?.inputId?.let {
            textAreas[it] ?: TextAreaEditor(activity, pageCore, getTextAreasLayout()).also { editor ->
                textAreas.put(it, editor)
            }
        }
    }

    override val currentInputId: Long
        get() = editText.inputId

    override fun getWindowSize(): Pair<Int, Int>? {
        return getCurrentInput().getSelectionRange()
    }

    /**
     * Updates only text areas that are already cached; an unknown inputId is ignored, and no
     * editor is created.
     */
    override fun updateTextArea(keyboardId: String?, args: String?) {
        if (keyboardId.isNullOrEmpty()) return
        val params: UpdateParams? = try {
            gSon.fromJson(keyboardId, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        params?.inputId?.apply {
            textAreas[this]?.updateTextArea(keyboardId, args)
        }
    }

    override fun updateEditor(keyboardId: String?, value: String?) {
        setEditorValue(keyboardId, value)
    }

    /**
     * Unlike the text-area path, this has no empty check; a parse failure or an unknown inputId
     * leaves every editor unchanged.
     */
    override fun setEditorValue(keyboardId: String?, value: String?) {
        val params: UpdateParams? = try {
            gSon.fromJson(keyboardId, UpdateInputParams::class.java)
        } catch (e: Exception) {
            null
        }
        params?.inputId?.apply {
            inputs[this]?.updateEditor(keyboardId, value)
        }
    }

    override fun findEditorByIdAndType(id: String?, type: String?): InputEditText? {
        return getOrCreateInput(id)?.createEditor(InputEditText.EditorType.INPUT, id!!, type)
    }

    override fun clearEditors() {
        // Leaves the keyboard alone while a show is pending, so hiding here does not cancel it.
        if (editText.isPreShow()) {
            return
        }
        // A custom keyboard is hidden through the page's own keyboard; otherwise the system soft
        // input is hidden.
        if (editText.isCustomKeyboard()) {
            pageCore.idKeyboard.hideKeyboard()
        } else {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    override fun createEditor(id: String?, type: String?): InputEditText? {
        // id is non-null here, because getOrCreateTextArea returns null for null or empty ids.
        return getOrCreateTextArea(id)?.createEditor(InputEditText.EditorType.TEXTAREA, id!!, type)
    }

    override fun findEditorById(id: String?): InputEditText? {
        return getOrCreateTextArea(id)?.createEditorQuiet(InputEditText.EditorType.TEXTAREA, id!!)
    }
}
