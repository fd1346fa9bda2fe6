/*
 * Defines an activity on BaseWebGameActivity that only tints the status bar before the base setup
 * runs. Its companion jump packs the launch data into Intent extras.
 */
package com.norteria.webgame

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.norteria.webgame.util.H5GameEyes

open class LandWebGameActivity : BaseWebGameActivity() {
    /**
     * * 启动H5游戏界面
     * @param  url 需要加载的H5url
     * @param  token 登录token
     * @param  clazz 实现LandWebGameActivity的类
     * @param  orientationForUrl 界面方向
     * @param  gameId 需要加载的游戏id
     * @param  gameName 需要加载的游戏Name
     */
    companion object {
        /**
         * Starts clazz, which need not be this class. FLAG_ACTIVITY_NEW_TASK allows a non-Activity
         * context to start it. Extra keys are case-sensitive, so note that h5GameGameId and
         * h5gameName differ in casing.
         */
        fun jump(
            context: Context,
            url: String,
            token: String,
            gameId: Int,
            gameName: String,
            gameIcon: String,
            orientationForUrl: Int,
            clazz: Class<*>
        ) {
            val intent = Intent(context, clazz)
            intent.putExtra("url", url)
            intent.putExtra("token", token)
            intent.putExtra("orientation",orientationForUrl)
            intent.putExtra("h5GameGameId", gameId)
            intent.putExtra("h5gameName", gameName)
            intent.putExtra("h5gameIcon", gameIcon)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The colour is a near-opaque (alpha F2) almost-black tint, applied before the base
        // onCreate runs.
        H5GameEyes.setStatusBarColor(this, Color.parseColor("#F2040404"))
        super.onCreate(savedInstanceState)
    }
}
