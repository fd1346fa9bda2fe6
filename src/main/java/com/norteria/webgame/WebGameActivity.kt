/*
 * Has the same behaviour as LandWebGameActivity: it sets the status bar colour before the base
 * onCreate and offers a jump that packs the same extras.
 */
package com.norteria.webgame

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.norteria.webgame.util.H5GameEyes

open class WebGameActivity : BaseWebGameActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        H5GameEyes.setStatusBarColor(this, Color.parseColor("#F2040404"))
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Uses the same extra keys and the same NEW_TASK flag as LandWebGameActivity.jump, so both
         * launch paths supply identical data.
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
}
