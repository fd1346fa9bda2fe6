/*
 * Loads reward type settings and the community coin total over HTTP and exposes them to observers:
 * reward types through LiveData, the coin total as a StateFlow, and a loading status as a
 * SharedFlow. Each fetch disposes any still-active request stored under its key in
 * subscriptionMap, stores the new subscription, and clears the key once a result or error arrives.
 * Failures become an empty list or a total of 0 rather than an error value.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityCoinBean
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.custom.LoadingView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommunityRewardDialogViewModel : BaseVM<Any>() {
    private val mutableRewardTypes = MutableLiveData<List<RewardTypeBean>>()
    val rewardTypes: LiveData<List<RewardTypeBean>> = mutableRewardTypes

    /**
     * Created with no replay, so a status emitted while nothing collects is lost; collectors must
     * be active before fetchCoinTotal.
     */
    private val statusFlow = MutableSharedFlow<LoadingView.StatusType>()
    val status: SharedFlow<LoadingView.StatusType> = statusFlow

    /**
     * Starts at 0, so collectors see 0 until the first response arrives.
     */
    private val mutableCoinTotal = MutableStateFlow(0L)
    val coinTotal: StateFlow<Long> = mutableCoinTotal

    fun fetchRewardTypes() {
        val params: MutableMap<String, Any?> = HashMap()
        params["code"] = "9d72540baa3cdbf918a416795db45d78"
        // Cancelling the earlier call stops a late reply from overwriting a newer one.
        if (subscriptionMap["setting/getByCode"] != null && !subscriptionMap["setting/getByCode"]!!.isDisposed) {
            subscriptionMap["setting/getByCode"]?.dispose()
        }
        val subscription = BTApp.getInstances().httpServer
            .getRewardTypeSettings(BasePresenter.buildGetParams(params))
            .subscribe({
                subscriptionMap["setting/getByCode"] = null
                // A response whose data is null is published as an empty list.
                mutableRewardTypes.postValue(it.data ?: emptyList())
            }, {
                subscriptionMap["setting/getByCode"] = null
                mutableRewardTypes.postValue(emptyList())
            })
        // This is stored after subscribe returns, so a callback that runs synchronously has its
        // null replaced by the finished subscription.
        subscriptionMap["setting/getByCode"] = subscription
    }

    fun fetchCoinTotal() {
        val params: MutableMap<String, Any?> = HashMap()
        if (subscriptionMap["communitycoin/getcointotal"] != null && !subscriptionMap["communitycoin/getcointotal"]!!.isDisposed) {
            subscriptionMap["communitycoin/getcointotal"]?.dispose()
        }
        val subscription = BTApp.getInstances().httpServer
            .getCommunityCoinTotal(BasePresenter.buildGetParams(params))
            .subscribe({
                subscriptionMap["communitycoin/getcointotal"] = null
                emitCoinTotal(it)
            }, {
                subscriptionMap["communitycoin/getcointotal"] = null
                // A null model takes the ERROR branch below.
                emitCoinTotal(null)
            })
        subscriptionMap["communitycoin/getcointotal"] = subscription
    }

    // Publishes the loading status first, then the coin total (0 when the request failed)
    fun emitCoinTotal(model: BaseDataModel<CommunityCoinBean>?) {
        viewModelScope.launch {
            if (model == null || model.isFail()) {
                statusFlow.emit(LoadingView.StatusType.ERROR)
                mutableCoinTotal.emit(0)
            } else {
                statusFlow.emit(LoadingView.StatusType.HIDE)
                // A successful response with no data still hides the loader but shows 0.
                mutableCoinTotal.emit(model?.data?.communityCoinTotal ?: 0)
            }
        }
    }
}
