/*
 * Hands out a new, empty MutableLiveData for lists of GameWelfareCommunityBean each time it is
 * invoked, implementing the no-argument factory function type it extends.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean

internal object WelfareCommunityLiveDataFactory : () -> MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>> {
    override fun invoke(): MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>> {
        return MutableLiveData()
    }
}
