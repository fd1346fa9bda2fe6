/*
 * A custom numeric keypad that stands in for the system soft keyboard on one bound edit field.
 * setEditText binds the field and sets up the extra key, showKeyboard blocks the system keyboard,
 * focuses the field, shows this view and reports its height, and hideKeyboard reports zero height.
 * Each key click reads the key's tag and either inserts that character code over the selection or
 * sends a delete key event. Holding the delete key repeats deletes from a timer until the finger
 * lifts, cancels or drifts away.
 */
package com.syvonix.lib.applet.page.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.page.KeyboardHeightObserver
import com.syvonix.lib.applet.page.editor.InputEditText
import java.util.Timer
import java.util.TimerTask
import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
class KeyboardView(context: Context) : FrameLayout(context) {

    /**
     * Told the keypad height after layout when shown, and 0 with false when hidden.
     */
    var keyboardHeightObserver: KeyboardHeightObserver? = null

    // 设置当前编辑框
    var editText: EditText? = null
        /**
         * Set only through setEditText, so the extra key always matches the bound field's input
         * type.
         */
        private set

    fun showKeyboard() {
        // 隐藏系统键盘
        editText?.let { hideSystemInputMethod(it) }
        // 禁止系统键盘唤起
        editText?.let { disableSoftInput(it) }
        // 确保编辑框能获取到焦点
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()

        // 如果编辑框存在且获得焦点，就显示自定义键盘
        if (editText?.hasFocus() == true) {
            // 显示自定义键盘
            this.visibility = View.VISIBLE
            // Posted so the height is read after the now-visible layout has been measured; before
            // that the layout height can still be 0.
            post {
                keyboardHeightObserver?.onKeyboardHeightChanged(keyboardHeight, 0, true)
            }
        }
    }

    fun sendKeyEvent(keyCode: Int, action: Int = KeyEvent.ACTION_DOWN) {
        editText?.apply {
            // Delete events are only sent when the field has text, so an empty field gets no key
            // event at all.
            if (text.isNotEmpty()) {
                onKeyDown(keyCode, KeyEvent(action, keyCode))
            }
        }
    }

    internal fun setEditText(editText: InputEditText?) {
        this.editText = editText
        // A null field maps to an empty type, which matches no case and leaves the extra key as it
        // was.
        setKeyboardType(editText?.textEditorInputType ?: "")
    }

    /**
     * Types other than these three leave bX untouched. Its tag is the character code that
     * insertCharacter later inserts: 46 is '.', 88 is 'X'.
     */
    private fun setKeyboardType(type: String) {
        when (type) {
            "number" -> {
                //数字键盘
                findViewById<TextView>(R.id.bX).text = ""
                // The number type blanks and disables the key without changing its tag.
                findViewById<TextView>(R.id.bX).isEnabled = false
            }

            "digit" -> {
                //小数点键盘
                findViewById<TextView>(R.id.bX).text = "."
                findViewById<TextView>(R.id.bX).tag = "46"
                findViewById<TextView>(R.id.bX).isEnabled = true
            }

            "idcard" -> {
                //身份证键盘
                findViewById<TextView>(R.id.bX).text = "X"
                findViewById<TextView>(R.id.bX).tag = "88"
                findViewById<TextView>(R.id.bX).isEnabled = true
            }
        }
    }

    val keyboardHeight: Int
        get() = findViewById<LinearLayout>(R.id.keyboard).height

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_layout_id_keyboard, this)

        // Being clickable, the panel takes touches that miss a key, so they don't reach views
        // behind it.
        findViewById<LinearLayout>(R.id.keyboard).apply {
            // 防止穿透到键盘以下触发按钮事件
            isClickable = true
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            hideKeyboard()
        }

        val keysView = listOf<View>(
            findViewById(R.id.b1),
            findViewById(R.id.b2),
            findViewById(R.id.b3),
            findViewById(R.id.b4),
            findViewById(R.id.b5),
            findViewById(R.id.b6),
            findViewById(R.id.b7),
            findViewById(R.id.b8),
            findViewById(R.id.b9),
            findViewById(R.id.b0),
            findViewById(R.id.bX),
            findViewById(R.id.bdel)
        )

        keysView.forEach { keyView ->
            keyView.setOnClickListener {
                // Every key needs a numeric tag, or parseInt throws. A tag of -1 means delete, and
                // any other value is a character code.
                val index = Integer.parseInt(it.tag.toString())
                if (index == -1) {
                    // 删除键
                    sendKeyEvent(KeyEvent.KEYCODE_DEL)
                } else {
                    // 挨个增加字符
                    insertCharacter(index)
                }
            }
        }

        // Touch state shared across calls to the delete key's touch listener.
        var startX = 0f
        var startY = 0f
        var isRepeating = false
        var timer: Timer? = null

        // 长按触摸事件
        val deleteButton = findViewById<ImageView>(R.id.bdel)
        deleteButton.setOnTouchListener { view, event ->
            // 清除状态并取消定时器
            val resetRepeatAction = {
                startX = 0f
                startY = 0f
                isRepeating = false
                timer?.cancel()  // 停止定时任务
                timer = null
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y

                    // 设置定时任务，延迟500毫秒后开始重复执行
                    timer = Timer()
                    // The task runs on the timer's thread and posts each delete back to the view's
                    // thread. Starting 500 ms after press and repeating every 150 ms, a 1 s hold
                    // fires at 500, 650, 800 and 950 ms.
                    timer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // 在定时任务中执行删除操作
                            view.post { sendKeyEvent(KeyEvent.KEYCODE_DEL) }
                        }
                    }, 500, 150)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = (event.x - startX).toDouble().pow(2.0)
                    val dy = (event.y - startY).toDouble().pow(2.0)
                    val distance = sqrt(dx + dy).toFloat()

                    // Moving more than 15 px from the press point stops repeating. An offset of
                    // 9,12 is exactly 15 and keeps it going.
                    if (distance > 15) {
                        resetRepeatAction()
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    resetRepeatAction()
                }
            }
            // Returning false lets the button still handle the touch itself, so its click listener
            // runs on release.
            false
        }
    }

    // 隐藏自定义键盘
    fun hideKeyboard() {
        // The check keeps the observer from hearing repeated hide events.
        if (this.visibility == View.VISIBLE) {
            this.visibility = View.GONE
            keyboardHeightObserver?.onKeyboardHeightChanged(0, 0, false)
        }
    }

    // 禁用系统键盘
    fun disableSoftInput(editText: EditText) {
        try {
            // Called through reflection, and any failure falls back to the catch below.
            val method = EditText::class.java.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
            method.isAccessible = true
            method.invoke(editText, false)
        } catch (e: Exception) {
            // Input type TYPE_NULL also stops the system keyboard for this field.
            editText.inputType = InputType.TYPE_NULL  // 如果不支持禁止软键盘，设置为空类型
        }
    }

    // 隐藏系统中的软键盘
    fun hideSystemInputMethod(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Passing the field's window token closes a system keyboard shown for that window.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // 按下自定义键盘按键后将字符插入到编辑框的选区位置
    fun insertCharacter(type: Int) {
        // With no selection, start equals end and the character is inserted at the cursor. A
        // selection is replaced instead.
        val start =  editText?.selectionStart ?: 0
        val end = editText?.selectionEnd ?: 0
        editText?.text?.replace(start, end, type.toChar().toString())
    }

}
