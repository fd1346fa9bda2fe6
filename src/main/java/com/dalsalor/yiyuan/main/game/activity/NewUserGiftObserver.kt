/*
 * Handles one response to a new-user gift draw by showing the server message on failure, or on
 * success a gift dialog whose action opens the main screen and posts a tab_welfare_center event.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.dialog.GetNewUserGiftDialog
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import org.simple.eventbus.EventBus

class NewUserGiftObserver(private val data: LiveData<BaseDataModel<Any>>,private val activity:GameInfoActivity, private val money:Long): Observer<BaseDataModel<Any>> {
    override fun onChanged(t: BaseDataModel<Any>) {
        // Removing itself first means any later value on the same LiveData never reaches this
        // observer again.
        data.removeObserver(this)
        if (t.isFail()) {
            activity.showToast(t.getMessage())
        }else {
            val getNewUserGiftDialog = GetNewUserGiftDialog(activity, money) {
                MainActivity.jump(activity)
                EventBus.getDefault().post("tab_welfare_center", "tab_welfare_center")
            }
            getNewUserGiftDialog.show()
            VdsAgent.showDialog(getNewUserGiftDialog)
        }
    }
}
