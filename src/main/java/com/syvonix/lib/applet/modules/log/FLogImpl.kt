/*
 * Forwards each level to android.util.Log under the caller's tag and drops messages that are null
 * or empty before they reach Log. init does nothing, so an instance works without calling it
 * first.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context
import android.util.Log

class FLogImpl : IFLog {

    override fun d(tag: String, msg: String?) {
        if (msg == null || msg.isEmpty()) {
            return
        }

        Log.d(tag, msg)
    }

    override fun e(tag: String, msg: String?) {
        if (msg == null || msg.isEmpty()) {
            return
        }

        Log.e(tag, msg)
    }

    override fun i(tag: String, msg: String?) {
        if (msg == null || msg.isEmpty()) {
            return
        }

        Log.i(tag, msg)
    }

    /**
     * The context and config are ignored here.
     */
    override fun init(context: Context, fLogConfig: FLogConfig) {

    }

    override fun v(tag: String, msg: String?) {
        if (msg == null || msg.isEmpty()) {
            return
        }

        Log.v(tag, msg)
    }

    override fun w(tag: String, msg: String?) {
        if (msg == null || msg.isEmpty()) {
            return
        }

        Log.w(tag, msg)
    }
}
