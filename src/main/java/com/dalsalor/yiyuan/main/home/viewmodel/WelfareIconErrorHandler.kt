/*
 * Error callback for the welfare icon request that posts an empty `WelfareIconBean`, so observers
 * still receive a value.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.init.WelfareIconBean

/** @suppress */
internal class WelfareIconErrorHandler internal constructor(private val viewModel: InitViewModel) :
    (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            viewModel.welfareIconLiveData.postValue(WelfareIconBean("","",0L))
        }
}
