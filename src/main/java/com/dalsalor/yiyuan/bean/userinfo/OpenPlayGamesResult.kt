/*
 * gameShow reads inversely: 0, the default, means show, and anything else hides.
 */
package com.dalsalor.yiyuan.bean.userinfo

data class OpenPlayGamesResult (
    var gameShow:Int = 0
){
    fun isShowPlayGames():Boolean{
        return gameShow == 0
    }
}
