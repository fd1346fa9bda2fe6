/*
 * Keeps one shared copy of the new-user gift, loading it from the HTTP server when the singleton
 * is created and publishing it through LiveData. After each successful load it schedules a reload
 * for when the current stage ends. Claiming the gift marks the cached bean as taken. Reporting a
 * game download reloads the gift once the report succeeds. Each request keeps its Disposable,
 * which is cleared when it finishes, and the Disposable doubles as an in-flight marker.
 */
package com.dalsalor.yiyuan.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 新用户礼包管理
 */
class NewUserGiftManager private constructor() {

    private var giftDisposable: Disposable? = null
    private var drawDisposable: Disposable? = null
    private var downDisposable: Disposable? = null

    private val giftLiveData = MutableLiveData<NewUserGiftBean>()
    /**
     * Set before a load starts and cleared on both success and error, so calls to getNewUserGift
     * while a load is pending do nothing.
     */
    private var requesting = false

    // Reloads the gift once its current stage has ended
    private val refreshRunnable = Runnable {
        getNewUserGift()
    }

    init {
        getNewUserGift()
    }

    fun observeGift() = giftLiveData as LiveData<NewUserGiftBean>

    /**
     * Returns false while no gift has been loaded.
     */
    fun isDownloaded() : Boolean = giftLiveData.value?.downStatus == 1

    fun postDrawGift() : LiveData<BaseDataModel<Any>> {
        val liveData = MutableLiveData<BaseDataModel<Any>>()
        // Cancels any earlier claim so only the latest response reaches its caller.
        RxUtils.disposeQuietly(drawDisposable)
        drawDisposable = BTApp.getInstances().httpServer
                .drawNewPersonGift(BasePresenter.buildPostBody(HashMap()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    drawDisposable = null

                    if (it.isSuccess){
                        // With no gift loaded this returns before posting, so the returned
                        // LiveData never gets a value.
                        val bean = giftLiveData.value ?: return@subscribe
                        // The flag is changed in place without reposting; refreshAfterGet reads it
                        // later.
                        bean.isGet = true
                    }else{
                        GGSMD.reportNewtaskConditionView(it.message)
                    }
                    liveData.postValue(it)

                }, {
                    drawDisposable = null
                    liveData.postValue(BaseDataModel.onFail(it.message))
                })

        return liveData
    }

    /**
     * Returns false while no gift has been loaded.
     */
    fun containsNotJoinGame(gameId: Int): Boolean {

        giftLiveData.value?.let { bean ->
            bean.notJoinGameList.forEach {
                if (gameId == it.gameId)
                    return true
            }
        }
        return false
    }

    fun refreshAfterGet() {
        giftLiveData.value?.let {
            if (it.isGet){
                // A claimed gift is cleared for observers before the reload replaces it.
                giftLiveData.postValue(null)
            }
            getNewUserGift()
        }
    }

    fun postDownGameEvent(gameId: Int?) {
        // Sends only when downStatus is 1, no report is in flight, and the game is not in
        // notJoinGameList.
        if (isDownloaded() && downDisposable == null && gameId != null && !containsNotJoinGame(gameId)) {
            RxUtils.disposeQuietly(downDisposable)
            val map = HashMap<String, Any>().apply {
                put("gameId", gameId)
            }
            downDisposable = BTApp.getInstances().httpServer
                    .reportDownGameEvent(BasePresenter.buildPostBody(map))
                    .subscribe({
                        getNewUserGift()
                        downDisposable = null
                    }, {
                        downDisposable = null
                    })
        }
    }

    fun getNewUserGift() {
        if (requesting)
            return
        requesting = true

        val map = HashMap<String, Any>()
        giftDisposable = BTApp.getInstances().httpServer
            .getNewUserGift(BasePresenter.buildGetParams(map))
            .subscribe({
                if (it.isSuccess) {
                    it.data?.initData()
                    // postValue is used because this subscription does not switch to the main
                    // thread.
                    giftLiveData.postValue(it.data)
                    TaskUtils.apply {
                        // Drops any earlier scheduled reload so only one is pending.
                        mainHandler().removeCallbacks(refreshRunnable)
                        val currentTime = System.currentTimeMillis()
                        // With bigEndTime 10 s away, the reload runs in 10000 ms. Between
                        // bigEndTime and endTime it waits for endTime. Past both, no reload is
                        // scheduled.
                        if (currentTime < it.data.bigEndTime) {
                            postDelayed2(refreshRunnable, it.data.bigEndTime - currentTime)
                        } else if (currentTime < it.data.endTime) {
                            postDelayed2(refreshRunnable, it.data.endTime - currentTime)
                        }
                    }
                } else {
                    giftLiveData.postValue(it.data)
                }
                requesting = false
            }, {
                requesting = false
            })
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so threads share one instance.
         */
        private val instanceLazy = lazy { NewUserGiftManager() }
        @JvmStatic
        fun getInstance() : NewUserGiftManager = instanceLazy.value
    }
}
