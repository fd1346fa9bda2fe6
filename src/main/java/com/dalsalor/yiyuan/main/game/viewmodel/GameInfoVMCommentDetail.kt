/*
 * Creates a new MutableLiveData for a nullable MessageReplayBean on every call; the holder starts
 * with no value set.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean

internal object GameInfoVMCommentDetail : kotlin.jvm.functions.Function0<MutableLiveData<MessageReplayBean?>> {
    override fun invoke(): MutableLiveData<MessageReplayBean?> = MutableLiveData()
}
