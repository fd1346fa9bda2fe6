/*
 * Carries one bubble description string, which defaults to empty.
 */
package com.dalsalor.yiyuan.bean.init

data class MainBubbleBean(
    var bubbleDesc: String = ""
)
