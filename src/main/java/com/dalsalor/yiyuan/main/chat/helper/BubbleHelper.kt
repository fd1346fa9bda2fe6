/*
 * Supplies chat bubble backgrounds keyed by URL. setupBubble registers one BubbleBean per URL, and
 * loadBubble downloads its image through Glide on IO and records the local file path. takeDrawable
 * returns the last pooled drawable for the key, or else decodes one from that file. When nothing
 * is ready yet, setupBubble polls and falls back to the default background. All three maps are
 * guarded by the object's lock.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.graphics.drawable.Drawable
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.BubbleBean
import com.dalsalor.yiyuan.utils.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BubbleHelper {

    /**
     * 气泡Drawable缓存
     */
    private val drawableCache = HashMap<String, ArrayList<Drawable>>()

    /**
     * 气泡类缓存
     */
    private val beanCache = HashMap<String, BubbleBean>()

    /**
     * Drawable对应的Key
     */
    private val drawableKeys = HashMap<Drawable, String>()

    /**
     * 加载气泡bean，获取持久化存储地址
     */
    private fun loadBubble(bean: BubbleBean) {
        // With an empty URL the bean stays cached without a filePath, so the view always gets the
        // default background.
        if (StringUtils.isEmpty(bean.url)) return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val future = Glide.with(BTApp.getContext())
                    .load(bean.url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                // Blocks this IO coroutine until the file is on disk.
                val file = future.get()
                bean.filePath = file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                // Removing the bean lets a later setupBubble for this URL create a new bean and
                // retry the download.
                synchronized(this@BubbleHelper) { beanCache.remove(bean.url) }
            }
        }
    }

    /**
     * 获取气泡背景，无背景时加载默认背景
     */
    fun setupBubble(
        view: View,
        url: String,
        defaultBackground: Drawable
    ) {
        // Uses the same lock as takeDrawable, so concurrent calls for one URL start only one
        // download.
        synchronized(this) {
            if (!beanCache.containsKey(url)) {
                val bean = BubbleBean(url)
                beanCache[url] = bean
                loadBubble(bean)
            }
        }

        var drawable = takeDrawable(url)
        if (drawable == null) {
            GlobalScope.launch(Dispatchers.IO) {
                var i = 0
                // In the worst case this waits about 1 s (5 × 200 ms) before using the default
                // background.
                while (i < 5 && drawable == null) {
                    delay(200)
                    i++
                    drawable = takeDrawable(url)
                }
                withContext(Dispatchers.Main) {
                    // The view is updated on the main thread because Android views must be changed
                    // on the UI thread.
                    view.background = drawable ?: defaultBackground
                }
            }
        } else {
            view.background = drawable
        }
    }

    /**
     * 获取气泡背景
     */
    @Synchronized
    private fun takeDrawable(key: String): Drawable? {
        if (!drawableCache.containsKey(key)) drawableCache[key] = ArrayList()
        drawableCache[key]?.also {
            if (it.isNotEmpty()) {
                // Taking the last element makes the removal cheap.
                val index = it.size - 1
                val drawable = it[index]
                it.removeAt(index)
                drawableKeys[drawable] = key
                return drawable
            }
        }
        beanCache[key]?.also { bean ->
            if (StringUtils.isEmpty(bean.filePath)) return null
            try {
                // Each call decodes a fresh Drawable, so views never share an instance read from
                // the file.
                FileInputStream(File(bean.filePath)).use { stream ->
                    Drawable.createFromStream(stream, null)
                }?.also {
                    drawableKeys[it] = key
                    return it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

}
