package app.listeners

/**
 * Height is reported alongside visibility; callers decide its meaning when hidden.
 */
interface KeyboardChangeListener {
    /**
     * 键盘状态变化时回调。
     * @param isKeyboardVisible 键盘是否可见。
     * @param keyboardHeight 键盘高度。
     */
    fun onKeyboardChange(isKeyboardVisible: Boolean, keyboardHeight: Int)
}
