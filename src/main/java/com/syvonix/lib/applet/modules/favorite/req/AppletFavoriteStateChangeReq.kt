/*
 * Request naming an applet and the current user. generateSign stores a signature built from both
 * ids plus the timestamp and uuid inherited from BaseReq.
 */
package com.syvonix.lib.applet.modules.favorite.req

import com.syvonix.lib.applet.rest.model.BaseReq
import network.SignUtils2

data class AppletFavoriteStateChangeReq(
    val appId: String,
    val currentUserId: String
) : BaseReq() {

    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtils2.sign(
            sdkSecret,
            encryptionType,
            "appId=$appId",
            "currentUserId=$currentUserId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    }
}
