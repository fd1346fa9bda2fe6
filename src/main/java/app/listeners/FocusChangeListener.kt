package app.listeners

import android.view.View
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * The view may be null; hasFocus false means focus was lost.
 */
interface FocusChangeListener {
    /**
     * 焦点变化时回调。
     * @param view 发生焦点变化的 View 实例。
     * @param hasFocus 如果获得焦点返回 true，否则失去焦点返回 false。
     */
    @Instrumented
    fun onFocusChange(view: View?, hasFocus: Boolean)
}
