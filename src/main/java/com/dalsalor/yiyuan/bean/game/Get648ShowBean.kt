/*
 * Wraps a popup flag string read as an on/off switch for the guide.
 */
package com.dalsalor.yiyuan.bean.game

data class Get648ShowBean(
		val popup: String = ""
) {
	fun show648Guide(): Boolean {
		// Only the exact string "1" returns true; any other value, including the default, returns
		// false.
		return popup == "1"
	}
}
