/*
 * Loads the usage history of one voucher on the IO dispatcher inside viewModelScope, storing the
 * list through setData on success and showing a message otherwise.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.MessageUtil

class BalanceVoucherDetailViewModel : BaseVM<List<FaceVoucherUseDetailBean>>() {

    fun getBalanceDetailList(voucherId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any>("voucherId" to voucherId)
            val httpServerKt = BTApp.getInstances().httpServerKt
            // runCatching turns a thrown exception, such as a network failure, into a null model,
            // so it takes the same message path as a failed response.
            val result = kotlin.runCatching {
                val realParams = BasePresenter.setGetParams(params)
                httpServerKt.getFaceVoucherUseDetail(realParams)
            }
            val model = result.getOrNull()
            val list = model?.data
            if (model != null && !model.isFail()) {
                setData(list)
            } else {
                MessageUtil.showMessage(model?.message ?: "发生错误")
            }
        }
    }
}
