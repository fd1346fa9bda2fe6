/*
 * Runs when the new-user gift is tapped: a signed-in user draws the gift and the dialog closes;
 * otherwise login status is watched.
 */
package com.dalsalor.yiyuan.main.game.activity

import com.dalsalor.yiyuan.utils.AppSessionHelper

class NewUserGiftClickAction(private val activity:GameInfoActivity, private val money:Long): () -> Unit {
    override fun invoke() {
        if (AppSessionHelper.checkLoginOrJump(activity)) {
            activity.drawNewUserGift(money)
            activity.newUserTaskDialog!!.dismiss()
        } else {
            activity.observeLoginStatus(money)
        }
    }
}
