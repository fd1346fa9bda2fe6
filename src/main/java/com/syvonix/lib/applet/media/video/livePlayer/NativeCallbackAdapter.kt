/*
 * Implements both native view callbacks as no-ops, so all success and failure data is ignored.
 */
package com.syvonix.lib.applet.media.video.livePlayer

import com.syvonix.lib.applet.interfaces.INativeView

class NativeCallbackAdapter : INativeView.ICallback {

    override fun onSuccess(data: Map<String, Any>) {

    }

    override fun onFail(data: Map<String, Any>) {
    }
}
