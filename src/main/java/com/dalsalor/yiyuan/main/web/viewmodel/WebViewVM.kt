/*
 * Makes the requests behind web screens. Share-group info is delegated entirely to ShareUtil with
 * the caller's LiveData. Community time statistics go through the app's HTTP server, and the
 * outcome is posted to a caller-supplied LiveData. The inherited subscriptionMap keeps at most one
 * time report in flight per endpoint.
 */
package com.dalsalor.yiyuan.main.web.viewmodel

import io.reactivex.schedulers.Schedulers
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import com.dalsalor.yiyuan.utils.StringUtils
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class WebViewVM : BaseVM<BaseResult>() {

    private val TAG = "WebViewVM"


    fun getShareGroupInfo(
        id: String,
        articleId: Int,
        shareGroupInfoVM: MutableLiveData<ShareInfoResult>
    ) {
        ShareUtil.getInstance().getShareGroupInfo(id, articleId, shareGroupInfoVM)
    }

    fun reportCommunityStatTime(
        page: String,
        articleId: String,
        communityId: String,
        time: String,
        gameId: String,
        reportCommunityData: MutableLiveData<BaseResult>
    ) {
        val map: HashMap<String, Any> = HashMap()
        map["page"] = page
        // articleId and communityId are optional and left out when empty, while page, time and
        // gameId are always sent.
        if (!TextUtils.isEmpty(articleId)) {
            map["articleId"] = articleId
        }
        if (StringUtils.isNotEmpty(communityId)) {
            map["communityId"] = communityId
        }
        map["time"] = time
        map["gameId"] = gameId

        val url = "community/appstat/time"

        // Any report still in flight for the same endpoint is disposed first, so only the latest
        // call posts a result.
        var sub: Disposable? = subscriptionMap[url]
        RxUtils.getInstance().disposeQuietly(sub)
        sub = BTApp.getInstances().httpServer.getCommunityAppStatTime(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[url] = null
                reportCommunityData.postValue(it)
            }, {
                subscriptionMap[url] = null
                // Failures are still posted, as a new BaseResult that carries only the error
                // message. Observers must inspect the result, because no separate error signal
                // arrives.
                val result = BaseResult()
                result.message = it.message
                reportCommunityData.postValue(result)
            })

        subscriptionMap[url] = sub
    }
}
