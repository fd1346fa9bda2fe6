/*
 * Adds an integer accountType to the inherited BaseDataListModel, generic over T.
 */
package com.dalsalor.yiyuan.bean.chart.nick

import com.dalsalor.yiyuan.bean.base.BaseDataListModel

data class GiftUserAccountsBean<T>(
    var accountType: Int
) : BaseDataListModel<T>()
