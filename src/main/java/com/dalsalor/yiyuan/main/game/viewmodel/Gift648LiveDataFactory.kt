/*
 * Hands out a new, empty MutableLiveData for Gift648Code results on every invoke, matching the
 * no-argument factory function type it implements.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.Gift648Code

internal object Gift648LiveDataFactory : () -> MutableLiveData<BaseDataModel<Gift648Code>> {
    override fun invoke(): MutableLiveData<BaseDataModel<Gift648Code>> {
        return MutableLiveData()
    }
}
