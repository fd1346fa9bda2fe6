/*
 * Binds a click handler to the card view. On click it reports the card through the listener, if
 * one is set, and then opens the info screen of the first game in the card's image list.
 */
package callback

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.extension.StringExt

/**
 * 单游戏卡片（图片/视频）的点击：上报卡片点击后打开卡片中的游戏
 */
object CloudLauncher {

    @JvmStatic
    fun launch(view: View, bean: RecommendResultBean, listener: TrackCallback?) {
        view.setOnClickListener {
            // The card shows only the first game of its image list; without one it opens nothing.
            val game = bean.gameImageCardList?.getOrNull(0) ?: return@setOnClickListener
            // Reported as card form 2, with empty content id and content; a null listener skips
            // the report but not the jump.
            listener?.onTrack(bean.type, bean.keyId, bean.title, "", "", 2, game.gameId, game.gameName)
            // The card's id, title and type go into both tracking objects, and the game id text is
            // parsed to an int for the jump.
            GameInfoActivity.jump(
                view.context,
                StringExt.parseIntOrMinusOne(game.gameId),
                GrowingData.createCardData(bean.keyId.toString(), bean.title, bean.type),
                TrackData.create().withName(bean.title).withId(bean.keyId.toString()).withType(bean.type.toString())
            )
        }
    }
}
