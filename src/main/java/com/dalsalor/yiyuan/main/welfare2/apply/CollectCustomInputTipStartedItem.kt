/*
 * Sets the activity's custom input limit text view to the given remark string.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

/**
 * 显示文本
 *
 */
internal fun collectCustomInputTipStartedItem(applicationRemark: String, activity: WelfareApplyActivity) {
    activity.binding.layoutWelfareApplyConditions.customInputLimitText.setText(applicationRemark)
}
