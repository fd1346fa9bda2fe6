package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.FocusCommunityBean
import com.dalsalor.yiyuan.bean.FocusUsersBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Holds the followed users and communities as LiveData; each getter exposes the mutable holder
 * only as read-only LiveData.
 */
class FollowedObjVm(application: Application) : AndroidViewModel(application) {

    private val syveBex = MutableLiveData<List<FocusUsersBean>>()
    fun syveBexData(): LiveData<List<FocusUsersBean>> {
        return syveBex
    }
    fun getFocusUsers() {
        // Passing CoroutineExceptionHandler's key lets this element be found as the scope's
        // exception handler, so a failed request is routed there and syveBex keeps its
        // previous value.
        viewModelScope.launch(FocusUsersExceptionHandler(CoroutineExceptionHandler)) {
            // Asks for the first page only, with at most ten entries.
            val paramsMap = arrayMapOf<String, Any>("pageNo" to 1, "pageSize" to 10)
            val deferred =
                BTApp.getInstances().httpServerKt.getFocusUsers(BasePresenter.buildGetParams(paramsMap))
            val result = deferred.dataPage.result

            // Fixed sample data is published; the fetched result is not used
            val topIconsBean = listOf(
                FocusUsersBean(634, "https://cdn.media.example/images/headimg/000/0.png", "", "示例用户", "123456789012")
            )
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            syveBex.value = topIconsBean
        }
    }

    private val communityTopConfigLive = MutableLiveData<List<FocusCommunityBean>>()
    fun communityTopConfigLiveData(): LiveData<List<FocusCommunityBean>> {
        return communityTopConfigLive
    }
    fun getFocusCommunities() {
        // A failure here goes to its own handler and leaves communityTopConfigLive unchanged.
        viewModelScope.launch(FocusCommunitiesExceptionHandler(CoroutineExceptionHandler)) {
            val paramsMap = arrayMapOf<String, Any>("pageNo" to 1, "pageSize" to 10)
            val deferred =
                BTApp.getInstances().httpServerKt.getFocusCommunities(BasePresenter.buildGetParams(paramsMap))
            val result = deferred.dataPage.result

            // Fixed sample data is published; the fetched result is not used
            val communityTopConfigBean = listOf(
                FocusCommunityBean(
                    communityId = 11, communityName = "春节活动", communityIcoUrl = "https://cdn.media.example/images/headimg/378c4f33-e65f-44e1-a8a6-d86770a7a0a3.jpg", sort = 1
                )
            )
            // Set on the main thread, like the users list.
            communityTopConfigLive.value = communityTopConfigBean
        }
    }
}
