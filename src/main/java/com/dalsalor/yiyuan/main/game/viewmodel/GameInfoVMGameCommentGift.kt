/*
 * Creates a new MutableLiveData for a nullable BaseDataModel wrapping CommentGiftBean on every
 * invocation; the holder starts empty until a value is set.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.CommentGiftBean

internal object GameInfoVMGameCommentGift : kotlin.jvm.functions.Function0<MutableLiveData<BaseDataModel<CommentGiftBean>?>> {
    override fun invoke(): MutableLiveData<BaseDataModel<CommentGiftBean>?> = MutableLiveData()
}
