package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function-reference object forwarding one image bean to the activity's delete handler; a null
 * receiver makes the cast in invoke throw.
 */
internal class ImageDeleteFunction(receiver: WelfareApplyActivity?) :
    FunctionReferenceImpl(1, receiver, WelfareApplyActivity::class.java, "onImageWelfareDelete", "onImageWelfareDelete(Lcom/dalsalor/yiyuan/bean/welfare2/WelfareApplyImageBean;)V", 0),
    (WelfareApplyImageBean) -> Unit {
    override fun invoke(p1: WelfareApplyImageBean) {
        (receiver as WelfareApplyActivity).onImageWelfareDelete(p1)
    }
}
