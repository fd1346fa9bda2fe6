/*
 * Carries one game card's display data, with small helper checks that a binding can call. Most
 * fields default to empty strings, zero or empty lists, but playersNum has no default and must
 * always be passed to the constructor. The helpers only read their arguments or fields and never
 * change the card's state.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class GameImageCardListBean(
        var cardImg: String = "",
        var title: String = "",
        var gameId: String = "",
        var gameName: String = "",
        var gameOs: String? = "",
        var gameTagList: MutableList<GameTagListBean> = ArrayList(),
        var tagList: MutableList<String> = ArrayList(),
        var gameScore: String = "",
        var gameTagShow: String = "",
        var cardVideo: String = "",
        var cardType: Int = 0,
        var cardVideoImg: String = "",
        var gameDiscountRatio: Float = 0f,//游戏折扣
        var gameNamePrefix: String = "",
        var gameNameSuffix: String = "",
        var playersNum: String,
        var choicenessTagIcon: String? = null
) {
    /**
     * The check uses the list passed in, not the field. For example, isShow "0" or an empty list
     * gives false.
     */
    fun gameTipsIsShow(isShow: String, gameTagList: MutableList<GameTagListBean>): Boolean{
        return "1".equals(isShow) && gameTagList.isNotEmpty()
    }

    fun listIsEmpty(list: MutableList<String>): Boolean{
        return list.isNotEmpty()
    }

    fun stringIsEmpty(string: String): Boolean {
        return string.isNotEmpty()
    }

    /**
     * Builds a new list holding at most the first tag. It is empty when gameTagList is empty, and
     * the field itself is left unchanged.
     */
    fun getFirstTagList(): MutableList<GameTagListBean> {
        val tagList = mutableListOf<GameTagListBean>()
        if (gameTagList.isNotEmpty()) {
            tagList.add(gameTagList[0])
        }
        return tagList
    }

    /**
     * False for both the null default and an empty string.
     */
    fun hasChoicenessGameIcon(): Boolean {
        return !choicenessTagIcon.isNullOrEmpty()
    }
}
