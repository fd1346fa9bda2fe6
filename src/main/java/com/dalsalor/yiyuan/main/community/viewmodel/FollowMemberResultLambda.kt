/*
 * Factory returning a new empty MutableLiveData<Int> on each call, never a shared one.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.MutableLiveData

internal object FollowMemberResultLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }

}
