package com.syvonix.lib.applet.model

import com.syvonix.lib.applet.client.FinAppInfo

/** What an applet QR code opens: the applet and where inside it to start. */
class StartAppletDecryptInfo(
    val appId: String?,
    @JvmField val startParams: FinAppInfo.StartParams?
)
