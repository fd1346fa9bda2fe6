/*
 * Reloads the message count for the current team.
 */
package com.dalsalor.yiyuan.main.chat.model

suspend fun ChartReceiverModel.refreshNimMessageCount() {
    viewModel.getNimMessageCount(teamId)
}
