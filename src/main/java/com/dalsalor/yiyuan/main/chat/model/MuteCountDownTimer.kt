/*
 * Counts down a mute period in one-second ticks, writes the remaining time into the mute label on
 * each tick, and hands completion back to the model.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.utils.DateUtils
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.launch

class MuteCountDownTimer(millisInFuture: Long, private val model: ChartReceiverModel) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // Completion runs in the fragment's view lifecycle scope, so it is bound to the view's
        // lifetime.
        model.fragment.viewLifecycleOwner.lifecycleScope.launch {
            model.onCountDownFinished()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val muteTime = model.binding.muteInclude.tvMuteTime

        muteTime.text = String.format(model.fragment.getString(R.string.mute_time), DateUtils.formatMillis(millisUntilFinished))
    }
}
