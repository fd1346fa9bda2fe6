/*
 * On error, this posts a fresh default ChartRoomTypeBean, rather than null, to the view model's
 * room type; the throwable itself is ignored.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean

class DisCountBeanErrorHandler(private val viewModel: CheckRoomTypeViewModel) : Function1<kotlin.Throwable, Unit> {
    override fun invoke(throwable: kotlin.Throwable) {
        viewModel.getRoomType().postValue(ChartRoomTypeBean())
    }
}
