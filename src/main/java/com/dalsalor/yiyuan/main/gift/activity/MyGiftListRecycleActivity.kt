/*
 * Starts a subclass of the gift list that carries a given OPEN_TYPE. Passing OPEN_TYPE_RECYCLE
 * makes the inherited code run in recycle-bin mode.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Intent

class MyGiftListRecycleActivity : MyGiftListActivity(){

    companion object {
        fun startForOpenType(activity: Activity, openType: Int) {
            Intent(activity, MyGiftListRecycleActivity::class.java).apply {
                putExtra(OPEN_TYPE, openType)
                activity.startActivity(this)
            }
        }
    }
}
