/*
 * Passes each image tap, as a function value, to the activity's onImageWelfareClick handler.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean

internal class ImageClickFunction(private val receiver: WelfareApplyActivity?) :
    (WelfareApplyImageBean) -> Unit {
    /**
     * The receiver must be non-null when invoked, or the cast throws.
     */
    override fun invoke(image: WelfareApplyImageBean) {
        (receiver as WelfareApplyActivity).onImageWelfareClick(image)
    }
}
