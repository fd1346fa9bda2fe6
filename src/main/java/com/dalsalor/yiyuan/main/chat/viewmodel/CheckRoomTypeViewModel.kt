/*
 * Holds a nullable room-type LiveData that the discount handlers fill. getRoomType returns the
 * same mutable instance, used both for posting and for observing.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean

class CheckRoomTypeViewModel : BaseVM<ChartRoomTypeBean>() {
    private val roomType = MutableLiveData<ChartRoomTypeBean?>()

    fun getRoomType(): MutableLiveData<ChartRoomTypeBean?> {
        return roomType
    }
}
