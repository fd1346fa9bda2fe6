/*
 * Holds two lists of game entries, recommended games and the user's own games, both empty by
 * default.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.details.GameInfoResult

data class UserCenterGameBean(val recommendGameList: List<GameInfoResult.DataBean> = emptyList(),
                              val myGameList: List<GameInfoResult.DataBean> = emptyList())
