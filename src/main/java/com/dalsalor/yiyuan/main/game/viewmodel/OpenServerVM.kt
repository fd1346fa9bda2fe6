/*
 * Loads a game's open-server list and toggles the user's reservation for one entry. Each request
 * is tracked in the inherited subscriptionMap under its endpoint path, so a repeated call disposes
 * the one still running. List results go to setData or to the optional error view, and reservation
 * results are published through openServerLiveData.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.bean.details.OpenServerBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class OpenServerVM : BaseVM<OpenServerBean>() {

    /**
     * Carries the changed entry, paired with true when it was just reserved and false when the
     * reservation was cancelled.
     */
    val openServerLiveData = MutableLiveData<BaseDataModel<Pair<OpenData, Boolean>>>()

    fun getList(errorView: ErrorMsgView<String>?, gameId: Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameid"] = gameId
        // cancel a request for the same key that is still running
        subscriptionMap["gamedetail/getnewopenserverlist"]?.run {
            if (!isDisposed) dispose()
        }
        val subscribe = BTApp.getInstances().httpServer.getNewOpenServerList(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { openServerBean ->
                    subscriptionMap["gamedetail/getnewopenserverlist"] = null
                    openServerBean?.run {
                        // A non-null body with code 0 goes to setData, any other code shows the
                        // server's message, and a null body is ignored.
                        if (code == 0) {
                            setData(
                                openServerBean
                            )
                        } else {
                            errorView?.run {
                                showErrorMsg(message)
                            }
                        }
                    }
                },
                { throwable ->
                    errorView?.run {
                        showErrorMsg(throwable.toString())
                    }
                }
            )
        subscriptionMap["gamedetail/getnewopenserverlist"] = subscribe
    }

    fun getOpenServerReserveList(itemOpenData: OpenData) {
        val map = HashMap<String, Any>()
        map["id"] = itemOpenData.id
        // reserveStatus 0 means not reserved, so the request sends reserve=1 and the pair reports
        // true; any other status, such as 1, sends 0 and reports false.
        val reserve = itemOpenData.reserveStatus == 0
        map["reserve"] = if (itemOpenData.reserveStatus == 0) 1 else 0
        RxUtils.disposeQuietly(subscriptionMap["gamedetail/reserveGameOpenServer"])
        val subscribe = BTApp.getInstances().httpServer.reserveGameOpenServer(setPostParams(map))
            .subscribe({
                subscriptionMap["gamedetail/reserveGameOpenServer"] = null
                // The response body is not checked, so any completed call posts the pair;
                // postValue is used because no observeOn is set here.
                openServerLiveData.postValue(BaseDataModel.onSuccess(Pair(itemOpenData, reserve)))
            }, {
                subscriptionMap["gamedetail/reserveGameOpenServer"] = null
            })
        subscriptionMap["gamedetail/reserveGameOpenServer"] = subscribe
    }
}
