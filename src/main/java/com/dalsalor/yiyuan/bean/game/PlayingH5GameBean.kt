package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.base.H5GameInfo

/**
 * An H5 game or mini game in the playing-games float; trumpetName (the sub-account nickname) is
 * filled in later and is not part of equality.
 */
data class PlayingH5GameBean(
    val gameId: Int = 0,
    val gameName: String = "",
    val gameIcon: String = "",
    val h5Url: String = "",
    val screenOrientation: Int = 0,
    val isMiniGame: Boolean = false,
    val miniGameAppId: String = ""
) {
    var trumpetName: String = ""

    companion object {
        @JvmStatic
        fun createH5GameBean(info: H5GameInfo, url: String?, screenOrientation: Int): PlayingH5GameBean =
            PlayingH5GameBean(info.gameId, info.gameName, info.gameIcon, url ?: "", screenOrientation, false, "")

        @JvmStatic
        fun createMiniGameBean(info: H5GameInfo, appId: String?): PlayingH5GameBean =
            PlayingH5GameBean(info.gameId, info.gameName, info.gameIcon, "", 0, true, appId ?: "")
    }
}
