/*
 * Installs downloaded APKs one at a time through the system installer, holding them back while the
 * app is in the background. installOrQueue either installs at once or queues the file, and the
 * resume observer registered at construction drains the queue one file per return to the
 * foreground. Before the installer is launched, installApk writes channel and guest data into the
 * APK's zip comment.
 */
package com.dalsalor.yiyuan.main.helper

import android.os.Build
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.ChannelManager
import com.dalsalor.yiyuan.manager.GuestIdManager
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.tencent.bugly.crashreport.BuglyLog
import org.json.JSONObject
import app.report.CrashReporter
import app.util3.ZipCommentUtils
import java.io.File
import java.util.LinkedList

class InstallHelper private constructor() {

    /**
     * Both push and pop work at the head, so queued files are installed newest first.
     */
    private val pendingFiles = LinkedList<File>()

    private var installing = false

    init {
        observeAppStatus()
    }

    private fun installNext() {
        while (!pendingFiles.isEmpty()) {
            val file = pendingFiles.pop()
            // Files deleted while waiting are skipped rather than handed to the installer.
            if (file == null || !file.exists()) {
                continue
            }
            installing = true
            installFile(file)
            return
        }
        installing = false
    }

    fun installOrQueue(file: File) {
        // 应用不在前台且正在安装或系统版本 >= Q 时先入队，回到前台后再安装
        if (BTApp.getInstances().resumeStatus.value != true && (installing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
            pendingFiles.push(file)
        } else {
            installing = true
            installFile(file)
        }
    }

    fun installFile(file: File) {
        installApk(file)
        AppUtils.launchApkInstaller(file)
    }

    // 安装前把渠道和游客信息写入安装包
    private fun installApk(apkFile: File) {
        try {
            if (StringUtils.isEmpty(ChannelManager.getInstance().channel)) {
                ZipCommentUtils.updateGuestComment(apkFile.absolutePath)
            } else {
                val jSONObject = JSONObject(ChannelManager.getInstance().channel)
                jSONObject.put("guestId", GuestIdManager.getInstance().guestId)
                jSONObject.put("packageName", "com.example.gamebox")
                ZipCommentUtils.mergeFileInfoComment(apkFile.absolutePath, jSONObject.toString())
            }
        } catch (e: Exception) {
            // A missing or non-JSON channel ends up here and is only logged and reported;
            // installFile still launches the installer afterwards.
            BuglyLog.e("InstallHelper", "guestId : ${GuestIdManager.getInstance().guestId}")
            CrashReporter.reportCaught(e)
        }
    }

    private fun observeAppStatus() {
        BTApp.getInstances().resumeStatus.observeForever { status ->
            if (!status) return@observeForever
            if (pendingFiles.isNotEmpty()) {
                installNext()
            } else {
                installing = false
            }
        }
    }

    companion object {

        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InstallHelper() }
    }
}
