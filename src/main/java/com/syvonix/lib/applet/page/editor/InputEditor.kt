/*
 * Configures a page's single-line native input field. isValidInput parses the show request into
 * showParams, which initEditor (keyboard class, decimal and password flags) and applyDefaults
 * (action key) then read. Because showParams is lateinit, isValidInput must have succeeded before
 * either of them runs, or the access throws. setupTextChangeListener turns the keyboard's action
 * key into a custom_event_onKeyboardConfirm message carrying the input id, text and cursor.
 */
package com.syvonix.lib.applet.page.editor

import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONException
import org.json.JSONObject

/**
 * The editor of a page's native <input>: one line, its confirm key is the keyboard's action key
 * (confirm-type), which reports custom_event_onKeyboardConfirm.
 */
class InputEditor(
    activity: FinAppHomeActivity,
    pageCore: PageCore,
    inputsLayout: TextAreaPanel
) : TextEditor(activity, pageCore, inputsLayout) {

    /**
     * Holds the last successfully parsed show request; a failed parse returns before assigning, so
     * the previous value stays.
     */
    private lateinit var showParams: ShowKeyboardParams

    override fun getShowParams(): ShowKeyboardParams = showParams

    /**
     * type "number" and "digit" (with a decimal point) open the number keyboard; anything else is
     * text. A password hides what is typed.
     */
    override fun setInputType(editText: InputEditText, password: Boolean?, type: String?) {
        editText.setSingleLine(true)
        // For example type "digit" with password true gives TYPE_CLASS_NUMBER |
        // TYPE_NUMBER_FLAG_DECIMAL | TYPE_NUMBER_VARIATION_PASSWORD, while a null or unknown type
        // with password gives TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
        val number = type == "number" || type == "digit"
        var inputType = if (number) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        if (type == "digit") {
            inputType = inputType or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        if (password == true) {
            inputType = inputType or if (number) {
                InputType.TYPE_NUMBER_VARIATION_PASSWORD
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        editText.inputType = inputType
    }

    override fun setConfirmType(editText: InputEditText, confirmType: String?) {
        // A null confirm type is stored as "done"; an unknown string keeps its value in
        // confirmType but still maps to IME_ACTION_DONE below.
        editText.confirmType = confirmType ?: "done"
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to its full-screen editing
        // view, such as in landscape.
        editText.imeOptions = when (confirmType) {
            "go" -> EditorInfo.IME_ACTION_GO
            "next" -> EditorInfo.IME_ACTION_NEXT
            "search" -> EditorInfo.IME_ACTION_SEARCH
            "send" -> EditorInfo.IME_ACTION_SEND
            else -> EditorInfo.IME_ACTION_DONE
        } or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    override fun applyDefaults(editText: InputEditText) {
        setConfirmType(editText, showParams.confirmType)
    }

    override fun setTextAlign(editText: InputEditText, value: String?) {
        // "right" maps to END, so in a right-to-left layout it lands on the left; any other value,
        // null included, aligns to the start, vertically centred.
        editText.gravity = when (value) {
            "center" -> Gravity.CENTER
            "right" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun hasConfirmBar(): Boolean = false

    override fun isValidInput(eventData: String?): Boolean {
        if (eventData.isNullOrEmpty()) {
            return false
        }
        // Empty data, a parse exception or a null result all return false without touching
        // showParams.
        showParams = try {
            gSon.fromJson(eventData, ShowKeyboardParams::class.java)
        } catch (e: Exception) {
            null
        } ?: return false
        return true
    }

    override fun parseUpdateParams(eventData: String?): UpdateParams? {
        if (eventData.isNullOrEmpty()) {
            return null
        }
        return try {
            gSon.fromJson(eventData, UpdateInputParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun initEditor(editText: InputEditText) {
        setInputType(editText, showParams.password, showParams.type)
    }

    override fun setupTextChangeListener(editText: InputEditText) {
        editText.setOnEditorActionListener { _, _, _ ->
            val data = JSONObject().apply {
                try {
                    put("inputId", editText.inputId)
                    put("value", editText.text?.toString() ?: "")
                    // selectionStart is -1 when the field has no selection.
                    put("cursor", editText.selectionStart)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            sendToCurrentPage("custom_event_onKeyboardConfirm", data.toString())
            // With confirm-hold the action counts as handled and the keyboard stays up; otherwise
            // the default action closes the keyboard, which ends the input.
            editText.confirmHold
        }
    }

    /**
     * The view's current laid-out height, so 0 before the first layout.
     */
    override fun getInputHeight(editText: InputEditText): Int = editText.height
}
