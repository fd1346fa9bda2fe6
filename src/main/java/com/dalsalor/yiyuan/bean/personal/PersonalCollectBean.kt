/*
 * Holds one collected item: an integer type code plus optional community, game-comment and wiki
 * entries, all null by default.
 */
package com.dalsalor.yiyuan.bean.personal

data class PersonalCollectBean (
        val businessType: Int = 0,
        val community:PersonalCommCollectBean ?=null,
        var gameComment: PersonalGameCollectBean?=null,
        var wiki: PersonalWikiCollectBean?=null
)
