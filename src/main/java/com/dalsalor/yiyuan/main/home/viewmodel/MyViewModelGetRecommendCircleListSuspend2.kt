/*
 * Suspend block that publishes the result list of a fetched page to the view model's
 * recommend-circle LiveData.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.base.BasePageModel
import kotlinx.coroutines.CoroutineScope

class MyViewModelGetRecommendCircleListSuspend2(private val viewModel: MyViewModel, private val dataModel: BasePageModel<MyInterestCircleBean>) : suspend CoroutineScope.() -> Unit {
    /**
     * This assigns value rather than posting it, so the dispatcher that runs this block must be
     * the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 发布结果到页面
        viewModel.recommendCircleLiveData.value =  dataModel.dataPage.result
    }
}
