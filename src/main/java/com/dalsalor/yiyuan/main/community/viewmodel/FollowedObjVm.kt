/*
 * Fetches two lists from the app's HTTP service and exposes each through read-only LiveData. Each
 * load runs in its own viewModelScope coroutine, which is cancelled when the view model is
 * cleared, and the two loads may run in any order. Observers see nothing until a load succeeds.
 */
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

class FollowedObjVm(application: Application) : AndroidViewModel(application) {

    /**
     * Written only by loadMembers; outside code reads it through membersLive.
     */
    private val members = MutableLiveData<List<FocusUsersBean>>()
    fun membersLive(): LiveData<List<FocusUsersBean>> {
        return members
    }
    /**
     * Calling this again starts another coroutine; if several overlap, whichever finishes last
     * sets the list.
     */
    fun loadMembers() {
        // Passing CoroutineExceptionHandler's key lets this element be found as the scope's
        // exception handler, so a failed request is routed there and members keeps its
        // previous value.
        viewModelScope.launch(FocusUsersExceptionHandler(CoroutineExceptionHandler)) {
            // Always the first page of ten items; nothing here requests later pages.
            val paramsMap = arrayMapOf<String, Any>("pageNo" to 1, "pageSize" to 10)
            val deferred =
                BTApp.getInstances().httpServerKt.getFocusUsers(BasePresenter.buildGetParams(paramsMap))
            val result = deferred.dataPage.result
            // Setting value directly works because viewModelScope dispatches on the main thread.
            members.value = result
        }
    }

    private val communities = MutableLiveData<List<FocusCommunityBean>>()
    fun communitiesLive(): LiveData<List<FocusCommunityBean>> {
        return communities
    }
    fun loadCommunities() {
        // A failure here goes to its own handler and leaves communities unchanged.
        viewModelScope.launch(FocusCommunitiesExceptionHandler(CoroutineExceptionHandler)) {
            val paramsMap = arrayMapOf<String, Any>("pageNo" to 1, "pageSize" to 10)
            val deferred =
                BTApp.getInstances().httpServerKt.getFocusCommunities(BasePresenter.buildGetParams(paramsMap))
            val result = deferred.dataPage.result
            communities.value = result
        }
    }
}
