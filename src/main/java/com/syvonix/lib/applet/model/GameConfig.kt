package com.syvonix.lib.applet.model

import com.google.gson.annotations.SerializedName

/** A mini-game's game.json (or its later gameConfigUpdate): how the game wants its screen. */
data class GameConfig(
    /** "portrait", "landscape" or "landscapeReverse". */
    @SerializedName("deviceOrientation") val deviceOrientation: String? = null,
    @SerializedName("showStatusBar") val showStatusBar: Boolean? = null
)
