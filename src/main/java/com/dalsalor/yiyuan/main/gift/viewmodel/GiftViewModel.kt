/*
 * A view model that loads gift lists, gift details and game details, and claims gifts, over the
 * app's HTTP server with RxJava. Requests run on the io scheduler and their results are handled on
 * the main thread. Each request is kept in subscriptionMap under a path-like key, and a new call
 * first disposes the one under the same key, so a superseded request's callbacks no longer fire.
 * List results go through setData, while the other results are posted to separate LiveData fields
 * that the getter methods expose. Network errors become a bean with code -1.
 */
package com.dalsalor.yiyuan.main.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import app.report.CrashReporter
import io.reactivex.schedulers.Schedulers
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.gift.GiftBean
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * desc: 礼包列表VM
 */
class GiftViewModel: BaseVM<GiftBean>() {

    /**
     * 礼包列表
     */
    fun loadGiftList(gameId: Int) {
        val data = HashMap<String, Any>()
        data["gameId"] = gameId
        val subscription = subscriptionMap["gift/list"]

        // Cancels any earlier list request, so a slower old response cannot overwrite a newer one.
        RxUtils.disposeQuietly(subscription)

        val listSubscription = BTApp.getInstances().httpServer.getGiftList(setPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only a non-null response with code 0 reaches setData, and other codes are
                    // dropped here; a thrown error instead delivers a GiftBean with code -1.
                    if(it != null && it.code == 0){
                        setData(it)
                    }
                },{
                    setData(GiftBean().apply {
                        code = -1
                    })
                })

        // Stored so the next loadGiftList call can dispose it.
        subscriptionMap["gift/list"] = listSubscription
    }


    /**
     * 获取礼包（展示效果）
     */
    @get:JvmName("giftLiveDataValue")
    private val giftLiveData by lazy { MutableLiveData<GetGiftBean>() }

    /**
     * This field and detailGiftLiveData both carry claim results from receiveGift, and its
     * isDetail flag picks which one is posted.
     */
    fun getGiftLiveData(): MutableLiveData<GetGiftBean> {
        return giftLiveData
    }


    /**
     * 礼包详情
     */
    @get:JvmName("giftDetailLiveDataValue")
    private val giftDetailLiveData by lazy { MutableLiveData<GiftDetailBean>() }

    fun loadGiftDetail(id: Int) {
        val data = HashMap<String, Any>()
        data["id"] = id
        val subscription = subscriptionMap["gift/getgiftdetail"]

        RxUtils.disposeQuietly(subscription)

        val giftDetailSubscription = BTApp.getInstances().httpServer.getGiftDetail(setPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The key is cleared only on success; after an error the entry stays until the
                    // next call disposes it.
                    subscriptionMap["gift/getgiftdetail"] = null
                    // Posted whatever its code, so observers must check code themselves.
                    giftDetailLiveData.postValue(it)
                },{
                    giftDetailLiveData.postValue(GiftDetailBean().apply {
                        code = -1
                    })
                })

        subscriptionMap["gift/getgiftdetail"] = giftDetailSubscription
    }

    fun getGiftDetailLiveData(): MutableLiveData<GiftDetailBean> {
        return giftDetailLiveData
    }


    /**
     * 获取礼包（展示效果）
     */
    @get:JvmName("detailGiftLiveDataValue")
    private val detailGiftLiveData by lazy { MutableLiveData<GetGiftBean>() }

    fun getDetailGiftLiveData(): MutableLiveData<GetGiftBean> {
        return detailGiftLiveData
    }

    /**
     * 游戏详情
     */
    private val gameInfoLiveData = MutableLiveData<GameInfoResult>()

    fun loadGameDetail(gameId: Int) {
        val data = HashMap<String, Any>()
        data["gameId"] = gameId
        val subscription = subscriptionMap["game/getGameDetail"]
        // Does the same disposal inline instead of through RxUtils.disposeQuietly.
        subscription?.run {
            if(!isDisposed) dispose()
        }
        // Unlike the other requests, this one builds its parameters with
        // BasePresenter.buildGetParams.
        val disposable = BTApp.getInstances().httpServer.getGameDetail(BasePresenter.buildGetParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe ({
                    subscriptionMap["game/getGameDetail"] = null
                    // Both branches post the same result, so any non-null response is delivered
                    // whatever its code.
                    if (it != null) {
                        if (it.code == 0) {
                            gameInfoLiveData.postValue(it)

                        }else{
                            gameInfoLiveData.postValue(it)
                        }
                    }
                },{
                    subscriptionMap["game/getGameDetail"] = null
                    gameInfoLiveData.postValue(GameInfoResult().apply {
                        code = -1
                        // The error bean gets an empty DataBean as well as code -1, so its data
                        // field is not null.
                        this.data = GameInfoResult.DataBean()
                    })
                    CrashReporter.reportCaught(it)
                })
        subscriptionMap["game/getGameDetail"] = disposable
    }

    fun getGameInfoLiveData(): MutableLiveData<GameInfoResult> {
        return gameInfoLiveData
    }


    /**
     * 领取礼包
     * detailPage 是否礼包详情
     */
    fun receiveGift(gameName: String?, gameId: Int, detailPage: Boolean, giftId: Int, isDetail: Boolean = false) {
        val data = HashMap<String, Any>()
        data["giftId"] = giftId
        // The game id is sent under the key "pfgameid", not "gameId".
        data["pfgameid"] = gameId
        val giftSubscription = subscriptionMap["gift/getGift/new"]

        RxUtils.disposeQuietly(giftSubscription)

        // Unlike the list and detail requests, the claim parameters go through
        // setPostParams_encode.
        val subscription = BTApp.getInstances().httpServer.getGift(setPostParams_encode(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    it?.run {
                        // detailPage picks the tracking event and isDetail picks the LiveData; the
                        // two flags are independent.
                        if(detailPage){
                            // The tracked success flag is true only when the response code is 0.
                            GGSMD.trackGiftDetailsReceiveClick(gameName, gameId, giftId, it.code == 0)
                        } else {
                            GGSMD.trackDetailsGiftReceiveClick(gameName, gameId, giftId, it.code == 0)
                        }
                        // getGiftVo records the claimed gift id before the result is posted, so
                        // observers can read it.
                        getGiftVo.id = giftId
                        if (isDetail) {
                            detailGiftLiveData.postValue(it)
                        } else {
                            giftLiveData.postValue(it)
                        }
                    }
                },{
                    // On error no tracking event is sent; only a GetGiftBean with code -1 goes to
                    // the LiveData chosen by isDetail.
                    if (isDetail) {
                        detailGiftLiveData.postValue(GetGiftBean().apply {
                            code = -1
                        })
                    } else {
                        giftLiveData.postValue(GetGiftBean().apply {
                            code = -1
                        })
                    }
                })

        subscriptionMap["gift/getGift/new"] = subscription
    }
}
