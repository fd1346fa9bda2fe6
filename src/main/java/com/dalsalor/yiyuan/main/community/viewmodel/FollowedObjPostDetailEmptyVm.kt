/*
 * Loads a page's recommended communities and users and toggles whether the user follows each
 * entry. Each request runs in viewModelScope. The loaded list is published through recommendList.
 * After a successful toggle, the entry's status is flipped in place and its index in the current
 * list is posted, so the UI can redraw that one row. A new load cancels the previous one, while
 * follow requests of each kind queue behind the previous request of that kind.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application

import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.util3.MessageUtil

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.RecommendCommunityBean
import com.dalsalor.yiyuan.bean.RecommendListBean
import com.dalsalor.yiyuan.bean.RecommendUserBean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FollowedObjPostDetailEmptyVm(application: Application) : AndroidViewModel(application) {
    private var loadRecommendJob: Job? = null
    internal val recommendList = MutableLiveData<RecommendListBean>()

    private var followCommunityJob: Job? = null
    internal val communityFollowStatus = MutableLiveData<Int>()

    private var followUserJob: Job? = null
    internal val userFollowStatus = MutableLiveData<Int>()

    fun getRecommendList(sourcePage:Int){
        // Cancelling the earlier load means a slower, older response for another sourcePage can
        // never overwrite the newest one.
        loadRecommendJob?.cancel()
        // Errors are only printed, so a thrown or failed request leaves recommendList holding its
        // last value.
        loadRecommendJob = viewModelScope.launch(CoroutineExceptionHandler{ _, throwable -> throwable.printStackTrace()}) {
            val queryMap = arrayMapOf<String, Any>("sourcePage" to sourcePage)
            val model = BTApp.getInstances().httpServerKt.getRecommendList(BasePresenter.buildGetParams(queryMap))
            if (model.isFail) return@launch
            recommendList.value = model.data
        }
    }

    fun getRecommendList(): LiveData<RecommendListBean> = recommendList

    fun followCommunity(item: RecommendCommunityBean){
        // A second tap waits for the first request to finish, so every toggle is written back
        // in order.
        val previousCommunityJob = followCommunityJob
        followCommunityJob = viewModelScope.launch(CoroutineExceptionHandler{ _, throwable -> throwable.printStackTrace()}) {
            previousCommunityJob?.join()
            // A null id or status ends the job quietly and sends no request, and the next queued
            // tap still runs after it.
            val communityId = item.communityId ?: return@launch
            val focusStatus = item.focusStatus ?: return@launch
            // Status 0 becomes 1, and any other value, such as 1 or 2, becomes 0.
            val dstStatus = if (focusStatus == 0) 1 else 0
            val queryMap = arrayMapOf<String, Any?>("type" to 1,"communityId" to communityId,"status" to dstStatus,"gameId" to item.gameId)
            val model = BTApp.getInstances().httpServerKt.focusCommunity(BasePresenter.buildPostBody(queryMap))
            if (model.isFail) return@launch
            // The item is changed in place, so the list entry already shows the new status when
            // its index is posted.
            item.focusStatus = dstStatus
            getRecommendList().value?.communityList?.let { list->
                val index = list.indexOf(item)
                // The posted value is the position, for example 2 for the third community, not the
                // status. An item missing from the loaded list, or a list not yet loaded, posts
                // nothing.
                if (index != -1) communityFollowStatus.value = index
            }
        }
    }

    fun getCommunityFollowStatus(): LiveData<Int> = communityFollowStatus

    fun followUser(item: RecommendUserBean){
        // Chained like followCommunity, so quick repeated taps toggle in order.
        val previousUserJob = followUserJob
        followUserJob = viewModelScope.launch(CoroutineExceptionHandler{ _, throwable -> throwable.printStackTrace()}) {
            previousUserJob?.join()
            val openId = item.openid ?: return@launch
            val focusStatus = item.focusStatus ?: return@launch
            val dstStatus = if (focusStatus == 0) 1 else 0
            val queryMap = arrayMapOf<String, Any?>("openid" to openId,"focusStatus" to dstStatus)
            val model = BTApp.getInstances().httpServerKt.focusMembers(BasePresenter.buildPostBody(queryMap))
            // The server's message is shown whether the request failed or not.
            MessageUtil.showMessage(model.message)
            if (model.isFail) return@launch
            item.focusStatus = dstStatus
            getRecommendList().value?.userList?.let { list->
                val index = list.indexOf(item)
                if (index != -1) userFollowStatus.value = index
            }
        }
    }

    fun getUserFollowStatus(): LiveData<Int> = userFollowStatus
}
