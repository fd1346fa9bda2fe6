package com.syvonix.lib.applet.ipc

/**
 * One running applet screen as the app's main side keeps it: the process and task it runs in,
 * its page, and which applet build it runs.
 */
data class FinAppProcess(
    val processId: Int,
    val taskId: Int,
    val pageId: Int,
    val codeId: String?,
    val appId: String?,
    val appType: String,
    val appVersion: String,
    val md5: String,
    val storeName: String,
    val frameworkVersion: String,
    val isSingleTask: Boolean,
    val isSingleProcess: Boolean
)
