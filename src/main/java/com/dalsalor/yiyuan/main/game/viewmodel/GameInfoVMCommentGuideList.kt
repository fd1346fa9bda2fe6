/*
 * Creates a new MutableLiveData for a nullable list of AppCommentGuideBean on every call; no value
 * is set initially.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.AppCommentGuideBean

internal object GameInfoVMCommentGuideList : kotlin.jvm.functions.Function0<MutableLiveData<List<AppCommentGuideBean>?>> {
    override fun invoke(): MutableLiveData<List<AppCommentGuideBean>?> = MutableLiveData()
}
