package com.dalsalor.yiyuan.utils

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.web.DataOfTime

/**
 * App-wide activity countdown in seconds; observers get the remaining time once a second.
 */
class ContextProvider private constructor() {

    val timeLiveData = MutableLiveData<DataOfTime>()

    private var timer: CountDownTimer? = null

    /**
     * @param time remaining seconds
     * @param isShow post the starting value at once instead of after the first second
     * @param isBack stop the countdown without posting anything
     */
    fun setCountDown(time: Long, isShow: Boolean, isBack: Boolean) {
        timer?.cancel()
        timer = null
        if (isBack) return
        if (time <= 0) {
            timeLiveData.postValue(DataOfTime(0, true))
            return
        }
        if (isShow) timeLiveData.postValue(DataOfTime(time, false))
        timer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLiveData.postValue(DataOfTime((millisUntilFinished + 999) / 1000, false))
            }

            override fun onFinish() {
                timeLiveData.postValue(DataOfTime(0, true))
            }
        }.start()
    }

    companion object {
        val instance: ContextProvider by lazy { ContextProvider() }
    }
}
