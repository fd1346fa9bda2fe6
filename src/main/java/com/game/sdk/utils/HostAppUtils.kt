/*
 * Opens a page in the host app. It builds a scheme URL from the JUMP_APP_PAGE path and the given
 * body, then launches that URL as an intent.
 */
package com.game.sdk.utils

import android.content.Context
import android.content.Intent
import com.game.sdk.config.Config
import java.net.URISyntaxException

/**
 * description: 宿主App专用工具类
 */
object HostAppUtils {

    //跳app页面
    fun openApp(context: Context, bodyString: String) {
        try {
            val intent: Intent = Intent.parseUri(
                Config.getSchemeUrlStr(
                    Config.JUMP_APP_PAGE,
                    bodyString
                ), Intent.URI_INTENT_SCHEME
            )
            // Clearing the component leaves resolution to intent filters that accept BROWSABLE, so
            // any component named in the URI is ignored.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            context.startActivity(intent)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

}
