package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/**
 * Content of the game-detail promotion dialog: the game, its 648 gifts, other gifts (by type
 * label) and voucher amounts.
 */
class SpreadGameDialogData(
    val gameData: GameInfoResult.DataBean,
    gift648: List<String>,
    giftContent: List<String>,
    voucherMoney: List<String>
) {
    val gift648List: List<String> = gift648
    val giftList: List<String> = giftContent
    val voucherList: List<String> = voucherMoney
}
