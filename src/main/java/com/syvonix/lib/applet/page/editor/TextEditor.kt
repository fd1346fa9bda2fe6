/*
 * Overlays one native text field on a page's web view and keeps the two in step. insertEditor
 * creates or reuses the field, styles and places it from the subclass's show parameters, and wires
 * its listeners. When the subclass reports a confirm bar, focus and keyboard-height changes open a
 * keyboard session (showKeyboard) and close it (completeInput), sending events to the page as
 * JSON. Positioning goes through adjustInputPosition, which scrolls the layout and the web view
 * together and keeps the total in scrollOffset so scrollPage can undo it. insertEditor must run
 * first, because editText and mStyle are set there.
 */
package com.syvonix.lib.applet.page.editor

import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.util.dpToPx
import com.syvonix.lib.applet.util.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.util.isFullScreenOn
import com.syvonix.lib.applet.util.isVisible
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.util.nullToZero
import com.syvonix.lib.applet.util.pxToDp
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.PlaceholderStyle
import com.syvonix.lib.applet.model.ShowParams
import com.syvonix.lib.applet.model.Style
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.ColorUtil
import com.syvonix.lib.applet.utils.KeyboardUtils
import keyboard.KeyboardHelper
import com.syvonix.lib.applet.utils.UiModeUtils
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the type-specific parts (parsing, validation, input and confirm types, content
 * height), while this base class owns the session and layout logic; textEditorsLayout is the
 * parent the field is added to, shown by showKeyboard and hidden by insertEditor and
 * completeInput.
 */
