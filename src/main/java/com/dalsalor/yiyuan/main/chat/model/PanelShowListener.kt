/*
 * When the panel shows, turns emoji mode off but turns the at-tip state and panel visibility on.
 */
package com.dalsalor.yiyuan.main.chat.model

internal class PanelShowListener(private val model: ChartInputModel) : () -> Unit {
    override fun invoke() {
        model.emojiMode = false
        model.atTipViewState = true
        model.viewModel.panelVisible.set(true)
    }
}
