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
     * Returns null when url is null; the raw url
     * field is left unchanged.
     */
    fun resolveUrl(): String? = url.toLocalPath()
}
