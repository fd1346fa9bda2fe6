package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM

/**
 * 上传图片
 */
class UpLoadImageViewModel : BaseVM<BaseResult?>() {
    // 供上传回调清理订阅
    fun subscriptions() = subscriptionMap
}
