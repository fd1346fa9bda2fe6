/*
 * Forwards a mini-game deep link and then closes without showing anything. For the /jumpMiniGame
 * path, onCreate sends the URI to DeepLinkRouter through the current activity when a MainActivity
 * is alive. Otherwise it re-sends the URI as a new browsable intent. In both cases it then reports
 * the click from the jsonParams query parameter.
 */
package com.dalsalor.yiyuan.main.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.util3.DeepLinkRouter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.game.MiniGameBean
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import java.net.URLDecoder

class MiniGameLaunchActivity: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MiniGameLaunchActivity", "  onCreate:  data:${intent?.data}")

        //路由判断
        val data = intent.data
        // Any other path, or a null data URI, skips routing and reporting and goes straight to
        // finish.
        if("/jumpMiniGame" == data?.path){
            if(AppUtils.getActivities().any { it is MainActivity }){
                // A MainActivity can be in the list while getCurrentActivity returns null; in that
                // case the run branch relaunches the URI instead.
                AppUtils.getCurrentActivity()?.apply {
                    DeepLinkRouter.handleDeepLink(this,this@MiniGameLaunchActivity.intent.data)
                } ?: run {
                    // NEW_TASK together with CLEAR_TASK clears the task of whichever activity
                    // resolves this URI before starting it.
                    val i = Intent()
                    i.data = intent.data
                    i.addCategory(Intent.CATEGORY_BROWSABLE)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(i)
                }
            }else {
                val i = Intent()
                i.data = intent.data
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(i)
            }


            intent?.data?.apply {
                val json =  this.getQueryParameter("jsonParams")
                json?.let {
                    // A malformed percent escape makes URLDecoder throw IllegalArgumentException,
                    // which gives a null bean. The report then falls back to gameId 0 and an empty
                    // gameName.
                    val bean = try { GsonUtils.fromJson(URLDecoder.decode(json,"utf-8"), MiniGameBean::class.java) } catch (e: IllegalArgumentException) { null }
                    val gameId = bean?.gameId ?: 0
                    val gameName = bean?.gameName ?: ""
                    GGSMD.reportDesktopIconClick(gameId, gameName)
                }
            }

        }
        // This runs on every path, so the activity never stays on screen after onCreate.
        finish()
    }
}
