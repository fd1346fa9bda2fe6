/*
 * Starts every task's load at the same time, then processes the results one by one in list order.
 * Each task first gets showLoading with the current block flag. Once a process call returns true,
 * later tasks get showLoading(true) but are not processed.
 */
package com.dalsalor.yiyuan.flow

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class Flow(private val lifecycleScope: LifecycleCoroutineScope, tasks: List<LoadTask<*>>) {

    /**
     * This unchecked cast lets each awaited result go back to the process call of the task that
     * loaded it.
     */
    private val tasks = tasks as List<LoadTask<Any?>>
    fun start() {
        lifecycleScope.launch(ErrorPrinter(CoroutineExceptionHandler)) {
            val deferredTasks = tasks.map { loadTask ->
                async {
                    loadTask.load(lifecycleScope)
                }
            }
            var block = false
            // With three tasks where the second returns true, the first two get showLoading(false)
            // and are processed, and the third only gets showLoading(true).
            tasks.indices.forEach { index ->
                tasks[index].showLoading(block)
                if (!block) {
                    block = tasks[index].process(lifecycleScope, data = deferredTasks[index].await())
                }
            }
        }
    }
}
