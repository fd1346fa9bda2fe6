/*
 * Opens the gift screen for either one gift or a gift list, picking the fragment from the GIFT_ID
 * extra. The static starters first check the network; when it is down they show a toast and start
 * nothing. initViewProperty reads GIFT_ID, defaulting to -1. A value of -1 selects
 * GiftListFragment, and any other value selects GiftDetailFragment for that id. initData then
 * reports a page view only for the list case, so it needs giftId to have been set already.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.util3.ToastUtil
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActGiftMainBinding
import com.dalsalor.yiyuan.main.gift.fragment.GiftDetailFragment
import com.dalsalor.yiyuan.main.gift.fragment.GiftListFragment
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R

class GiftMainActivity : BaseActivity(){

    companion object {
        /**
         * GIFT_ID alone picks the fragment. GAME_ID and GAME_NAME are read only in initData for
         * the analytics report.
         */
        const val GIFT_ID = "gift_id"
        const val GAME_ID = "game_id"
        const val GAME_NAME = "game_name"

        /**
         * 通过礼包id开始
         */
        fun startByGiftId(context: Context, id: Int) {
            //检查网络连接
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }

            // Only the gift id is attached, so initViewProperty shows the detail fragment. Passing
            // -1 here still lands on the list, because -1 is the no-gift marker.
            Intent(context, GiftMainActivity::class.java).apply {
                putExtra(GIFT_ID, id)
                context.startActivity(this)
            }
    }

        /**
         * 通过游戏
         */
        fun startByGame(activity: Activity, gameId: Int, gameName: String) {
            //检查网络连接
            if (!AppSessionHelper.isNetworkConnected(activity)) {
                ToastUtil.show(activity, "请检查网络状态")
                return
            }

            // GIFT_ID is left unset, so getIntExtra falls back to -1 and the list fragment is
            // shown. The game extras are then reported by initData.
            Intent(activity, GiftMainActivity::class.java).apply {
                putExtra(GAME_ID, gameId)
                putExtra(GAME_NAME, gameName)
                activity.startActivity(this)
            }
        }

        /**
         * 通过游戏
         */
        fun startByGameContext(context: Context, gameId: Int, gameName: String) {
            // Puts the same extras as startByGame, for callers that hold only a Context.
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }

            Intent(context, GiftMainActivity::class.java).apply {
                putExtra(GAME_ID, gameId)
                putExtra(GAME_NAME, gameName)
                context.startActivity(this)
            }
        }
    }

    /**
     * Assigned in onCreate and never reassigned.
     */
    lateinit var binding: ActGiftMainBinding

    // Set from the intent in initViewProperty
    var giftId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActGiftMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViewProperty() {

        giftId = intent.getIntExtra(GIFT_ID, -1)
        val mFrg: BTBaseFragment = when (giftId) {
            -1 -> {
                GiftListFragment.newInstance()
            }
            else -> GiftDetailFragment.create(giftId)
        }

        // Adding only when the container is empty keeps a fragment that the fragment manager
        // restored after recreation from getting a second copy on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fragment) == null) supportFragmentManager.beginTransaction().add(R.id.fragment, mFrg).commit()
    }

    override fun initData() {
        //上报统计
        val gameName = intent.getStringExtra(GAME_NAME)
        // Defaults to -1 and gameName to null when these extras were not supplied, and both are
        // passed to the report as they are.
        val gameId = intent.getIntExtra(GAME_ID, -1)
        // Depends on initViewProperty having already set giftId. Otherwise the field's initial
        // value of 1 would suppress the report.
        if (giftId == -1){
            AnalyticsEvents.reportGiftPageView(gameName, gameId)
        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {

                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }

            }
        }

        return super.onKeyDown(keyCode, event)
    }

}
