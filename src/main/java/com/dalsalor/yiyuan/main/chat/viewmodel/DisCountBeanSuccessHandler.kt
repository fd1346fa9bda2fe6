/*
 * This posts the response's data to the room-type LiveData. A null model or null data posts null,
 * unlike the error handler's default bean.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean

class DisCountBeanSuccessHandler(private val viewModel: CheckRoomTypeViewModel) : Function1<BaseDataModel<ChartRoomTypeBean>?, Unit> {
    override fun invoke(model: BaseDataModel<ChartRoomTypeBean>?) {
        viewModel.getRoomType().postValue(model?.data)
    }
}
