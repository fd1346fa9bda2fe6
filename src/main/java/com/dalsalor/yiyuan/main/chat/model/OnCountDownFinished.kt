/*
 * When the mute countdown ends, resets the mute status and hides the flagged view.
 */
package com.dalsalor.yiyuan.main.chat.model

//倒计时结束
suspend fun ChartReceiverModel.onCountDownFinished (){
    viewModel.setMuteStatus(teamId, accountId, 0, 0)
    viewModel.showFlag.get()?.let {
        if (it) {
            // The flag is cleared only when it currently holds true.
            viewModel.showFlag.set(false)
        }
    }
}
