/*
 * Configures a multi-line text editor on top of the shared TextEditor base. It parses show and
 * update JSON with gSon, applies confirm-key and alignment settings to the InputEditText, and
 * reports line-change and keyboard-confirm events to the current page as JSON strings. Call
 * isValidInput or setShowParams before getShowParams or applyDefaults, because showParams is
 * lateinit and is set only there. showConfirmBar is written by both show and update params and
 * read by hasConfirmBar. resetState runs after each text change and sends a line-change event only
 * when the line count differs from the last one it saw.
 */
package com.syvonix.lib.applet.page.editor

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.util.floatAppScreenWidth
import com.syvonix.lib.applet.util.getLayoutLineCount
import com.syvonix.lib.applet.util.nullToDefault
import com.syvonix.lib.applet.util.pxToDp
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.min

class TextAreaEditor(
    activity: FinAppHomeActivity,
    pageCore: PageCore,
    textAreasLayout: TextAreaOverlay
) : TextEditor(activity, pageCore, textAreasLayout) {

    companion object {
        private const val TAG = "TextArea"
    }

    var showConfirmBar = false
    private lateinit var showParams: ShowTextAreaParams

    /**
     * Starts at -1 so the first resetState call always reports, since a real line count is never
     * negative.
     */
    private var lastLineCount = -1

    override fun setInputType(editText: InputEditText, password: Boolean?, type: String?) {
        editText.setSingleLine(false)
    }

    override fun setConfirmType(editText: InputEditText, confirmType: String?) {
        // A null type is stored as "return", but the when below matches the raw value, so null and
        // "return" both map to IME_ACTION_NONE.
        editText.confirmType = confirmType.nullToDefault("return")

        // IME_FLAG_NO_EXTRACT_UI is OR-ed onto every action so the keyboard never switches to a
        // full-screen extract editor.
        val action: Int = when (confirmType) {
            "done" -> EditorInfo.IME_ACTION_DONE
            "go" -> EditorInfo.IME_ACTION_GO
            "next" -> EditorInfo.IME_ACTION_NEXT
            "search" -> EditorInfo.IME_ACTION_SEARCH
            "send" -> EditorInfo.IME_ACTION_SEND
            else -> EditorInfo.IME_ACTION_NONE
        } or EditorInfo.IME_FLAG_NO_EXTRACT_UI

        editText.imeOptions = action
    }

    override fun applyDefaults(editText: InputEditText) {
        setConfirmType(editText, getShowParams().confirmType)
    }

    override fun setTextAlign(editText: InputEditText, align: String?) {
        // Every value except "center" keeps text anchored to the top. "center" centers on both
        // axes.
        editText.gravity = when (align) {
            "left" -> Gravity.START or Gravity.TOP
            "center" -> Gravity.CENTER
            "right" -> Gravity.END or Gravity.TOP
            else -> Gravity.START or Gravity.TOP
        }
    }

    override fun hasConfirmBar(): Boolean {
        return showConfirmBar
    }

    override fun resetState() {
        val lineCount = editText.lineCount

        if (lastLineCount != lineCount) {
            lastLineCount = lineCount

            val lineHeight = editText.lineHeight
            // Falls back to lines times line height when no layout is built yet. For example, 3
            // lines at 40px gives 120px.
            val textHeight = editText.layout?.height ?: (lastLineCount * lineHeight)

            // Scales px to a 750-unit-wide screen. On a 1080px-wide screen, 120px becomes
            // (int)(120 * 750 / 1080) = 83.
            val heightRpx = (textHeight * (750f / activity.floatAppScreenWidth())).toInt()

            val data = JSONObject().apply {
                put("inputId", editText.inputId)
                put("height", activity.pxToDp(textHeight).toInt())
                put("heightRpx", heightRpx)
                put("lineCount", lastLineCount)
                put("lineHeight", activity.pxToDp(lineHeight).toInt())
            }

            sendToCurrentPage(
                "custom_event_onTextareaLineChange",
                data.toString()
            )
            FLog.d(TAG, "custom_event_onTextareaLineChange : $data")

            // The input's height has changed, so keyboard-height handling runs again to reposition
            // the input against the keyboard.
            onKeyboardHeightChanged(getInputKeyboardHeight())
        }
    }

    fun setShowParams(p: ShowTextAreaParams) {
        showParams = p
    }

    override fun parseUpdateParams(params: String?): UpdateParams? {
        if (params.isNullOrEmpty()) {
            return null
        }
        // Empty or unparseable params return null and leave showConfirmBar unchanged.
        val updateParams = try {
            gSon.fromJson(params, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return null

        updateParams.apply {
            // Overwrites the flag only when the update actually specifies it.
            showConfirmBar?.let {
                this@TextAreaEditor.showConfirmBar = it
            }
        }

        return updateParams
    }

    fun updateTextArea(params: String?, callbackId: String?): UpdateTextAreaParams? {
        FLog.d(TAG, "updateTextArea $params, $callbackId")
        // A null result, or any type other than UpdateTextAreaParams, returns null without
        // invoking the page callback.
        val updates = super.updateEditor(params, callbackId) as? UpdateTextAreaParams
        updates?.run {
            val exportData = JSONObject().apply {
                try {
                    put("inputId", inputId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            pageCore.invokeCallbackHandler(callbackId, exportData.toString())
            editText.invokeCallback()
            return this
        } ?: return null
    }

    override fun getShowParams(): ShowTextAreaParams {
        return showParams
    }

    fun getVisibleLineCount(): Int {
        val totalLines = editText.lineCount
        // Reports 1 for empty or single-line text. Otherwise it uses the layout's line count,
        // floored at 1.
        return if (totalLines > 1)
            maxOf(editText.getLayoutLineCount(), 1)
        else 1
    }

    override fun getInputHeight(editText: InputEditText): Int {
        val containerHeight = editText.height

        val textLayoutHeight = editText.layout?.height ?: (getVisibleLineCount() * editText.lineHeight)
        val maxHeight = editText.maxHeight

        // Returns the smallest of view height, text height and maxHeight, ignoring maxHeight when
        // it is not positive. For example, view 300, text 120 and max 100 give 100.
        return if (maxHeight > 0) min(containerHeight, min(textLayoutHeight, maxHeight)) else min(containerHeight, textLayoutHeight)
    }

    override fun initEditor(editText: InputEditText) {
        setInputType(editText)
    }

    fun sendKeyboardConfirm() {
        val textAreaState = pageCore.textAreaConfirmBar
        // The reported height is the keyboard height plus the confirm bar's height. It is
        // converted to rpx the same way as in resetState.
        val height = getInputKeyboardHeight() + textAreaState.height
        val heightRpx = (height * (750f / activity.floatAppScreenWidth())).toInt()
        val json = JSONObject().apply {
            try {
                put("inputId", editText.inputId)
                put("height", height)
                put("heightRpx", heightRpx)
                putOpt("cursor", editText.selectionStart)
                putOpt("value", editText.text.toString())
                put("lineCount", editText.lineCount)
                put("lineHeight", activity.pxToDp(editText.lineHeight).toInt())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val data = json.toString()
        sendToCurrentPage("custom_event_onKeyboardConfirm", data)
    }

    override fun setupTextChangeListener(editText: InputEditText) {
        // Returns false so the action is not consumed and the view's default editor-action
        // handling still runs.
        editText.setOnEditorActionListener { v, actionId, event ->
            val exportData = JSONObject().apply {
                try {
                    val value = editText.text.toString()
                    put("inputId", editText.inputId)
                    put("value", value)
                    put("cursor", editText.selectionStart)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            sendToCurrentPage("custom_event_onKeyboardConfirm", exportData.toString())
            false
        }
    }

    override fun isValidInput(json: String?): Boolean {
        if (json.isNullOrEmpty()) {
            return false
        }
        val params = try {
            gSon.fromJson(json, ShowTextAreaParams::class.java)
        } catch (e: Exception) {
            null
        } ?: return false
        // Reached only after a successful parse, so a rejected json keeps the previous params and
        // flag.
        setShowParams(params)
        showConfirmBar = params.showConfirmBar
        return true
    }

}
