/*
 * Applies a collect request's result to the detail LiveData: a null or failed result only shows a
 * message, while a success flips collectStatus and takes collectTotal from the response.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import app.util3.MessageUtil
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean

internal class UploadCommunityDetailFollowBlock(private val baseData:BaseDataModel<GameCommentCollectBean>?,private val viewModel:CommunityDetailViewModel) {
    operator fun invoke() {
        if (baseData == null) {
            MessageUtil.showMessage("收藏失败！")
            return
        }
        if (baseData.isFail) {
            MessageUtil.showMessage(baseData.message)
            return
        }

       // Nothing is posted while detailMutable holds no value.
       viewModel.detailMutable.value?.run {
            // Toggle the collect state: collected (1) becomes 0, anything else becomes 1
            val collectStatus = if (this.collectStatus == 1) 0 else 1
           // A missing data or collectTotal sets the total to 0, not to the old count.
           val collectTotal = baseData.data?.collectTotal?.toLong() ?: 0L
            copy(
                collectStatus = collectStatus,
                collectTotal = collectTotal
            )
        }?.let {
            viewModel.detailMutable.postValue(it)
        }
    }
}
