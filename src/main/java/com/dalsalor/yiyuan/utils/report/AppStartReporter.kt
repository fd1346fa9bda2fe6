/*
 * Sends app-start analytics through GGSMD: an auth-state report handed to TaskUtils.postDelayed2
 * with a 200L delay, and a guest report built from GuestIdManager's id and handed to
 * TaskUtils.post2.
 */
package com.dalsalor.yiyuan.utils.report

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.GuestIdManager
import com.dalsalor.yiyuan.utils.TaskUtils

object AppStartReporter {

    private fun reportAuthState(isFirst: Boolean) {

        GGSMD.reportOpenPageAuthState(isFirst)

    }

    //添加游客模式的上报
    fun reportGuestStart() {

        val guestId = GuestIdManager.instance.guestId

        // The one guest id fills both id arguments, and the app instance supplies the isStartBySdk
        // flag.
        GGSMD.setVisitorInfo(
            BTApp.getContext(),
            guestId,
            guestId,
            BTApp.getInstances().isStartBySdk
        )
    }

    fun postAuthStateDelayed(isFirst:Boolean) {
        TaskUtils.postDelayed2({ reportAuthState(isFirst) },200L)
    }

    //添加游客模式的上报
    fun postGuestReport(){
        TaskUtils.post2 { reportGuestStart() }
    }
}
