/*
 * Returns the auth view settings from the global app config, falling back to a default instance
 * when the UI config or its auth view entry is null.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.FinAppEnv as FinAppDataSource

internal object AuthViewConfigProvider : () -> FinAppConfig.UIConfig.AuthViewConfig {
    override fun invoke(): FinAppConfig.UIConfig.AuthViewConfig {
        return FinAppDataSource.getFinAppConfig().uiConfig?.authViewConfig
            ?: FinAppConfig.UIConfig.AuthViewConfig()
    }
}
