/*
 * Prepares a recommendation card's games for drawing: each item is mutated in place with corner
 * and divider flags and with the card's id, title, type and advert type. The flags change when
 * hasMediaAdvert finds a media advert.
 */
package com.dalsalor.yiyuan.main.home.helper

import com.dalsalor.yiyuan.bean.details.GameListItemDrawInfo
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.utils.StringUtils

object CardGameListHelper {
    @JvmStatic
    fun buildCardGameList(data: RecommendResultBean): List<RecommendResultBean.CardGameListBean> {
        val hasMediaAdvert = hasMediaAdvert(data)
        // True only with a media advert and at least two games; e.g. with an advert and three
        // games, indexes 0 and 1 get a top round, indexes 0 and 2 a bottom line, and only index 0
        // a top line.
        val hasAdvertAndListSize1 = hasMediaAdvert && data.cardGameList.size > 1
        return data.cardGameList.mapIndexed { index, gameItem ->
            val isFirst = index == 0
            val isLast = index == data.cardGameList.size - 1
            val hasTopRound = isFirst || (index == 1 && hasAdvertAndListSize1)
            val hasBottomLine = (isFirst && hasAdvertAndListSize1) || isLast
            val hasTopLine = isFirst && hasAdvertAndListSize1

            val drawInfo = GameListItemDrawInfo(
                isFirst,
                hasTopRound,
                hasBottomLine,
                hasAdvertAndListSize1,
                hasTopLine,
                hasMediaAdvert)
            gameItem.apply {
                this.drawInfo = drawInfo
                this.cardId = data.keyId
                this.cardName = data.title
                this.cardType = data.type
                this.cardMediaType = data.advertType
            }
        }
    }

    private fun hasMediaAdvert(data: RecommendResultBean): Boolean {
        // Advert type 1 needs text in the first game's headerImg and type 2 needs text in its
        // video; any other type counts as no advert.
        return if (data.advertType != 0 && !data.cardGameList.isNullOrEmpty()) {
            if (data.advertType == 1) {
                StringUtils.hasText(data.cardGameList.first().headerImg)
            } else if (data.advertType == 2) {
                StringUtils.hasText(data.cardGameList.first().video)
            } else {
                false
            }
        } else {
            false
        }
    }
}
