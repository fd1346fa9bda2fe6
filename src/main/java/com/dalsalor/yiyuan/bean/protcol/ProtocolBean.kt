/*
 * Result holding an ysUrl string and an ysVersionCode, plus inherited BaseResult fields.
 */
package com.dalsalor.yiyuan.bean.protcol

import com.dalsalor.yiyuan.base.BaseResult

data class ProtocolBean(val ysUrl: String, val ysVersionCode: Int) : BaseResult()
