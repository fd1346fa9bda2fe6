/*
 * Keeps a registry of WebWorker instances keyed by worker id for one FinAppHomeActivity.
 * getInstance returns the manager that FinAppHomeActivityScope holds for that activity, and builds
 * a new one with the lambda when getOrCreate needs it.
 */
package com.syvonix.lib.applet.api.worker

import android.util.LongSparseArray
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.FinAppHomeActivityScope

internal class WorkerManager private constructor(private val activity: FinAppHomeActivity) {

    private val workers = LongSparseArray<WebWorker>()

    companion object {

        private val miniAppScope: FinAppHomeActivityScope<WorkerManager> by lazy {
            FinAppHomeActivityScope()
        }

        fun getInstance(activity: FinAppHomeActivity): WorkerManager {
            return miniAppScope.getOrCreate(activity) {
                WorkerManager(it)
            }
        }
    }

    /**
     * Clearing or removing only drops the registry's references to the workers.
     */
    fun clearWorkers() {
        workers.clear()
    }

    fun getWorker(workerId: Long): WebWorker? {
        return workers.get(workerId)
    }

    /**
     * If the id already exists, the existing worker is returned, and the new source and callback
     * are not used.
     */
    fun getOrCreateWorker(workerId: Long, source: String, callback: WebWorker.PageReadyCallback): WebWorker {
        var worker = workers.get(workerId)
        if (worker == null) {
            worker = WebWorker(activity, workerId, source, callback)
            workers.put(workerId, worker)
        }
        return worker
    }

    fun removeWorker(workerId: Long) {
        workers.remove(workerId)
    }

}
