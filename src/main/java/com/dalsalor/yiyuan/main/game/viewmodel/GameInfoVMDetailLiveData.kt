/*
 * Creates a new, empty MutableLiveData for a nullable GameCommentBean each time this object is
 * invoked.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.GameCommentBean

internal object GameInfoVMDetailLiveData : kotlin.jvm.functions.Function0<MutableLiveData<GameCommentBean?>> {
    override fun invoke(): MutableLiveData<GameCommentBean?> = MutableLiveData()
}
