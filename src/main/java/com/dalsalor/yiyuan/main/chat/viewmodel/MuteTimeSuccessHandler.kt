/*
 * Success callback that hands a received mute-time list to NimConfigManager.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.manager.NimConfigManager
import kotlin.jvm.internal.Lambda

public final object MuteTimeSuccessHandler : Lambda<Unit>(1), (ArrayList<MuteTimeBean>) -> Unit {
  public override fun invoke(list: ArrayList<MuteTimeBean>) {
    // An empty list is skipped, so the mute times already stored stay unchanged.
    if (list.size > 0) NimConfigManager.getInstance().updateMuteTimes(list)
    return
  }
}
