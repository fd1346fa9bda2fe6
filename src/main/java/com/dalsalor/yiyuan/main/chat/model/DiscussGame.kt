/*
 * Waits 300 ms, then switches the panel helper to keyboard state.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlinx.coroutines.delay

suspend fun discussGame(model: ChartInputModel) {
        delay(300)
        model.panelSwitchHelper.toKeyboardState()
}
