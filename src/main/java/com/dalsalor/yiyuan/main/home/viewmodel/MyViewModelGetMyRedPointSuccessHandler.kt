package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.main.RedPointBean
import x0.RedPointListener

/**
 * Calls onPointVisible once for every type-49 entry with a positive count, so two matching entries
 * fire it twice.
 */
class MyViewModelGetMyRedPointSuccessHandler(private val listener: RedPointListener) : Function1<RedPointBean, Unit> {

    override fun invoke(bean: RedPointBean) {

        bean.apply {
            if (code == 0) {
                // point type 49 with a positive count notifies the listener once per matching entry
                dataList
                    .filter { it.pointType == 49 && it.pointNum > 0 }
                    .forEach { listener.onPointVisible() }
            }
        }
    }
}
