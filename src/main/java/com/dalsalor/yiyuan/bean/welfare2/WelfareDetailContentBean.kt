/*
 * Immutable value holding one content string, with equality and copying generated for it.
 */
package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailContentBean(val content: String)
