/*
 * Immutable value holding one name, which defaults to an empty string.
 */
package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailFooterBean(val name: String = "",)
