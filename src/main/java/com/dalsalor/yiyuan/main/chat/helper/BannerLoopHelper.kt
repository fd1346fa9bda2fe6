/*
 * Runs a repeating coroutine timer that calls the registered observer on the main thread once per
 * interval while running is true. start launches one loop. pause only clears the flag, so the loop
 * ends after its current delay. stop also cancels the job. updateLastTime makes the next tick skip
 * the callback if it lands within 500 ms.
 */
package com.dalsalor.yiyuan.main.chat.helper

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 轮播图帮助类
 */
class BannerLoopHelper(
    val lifecycleScope: CoroutineScope
) {

    companion object {}

    val running = AtomicBoolean(false)
    private var job: Job? = null

    private var intervalMillis: Long = 3000L
    private var observer: (() -> Unit)? = null
    private var lastTime = 0L

    fun setIntervalMillis(millis: Long) {
        intervalMillis = millis
    }

    fun updateLastTime(){
        lastTime = System.currentTimeMillis()
    }

    /**
     * 开始轮播
     */
    fun start() {
        // A repeated start while running is ignored, so only one loop is active.
        if (running.get()) return
        running.set(true)

        // Cancels a loop left by pause that may still be sleeping, before the new one is launched.
        job?.cancel()
        job = lifecycleScope.launch(Dispatchers.Default) {
            while (lifecycleScope.isActive && running.get()) {
                delay(intervalMillis)
                // Checked again after the delay, so a pause made during the sleep skips this tick.
                if (!running.get()) continue
                withContext(Dispatchers.Main) {
                    // For example, if updateLastTime ran 300 ms ago, this tick does nothing and
                    // the next one comes one full interval later.
                    if (System.currentTimeMillis() - lastTime < 500) return@withContext
                    observer?.invoke()
                }
            }
        }
    }

    /**
     * 暂停轮播，不取消当前任务，循环在下一次检查时结束
     */
    fun pause() {
        running.set(false)
    }

    /**
     * 停止轮播
     */
    fun stop() {
        running.set(false)
        job?.cancel()
    }

    fun setObserver(observer: () -> Unit) {
        this.observer = observer
    }
}
