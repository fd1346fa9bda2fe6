/*
 * Adapts a Kotlin lambda to KeyboardChangeListener. The lambda stored by setOnKeyboardChange
 * receives each visibility-and-height event. While none is set, events are silently dropped.
 */
package app.listeners

/**
 * 处理键盘状态变化的类。
 */
class KeyboardChangeHandler : KeyboardChangeListener {

    /**
     * 键盘改变事件监听器，默认 null。
     */
    var keyboardChangeListener: ((isKeyboardVisible: Boolean, keyboardHeight: Int) -> Unit)? = null

    fun setOnKeyboardChange(onKeyboardChange: (isKeyboardVisible: Boolean, keyboardHeight: Int) -> Unit) {
        keyboardChangeListener = onKeyboardChange
    }

    /**
     * 处理键盘状态变化。
     * @param isKeyboardVisible 键盘是否可见。
     * @param keyboardHeight 键盘高度。
     */
    override fun onKeyboardChange(isKeyboardVisible: Boolean, keyboardHeight: Int) {
        // Reads the property at call time, so replacing or clearing the lambda takes effect on the
        // next event.
        keyboardChangeListener?.invoke(isKeyboardVisible, keyboardHeight)
    }
}
