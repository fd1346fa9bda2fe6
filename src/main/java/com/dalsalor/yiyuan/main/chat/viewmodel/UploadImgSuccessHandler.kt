/*
 * Handles an image upload response by first clearing the view model's upload subscription entry.
 * It then passes the first returned string and the message to onSuccess, or only the message to
 * onFail.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import callback.UploadListener
import com.dalsalor.yiyuan.bean.base.BaseDataListModel

private class UploadImgSuccessHandler(
    private val viewModel: UpLoadImageViewModel,
    private val listener: UploadListener
) : Function1<BaseDataListModel<String>, Unit> {
    override fun invoke(baseModel: BaseDataListModel<String>) {
        viewModel.subscriptions()["upload/uploadImgForBusiness"] = null
        // A successful result with an empty list is treated as a failure.
        if (baseModel.isSuccess && baseModel.dataList.isNotEmpty()){
            listener.onSuccess(baseModel.dataList[0], baseModel.message)
        }else{
            listener.onFail(baseModel.message)
        }

    }
}
