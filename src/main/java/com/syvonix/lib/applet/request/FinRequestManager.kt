/*
 * Collapses concurrent requests that share a key into one network call, queuing later callers in
 * finRequestCache under a lock on the manager. On success the key is cleared and every queued
 * callback gets the data. On failure only the failed entry leaves the queue, and the next one is
 * handed back for another attempt.
 */
package com.syvonix.lib.applet.request

import com.syvonix.lib.applet.modules.log.FLog

class FinRequestManager<T> {

    companion object {
        private const val TAG = "FinRequestManager"
    }

    val finRequestCache: HashMap<String, MutableList<FinRequest<T>>> by lazy {
        hashMapOf<String, MutableList<FinRequest<T>>>()
    }

    fun requestWithoutDuplicate(finRequest: FinRequest<T>, request: () -> Unit) {
        val first: Boolean
        val key = finRequest.key
        synchronized(this) {
            val finRequests = finRequestCache[key] ?: mutableListOf<FinRequest<T>>().also {
                finRequestCache[key] = it
            }

            // True when requests with this key are already queued; e.g. A on an empty key gives
            // false and runs, then B gives true and only waits.
            first = finRequests.isNotEmpty()
            finRequests.add(finRequest)
            FLog.d(TAG, "requestWithoutDuplicate ${finRequest.key}, $first, $finRequests")
        }
        if (!first) {
            request.invoke()
        }
    }

    fun onRequestWithoutDuplicateFailure(
        errorCode: Int,
        error: String,
        finRequest: FinRequest<T>,
        action: (FinRequest<T>) -> Unit
    ) {
        var nextRequest: FinRequest<T>? = null
        FLog.d(TAG, "onRequestWithoutDuplicateFailure finRequest : $finRequest")
        val key = finRequest.key
        synchronized(this) {
            val finRequests = finRequestCache[key]
            FLog.d(TAG, "onRequestWithoutDuplicateFailure finRequests : $finRequests")
            if (finRequests != null && finRequests.isNotEmpty()) {
                finRequests.remove(finRequest)
            }
            if (finRequests == null || finRequests.isEmpty()) {
                finRequestCache.remove(key)
            } else {
                // The oldest remaining entry stays in the list and is passed to action, so the
                // caller can send it as the next attempt.
                nextRequest = finRequests[0]
                FLog.d(TAG, "onRequestWithoutDuplicateFailure nextFinRequest : $nextRequest")
            }
        }
        finRequest.callback?.onError(errorCode, error)
        if (nextRequest != null) {
            action.invoke(nextRequest!!)
        }
    }

    fun onRequestWithoutDuplicateSuccess(finRequest: FinRequest<T>, data: T, delay: Long = 0) {
        FLog.d(TAG, "onRequestWithoutDuplicateSuccess finRequest : $finRequest")
        val key = finRequest.key
        val finRequests: MutableList<FinRequest<T>>?
        synchronized(this) {
            finRequests = finRequestCache[key]
            FLog.d(TAG, "onRequestWithoutDuplicateSuccess finRequests : $finRequests")
            if (finRequests != null && finRequests.isNotEmpty()) {
                finRequests.remove(finRequest)
            }
            // The key is dropped before callbacks run, so a new request for it starts a fresh list
            // and a fresh call.
            finRequestCache.remove(key)
            FLog.d(TAG, "onRequestWithoutDuplicateSuccess finRequestCache : $finRequestCache")
        }
        finRequest.callback?.onSuccess(data)
        finRequests?.forEach {
            it.callback?.onSuccess(data)
            // The optional delay pauses the calling thread after each queued callback.
            if (delay > 0) {
                try {
                    Thread.sleep(delay)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        finRequests?.clear()
    }
}
