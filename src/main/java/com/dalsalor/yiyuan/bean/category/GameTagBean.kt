package com.dalsalor.yiyuan.bean.category

import com.google.gson.annotations.Expose

/**
 * 新游预约专用返回列表
 */
data class GameTagBean(val tagId: Int = 0,
                       val tagName: String = "",
                       val icon: String = "",
                       val weight: Int = 0,
                       val labelType: Int = -1,
                       @Expose(serialize = false, deserialize = false)
                       val isSelected: Boolean = false)
