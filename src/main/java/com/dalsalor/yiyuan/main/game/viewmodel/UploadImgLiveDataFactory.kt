/*
 * Hands out a new, empty MutableLiveData for lists of upload-image strings on each invoke, as a
 * no-argument factory function.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel

internal object UploadImgLiveDataFactory : () -> MutableLiveData<BaseDataListModel<String>> {
    override fun invoke(): MutableLiveData<BaseDataListModel<String>> {
        return MutableLiveData()
    }
}
