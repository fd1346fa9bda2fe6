/*
 * Exposes createWorker, postWorkerMessage and terminateWorker as async APIs, each routed by the
 * request's workerId to the activity's WorkerManager. createWorker reports success only when the
 * worker page finishes loading. postWorkerMessage reports success right after handing the message
 * to the worker, which may still queue it. terminateWorker removes the id from the registry.
 */
package com.syvonix.lib.applet.api.worker

import com.syvonix.lib.applet.api.ApiCallbacks
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.util.JsonUtils
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

internal class WorkerModule(activity: FinAppHomeActivity) : ApiCallbacks(activity) {
    companion object {
        private const val TAG = "WorkerModule"
        private const val API_CREATE_WORKER = "createWorker"
        private const val API_POST_WORKER_MESSAGE = "postWorkerMessage"
        private const val API_TERMINATE_WORKER = "terminateWorker"
    }

    /**
     * Set only inside the lazy initializer. onDestroy can check it without creating a manager just
     * to clear it.
     */
    private var started: Boolean = false

    private val workerManager: WorkerManager  by lazy {
        started = true
        WorkerManager.getInstance(activity)
    }

    override fun apis(): Array<String> {
        return arrayOf(API_CREATE_WORKER, API_POST_WORKER_MESSAGE, API_TERMINATE_WORKER)
    }

    override fun onDestroy() {
        // super.onDestroy runs first, and worker cleanup happens only if some API call has touched
        // workerManager.
        super.onDestroy()
        if (started) {
            workerManager.clearWorkers()
        }
    }

    override fun onInvokeAsync(event: String?, param: JSONObject?, callback: ApiCallbacks.ApiCallback) {
        FLog.d(TAG, "onInvokeAsync event=$event param=$param")

        when (event) {
            API_CREATE_WORKER -> {
                // A request fails with "param invalid" if the param is null or empty, or if it
                // lacks workerId or source.
                if (JsonUtils.isNullOrEmpty(param)) {
                    callback.onFail(apiFail("param invalid"))
                    return
                }

                // opt returns null for a missing key, and the let block then returns from
                // onInvokeAsync. A key holding JSON null yields JSONObject.NULL, which is non-null
                // and passes this check.
                param!!.opt("workerId") ?: let {
                    callback.onFail(apiFail("param invalid"))
                    return
                }
                param.opt("source") ?: let {
                    callback.onFail(apiFail("param invalid"))
                    return
                }
                // optLong coerces the value, so "12" gives 12 and a non-numeric string gives 0.
                val workerId = param.optLong("workerId")
                val source = param.optString("source")

                // No reply is sent here. The success reply waits for the worker's onPageReady.
                workerManager.getOrCreateWorker(
                    workerId,
                    source,
                    object : WebWorker.PageReadyCallback {

                        override fun onPageReady() {
                            callback.onSuccess(apiOk(event))
                        }

                    })
            }
            API_POST_WORKER_MESSAGE -> {
                // Unlike createWorker, an empty param fails here with no message.
                if (JsonUtils.isNullOrEmpty(param)) {
                    callback.onFail()
                    return
                }

                param!!.opt("workerId") ?: let {
                    callback.onFail(apiFail("param invalid"))
                    return
                }
                val workerId = param.optLong("workerId")
                val worker = workerManager.getWorker(
                    workerId
                )
                if (worker == null) {
                    callback.onFail(apiFail(event, "worker not exist"))
                    return
                }

                // The whole request, workerId included, is passed on. WebWorker strips workerId
                // before delivering the rest.
                worker.postMessage(param)
                callback.onSuccess(apiOk(event))
            }
            API_TERMINATE_WORKER -> {
                if (JsonUtils.isNullOrEmpty(param)) {
                    callback.onFail()
                    return
                }
                param!!.opt("workerId") ?: let {
                    callback.onFail(apiFail("param invalid"))
                    return
                }

                val workerId = param.optLong("workerId")
                // Removing an id that is not registered does nothing, and the call still reports
                // success.
                workerManager.removeWorker(workerId)
                callback.onSuccess(apiOk(event))
            }
        }
    }

}
