/*
 * Holds two process-wide screen template slots that callers set and read, and turns the current
 * thread's stack into a readable call path.
 */
package com.dalsalor.yiyuan.main.download.tracker.helper

import com.dalsalor.yiyuan.bean.splash.ScreenTemplateInfo
import com.dalsalor.yiyuan.utils.StringUtils

object TrackStackHelper {
    
    private val excludedClassNames = arrayOf(
        TrackStackHelper::class.java.name
    )
    
    @JvmStatic
    fun buildStackPath(): String {
        // Keeps app frames outside databinding and this helper, then reverses them so the
        // outermost caller comes first. It strips the extension, so frames from Main.kt then
        // Foo.kt give "Main->Foo". Each kept frame adds an entry, so a file can repeat.
        return Thread.currentThread().stackTrace
            .filter { it.className.contains("com.dalsalor.yiyuan") }
            .filterNot { it.className.contains("com.dalsalor.yiyuan.databinding") }
            .filterNot { it.className in excludedClassNames }
            .filter { StringUtils.isNotEmpty(it.fileName) }
            .reversed()
            .joinToString("->") { it.fileName.replace(".(kt|java)".toRegex(), "") }
    }
    
    /**
     * These are plain fields with no synchronization; each getter returns the last value set, or
     * null before any set.
     */
    private var trackTemplate: ScreenTemplateInfo? = null
    private var stackTemplate: ScreenTemplateInfo? = null
    
    fun getCurrentTrackTemplate(): ScreenTemplateInfo? = trackTemplate
    fun getCurrentStackTemplate(): ScreenTemplateInfo? = stackTemplate
    
    fun setTrackTemplate(info: ScreenTemplateInfo?) {
        trackTemplate = info
    }
    
    fun setStackTemplate(info: ScreenTemplateInfo?) {
        stackTemplate = info
    }
}
