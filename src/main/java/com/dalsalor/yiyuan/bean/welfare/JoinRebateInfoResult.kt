/*
 * Bundles three required data beans with two lists in one result.
 */
package com.dalsalor.yiyuan.bean.welfare

/**
 * Both lists start as new empty lists when omitted.
 */
data class JoinRebateInfoResult(
    var baseData: BaseDataBean,
    var sendMsgData: SendMsgDataBean,
    var welfareData: WelfareDataBean,
    var contentDataListV2: MutableList<ContentDataListBean> = mutableListOf(),
    var statusData: MutableList<StatusDataBean> = mutableListOf()
)
