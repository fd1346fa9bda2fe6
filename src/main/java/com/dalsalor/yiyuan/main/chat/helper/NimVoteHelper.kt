/*
 * Holds a single shared instance with LiveData holders for vote messages, counts and signals, plus
 * three suspend calls that cast, fetch and cancel votes. Each call sends one Rx request and
 * resumes the coroutine from its callbacks. On success it passes the server's BaseDataModel
 * through unchanged. On error it resumes with BaseDataModel.onFail built from the throwable
 * message, so these calls report network failures through the returned model instead of throwing.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume

class NimVoteHelper {
    val messageLiveData = MutableLiveData<IMMessage>()

    val countLiveData = MutableLiveData<Int>()

    val signalLiveData = MutableLiveData<Unit>()

    companion object {
        // The synchronized lazy builds the instance on the first getInstance call, and every later
        // call returns that same object.
        private val instanceLazy = lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            NimVoteHelper()
        }

        fun getInstance(): NimVoteHelper {
            return instanceLazy.value
        }
    }

    @SuppressLint("CheckResult")
    suspend fun vote(voteId:String, voteOptionIds: List<String>) : BaseDataModel<VoteInfoBean> = suspendCancellableCoroutine { continuation ->
        val map = hashMapOf(
            "voteId" to voteId,
            "voteOptionIds" to voteOptionIds
        )
        // Voting and cancelling send a POST body; the option ids go as a list under
        // "voteOptionIds".
        BTApp.getInstances().httpServer.increaseUserVote(BasePresenter.buildPostBody(map)).subscribe({
            continuation.resume(it)
        },{
            // A throwable with no message turns into the text "null", because toString on a null
            // String? gives "null".
            continuation.resume(BaseDataModel.onFail(it.message.toString()))
        })
    }

    @SuppressLint("CheckResult")
    suspend fun getVoteDetail(voteId:String): BaseDataModel<VoteInfoBean> = suspendCancellableCoroutine { continuation ->
        val map = hashMapOf<String, Any>("voteId" to voteId)
        // The vote detail is fetched with GET params that carry only voteId.
        BTApp.getInstances().httpServer.getVoteDetail(BasePresenter.buildGetParams(map)).subscribe({
            continuation.resume(it)
        },{
            continuation.resume(BaseDataModel.onFail(it.message.toString()))
        })
    }

    @SuppressLint("CheckResult")
    suspend fun cancelVote(voteId: String) : BaseDataModel<VoteInfoBean> = suspendCancellableCoroutine { continuation ->
        val map = hashMapOf<String, Any>("voteId" to voteId)
        BTApp.getInstances().httpServer.cancelUserVote(BasePresenter.buildPostBody(map)).subscribe({
            continuation.resume(it)
        },{
            continuation.resume(BaseDataModel.onFail(it.message.toString()))
        })
    }
}
