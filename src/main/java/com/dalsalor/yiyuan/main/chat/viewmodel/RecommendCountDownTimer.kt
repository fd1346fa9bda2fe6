/*
 * Countdown that writes the remaining seconds to the view model's titleText once per second and
 * calls resetGameCardState when time runs out.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import android.os.CountDownTimer

public final class RecommendCountDownTimer(
  millisInFuture: Long,
  viewModel: ChartRoomViewModel
) : CountDownTimer(millisInFuture, 1000L) {
  public var secondsLeft: Long = millisInFuture / 1000

  public val viewModel: ChartRoomViewModel = viewModel

    public override fun onTick(millisUntilFinished: Long) {
        // Post-decrement: with 5000 ms the ticks show 5s, 4s, 3s and so on, because the shown
        // value is taken before it is lowered.
        viewModel.titleText.set("${secondsLeft--}s")
  }

    public override fun onFinish() {
        viewModel.resetGameCardState()
  }
}
