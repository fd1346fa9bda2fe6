/*
 * Routes SDK log calls through a debug-mode check and a level threshold, then to a LogDelegate
 * hook or to a writer chosen once on first use. init builds the FLogConfig holding the level and
 * log directory and hands it to that writer. Until init runs, the default config has no log path
 * and LEVEL_NONE as its level. exportLogFile copies one applet's log files, or the main process's,
 * from that directory into a target folder.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context
import android.widget.Toast
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.log_delegate.LogDelegate
import com.syvonix.xlog.XLogLevel
import java.io.File
import java.io.FileFilter
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志操作类
 */
object FLog {

    /**
     * Subfolder of the app's files directory, used as the log path when FinAppConfig gives no
     * xLogDir.
     */
    private const val LOG_DIR = "fino_log"
    private const val MAIN_PROCESS_PREFIX = "mainProcess"
    private const val TAG_PREFIX = "miniprogram"

    // Uses the xlog implementation when it is on the classpath, otherwise the default one.
    val delegate: IFLog by lazy {
        try {
            Class.forName("com.syvonix.mop.xlog.FLogXLogImpl").newInstance() as IFLog
        } catch (e: Exception) {
            // Any failure to load, create or cast the class, including a ClassCastException, falls
            // back to FLogImpl.
            FLogImpl()
        }
    }

    /**
     * init replaces this whole object; before that logPath is null, so exportLogFile shows the
     * directory-error toast and returns false.
     */
    private var fLogConfig = FLogConfig()

    private val finAppConfig: FinAppConfig?
        get() {
            // Read on every access, preferring the environment's config once it is initialized.
            return if (FinAppEnv.isInitialized()) {
                FinAppEnv.getFinAppConfig()
            } else {
                FinAppClient.finAppConfig
            }
        }

    /**
     * Null content becomes an empty string; with a throwable, a newline and its stack trace are
     * appended.
     */
    private fun getMsg(content: String?, e: Throwable? = null): String {
        var msg = content ?: ""
        if (e != null) {
            msg += "\n" + getStackTraceString(e)
        }
        return msg
    }

    private fun getStackTraceString(tr: Throwable?): String {
        if (tr == null) {
            return ""
        }

        // No stack trace when an UnknownHostException is in the cause chain.
        var t: Throwable? = tr
        // The whole cause chain is checked, so a wrapped lookup failure also yields "", leaving
        // the message ending in a bare newline.
        while (t != null) {
            if (t is UnknownHostException) {
                return ""
            }
            t = t.cause
        }

        val sw = StringWriter()
        val pw = PrintWriter(sw)
        tr.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * Returns true only when at least one file was copied; any thrown exception is swallowed and
     * yields false.
     */
    fun exportLogFile(
        context: Context,
        appId: String? = null,
        date: Date? = null,
        exportDir: File
    ): Boolean {
        try {
            val logPath = fLogConfig.logPath
            if (logPath.isNullOrEmpty()) {
                Toast.makeText(context, context.getString(R.string.fin_applet_log_dir_err), Toast.LENGTH_SHORT).show()
                return false
            }
            val logDir = File(logPath)
            if (!logDir.exists() || logDir.isFile) {
                Toast.makeText(context, context.getString(R.string.fin_applet_log_dir_err), Toast.LENGTH_SHORT).show()
                return false
            }
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }
            if (exportDir.isFile) {
                Toast.makeText(context, context.getString(R.string.fin_applet_output_dir_err), Toast.LENGTH_SHORT).show()
                return false
            }

            //导出小程序日志
            fun doExport(mAppId: String): Boolean {
                if (date != null) {
                    // With a date, only the one file named appId, underscore, the eight-digit
                    // yyyyMMdd day and .xlog is copied; if it is missing, the result is false.
                    val fileName =
                        "${mAppId}_${SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date)}.xlog"
                    val file = File(logDir, fileName)
                    if (file.exists()) {
                        val outFile = File(exportDir, file.name)
                        if (outFile.exists()) {
                            // copyTo runs without overwrite, so an existing target must go first;
                            // if deletion fails, copyTo throws and the outer catch returns false.
                            outFile.delete()
                        }
                        file.copyTo(outFile, false)
                        return true
                    }
                } else {
                    // Without a date, every file whose name starts with the id is copied; a null
                    // listing counts as empty and gives false.
                    val files = logDir.listFiles(
                        FileFilter { file ->
                            file.name.startsWith(mAppId)
                        }) ?: emptyArray()
                    if (files.isNotEmpty()) {
                        files.forEach {
                            val outFile = File(exportDir, it.name)
                            if (outFile.exists()) {
                                outFile.delete()
                            }
                            it.copyTo(outFile, false)
                        }
                        return true
                    }
                }
                return false
            }

            // A null or empty appId selects the main process logs.
            val mAppId = if (appId.isNullOrEmpty()) MAIN_PROCESS_PREFIX else appId
            return doExport(mAppId)
        } catch (e: Exception) {

        }
        return false
    }

    fun init(context: Context, appId: String?, finAppConfig: FinAppConfig) {
        val logConfig = FLogConfig().apply {
            this.appId = appId
            this.fLogLevel = finAppConfig.logLevel
            // A null or empty xLogDir falls back to fino_log under the app's files directory.
            this.logPath = finAppConfig.xLogDir.let {
                if (it.isNullOrEmpty()) {
                    File(context.filesDir, LOG_DIR).absolutePath
                } else {
                    it
                }
            }
            this.logMaxAliveSec = finAppConfig.logMaxAliveSec
        }
        this.fLogConfig = logConfig
        delegate.init(context.applicationContext, logConfig)
    }

    fun isDebugMode(): Boolean {
        // With neither config available, debug mode counts as off, so every log call returns
        // early.
        return finAppConfig?.isDebugMode() ?: false
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, content: String?, e: Throwable? = null) {
        if (!isDebugMode()) return
        // Output needs debug mode and a configured level no higher than this call's level; e, i, v
        // and w use the same gates.
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_DEBUG) return

        val msg = getMsg(content, e)
        // When the hook reports it handled the line, the writer is skipped; the hook gets the bare
        // tag, the writer the miniprogram: prefix.
        if (LogDelegate.sendLog("D", tag, msg)) {
            return
        }
        delegate.d("$TAG_PREFIX:$tag", msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, content: String?, e: Throwable? = null) {
        if (!isDebugMode()) return
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_ERROR) return

        val msg = getMsg(content, e)
        if (LogDelegate.sendLog("E", tag, msg)) {
            return
        }
        delegate.e("$TAG_PREFIX:$tag", msg)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String, content: String?, e: Throwable? = null) {
        if (!isDebugMode()) return
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_INFO) return

        val msg = getMsg(content, e)
        if (LogDelegate.sendLog("I", tag, msg)) {
            return
        }
        delegate.i("$TAG_PREFIX:$tag", msg)
    }

    @JvmStatic
    @JvmOverloads
    fun v(tag: String, content: String?, e: Throwable? = null) {
        if (!isDebugMode()) return
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_VERBOSE) return

        val msg = getMsg(content, e)
        if (LogDelegate.sendLog("V", tag, msg)) {
            return
        }
        delegate.v("$TAG_PREFIX:$tag", msg)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, content: String?, e: Throwable? = null) {
        if (!isDebugMode()) return
        if (fLogConfig.fLogLevel > XLogLevel.LEVEL_WARNING) return

        val msg = getMsg(content, e)
        if (LogDelegate.sendLog("W", tag, msg)) {
            return
        }
        delegate.w("$TAG_PREFIX:$tag", msg)
    }
}
