/*
 * Loads two things for a category sub-list screen: the current user's type, published through its
 * own LiveData, and one page of games under a tag, handed to the base view model's setData. Both
 * requests follow one pattern: dispose any unfinished request under the same key, start a new one
 * with parameters passed through setGetParams, and clear the map slot when it ends. Errors go to
 * the optional ErrorMsgView.
 */
package com.dalsalor.yiyuan.main.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.UserTypeBean
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 分类标签下的游戏分页（category/tag/gamepage）与当前用户的用户类型（members/getusertype）
 */
class ClassSubListViewModel : BaseVM<BaseDataModel<PageData<CategoryGameBean>>>() {

    /**
     * Set only when the server answers with code 0, so after an error observers keep the previous
     * user type.
     */
    private val userTypeLiveData = MutableLiveData<UserTypeBean>()

    fun getUserTypeLiveData(): LiveData<UserTypeBean> = userTypeLiveData

    fun loadUserType(view: ErrorMsgView<String?>?) {
        val key = "members/getusertype"
        // Disposing first keeps only the latest user-type request alive, so a late answer from an
        // older one cannot overwrite a newer value.
        subscriptionMap[key]?.dispose()
        subscriptionMap[key] = BTApp.getInstances().httpServer.getUserType(setGetParams(HashMap()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                if (it.code == 0) {
                    userTypeLiveData.value = it
                } else {
                    view?.showErrorMsg(it.message)
                }
            }, {
                subscriptionMap[key] = null
                view?.showErrorMsg("发生错误$it")
            })
    }

    /**
     * listType: 0 热门, 1 最新, 3 精选. A newer page request cancels an older one still running.
     */
    fun loadGameList(categoryId: Int, listType: Int, pageNo: Int, view: ErrorMsgView<String?>?) {
        val params = HashMap<String, Any>()
        params["tagId"] = categoryId
        params["tagType"] = listType
        params["pageNo"] = pageNo
        // Page size is fixed at 20; pageNo is sent as given, with no range check.
        params["pageSize"] = 20
        val key = "category/tag/gamepage"
        subscriptionMap[key]?.dispose()
        subscriptionMap[key] = BTApp.getInstances().httpServer.getCategoryTagGamePage(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                if (it.code != 0) view?.showErrorMsg(it.message)
                // A non-zero code still reaches setData after the message is shown, so observers
                // receive failed responses too.
                setData(it)
            }, {
                subscriptionMap[key] = null
                view?.showErrorMsg("发生错误$it")
            })
    }
}
