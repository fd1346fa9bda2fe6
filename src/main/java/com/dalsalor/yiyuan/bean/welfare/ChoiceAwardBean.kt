package com.dalsalor.yiyuan.bean.welfare

/**
 * 任意选中展示的奖品数据内容Bean对象
 *
 * @see [com.dalsalor.yiyuan.bean.welfare.ContentDataListBean]
 */
data class ChoiceAwardBean (
    val awardName: String = "",  // 奖品名称
    val selectLimit: Int = 1     // 奖品限制
)
