/*
 * Uploads local image files, shows the server message on failure, and otherwise stores the
 * returned paths in a private LiveData.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

import kotlinx.coroutines.launch

import app.util3.MessageUtil

class EditDailyPostVM(application: Application) : AndroidViewModel(application){

    private val uploadedImages = MutableLiveData<List<String>>()

    fun uploadImg(paths: List<String>) {
        viewModelScope.launch {
            val files = BasePresenter.buildFileBody(paths, 4)
            val model = BTApp.getInstances().getHttpServerKt().uploadCommunityImage(files)
            if (model.isFail()) {
                MessageUtil.showMessage(model.message)
            } else {
                // Null and empty entries are filtered out, so a returned list of "a", "", null
                // becomes just "a".
                uploadedImages.value = model.dataList.mapNotNull { it.takeIf { path -> !path.isNullOrEmpty() } }
            }
        }
    }
}
