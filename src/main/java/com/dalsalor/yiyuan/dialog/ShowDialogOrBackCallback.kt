/*
 * A private (Boolean) -> Unit object whose invoke ignores its argument.
 */
package com.dalsalor.yiyuan.dialog

/**
 * 显示dialog或返回 回调
 */
private object ShowDialogOrBackCallback: (Boolean)->Unit {
    override fun invoke(boolean: Boolean) {
    }

}
