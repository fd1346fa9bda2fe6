package com.syvonix.lib.applet.modules.favorite.resp

import com.google.gson.annotations.SerializedName

/** The answer to adding or removing a favorite: the applet it concerned. */
data class AppletFavoriteStateChangeResp(
    @SerializedName("appId")
    val appId: String?
)
