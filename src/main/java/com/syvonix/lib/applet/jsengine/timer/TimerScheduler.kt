/*
 * Schedules ScheduledTasks on one lazily created java.util.Timer. Each task is recorded in a
 * SparseArray keyed by its id so it can be cancelled by id. A task is recorded before it is handed
 * to the Timer, so a failed schedule prints its exception but leaves the entry in place.
 */
package com.syvonix.lib.applet.jsengine.timer

import android.util.SparseArray
import java.util.Timer

internal class TimerScheduler {

    private val timer by lazy {
        Timer()
    }
    private val timerTasks by lazy {
        SparseArray<ScheduledTask>()
    }

    fun scheduleAtFixedRate(timerTask: ScheduledTask) {
        // Reusing an id replaces the stored entry without cancelling the earlier task.
        timerTasks.put(timerTask.getTaskId(), timerTask)
        try {
            timer.scheduleAtFixedRate(timerTask, timerTask.getDelay(), timerTask.getPeriod())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelAll() {
        // Timer.cancel ends this Timer for good. Because timer is a lazy val, later schedule calls
        // throw IllegalStateException, which is caught and printed.
        timer.cancel()
        timerTasks.clear()
    }

    fun cancel(taskId: Int) {
        // An unknown id does nothing. TimerTask.cancel prevents future runs but does not stop a
        // run already in progress.
        timerTasks.get(taskId)?.cancel()
        timerTasks.remove(taskId)
    }

    fun schedule(timerTask: ScheduledTask) {
        timerTasks.put(timerTask.getTaskId(), timerTask)
            try {
                timer.schedule(timerTask, timerTask.getDelay())
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

}
