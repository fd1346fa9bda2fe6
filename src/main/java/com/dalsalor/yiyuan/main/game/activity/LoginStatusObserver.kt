package com.dalsalor.yiyuan.main.game.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.bean.userinfo.UserData

class LoginStatusObserver(private val liveData: MutableLiveData<UserData?>, private val activity: GameInfoActivity, private val money: Long):
    Observer<UserData?> {
    // Stops observing once user data is available, and goes on with the gift draw as a signed-in tap does
    override fun onChanged(t: UserData?) {
        // Null values are ignored and keep the observer attached until real user data arrives.
        if (t == null) return
        liveData.removeObserver(this)
        activity.drawNewUserGift(money)
        activity.newUserTaskDialog?.dismiss()
    }
}
