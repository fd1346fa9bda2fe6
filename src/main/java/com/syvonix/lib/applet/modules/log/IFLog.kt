/*
 * Logging contract: init with a Context and FLogConfig, then five level methods that each take a
 * tag and a nullable message.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context

interface IFLog {

    fun init(context: Context, fLogConfig: FLogConfig)

    fun v(tag: String, msg: String?)

    fun d(tag: String, msg: String?)

    fun i(tag: String, msg: String?)

    fun w(tag: String, msg: String?)

    fun e(tag: String, msg: String?)
}
