/*
 * Waits two seconds, then starts the activity's looping tips view and raises the shown download
 * count.
 */
package com.dalsalor.yiyuan.main.game.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LooperPositionTask(private val activity: GameInfoActivity) {
    suspend fun run() {
        delay(2000)
        // Views must be updated on the main thread.
        withContext(Dispatchers.Main) {
            activity.binding.looperDownTips.looperView.start()
            // Bump the shown count by a random 1..3
            activity.downloadTotal = activity.downloadTotal + ((Math.random() * 3).toInt() + 1)
            activity.binding.looperDownTips.countText.text =
                "x${activity.downloadTotal}"
        }
    }
}
