/*
 * Loads the label list for the new-game reservation screen and the game list for one chosen label,
 * exposing each through its own LiveData. Both loaders follow one pattern: the disposable stored
 * under a per-endpoint key goes to RxUtils.disposeQuietly, a new request is started and stored
 * under that key, and success or failure posts a model to observers.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable

/**
*  新游预约viewmodel
*/
class GameReserveRankViewModel : BaseVM<BaseResult>() {
    ///新游预约
    val reserveTagList = MutableLiveData<BaseDataListModel<ReserveGameTagBean>>()

    ///预约类型游戏列表
    val reserveGameList = MutableLiveData<BasePageModel<HomeReserveGame>>()

    fun loadLabels() {
        val params = HashMap<String, Any>()
        var disposable: Disposable?
        val key = "newGameReserve/getLabelList"
        disposable = subscriptionMap[key]
        RxUtils.disposeQuietly(disposable)
        disposable = BTApp.getInstances().httpServer.getReserveGameLabels(setGetParams(params))
            .subscribe({
                subscriptionMap[key] = null
                reserveTagList.postValue(it)
            }, {
                // Failures become a BaseDataListModel.onFail carrying the error message, so
                // observers of reserveTagList see both outcomes.
                reserveTagList.postValue(BaseDataListModel.onFail(it.message))
            })

        subscriptionMap[key] = disposable
    }

    /**
     * @param tagId  预约列表标签id
     * 加载预约列表
     */
    fun loadReserveGames(tagId: Int) {
        val params = HashMap<String, Any>()
        // The server receives the tag as labelId; since every tag shares one key, a second call
        // for another tag passes the earlier request to disposeQuietly before starting its own.
        params["labelId"] = tagId
        var disposable: Disposable?
        val key = "newGameReserve/getGameList"
        disposable = subscriptionMap[key]
        RxUtils.disposeQuietly(disposable)
        disposable = BTApp.getInstances().httpServer.getNewGameReserveList(setGetParams(params))
                .subscribe({
                        subscriptionMap[key] = null
                reserveGameList.postValue(it)
            }, {
                // Unlike loadLabels, this failure path also clears the key before posting an
                // onFail page model built from the error message.
                subscriptionMap[key] = null
                reserveGameList.postValue(
                    BasePageModel<HomeReserveGame>().onFail(it?.message)
                )
            })

        subscriptionMap[key] = disposable
    }
}
