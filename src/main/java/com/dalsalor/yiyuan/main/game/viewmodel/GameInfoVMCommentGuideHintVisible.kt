/*
 * Creates a new, empty MutableLiveData holding a nullable Boolean on every invocation.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData

internal object GameInfoVMCommentGuideHintVisible : kotlin.jvm.functions.Function0<MutableLiveData<Boolean?>> {
    override fun invoke(): MutableLiveData<Boolean?> = MutableLiveData()
}
