/*
 * Creates a new MutableLiveData for a nullable GameCommentBean on every invocation; it starts
 * without a value.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.GameCommentBean

internal object GameInfoVMCommentLiveData : kotlin.jvm.functions.Function0<MutableLiveData<GameCommentBean?>> {
    override fun invoke(): MutableLiveData<GameCommentBean?> = MutableLiveData()
}
