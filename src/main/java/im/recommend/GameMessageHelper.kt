/*
 * Reads a game recommendation from a text IM message, where it is carried as a JSON string under
 * the remote-extension key "nim_discuss_game_recommend" and parsed into GameInfoBean with
 * GsonUtils. The three readers repeat the same guards: a non-text message, a missing extension, a
 * missing key or a failed parse gives false or null, and exceptions are printed rather than
 * thrown. applyGameNameHighlight uses getGameName to style each "#name" occurrence in the given
 * text. decorateContent only delegates to it.
 */
package im.recommend

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.webgame.R

object GameMessageHelper {

    /**
     * 判断是否是游戏推荐消息
     */
    fun isGameRecommend(message: IMMessage): Boolean {
        if (message.msgType == MsgTypeEnum.text) {
            if (message.getRemoteExtension() == null) {
                return false
            }
            // A present but non-String value makes the cast below throw, and the catch turns that
            // into false.
            if (message.getRemoteExtension().get("nim_discuss_game_recommend") == null) {
                return false
            }
            try {
                val gameInfo = GsonUtils.fromJson(
                    message.getRemoteExtension().get("nim_discuss_game_recommend") as String,
                    GameInfoBean::class.java
                )
                // True only when the key holds JSON that parses to a non-null bean.
                return gameInfo != null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun getGameRecommend(message: IMMessage): GameInfoBean? {
        if (message.msgType == MsgTypeEnum.text) {
            if (message.getRemoteExtension() == null) {
                return null
            }
            if (message.getRemoteExtension().get("nim_discuss_game_recommend") == null) {
                return null
            }
            try {
                return GsonUtils.fromJson(
                    message.getRemoteExtension().get("nim_discuss_game_recommend") as String,
                    GameInfoBean::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    fun getGameName(message: IMMessage): String? {
        if (message.msgType == MsgTypeEnum.text) {
            if (message.getRemoteExtension() == null) {
                return null
            }
            if (message.getRemoteExtension().get("nim_discuss_game_recommend") == null) {
                return null
            }
            try {
                val gameInfo = GsonUtils.fromJson(
                    message.getRemoteExtension().get("nim_discuss_game_recommend") as String,
                    GameInfoBean::class.java
                )
                if (gameInfo != null) {
                    // A bean whose gameName is null also yields null, so no highlight is applied.
                    return gameInfo.gameName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    fun decorateContent(message: IMMessage, spannableString: SpannableString?): SpannableString? =
        applyGameNameHighlight(message, spannableString)

    fun applyGameNameHighlight(message: IMMessage, spannableString: SpannableString?): SpannableString? {
        // With no game name, the text is returned unchanged.
        val gameName = getGameName(message) ?: return spannableString

        // For a game named "Chess" the target is "#Chess", length 6, so a match at index 4 styles
        // characters 4 to 9.
        val highlightText = "#$gameName"
        // A null spannableString becomes the text "null" here, and the ?. calls below then do
        // nothing.
        val indexes = StringUtils.indexesOf(spannableString.toString(), highlightText)

        indexes.forEach { index ->
            val boldSpan = StyleSpan(Typeface.BOLD)
            val colorSpan = ForegroundColorSpan(ResExpFun.getColorById(R.color.appColor))

            // The spans are added to the passed object in place, so the caller's instance is
            // changed as well as returned.
            spannableString?.setSpan(
                colorSpan,
                index,
                index + highlightText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString?.setSpan(
                boldSpan,
                index,
                index + highlightText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannableString
    }
}
