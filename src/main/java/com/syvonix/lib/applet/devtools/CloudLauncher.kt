package com.syvonix.lib.applet.devtools

import json.JsonField

class CloudLauncher : rpc.RpcResult {

    @JsonField
    var port: Int? = null


    @JsonField
    var url: String? = null

    @JsonField
    var timeout: Int? = null


    /**
     * Returns null when url is null only if UrlResolver.resolve passes null through; the raw url
     * field is left unchanged.
     */
    fun resolveUrl(): String? = UrlResolver.resolve(url)
}
