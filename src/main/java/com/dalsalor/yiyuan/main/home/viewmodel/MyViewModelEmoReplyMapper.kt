/*
 * Maps a BaseDataModel response to the list of emo-reply notices it carries.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import kotlin.jvm.functions.Function1

internal object MyViewModelEmoReplyMapper : Function1<BaseDataModel<List<EmoReplyNoticeInfo>>, List<EmoReplyNoticeInfo>> {
    override fun invoke(it: BaseDataModel<List<EmoReplyNoticeInfo>>): List<EmoReplyNoticeInfo> {
        // A null data field becomes an empty list, so callers of this mapper never receive null.
        return it.data ?: emptyList()
    }
}