abstract class TextEditor(
    val activity: FinAppHomeActivity,
    val pageCore: PageCore,
    private val textEditorsLayout: PageCoreFrameLayout
) {

    companion object {
        private const val TAG = "TextEditor"

        /**
         * Delay in milliseconds used for every scheduled position adjustment;
         * adjustInputPositionDelayed runs at once only for values below 1.
         */
        private const val INPUT_WINDOW_DELAY_TIME = 20L
    }

    /**
     * Created by the first insertEditor call and reused by later ones; reading it earlier throws,
     * so remove checks isInitialized first.
     */
    lateinit var editText: InputEditText
    /**
     * When false, scrollPage ignores positive diffs, so the page is never lifted above the
     * keyboard, though the undo path still runs; set from show parameters and from updates that
     * carry it.
     */
    protected var adjustPosition = false
    /**
     * Pixels that scrollPage has scrolled the layout and web view by; adjust subtracts it to work
     * against the unscrolled layout, and the undo path scrolls back by it and resets it to 0.
     */
    private var scrollOffset = 0
    /**
     * Last positive keyboard height stored by onKeyboardHeightChanged, or 0 once the keyboard is
     * reported gone; the delayed blur check reads it to see whether a new height arrived.
     */
    private var keyboardHeight = pageCore.getKeyboardHeightProvider().currentHeight
    /**
     * Key code of the last ACTION_DOWN; notifySetValue reads it once to decide on the keyCode
     * field and then resets it to -1.
     */
    private var lastKeyCode = -1
    /**
     * The style last passed to applyStyleTo; adjust reads offsetTop, top and marginBottom from it,
     * so it must be set before any position adjustment runs.
     */
    lateinit var mStyle: Style

    val gSon: Gson by lazy { Gson() }
    /**
     * Bound to the main looper, so delayed position adjustments run on the UI thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Looked up through pageCore on every access rather than cached.
     */
    private val pageWebView get() = pageCore.getPageWebView()
    // The page's web view is the system one, which scrolls its own content.
    private val innerView get() = pageWebView
    private val textEditorManager get() = pageCore.getTextEditorManager()
    /**
     * Attached only during a keyboard session (showKeyboard) and around setValue; completeInput
     * and setValue detach it.
     */
    private val textWatcher: TextEditorWatcher by lazy {
        TextEditorWatcher(this)
    }

    val idKeyboard
        get() = pageCore.getIdKeyboard()

    abstract fun applyDefaults(editText: InputEditText)

    abstract fun setTextAlign(editText: InputEditText, value: String?)

    abstract fun setInputType(editText: InputEditText, adjustPosition: Boolean? = null, inputType: String? = null)

    abstract fun setConfirmType(editText: InputEditText, confirmType: String?)

    /**
     * Gates the session logic: when false, handleFocusChangeState and onKeyboardHeightChanged
     * return at once, and adjustHeightWithAccessory adds no confirm bar height.
     */
    abstract fun hasConfirmBar(): Boolean

    abstract fun getShowParams(): ShowParams

    /**
     * When this returns false, insertEditor returns null without touching the field.
     */
    abstract fun isValidInput(eventData: String?): Boolean

    /** Takes the editor's field off the page. */
    open fun remove() {
        if (::editText.isInitialized) {
            textEditorsLayout.removeView(editText)
        }
    }

    abstract fun initEditor(editText: InputEditText)

    abstract fun setupTextChangeListener(editText: InputEditText)

    /**
     * Compared in adjust against view heights measured in pixels.
     */
    abstract fun getInputHeight(editText: InputEditText): Int

    /**
     * A null result makes updateEditor return null with nothing changed.
     */
    abstract fun parseUpdateParams(eventData: String?): UpdateParams?

    /** Runs after each text change (the watcher); a textarea reports its line changes here. */
    open fun resetState() {}

    /**
     * Passes true so that a focused field is repositioned after the new style is laid out.
     */
    fun applyStyle(deltaStyle: Style) {
        applyStyleTo(editText, deltaStyle, true)
    }

    /**
     * A field on the custom keyboard shows the in-app keyboard; any other field hides it and asks
     * for the system keyboard instead.
     */
    fun updateKeyboardView(editText: InputEditText) {
        if (editText.isCustomKeyboard()) {
            idKeyboard.showKeyboard()
        } else {
            idKeyboard.hideKeyboard()
            KeyboardHelper.show(editText)
        }
    }

    /**
     * Called with each reported keyboard height in pixels. A positive height matters only while
     * the field has focus: it is stored, forwarded to pageCore, resent if it differs from an
     * earlier nonzero height, and opens the session through showKeyboard. A zero or negative
     * height clears the stored value and, for a focused field, may clear focus. Unless the method
     * returned early, a position adjustment is then scheduled.
     */
    fun onKeyboardHeightChanged(height: Int) {
        val inputId = editText.inputId
        val hasConfirmBar = hasConfirmBar()
        val hasFocus = editText.hasFocus()
        FLog.d(TAG, "onKeyboardHeightChanged $inputId, $hasConfirmBar, $hasFocus, $height")
        if (!hasConfirmBar) return
        if (height > 0) {
            if (!hasFocus) return

            val originHeight = keyboardHeight
            keyboardHeight = height
            pageCore.onKeyboardHeightChanged(inputId, height, this.hasConfirmBar())
            // showKeyboard returns early once the field is shown, so a changed height is sent
            // here; for example 600 then 650 resends with 650, while 0 then 650 leaves the first
            // send to showKeyboard.
            if (originHeight > 0 && originHeight != height) {
                updateSelection(editText, height)
            }
            showKeyboard(editText, height)
        } else {
            keyboardHeight = 0
            pageCore.onInputAccessoryDismiss(inputId)
            if (hasFocus) {
                if (editText.isCustomKeyboard()) {
                    // A custom keyboard that is still visible keeps the field focused.
                    if (idKeyboard.visibility != View.VISIBLE) {
                        editText.clearFocus()
                    }
                } else {
                    // Focus is cleared only if no positive height has been reported in the 200 ms
                    // since, so a keyboard that comes back keeps focus.
                    editText.postDelayed(object : Runnable {
                        override fun run() {
                            if (keyboardHeight == 0) {
                                editText.clearFocus()
                            }
                        }
                    }, 200)
                }
            }
        }
        adjustInputPositionDelayed(height, INPUT_WINDOW_DELAY_TIME)
    }

    /**
     * markShow makes later calls return early until markComplete. This way the show event
     * and the watcher attach happen once per keyboard session.
     */
    fun showKeyboard(editText: InputEditText, height: Int) {
        if (editText.isShow()) {
            return
        }

        val inputId: Long = editText.inputId
        val cursor: Int = editText.selectionStart
        val value: String = editText.text?.toString().nullToEmpty()
        val newHeight: Int = adjustHeightWithAccessory(height)
        val newDpHeight: Int = activity.pxToDp(newHeight).toInt()
        sendKeyboardHeightChange(inputId, newDpHeight, cursor, value)

        editText.markShow()

        onKeyboardEvent("custom_event_onKeyboardShow", inputId, newDpHeight)

        // The watcher listens only while a session is open; completeInput detaches it.
        textWatcher.attachEditText(editText)
        // The layout was hidden by insertEditor and stays visible until completeInput hides it
        // again.
        textEditorsLayout.visibility = View.VISIBLE
    }

    /**
     * Null when the field lacks focus; start and end are equal for a plain cursor.
     */
    fun getSelectionRange(): Pair<Int, Int>? {
        if (editText.hasFocus()) {
            val start = editText.selectionStart
            val end = editText.selectionEnd
            return start to end
        }
        return null
    }

    fun onKeyboardEvent(
        eventName: String,
        inputId: Long,
        height: Int,
        cursor: Int? = null,
        value: String? = null
    ) {
        // putOpt leaves out cursor and value when they are null, so show events carry only inputId
        // and height.
        val obj = JSONObject()
        try {
            obj.put("inputId", inputId)
            obj.put("height", height)
            obj.putOpt("cursor", cursor)
            obj.putOpt("value", value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val param = obj.toString()
        FLog.d(TAG, "$eventName : $param")
        sendToCurrentPage(eventName, param)
    }

    /**
     * Resends the height event for a changed keyboard height while a session is already open, with
     * the same bar adjustment and dp conversion as showKeyboard.
     */
    private fun updateSelection(editText: InputEditText, height: Int) {
        val inputId = editText.inputId
        val newHeight = adjustHeightWithAccessory(height)
        val newDpHeight = activity.pxToDp(newHeight).toInt()
        val cursor = editText.selectionStart
        val value = editText.text?.toString().nullToEmpty()
        sendKeyboardHeightChange(inputId, newDpHeight, cursor, value)
    }

    /**
     * After pageCore.clearHoldKeyboard, SOFT_INPUT_ADJUST_NOTHING stops the system from resizing
     * or panning the window, which leaves positioning to adjustInputPosition; full-screen flags
     * are reapplied when full screen is on.
     */
    fun configureSoftInput() {
        pageCore.clearHoldKeyboard()

        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (activity.isFullScreenOn()) {
            activity.fullScreenOnBySystemUiFlags()
        }
    }

    /**
     * A null field is skipped, but pageCore is still updated; handleFocusChangeState skips
     * handleBlur while the field reports isHoldKeyboard.
     */
    fun setHoldKeyboard(editText: InputEditText?, showInput: Boolean) {
        editText?.holdKeyboard = showInput
        pageCore.setHoldKeyboard(showInput)
    }

    // Adds the accessory bar height, or else the confirm bar height, to a visible keyboard's height
    private fun adjustHeightWithAccessory(height: Int): Int {
        var newHeight = height
        // Example: 700 with no accessory and a 90 confirm bar gives 790; with a 50 accessory it
        // gives 750 whatever the confirm bar; with neither bar it stays 700; 0 or less gives 0.
        if (newHeight > 0) {
            var extraHeight = pageCore.getKeyboardAccessoryManager().getAccessoryHeight()
            if (extraHeight <= 0) {
                if (!hasConfirmBar()) {
                    return newHeight
                }
                extraHeight = pageCore.getTextAreaConfirmBarManager().getConfirmBarHeight()
            }
            newHeight += extraHeight
        } else {
            newHeight = 0
        }
        return newHeight
    }

    protected fun setHintColor(editText: EditText, color: String) {
        if (Build.VERSION.SDK_INT >= 29) {
            val isDarkDevice: Boolean = UiModeUtils.getUiMode(activity) == "dark"
            val needToChangeDarkMode: Boolean = pageCore.getAppConfig().getDarkMode()
            // The pattern matches # plus up to two word characters and six zeros, such as #000000
            // or #FF000000. Such a colour becomes white only on API 29 or later, with the device
            // in dark mode and dark mode enabled in the app config.
            val isBlack = color.matches(Regex("^#\\w{0,2}0{6}$"))

            if (isDarkDevice && needToChangeDarkMode && isBlack) {
                // 深色模式下设置为白色
                editText.setHintTextColor(ColorUtil.parseColor("#FFFFFF"))
            } else {
                editText.setHintTextColor(ColorUtil.parseColor(color))
            }
        } else {
            editText.setHintTextColor(ColorUtil.parseColor(color))
        }
    }

    /**
     * A positive diff scrolls the layout and web view up together, but no farther than the web
     * content allows. Example: content 2000, scrollY 1000 and height 800 give maxDiff 200, so a
     * diff of 300 scrolls 200 and sets both views' translationY to -100. A diff of 0 or less
     * undoes both the scroll and the translation.
     */
    private fun scrollPage(diff: Float) {
        if (diff > 0) {
            if (!adjustPosition) {
                return
            }

            // WebView content height is in CSS pixels, so it is multiplied by scale to compare
            // with view pixels.
            val contentHeight = pageWebView.contentHeight * pageWebView.scale

            val scrollY = innerView.scrollY + innerView.height
            val maxDiff = contentHeight - scrollY
            val newDiff = maxDiff - diff
            if (newDiff < 0) {
                val oldOffset = scrollOffset
                textEditorsLayout.scrollBy(0, maxDiff.toInt())
                innerView.scrollBy(0, maxDiff.toInt())
                // Only the scrolled part is added to scrollOffset; the translation is cleared
                // separately on undo.
                scrollOffset = oldOffset + maxDiff.toInt()
                textEditorsLayout.translationY = newDiff
                innerView.translationY = newDiff
            } else {
                val oldOffset = scrollOffset
                textEditorsLayout.scrollBy(0, diff.toInt())
                innerView.scrollBy(0, diff.toInt())
                scrollOffset = oldOffset + diff.toInt()
            }
        } else {
            // Nothing is undone while getInputKeyboardHeight still reports an open keyboard.
            if (getInputKeyboardHeight() > 0) {
                return
            }
            textEditorsLayout.translationY = 0f
            innerView.translationY = 0f

            val originOffset = scrollOffset
            if (originOffset != 0) {
                textEditorsLayout.scrollBy(0, -originOffset)
                innerView.scrollBy(0, -originOffset)
                scrollOffset = 0
            }
        }
    }

    /**
     * With the default of -1 the adjustment runs at once; otherwise it is posted on the main
     * handler, and each call posts its own run.
     */
    fun adjustInputPositionDelayed(
        height: Int,
        windowDelay: Long = -1L
    ) {
        if (windowDelay < 1) {
            adjustInputPosition(height)
        } else {
            handler.postDelayed({
                adjustInputPosition(height)
            }, windowDelay)
        }
    }

    protected fun sendKeyboardHeightChange(
        inputId: Long,
        height: Int,
        cursor: Int,
        value: String
    ) {
        onKeyboardEvent("custom_event_onkeyboardheightchange", inputId, height, cursor, value)
    }

    /**
     * Applies only the fields present in the update. The value is set before the cursor, so the
     * cursor check uses the new text length. Returns the parsed params, or null when parsing fails
     * or the update names another field.
     */
    open fun updateEditor(eventData: String?, callbackId: String?): UpdateParams? {
        FLog.d(TAG, "update $eventData, $callbackId")
        val updateParams = parseUpdateParams(eventData)
        if (updateParams == null) {
            return null
        }

        val inputId = updateParams.inputId
        // Each editor holds one field, so an update for any other inputId is ignored.
        if (editText.inputId != inputId) {
            return null
        }

        // The new flag persists for later adjustments.
        updateParams.adjustPosition?.let { adjustPosition = it }

        configureSoftInput()

        updateParams.placeholderStyle?.let {
            // Keeps the current hint text and restyles it.
            setPlaceholder(editText, editText.hint, it)
        }

        updateParams.holdKeyboard?.let { setHoldKeyboard(editText, it) }

        updateParams.confirmHold?.let { editText.confirmHold = it }

        updateParams.confirmType?.let { setConfirmType(editText, it) }

        updateParams.style?.let { applyStyle(it) }

        updateParams.value?.let { setValue(it) }

        updateParams.cursor?.let { cursor ->
            val textLength = editText.length()
            // The cursor must be below the text length: for "abc", 0 to 2 are applied and 3 is
            // ignored.
            if (cursor in 0 until textLength) {
                editText.setSelection(cursor)
            }
        }

        updateParams.focus?.let { focus ->
            if (focus) {
                editText.requestFocus()
            } else {
                editText.clearFocus()
            }
        }

        updateParams.maxLength?.let { editText.maxLength = it }

        return updateParams
    }

    /**
     * Validates the event data, then creates the field once and reconfigures it from getShowParams
     * on every call. The inputId comes from the show params or, when absent, the current time in
     * milliseconds; it is used to create the field and is reported in the callback. showInput true
     * makes the field non-embedded and requests focus.
     */
    fun insertEditor(
        editorType: InputEditText.EditorType,
        eventData: String,
        showInput: Boolean,
        callbackId: String?
    ): InputEditText? {
        FLog.d(TAG, "insert $eventData, $showInput, $callbackId")

        val valid = isValidInput(eventData)
        if (!valid) {
            return null
        }

        val inputId = getShowParams().inputId ?: System.currentTimeMillis()

        // Later inserts skip this and reuse the same field and its inputId.
        if (!::editText.isInitialized) {
            editText = InputEditText(activity, inputId, editorType)
            textEditorsLayout.addView(
                editText,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }

        editText.apply {
            visibility = View.VISIBLE
            // The quiet path leaves the field embedded; disabled show params turn off editing,
            // clicks and long clicks.
            embedded = !showInput
            val enabled = !getShowParams().disabled
            isEnabled = enabled
            isClickable = enabled
            isLongClickable = enabled
        }

        // Hidden until showKeyboard opens a session.
        textEditorsLayout.visibility = View.GONE

        adjustPosition = getShowParams().adjustPosition

        configureSoftInput()

        // initEditor and applyDefaults run before the style, so applyStyleTo's values win;
        // applyStyleTo needs the field already added, because it casts layoutParams to
        // FrameLayout.LayoutParams.
        editText.typeface = Typeface.SANS_SERIF
        initEditor(editText)
        applyDefaults(editText)
        editText.maxLength = getShowParams().maxLength
        applyStyleTo(editText, getShowParams().style, false)

        editText.setPadding(0, 0, 0, 0)
        editText.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, focus: Boolean) {
                handleFocusChangeState(editText, focus)
            }
        })

        editText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
                // A delete press on empty text, or with the cursor at position 0, reports the
                // value with isTongceng true. Returning false lets the field still handle the key
                // as usual.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    lastKeyCode = keyCode

                    if (lastKeyCode == KeyEvent.KEYCODE_DEL) {
                        val text = editText.text
                        if (text.isNullOrEmpty()) {
                            notifySetValue(editText, text.toString(), true)
                        } else {
                            // 选区在最开始的位置时
                            val cursor = editText.selectionStart
                            if (cursor == 0) {
                                notifySetValue(editText, text.toString(), true)
                            }
                        }
                    }
                }
                return false
            }

        })

        // Reports the value when a commit leaves the text at or over maxLength; for example,
        // maxLength 5 and "hello" after the commit sends "hello".
        editText.setCommitListener(object : CommitEditText.CommitInputConnection.CommitListener {
            override fun onCommitText(text: CharSequence?, len: Int) {
                val maxLength = editText.maxLength
                // A maxLength of 0 or less disables this report.
                if (maxLength <= 0) {
                    return
                }
                val commitText = editText.text
                // 长度大于等于最大长度时，进行回调
                if (commitText != null && commitText.length >= maxLength) {
                    notifySetValue(editText, commitText.toString(), false)
                }
            }
        })

        setupTextChangeListener(editText)

        editText.confirmHold = getShowParams().confirmHold

        // An empty placeholder becomes a single space, so the hint is never empty.
        val placeholder = getShowParams().placeholder.ifEmpty { " " }
        setPlaceholder(editText, placeholder, getShowParams().placeholderStyle)

        editText.setText(getShowParams().defaultValue)
        val textLength = editText.length()
        val selectionStart = getShowParams().selectionStart
        // The end defaults to the text length and the cursor is floored at -1; setSelectionSafely
        // resolves the combination after layout.
        val selectionEnd = getShowParams().selectionEnd ?: editText.length()
        val cursor = getShowParams().cursor.coerceAtLeast(-1)

        setSelectionSafely(editText, textLength, selectionStart, selectionEnd, cursor)

        editText.holdKeyboard = getShowParams().holdKeyboard
        // Requesting focus runs handleFocusChangeState, which opens the keyboard session.
        if (showInput || getShowParams().focus) {
            editText.requestFocus()
        }

        // Replies only when a non-blank callbackId was given, with the field's inputId.
        if (!callbackId.isNullOrBlank()) {
            val callbackData = JSONObject()
            try {
                callbackData.put("inputId", inputId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            pageCore.invokeCallbackHandler(callbackId, callbackData.toString())
        }

        return editText
    }

    /**
     * Sends the same payload to the page's subscribe handler, keyed by the web view id, and to the
     * current page. keyCode 8 is added when isTongceng is true or when the last key down was 67,
     * the value of KeyEvent.KEYCODE_DEL.
     */
    fun notifySetValue(editText: InputEditText, value: String, isTongceng: Boolean) {
        val callbackData = JSONObject()
        try {
            callbackData.put("inputId", editText.inputId)
            callbackData.put("value", value)
            callbackData.put("cursor", editText.selectionStart)
            callbackData.put("isTongceng", false)
            callbackData.put("data", getShowParams().data)
            if (isTongceng) {
                callbackData.put("keyCode", 8)
            } else if (lastKeyCode == 67) {
                callbackData.put("keyCode", 8)
            }
            // The reset means a single delete press tags only the next report.
            lastKeyCode = -1
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val eventData = callbackData.toString()
        subscribeHandler("custom_event_setKeyboardValue", eventData, null)
        sendToCurrentPage("custom_event_setKeyboardValue", eventData)
    }

    /**
     * Shows input: the field is not embedded and takes focus.
     */
    fun createEditor(
        editorType: InputEditText.EditorType,
        eventData: String,
        callbackId: String?
    ): InputEditText? = insertEditor(editorType, eventData, true, callbackId)

    /**
     * Inserts an embedded field that takes focus only if the show params ask, and sends no
     * callback.
     */
    fun createEditorQuiet(
        editorType: InputEditText.EditorType,
        eventData: String
    ): InputEditText? = insertEditor(editorType, eventData, false, null)

    /**
     * On focus, registers the field, marks it pre-shown, binds the custom keyboard if used,
     * applies the hold flag and shows the matching keyboard. On blur, hides the keyboard unless
     * held, then always calls completeInput.
     */
    private fun handleFocusChangeState(editText: InputEditText, focus: Boolean) {
        val inputId = editText.inputId
        val hasConfirmBar = hasConfirmBar()
        FLog.d(TAG, "onFocusChange $inputId, $hasConfirmBar, $focus")
        if (!hasConfirmBar) return

        if (focus) {
            textEditorManager.setEditText(editText)

            // Marking pre-show lets completeInput end the session even if showKeyboard never ran.
            editText.markPreShow()

            if (editText.isCustomKeyboard()) {
                idKeyboard.setEditText(editText)
            }

            setHoldKeyboard(editText, editText.isHoldKeyboard())

            updateKeyboardView(editText)

            // If a keyboard is already up, the session opens now; otherwise
            // onKeyboardHeightChanged opens it when a height arrives.
            val height = getInputKeyboardHeight()
            if (height > 0) {
                showKeyboard(editText, height)
                adjustInputPositionDelayed(height, INPUT_WINDOW_DELAY_TIME)
            }
        } else {
            if (!editText.isHoldKeyboard()) {
                handleBlur(editText)
            }

            completeInput(editText)
        }
    }

    /**
     * Ends a keyboard session: sends a zero height, marks the field complete, hides the layout,
     * tells pageCore, detaches the watcher and sends the complete event with cursor and value.
     */
    fun completeInput(editText: InputEditText) {
        // Only a shown or pre-shown field passes, so a second call after markComplete sends
        // nothing.
        if (editText.isShow() || editText.isPreShow()) {
            val inputId = editText.inputId
            val cursor = editText.selectionStart
            val value = editText.text?.toString().nullToEmpty()
            sendKeyboardHeightChange(inputId, 0, cursor, value)

            editText.markComplete()

            textEditorsLayout.visibility = View.GONE

            pageCore.onInputComplete()

            textWatcher.detachEditText()
            onKeyboardEvent("custom_event_onKeyboardComplete", inputId, 0, cursor, value)
        }
    }

    /**
     * Hides whichever keyboard the field uses and dismisses its accessory.
     */
    private fun handleBlur(editText: InputEditText) {
        if (editText.isCustomKeyboard()) {
            idKeyboard.hideKeyboard()
        } else {
            KeyboardUtils.hide(activity, editText)
        }

        pageCore.onInputAccessoryDismiss(editText.inputId)

        // Only when no keyboard height remains is a zero adjustment scheduled, which takes the
        // undo path in scrollPage.
        val height = getInputKeyboardHeight()
        if (height == 0) {
            adjustInputPositionDelayed(0, INPUT_WINDOW_DELAY_TIME)
        }
    }

    /**
     * A custom keyboard counts only while visible; otherwise the height provider's current value
     * is used.
     */
    fun getInputKeyboardHeight(): Int {
        return if (editText.isCustomKeyboard()) {
            if (idKeyboard.visibility == View.VISIBLE) {
                idKeyboard.keyboardHeight
            } else {
                0
            }
        } else {
            pageCore.getKeyboardHeightProvider().currentHeight
        }
    }

    /**
     * A positive offset picks the extra height: a visible pinned accessory, else the confirm bar
     * when there is one, else 0, and runs adjust with it. Zero or less goes straight to the undo
     * path.
     */
    private fun adjustInputPosition(offset: Int) {

        // Works in pixels. Example: root height 2000, web view top 100, input top 1500 within the
        // web view and height 100 give a top of 1600 and a gap of 300 below the field. A 40 margin
        // stays 40, so an 800 keyboard with no bar needs 840, and diff = 840 - 300 - 0 = 540.
        fun adjust(accessoryHeight: Int) {
            val contentView = activity.window.decorView.findViewById<View>(R.id.root)
            val rootViewHeight = contentView.height
            val location = IntArray(2)
            pageWebView.getLocationOnScreen(location)
            val pageWebViewTopToRootViewTop = location[1]

            val inputContentHeight = getInputHeight(editText)

            val offsetTop = mStyle.offsetTop
            var inputTopToPageWebViewTop: Int
            // offsetTop is a position in page content, so the page's scroll, less this editor's
            // own scrollOffset, is subtracted to get the field's place in the web view.
            if (offsetTop != null) {
                val scrollY = innerView.scrollY - scrollOffset
                inputTopToPageWebViewTop = dpToPx(activity, offsetTop) - scrollY
                val pageWebViewTopToRootViewBottom = rootViewHeight - pageWebViewTopToRootViewTop
                val inputBottomToPageWebViewTop = inputTopToPageWebViewTop + inputContentHeight
                if (inputBottomToPageWebViewTop < 0) {
                    // The input lies above the visible page: scroll it back into view
                    val scrollDistance = -inputBottomToPageWebViewTop + pageWebViewTopToRootViewBottom
                    // It scrolls back no farther than the current scroll: with scrollY 100 and 300
                    // needed, it scrolls up 100 and the field moves down 100.
                    if (scrollY < scrollDistance) {
                        innerView.scrollBy(0, -scrollY)
                        inputTopToPageWebViewTop += scrollY
                    } else {
                        innerView.scrollBy(0, -scrollDistance)
                        inputTopToPageWebViewTop = pageWebViewTopToRootViewBottom - inputContentHeight
                    }
                } else if (inputTopToPageWebViewTop <= pageWebViewTopToRootViewBottom) {
                    if (inputBottomToPageWebViewTop > pageWebViewTopToRootViewBottom) {
                        FLog.d(TAG, "inputBottomToPageWebViewTop > pageWebViewTopToRootViewBottom")
                    } else {
                        FLog.d(TAG, "inputBottomToPageWebViewTop <= pageWebViewTopToRootViewBottom")
                    }
                } else {
                    // The field starts below the visible area, so the page scrolls until the
                    // field's bottom meets the visible bottom.
                    innerView.scrollBy(0, inputBottomToPageWebViewTop - pageWebViewTopToRootViewBottom)
                    inputTopToPageWebViewTop = pageWebViewTopToRootViewBottom - inputContentHeight
                }
            } else {
                // Without offsetTop, top is used unchanged as the distance from the web view's
                // top.
                inputTopToPageWebViewTop = dpToPx(activity, mStyle.top)
            }

            val cursorSpacing = dpToPx(activity, mStyle.marginBottom).toFloat()

            val inputTopToRootViewTop =
                (inputTopToPageWebViewTop + pageWebViewTopToRootViewTop).toFloat()

            val inputBottomToRootViewBottom = rootViewHeight -
                    inputTopToRootViewTop - inputContentHeight

            // The margin is clamped between 0 and the space left below the field.
            val cursorSpacingToKeyboardArea = Math.max(
                0f,
                Math.min(cursorSpacing, inputBottomToRootViewBottom)
            )
            val keyboardAreaHeight = offset + accessoryHeight + cursorSpacingToKeyboardArea
            // Subtracting scrollOffset means repeated adjustments scroll only the remainder. A
            // result of 0 takes scrollPage's undo path, which does nothing while a keyboard is
            // open.
            val diff = Math.max(keyboardAreaHeight - inputBottomToRootViewBottom - scrollOffset, 0f)

            FLog.d(
                TAG, "pageWebViewLocationYOnScreen: ${location[1]}\n" +
                        "pagWebViewTopToRootViewTop: $pageWebViewTopToRootViewTop\n" +
                        "inputTopToPageWebViewTop: $inputTopToPageWebViewTop\n" +
                        "inputTopToRootViewTop: $inputTopToRootViewTop\n" +
                        "inputContentHeight: $inputContentHeight\n" +
                        "inputBottomToRootViewBottom: $inputBottomToRootViewBottom\n" +
                        "cursorSpacing: $cursorSpacing\n" +
                        "cursorSpacingToKeyboardArea: $cursorSpacingToKeyboardArea\n" +
                        "keyboardAreaHeight: $keyboardAreaHeight\n" +
                        "pageWebView.height: ${pageWebView.height}\n" +
                        "textEditorsLayout.height: ${textEditorsLayout.height}\n" +
                        "diff: $diff"
            )

            scrollPage(diff)
        }

        if (offset > 0) {
            val pinnedAccessory = pageCore.findKeyboardAccessory(editText.inputId)
            if (pinnedAccessory != null && pinnedAccessory.isVisible) {
                adjust(pinnedAccessory.height)
            } else if (hasConfirmBar()) {
                val textAreaConfirmBar = pageCore.getTextAreaConfirmBar()
                adjust(textAreaConfirmBar.height)
            } else {
                adjust(0)
            }
        } else {
            scrollPage(0f)
        }
    }

    /**
     * The hint text is rebuilt, so any earlier hint span is replaced.
     */
    fun setPlaceholder(editText: EditText, placeholder: CharSequence, placeholderStyle: PlaceholderStyle) {
        // A style without a colour keeps the current one.
        placeholderStyle.color?.let { setHintColor(editText, it) }
        // Sets the size of placeholder
        val styledHint = SpannableString(placeholder)
        // The size is truncated to Int and applied in dip across the whole hint.
        val spanSize = placeholderStyle.fontSize.toInt()
        val absoluteSizeSpan = AbsoluteSizeSpan(spanSize, true)
        styledHint.setSpan(absoluteSizeSpan, 0, styledHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        editText.hint = styledHint
    }

    /**
     * Uses the same dark-mode rule as setHintColor: on API 29 or later, black turns white in dark
     * mode when the app config enables it.
     */
    fun setTextColor(editText: EditText, color: String) {
        if (Build.VERSION.SDK_INT >= 29) {
            val isDarkDevice: Boolean = UiModeUtils.getUiMode(activity) == "dark"
            val needToChangeDarkMode: Boolean = pageCore.getAppConfig().getDarkMode()
            val isBlack = color.matches(Regex("^#\\w{0,2}0{6}$"))

            if (isDarkDevice && needToChangeDarkMode && isBlack) {
                // 深色模式下设置为白色
                editText.setTextColor(ColorUtil.parseColor("#FFFFFF"))
            } else {
                editText.setTextColor(ColorUtil.parseColor(color))
            }
        } else {
            editText.setTextColor(ColorUtil.parseColor(color))
        }
    }

    /**
     * Replaces mStyle with the given style as a whole. Colour is applied only when set, and
     * maxHeight only when positive; margins and size are converted from dp.
     */
    protected fun applyStyleTo(editText: InputEditText, deltaStyle: Style, adjustInputPosition: Boolean) {
        this.mStyle = deltaStyle

        // 设置文字颜色
        deltaStyle.color?.let { setTextColor(editText, it) }

        // 设置背景颜色为空
        editText.background = null

        // 设置对齐方式
        setTextAlign(editText, deltaStyle.textAlign)

        // 设置字体大小
        editText.textSize = deltaStyle.fontSize

        val maxHeight = deltaStyle.maxHeight
        if (maxHeight != null && maxHeight > 0) {
            editText.maxHeight = dpToPx(activity, maxHeight)
        }

        val layoutParams = editText.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = dpToPx(activity, deltaStyle.left)
        // offsetTop, when set, takes the place of top for the top margin.
        layoutParams.topMargin = dpToPx(activity, deltaStyle.offsetTop ?: deltaStyle.top)
        layoutParams.width = dpToPx(activity, deltaStyle.width)
        layoutParams.height = dpToPx(activity, deltaStyle.height)

        // Only a focused field is repositioned, using the current keyboard height.
        if (adjustInputPosition && editText.hasFocus()) {
            editText.requestLayout()
            adjustInputPositionDelayed(getInputKeyboardHeight(), INPUT_WINDOW_DELAY_TIME)
        }
    }

    fun setValue(value: String) {
        // The watcher is detached while the text is cleared and refilled, so neither step reaches
        // it.
        textWatcher.detachEditText()
        editText.text?.clear()
        editText.append(value)
        textWatcher.attachEditText(editText)
    }

    /**
     * Routes through the activity with this page's web view id.
     */
    fun subscribeHandler(event: String?, msg: String?, handler: ValueCallback<String>?) {
        activity.subscribeHandler(event, msg, pageWebView.viewId, handler)
    }

    fun sendToCurrentPage(event: String?, param: String?) {
        FLog.d(TAG, "sendToCurrentPage $event, $param")
        pageCore.notifySubscribeHandler(event, param)
    }

    /**
     * A _height of 2 clears every editor through the manager. Any other value undoes the page
     * scroll, reports the current value, and 200 ms later re-adjusts for the keyboard height that
     * remains.
     */
    fun handleConfirm(_width: Int, _height: Int) {
        if (_height == 2) {
            textEditorManager.clearEditors()
        } else {
            scrollPage(0f)
            val value = editText.text?.toString().nullToEmpty()
            notifySetValue(editText, value, false)
            pageCore.postDelayed({
                adjustInputPositionDelayed(getInputKeyboardHeight(), INPUT_WINDOW_DELAY_TIME)
            }, 200)
        }
    }

    // Applies the requested selection or cursor once laid out, clamped to the text length
    protected fun setSelectionSafely(editText: EditText, textLength:Int, selectionStartValue: Int, selectionEndValue: Int, cursorValue: Int) {
        // Posted so that it runs after the new text is laid out. A start below -1, or above the
        // text length, uses the end alone, with the text end when the end is negative or too
        // large. A start of -1 uses the cursor: the text end if the cursor is negative, 0 if it is
        // past the text. Otherwise the start is kept and the end is clamped to the text length.
        editText.post(object : Runnable {
            override fun run() {
                if (selectionStartValue < -1
                    && selectionEndValue < -1) {
                    editText.setSelection(textLength)
                }
                else if (selectionStartValue < -1
                    && selectionEndValue < 0) {
                    editText.setSelection(textLength)
                }
                else if (selectionStartValue < -1
                    && selectionEndValue > textLength) {
                    editText.setSelection(textLength)
                }
                else if (selectionStartValue < -1) {
                    // Example: start -5 and end 3 on "hello" put the cursor at 3.
                    editText.setSelection(selectionEndValue)
                }
                else if (selectionStartValue < 0
                    && cursorValue < -1) {
                    editText.setSelection(textLength)
                }
                else if (selectionStartValue < 0
                    && cursorValue < 0) {
                    editText.setSelection(textLength)
                }
                else if (selectionStartValue < 0
                    && cursorValue > textLength) {
                    editText.setSelection(0)
                }
                else if (selectionStartValue < 0) {
                    // Example: start -1 and cursor 2 on "hello" put the cursor at 2, while cursor
                    // 9 would give 0.
                    editText.setSelection(cursorValue)
                }
                else if (selectionStartValue > textLength
                    && selectionEndValue < -1) {
                    editText.setSelection(textLength)
                }
                else if (selectionStartValue > textLength
                    && selectionEndValue < 0) {
                    editText.setSelection(textLength)
                }
                else if (selectionStartValue > textLength
                    && selectionEndValue > textLength) {
                    editText.setSelection(textLength)
                }
                else if (selectionStartValue > textLength) {
                    editText.setSelection(selectionEndValue)
                }
                else if (selectionEndValue < -1) {
                    // Example: start 2 and end -3 on "hello" select from 2 to 5.
                    editText.setSelection(selectionStartValue, textLength)
                }
                else if (selectionEndValue < 0) {
                    editText.setSelection(selectionStartValue, textLength)
                }
                else if (selectionEndValue > textLength) {
                    editText.setSelection(selectionStartValue, textLength)
                }
                else {
                    editText.setSelection(selectionStartValue, selectionEndValue)
                }
            }
        })
    }

}
