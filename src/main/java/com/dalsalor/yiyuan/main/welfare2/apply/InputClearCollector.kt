/*
 * Clears the role and server input fields on the conditions layout, ignoring the received value.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

class InputClearCollector(private val activity: WelfareApplyActivity) {
    suspend fun collect(value: Any?) {
        activity.binding.layoutWelfareApplyConditions.roleInputEdit.text.clear()
        activity.binding.layoutWelfareApplyConditions.serverInputEdit.text.clear()
    }
}
