package com.syvonix.lib.applet.modules.applet_scope.ui

import com.syvonix.lib.applet.modules.log.FLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A request callback that hands the body of a successful answer to [callback] and only logs a
 * failed request or an unsuccessful (or empty) answer, under the name of [owner], the object that
 * made the request.
 */
class EnqueueSimpleCallback<T>(
    private val owner: Any,
    private val callback: EnqueueCallback<T>
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            callback.onSuccess(body)
        } else {
            FLog.d(TAG, "${owner.javaClass.simpleName}: response is not successful: $response")
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        FLog.d(TAG, "${owner.javaClass.simpleName}: request onFailure: ${t.localizedMessage}")
    }

    private companion object {
        const val TAG = "RestUtil"
    }
}
