/*
 * Carries one game's names, descriptions, icon, tag lists and server time, all defaulting to zero
 * or empty, plus helpers that check passed-in values rather than the object's fields.
 */
package com.dalsalor.yiyuan.bean.game

import android.text.TextUtils
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import java.util.ArrayList

/**
 * 开服表游戏数据
 */
data class OpenServiceGameData(
    var id: Int = 0,
    var cardId: Int = 0,
    var gameId: Int = 0,
    var gameName: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var shortdesc: String = "",
    var desc: String = "",
    var gameIcon: String = "",
    var tagList: ArrayList<String> = ArrayList(),
    var gameTagList: ArrayList<GameTagListBean> = ArrayList(),
    var openServerTimeStr: String = "",
    var gameMixServer: String = ""
){
    fun listIsEmpty(list:List<String>):Boolean{
        return list.isNotEmpty()
    }
    /**
     * True only when the argument has at least one character.
     */
    fun stringIsNoEmpty(string:String):Boolean{
        return !TextUtils.isEmpty(string)
    }
}
