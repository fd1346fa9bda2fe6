/*
 * Paged model of GameRechargeBean entries that adds the isPop recommendation flag on top of
 * BasePageModel.
 */
package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.base.BasePageModel

class PlayGameRechargeBean @JvmOverloads constructor(
        //是否有推荐充值   0无   1有
        val isPop: Int = 0
) : BasePageModel<GameRechargeBean>()
