/*
 * Main-process side of the same interface for one appId. It stores no records: it serializes each
 * one to JSON and forwards it to the applet process through FinAppProcessManager, marked "" for a
 * plain add, "start" or "end". When no applet process exists, it logs an error or reports -1 to
 * the callback. Listeners are kept locally and are reached only through dispatchPerformance, which
 * nothing in this class calls.
 */
package com.syvonix.lib.applet.performance

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.FinAppProcessManager
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * 在主进程操作两进程标签数据
 **/
class MainPerformanceManager(private val appId: String) : IAppletPerformanceManager {

    private val listeners = mutableListOf<Pair<List<String>, IAppletPerformanceManager.PerformanceListener>>()

    override fun addPerformance(performance: Performance) {
        val json = gSon.toJson(performance)
        // The empty kind string marks a plain add, as distinct from the "start" and "end" trace
        // calls.
        FinAppProcessManager.callInAppProcess(appId, { process ->
            FinAppProcessManager.sendPerformanceEvent(process, "", json)
        }, {
            FLog.e("MainPerformance", "traceEvent no process")
        })
    }

    override fun addPerformanceListener(
        entryTypes: List<String>,
        performanceListener: IAppletPerformanceManager.PerformanceListener
    ) {
        listeners.add(entryTypes to performanceListener)
    }

    override fun getPerformanceList(): List<Performance> {
        // 取不到序列化到子进程自行获取
        return emptyList()
    }

    override fun removePerformanceListener(performanceListener: IAppletPerformanceManager.PerformanceListener) {
        this.listeners.removeAll { it.second == performanceListener }
    }

    /**
     * Incoming events must be pushed here from outside; the listener filter works as in the
     * activity-side manager.
     */
    fun dispatchPerformance(performance: Performance) {
        listeners.forEach {
            if (it.first.contains(performance.entryType)) {
                it.second.onPerformanceEvents(listOf(performance))
            }
        }
    }

    override fun traceEventEnd(performance: Performance) {
        val json = gSon.toJson(performance)
        FinAppProcessManager.callInAppProcess(appId, { process ->
            FinAppProcessManager.sendPerformanceEvent(process, "end", json)
        }, {
            FLog.e("MainPerformance", "traceEventEnd no process")
        })
    }

    override fun traceEventStart(performance: Performance) {
        val json = gSon.toJson(performance)
        FinAppProcessManager.callInAppProcess(appId, { process ->
            FinAppProcessManager.sendPerformanceEvent(process, "start", json)
        }, {
            FLog.e("MainPerformance", "traceEventStart no process")
        })
    }

    override fun getPerformanceList(callback: FinCallback<List<Performance>>) {
        FinAppProcessManager.callInAppProcess(appId, { process ->
            FinAppProcessManager.requestPerformanceList(process, object : IpcCallback.IpcCallbackStub() {
                override fun onSuccess(result: String) {
                    // The type token lets Gson build a List<Performance> instead of a list of raw
                    // maps, which erasure would otherwise produce.
                    val list = gSon.fromJson<List<Performance>>(
                        result,
                        PerformanceListTypeToken().type
                    )
                    callback.onSuccess(list)
                }

                // A cancel leaves the caller's callback uncalled.
                override fun onCancel() {

                }

                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message)
                }
            })
        }, {
            // Reported when no process is running for this appId.
            callback.onError(-1, "no applet process")
        })
    }
}
