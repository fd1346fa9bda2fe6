/*
 * Refreshes the receiver model whenever the input layout becomes visible; the height is ignored.
 */
package com.dalsalor.yiyuan.main.chat.model

internal class InputLayoutChangedListener(private val model:ChartInputModel) : (Boolean, Int) -> Unit {
    override fun invoke(visible: Boolean, height: Int) {
        if (visible) model.refreshReceiverModel()
    }
}
