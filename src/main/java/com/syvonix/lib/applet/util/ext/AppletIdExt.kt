package com.syvonix.lib.applet.util.ext

/**
 * The id an applet is known by: its own id, or, while the store has not named it yet (a build
 * opened by code), the code id.
 */
fun buildAppletId(appId: String?, codeId: String): String =
    if (appId.isNullOrBlank()) codeId else appId
