/*
 * Passes the bean's displayImages to the activity's imageAdapter through submitList, once for each
 * latest bean collectInputImagesStartedFlow receives.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyInputBean

/**
 * 提交图片
 *
 */
internal fun collectInputImagesStartedItem(
    inputBean: WelfareApplyInputBean,
    activity: WelfareApplyActivity
) {
    activity.imageAdapter.submitList(inputBean.displayImages)
}
