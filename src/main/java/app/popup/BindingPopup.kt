package app.popup

import androidx.annotation.IdRes

/**
 * Binds a popup to the view that triggers it.
 */
interface BindingPopup {

    /**
     * 触发弹出的 View 的 id
     */
    @get:IdRes
    val bindingTriggerViewId: Int

    /**
     * 是否可被用户取消
     */
    fun isDismissible(): Boolean

    /**
     * 是否正在展示
     */
    fun isShowing(): Boolean

}
