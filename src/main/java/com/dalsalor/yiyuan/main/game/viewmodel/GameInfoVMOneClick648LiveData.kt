/*
 * Creates a new MutableLiveData for a nullable BaseDataListModel of OneClick648Bean on every
 * invocation; it holds no value until one is set.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.game.OneClick648Bean

internal object GameInfoVMOneClick648LiveData : kotlin.jvm.functions.Function0<MutableLiveData<BaseDataListModel<OneClick648Bean>?>> {
    override fun invoke(): MutableLiveData<BaseDataListModel<OneClick648Bean>?> = MutableLiveData()
}
