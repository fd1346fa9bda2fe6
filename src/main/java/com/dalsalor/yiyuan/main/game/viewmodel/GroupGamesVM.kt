/*
 * Loads one page of a group's games over Rx and hands it to the base class through setData,
 * keeping the page number the server returned. Each call first passes any subscription stored
 * under the same key in subscriptionMap to disposeQuietly, so overlapping calls leave the newest
 * one to deliver.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class GroupGamesVM : BaseVM<PageData<GroupGameBean>>() {

    private var currentPage = 1

    fun loadGroupGames(groupId: Int, pageNo: Int, onError: ErrorMsgView<String>) {

        // The key used here must match the one stored at the end and cleared in both callbacks.
        RxUtils.disposeQuietly(subscriptionMap["game/getGroupGames"])

        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["pageNo"] = pageNo
        // The page size is fixed at 10 for every call.
        map["pageSize"] = 10

        val custObservable = BTApp.instances.httpServer.getGroupGames(setGetParams(map))
            .compose(RxUtils.transformPageModel())
            .observeOn(AndroidSchedulers.mainThread())

        val observable = custObservable.subscribe(
            {
                subscriptionMap["game/getGroupGames"] = null
                // currentPage follows the server's pageNo, not the requested one. It changes only
                // on success, so after an error getCurrentPage still returns the last loaded page,
                // or 1 before any load.
                this.currentPage = it.pageNo
                setData(it)
            },
            {
                subscriptionMap["game/getGroupGames"] = null
                onError.showErrorMsg(it.message)
            }
        )

        subscriptionMap["game/getGroupGames"] = observable
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

}
