/*
 * Adapts FinCallback into overridable hooks: errors and progress go straight to onCallError and
 * onCallProgress, which only log unless overridden. Success is handed to TaskUtils.post, so
 * onCallSuccess runs later and not inside the caller's stack.
 */
package com.game.sdk.obvinex.customFloat.listener

import android.util.Log
import com.syvonix.lib.applet.interfaces.FinCallback
import com.game.sdk.utils.TaskUtils

abstract class AbsFinCallBack<T> : FinCallback<T> {
    override fun onError(code: Int, error: String?) {
        onCallError(code, error)
    }

    override fun onProgress(status: Int, info: String?) {
        onCallProgress(status, info)
    }

    open fun onCallError(code: Int, error: String?) {
        Log.e(TAG, " onCallError code:$code error:$error")
    }

    open fun onCallProgress(status: Int, info: String?) {
        Log.d(TAG, " onCallProgress status:$status info:$info")
    }

    open fun onCallSuccess(result: T) {
        Log.e(TAG, " onCallSuccess result:$result ")
    }

    override fun onSuccess(result: T) {
        // Only success is deferred; the error and progress hooks run on whatever thread invoked
        // the callback.
        TaskUtils.post { onCallSuccess(result) }
    }

    companion object {
        const val TAG = "AbsFinCallBack_"
    }

}
