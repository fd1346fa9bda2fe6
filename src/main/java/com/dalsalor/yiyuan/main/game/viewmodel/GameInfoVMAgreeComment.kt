/*
 * Creates a new, empty MutableLiveData holder for a nullable TopicLikeBean on every invocation of
 * this object.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.TopicLikeBean

internal object GameInfoVMAgreeComment : kotlin.jvm.functions.Function0<MutableLiveData<TopicLikeBean?>> {
    override fun invoke(): MutableLiveData<TopicLikeBean?> = MutableLiveData()
}
