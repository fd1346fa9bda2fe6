package com.dalsalor.yiyuan.bean.welfare2

import com.google.gson.annotations.Expose

/**
 * 申请福利自定义返利档位
 *
 * @property chargeLimit String 充值档位
 * @property award String 返利档位
 * @property specialLine Boolean
 * @property isHeader Boolean
 */
data class WelfareApplyTierBean(
    val chargeLimit: String = "",
    val award: String = "",
    @Expose(serialize = false, deserialize = false)
    val specialLine: Boolean = false,
    @Expose(serialize = false, deserialize = false)
    val isHeader: Boolean = false,
)
