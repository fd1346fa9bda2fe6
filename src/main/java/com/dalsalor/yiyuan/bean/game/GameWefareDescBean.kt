/*
 * Holds a two-level description pair; both levels default to empty strings.
 */
package com.dalsalor.yiyuan.bean.game

data class GameWefareDescBean(
		var firstDesc: String = "",//一级描述
		var secondDesc: String = ""//二级描述
)
