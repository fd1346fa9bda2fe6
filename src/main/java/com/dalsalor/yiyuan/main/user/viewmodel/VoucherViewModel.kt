/*
 * Runs the voucher and game-detail network requests for user screens and hands each result to
 * observers through one LiveData field per request type. Each call stores its subscription in
 * subscriptionMap under a fixed key and first disposes whatever is held under that key, so only
 * the newest request of each kind can deliver. A failed stream becomes a failed model, or a code
 * -1 result for game detail, on the same LiveData, and the throwable goes to CrashReporter. The
 * methods share no state besides that map and need no particular call order.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.Voucher
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.report.CrashReporter

class VoucherViewModel : BaseVM<BaseResult>() {

    val voucherLiveData = MutableLiveData<BaseDataModel<Any>>()
    val voucherListLiveData = MutableLiveData<BaseDataModel<MutableList<VoucherBase>>>()
    val voucherDetailLiveData = MutableLiveData<BaseDataModel<Voucher>>()
    val defaultAccountLiveData = MutableLiveData<BaseDataModel<Any>>()
    val gameDetailLiveData = MutableLiveData<GameInfoResult>()

    /**
     * When flag is false the id argument, not voucherId, is sent under the voucherId key, and guId
     * is added only for a non-empty gameUserId.
     */
    fun getVoucherDetail(voucherId: Int, id: Int, flag: Boolean, gameUserId: String) {
        val map = HashMap<String, Any>()
        // flag picks the endpoint that takes both the record id and the voucher id
        val observable = if (flag) {
            map["id"] = id
            map["voucherId"] = voucherId
            BTApp.getInstances().httpServer.getMyVoucherDetail(setGetParams(map))
        } else {
            map["voucherId"] = id
            if (!TextUtils.isEmpty(gameUserId) ) {
                map["guId"] = gameUserId
            }
            BTApp.getInstances().httpServer.getVoucherDetail(setGetParams(map))
        }


        // Both branches share this one key, so a new detail request of either kind cancels a
        // pending one of the other kind.
        RxUtils.disposeQuietly(subscriptionMap["voucher/getmyvoucherdetail"])
        subscriptionMap["voucher/getmyvoucherdetail"] = observable.subscribe({
            subscriptionMap["voucher/getmyvoucherdetail"] = null
            voucherDetailLiveData.postValue(it)
        }, {
            voucherDetailLiveData.postValue(BaseDataModel.onFail(it.message))
            CrashReporter.reportThrowable(it)
        })
    }

    /**
     * Sends its parameters through setPostParams_encode, and gameUserId is always included, even
     * when empty, unlike the list and detail requests, which drop guId when it is empty.
     */
    fun getVoucher(voucherId: Int,gameUserId:String) {
        val map = HashMap<String, Any>()
        map["voucherId"] = voucherId
        map["gameUserId"] = gameUserId
        RxUtils.disposeQuietly(subscriptionMap["voucher/getvoucher/new"])
        subscriptionMap["voucher/getvoucher/new"] =
            BTApp.getInstances().httpServer.getVoucher(setPostParams_encode(map)).subscribe({
                subscriptionMap["voucher/getvoucher/new"] = null
                voucherLiveData.postValue(it)
            }, {
                voucherLiveData.postValue(BaseDataModel.onFail(it.message))
                CrashReporter.reportThrowable(it)
            })
    }


    /**
     * A repeat call for another game disposes the earlier list request, so a slow older response
     * cannot overwrite the newer list.
     */
    fun getVoucherList(gameId: Int, gameUserId: String) {
        val map = HashMap<String, Any>()
        map["gameId"] = gameId
        if (!TextUtils.isEmpty(gameUserId))
            map["guId"] = gameUserId
        RxUtils.disposeQuietly(subscriptionMap["voucher/qvoucherlist"])
        subscriptionMap["voucher/qvoucherlist"] =
            BTApp.getInstances().httpServer.getVoucherList(setGetParams(map)).subscribe({
                subscriptionMap["voucher/qvoucherlist"] = null
                voucherListLiveData.postValue(it)
            }, {
                voucherListLiveData.postValue(BaseDataModel.onFail(it.message))
                CrashReporter.reportThrowable(it)
            })
    }

    /**
     * The account is sent by its account name, not by an id; on success the subscription stays in
     * the map until the next call disposes it.
     */
    fun setDefaultSmallAccount(bean: SmallAccountBean, gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameUserName"] = bean.account
        params["gameId"] = gameId
        RxUtils
            .disposeQuietly(subscriptionMap["user/setGameUsers/default"])
        subscriptionMap["user/setGameUsers/default"] =
            BTApp.getInstances().httpServer.setDefaultGameUsers(setGetParams(params)).subscribe({
                // Replaces the response data with the bean passed in, so observers learn which
                // account became default without reading the server payload.
                it.data = bean
                defaultAccountLiveData.postValue(it)
            }, {
                defaultAccountLiveData.postValue(BaseDataModel.onFail(it.message))
                CrashReporter.reportThrowable(it)
            })
    }

    /**
     * Unlike the other requests, this one sets its own schedulers, and it reports errors both to
     * the optional error view and through the LiveData.
     */
    fun getGameDetail(gameId: Int, error: ErrorMsgView<String>?) {
        val param = HashMap<String, Any>()
        param["gameId"] = gameId
        val disposable = subscriptionMap["game/getGameDetail"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        subscriptionMap["game/getGameDetail"] = BTApp.getInstances().httpServer
            .getGameDetail(BasePresenter.buildGetParams(param))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["game/getGameDetail"] = null
                // A null result posts nothing, while a non-zero code still reaches observers after
                // the message is shown, so observers must check code themselves.
                if (it != null) {
                    if (it.code == 0) {
                        gameDetailLiveData.postValue(it)
                    } else {
                        error?.showErrorMsg(it.message)
                        gameDetailLiveData.postValue(it)
                    }
                }
            }, {
                subscriptionMap["game/getGameDetail"] = null
                val gameInfoResult = GameInfoResult()
                error?.showErrorMsg("发生错误$it")
                gameInfoResult.code = -1
                gameInfoResult.data = GameInfoResult.DataBean()
                gameDetailLiveData.postValue(gameInfoResult)
                CrashReporter.reportThrowable(it)
            })
    }
}
