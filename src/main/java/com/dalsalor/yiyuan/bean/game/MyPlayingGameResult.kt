/*
 * Wraps a mutable list of PlayingGameData entries, empty by default.
 */
package com.dalsalor.yiyuan.bean.game

import java.util.ArrayList

data class MyPlayingGameResult (var result: ArrayList<PlayingGameData> = arrayListOf())
