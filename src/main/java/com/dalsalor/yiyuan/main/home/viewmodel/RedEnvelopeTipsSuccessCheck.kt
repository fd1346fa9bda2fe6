/*
 * Reduces a tips response to its own success flag, as a Boolean test on each response.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel

object RedEnvelopeTipsSuccessCheck : Function1<BaseDataModel<List<String>>, Boolean> {
    override fun invoke(it: BaseDataModel<List<String>>): Boolean {
        return it.isSuccess
    }
}
