/*
 * Lazily created singleton holding mute-duration options; callers replace the whole list, and
 * clearSelectionAndGetMuteTimes resets each item's select flag in place before returning it.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.chart.MuteTimeBean

class NimConfigManager {

    var muteTimes = ArrayList<MuteTimeBean>()

    fun updateMuteTimes(list: ArrayList<MuteTimeBean>) {
        muteTimes = list
    }

    fun clearSelectionAndGetMuteTimes() : ArrayList<MuteTimeBean> {
        muteTimes.forEach {
            it.select = false
        }
        return muteTimes
    }

    companion object {
        private val instanceLazy = lazy { NimConfigManager() }
        fun getInstance() : NimConfigManager = instanceLazy.value
    }
}
