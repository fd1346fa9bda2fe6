/*
 * All fields are val, so a changed selection needs a new instance, such as one made by copy.
 */
package com.dalsalor.yiyuan.bean.welfare

/**
 * Defaults: unselected, count 1, maximum 1, and both add and reduce off.
 */
data class SelectPrizeBean(
    /**
     * 福利礼包id
     */
    val welfareContentId: Int,
    /**
     * 原礼包数据
     */
    val prize: String,
    /**
     * 当前是否选中礼包
     */
    val isSelected: Boolean = false,
    /**
     * 当前已选择的礼包数量
     */
    val selectNum: Int = 1,
    /**
     * 是否允许添加至赠送列表
     */
    val canAdd: Boolean = false,
    /**
     * 能否减少选择的数量
     */
    val canReduce: Boolean = false,
    /**
     * 最大可选数量
     */
    val maxSelectNum: Int = 1,
)
