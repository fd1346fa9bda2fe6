/*
 * Hands out a new, empty MutableLiveData for comment-id results each time it is invoked, so it
 * fits any no-argument factory slot.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean

internal object CommentLiveDataFactory : () -> MutableLiveData<BaseDataModel<CommentIdBean>> {
    override fun invoke(): MutableLiveData<BaseDataModel<CommentIdBean>> {
        return MutableLiveData()
    }
}
