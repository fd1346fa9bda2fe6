/*
 * When the panel hides, clears emoji mode and the at-tip state and marks the panel as not visible.
 */
package com.dalsalor.yiyuan.main.chat.model

internal class PanelHideListener(private val model: ChartInputModel) : () -> Unit {
    override fun invoke() {
        model.emojiMode = false
        model.atTipViewState = false
        model.viewModel.panelVisible.set(false)
    }
}
