/*
 * Carries the flags that decide which extra operations a message offers; every option defaults to
 * off except showKitIcon.
 */
package com.dalsalor.yiyuan.bean.chart

data class MoreOperationBean(
    var isManager: Boolean = false, // 是否是管理员
    var showCopy: Boolean = false,
    var showRevoke: Boolean = false,
    var isMyMessage: Boolean = false,
    var showReplay: Boolean = false,
    var addImgLib: Boolean = false,
    var isNormalGroup: Boolean = false, // 是否是普通群
    var isMuted: Boolean = false, // 当前是否处于禁言状态
    var showShutUp: Boolean = false, // 是否显示禁言选项
    var showReport: Boolean = false,
    var showKitIcon: Boolean = true,
) {

    /**
     * The label follows isMuted: a muted member is offered unmute, anyone else mute.
     */
    fun showUtAction() = if (isMuted) "解除禁言" else "禁言"
}
