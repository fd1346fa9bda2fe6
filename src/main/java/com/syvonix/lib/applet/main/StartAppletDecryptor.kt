package com.syvonix.lib.applet.main

import android.content.Context
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.model.StartAppletDecryptInfo

/**
 * Reads which applet a scanned applet QR code (a store URL) opens. The code's applet info is
 * encrypted with a key that only the closed applet core can use, and the core is not part of this
 * app (see rest.model.EncryptInfo): nothing decrypts here, so every code is answered with an
 * error and wx.scanCode hands the scan back without a path.
 */
class StartAppletDecryptor(private val config: FinAppConfig?) {

    @Volatile
    private var released = false

    fun decrypt(context: Context, config: FinAppConfig?, content: String, callback: FinCallback<StartAppletDecryptInfo>) {
        if (released) return
        callback.onError(-1, "the applet info of this code cannot be decrypted")
    }

    /** After release no answer is given any more. */
    fun release() {
        released = true
    }
}
