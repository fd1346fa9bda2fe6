/*
 * On a panel switch, turns emoji mode on only for a PanelView whose id is panel_chart_emoji, then
 * marks the at-tip state and the panel as visible.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.effective.android.panel.view.panel.PanelView

import com.norteria.kapaiougdt00.R
import app.popup.BindingPopup

internal class PanelChangedListener(private val model:ChartInputModel) : (BindingPopup?) -> Unit {
    override fun invoke(panel: BindingPopup?) {
        model.emojiMode = panel is PanelView && panel.id == R.id.panel_chart_emoji
        model.atTipViewState = true
        model.viewModel.panelVisible.set(true)
    }
}
