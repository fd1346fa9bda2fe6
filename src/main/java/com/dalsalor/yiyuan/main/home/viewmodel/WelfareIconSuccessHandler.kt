/*
 * Success callback for the welfare icon request: it clears the "welfare/geticon" entry in the view
 * model's request map, then posts the result.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.init.WelfareIconBean

/** @suppress */
internal class WelfareIconSuccessHandler internal constructor(private val viewModel: InitViewModel) :
    (WelfareIconBean) -> Unit {
        override fun invoke(result: WelfareIconBean) {
            viewModel.subscriptions["welfare/geticon"] = null
            viewModel.welfareIconLiveData.postValue(result)
        }
}
