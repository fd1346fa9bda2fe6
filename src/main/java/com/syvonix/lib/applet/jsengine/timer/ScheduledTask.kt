/*
 * A TimerTask that stores its id, type, delay and period. When run, it hands itself to the
 * supplied lambda, so one callback can tell tasks apart.
 */
package com.syvonix.lib.applet.jsengine.timer

import java.util.TimerTask

internal class ScheduledTask(
    private val taskId: Int,
    private val type: Int,
    private val delay: Long,
    private val period: Long,
    run: (ScheduledTask) -> Unit
) : TimerTask() {

    private val action = run

    override fun run() {
        // ScheduledTask@ labels the expression this, so the lambda receives this task.
        action(ScheduledTask@ this)
    }

    fun getTaskId(): Int {
        return taskId
    }

    fun getType(): Int {
        return type
    }

    fun getDelay(): Long {
        return delay
    }

    fun getPeriod(): Long {
        return period
    }
}
