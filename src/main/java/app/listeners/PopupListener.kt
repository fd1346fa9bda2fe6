package app.listeners

import app.popup.BindingPopup

/**
 * Lifecycle callbacks of a popup, attach through layout, detach and destroy.
 */
interface PopupListener {
    /**
     * [BindingPopup] 附加时触发
     */
    fun onAttach()

    /**
     * [BindingPopup] 布局时触发
     */
    fun onLayout(popup: BindingPopup?, changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)

    /**
     * [BindingPopup] 隐藏时触发
     */
    fun onDetach(popup: BindingPopup?)

    /**
     * [BindingPopup] 删除时触发
     */
    fun onDestroy()
}
