package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function-reference object that forwards one image bean to the activity's click handler; the
 * receiver may be passed as null, but invoke casts it and will throw if it is null.
 */
internal class ImageClickFunction(receiver: WelfareApplyActivity?) :
    FunctionReferenceImpl(1, receiver, WelfareApplyActivity::class.java, "onImageWelfareClick", "onImageWelfareClick(Lcom/dalsalor/yiyuan/bean/welfare2/WelfareApplyImageBean;)V", 0),
    (WelfareApplyImageBean) -> Unit {
    override fun invoke(p1: WelfareApplyImageBean) {
        (receiver as WelfareApplyActivity).onImageWelfareClick(p1)
    }
}
