/*
 * Checks that awaitAdapter suspends instead of blocking. A single-thread dispatcher plays the main
 * thread: the first coroutine awaits the list's adapter and the second sets it. If the await held
 * the thread, the second coroutine could never run, and the latch would time out after 5 seconds.
 * The awaited value must be the very adapter that was set.
 */
package com.dalsalor.yiyuan.utils.extension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.extension.ViewExt.awaitAdapter
import com.tencent.mmkv.ShadowMMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A list's adapter awaited on the one thread that sets it, as the main thread is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class ViewExtTest {

    @Test
    fun awaitingAnAdapterLeavesTheThreadFreeToSetIt() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        // The executor's one thread is a daemon, so it cannot keep the test JVM alive after the
        // test ends.
        val thread = CoroutineScope(Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }.asCoroutineDispatcher())
        var awaited: RecyclerView.Adapter<*>? = null
        val done = CountDownLatch(1)

        thread.launch { awaited = list.awaitAdapter(); done.countDown() }
        // Runs only after the first coroutine gives the thread up by suspending, since both share
        // the one thread.
        thread.launch { list.adapter = adapter }

        // CountDownLatch.await returns false if the 5 seconds pass first, which fails with this
        // message.
        assertTrue("the adapter was awaited", done.await(5, TimeUnit.SECONDS))
        assertSame(adapter, awaited)
    }
}
