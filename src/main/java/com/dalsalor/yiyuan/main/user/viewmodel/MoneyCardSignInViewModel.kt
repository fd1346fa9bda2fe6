/*
 * Runs three sign-in requests for the money card and publishes each result through its own lazily
 * created LiveData, which views read through the matching getters. Each call cancels the earlier
 * request kept under its string key in the subscriptionMap inherited from BaseVM, then stores the
 * new subscription there. The entry is cleared when a result arrives. Errors and null results go
 * to the optional ErrorMsgView instead of the LiveData.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MoneyCardSignInViewModel: BaseVM<BaseResult>() {
    /**
     * The JvmName renames the generated getter, since its default JVM name would clash with the
     * public getSignInExchange() below; the other two properties follow the same rule.
     */
    @get:JvmName("signInExchangeValue")
    private val signInExchange by lazy { MutableLiveData<BaseResult>() }
    @get:JvmName("signInSupplementValue")
    private val signInSupplement by lazy { MutableLiveData<BaseResult>() }
    @get:JvmName("signInReceiveValue")
    private val signInReceive by lazy { MutableLiveData<BaseResult>() }

    /**
     * Sends an empty parameter map through setPostParams, and the callbacks run on the main
     * thread.
     */
    fun exchangeSignIn(onError: ErrorMsgView<String>?) {
        val params = HashMap<String, Any>()

        // Keeps one exchange request at a time by passing any earlier subscription under this key
        // to RxUtils.disposeQuietly.
        RxUtils.disposeQuietly(subscriptionMap["investcard/exchangesignin"])
        val subscription = BTApp.getInstances().httpServer.exchangeInvestCardSignin(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({data ->
                    subscriptionMap["investcard/exchangesignin"] = null
                    // A null result is not posted, and the caller gets the fixed text "error".
                    data?.let {
                        signInExchange.postValue(it)
                    }?: onError?.showErrorMsg("error")
                }){
                    subscriptionMap["investcard/exchangesignin"] = null
                    onError?.showErrorMsg("error:$it")
                }

        // Stored so that the next call can cancel this request.
        subscriptionMap["investcard/exchangesignin"] = subscription
    }

    fun getSignInExchange() = signInExchange
    /**
     * Works like exchangeSignIn, but calls supplementSignin and fills signInSupplement.
     */
    fun supplementSignIn(onError: ErrorMsgView<String>?) {
        val params = HashMap<String, Any>()

        RxUtils.disposeQuietly(subscriptionMap["investcard/supplementsignin"])
        val subscription = BTApp.getInstances().httpServer.supplementSignin(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({data ->
                    subscriptionMap["investcard/supplementsignin"] = null
                    data?.let {
                        signInSupplement.postValue(it)
                    }?: onError?.showErrorMsg("error")
                }){
                    subscriptionMap["investcard/supplementsignin"] = null
                    onError?.showErrorMsg("error:$it")
                }

        subscriptionMap["investcard/supplementsignin"] = subscription
    }

    fun getSignInSupplement() = signInSupplement

    /**
     * Like the two calls above, but subscribes on the IO scheduler and reports failures as
     * "error1".
     */
    fun receiveAward(onError: ErrorMsgView<String>?) {
        val params = HashMap<String, Any>()

        //取消上一次尚未完成的请求
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"]?.let {
            // Disposes directly, checking isDisposed first, instead of going through RxUtils.
            if (!it.isDisposed) it.dispose()
        }

        val subscription = BTApp.getInstances().httpServer.receiveInvestCardAward(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({data ->
                    subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = null
                    data?.let {
                        signInReceive.postValue(it)
                    }?: onError?.showErrorMsg("error")
                }){
                    onError?.showErrorMsg("error1")
                }

        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = subscription
    }

    fun getSignInReceive() = signInReceive
}
