/*
 * Loads tag-filtered game pages from the HTTP server in two ways: loadRankList posts ranking pages
 * to rankList, and loadGameListByTag hands category pages to BaseVM's setData. Each request is
 * kept in subscriptionMap under its own key. A new request disposes the pending one under the same
 * key, so only the latest page reaches observers. Both loaders record the requested page for
 * getCurrentPage.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import app.report.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 模块：游戏标签分类列表VM
 */
class GameInfoTagGameListVM : BaseVM<BaseDataModel<PageData<CategoryGameBean>>>() {

    /**
     * This map is reused by every loadGameListByTag call, so its keys carry over between requests.
     * pageSize is stored as the string 20.
     */
    private var params: HashMap<String, Any> = hashMapOf()

    private var currentPage = 1
    init {
        params["pageSize"] = "20"
    }


    /**
     * 热门排行列表数据载体
     */
    private val rankList = MutableLiveData<RankListBean>()

    fun getRankList(): MutableLiveData<RankListBean> {
        return rankList
    }


    /**
     *
     * 获取热门排行游戏列表
     *
     * @param tagId 查询游戏列表的id
     * @param pageNo 页码
     *
     */
    fun loadRankList(tagId: String, pageNo: Int) {
        currentPage = pageNo
        // Unlike params, this map is built fresh on each call, and pageSize is the number 20.
        val hashMap: HashMap<String, Any> = hashMapOf()

        hashMap["tagId"]= tagId
        hashMap["pageNo"]= pageNo
        hashMap["pageSize"]=20

        // Disposing an unfinished ranking request keeps an older page from overwriting a newer
        // one.
        val disposable = subscriptionMap.get("rankinglist/tag/list")
        if(disposable != null &&!disposable.isDisposed){
            disposable.dispose()
        }
        val subscription = BTApp.getInstances().httpServer
            .getRankingTagGamePage(setGetParams(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                subscriptionMap.put("rankinglist/tag/list", null)
                rankList.setValue(response)
            }) { throwable ->
                subscriptionMap.put("rankinglist/tag/list", null)
                // A failure posts a bean with code -1, so rankList observers still get a value
                // that they can tell apart from a real response.
                val bean =  RankListBean()
                bean.code = -1
                rankList.setValue(bean)
                CrashReporter.reportCaught(throwable)
            }
        // The entry is stored after subscribe returns; the callbacks set it to null once a result
        // arrives.
        subscriptionMap["rankinglist/tag/list"] = subscription
    }

    fun getCurrentPage(): Int = currentPage

    fun loadGameListByTag(tagId: String, pageNo: Int, error: ErrorMsgView<String>?) {
        currentPage = pageNo

        params["tagId"] = tagId
        params["tagType"] = 1
        params["pageNo"] = pageNo
        // Any userid entry is dropped before each request.
        if (params.containsKey("userid")) {
            params.remove("userid")
        }
        // tagType and reqSource are sent as 1 on every call.
        params["reqSource"] = 1

        val disposable = subscriptionMap["category/tag/gamepage"]
        RxUtils.disposeQuietly(disposable)
        val subscription = BTApp.getInstances().httpServer
            .getCategoryTagGamePage(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                subscriptionMap["category/tag/gamepage"] = null
                setData(response)
            }, { throwable ->
                error?.showErrorMsg(throwable.toString())
                CrashReporter.reportCaught(throwable)
            })

        subscriptionMap["category/tag/gamepage"] = subscription
    }
}
