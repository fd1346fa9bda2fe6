package com.dalsalor.yiyuan.bean.welfare2

import com.google.gson.annotations.Expose

/**
 * 福利自选返利列表Bean
 * @property award String
 * @property chargeLimit String
 * @property awardTitle String
 * @property choiceNum Int 可选个数
 * @property choiceAward List<String> 可选Award
 */
data class WelfareAwardBean(
    val award: String = "",
    val chargeLimit: String = "",
    val awardTitle: String = "",
    val choiceNum: Int = 0,
    val choiceAward: List<String> = listOf(),
    @Expose(serialize = false, deserialize = false)
    val specialLine: Boolean = false,
)
