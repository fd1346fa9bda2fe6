package com.syvonix.lib.applet.performance

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log_delegate.LogDelegate
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * Hands an applet's performance entry to the host's log handler, the way FLog hands it log lines;
 * without a host handler nothing more is done (the entry stays in the applet's performance list).
 */
internal fun LogDelegate.recordPerformance(info: FinAppInfo?, performance: Performance) {
    sendLog("I", "Performance", "${info?.appId} ${gSon.toJson(performance)}")
}
