/*
 * Maps a tips response to its string list, giving an empty list when data is null.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel

object RedEnvelopeTipsMapper : Function1<BaseDataModel<List<String>>, List<String>> {

    override fun invoke(it: BaseDataModel<List<String>>): List<String> {
        return it.data?: emptyList()
    }
}
