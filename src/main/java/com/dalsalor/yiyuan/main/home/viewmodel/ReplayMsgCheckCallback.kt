/*
 * Resumes a Boolean continuation with whether any returned reply entry's tid appears in the given
 * tid list.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MsgReplayBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReplayMsgCheckCallback(private val coroutine: CancellableContinuation<Boolean>, private val tidList: List<String>) :
    Function1<BaseDataModel<List<MsgReplayBean>>, Unit> {

    override fun invoke(model: BaseDataModel<List<MsgReplayBean>>) {
        val data = model.data

        // A failed response or null data resumes with false and returns, so the continuation is
        // resumed just once.
        if ( model.isFail || data == null) {
            coroutine.resume(false)
            return
        }

        // For example, tids a and b with entries c then b give true, and an empty data list gives
        // false.
        coroutine.resume(data.any { tidList.contains(it.tid) })
    }
}
