/*
 * Turns a tracking event id and a JSON parameter string into one call on GGSMD. The JSON is parsed
 * once and four fields are pulled from it. The when block then picks the GGSMD method by event id.
 * It passes the game id and name, plus the desktop result or sub-account for the events that take
 * them. Unknown ids, empty params and malformed JSON lead to no call at all.
 */
package com.dalsalor.yiyuan.utils

import com.dalsalor.common.utils.GGSMD
import org.json.JSONObject

object EventReporter {
    /**
     * 上报sdk埋点
     * @param eventId 事件ID
     * @param params 参数
     */
    fun reportEvent(eventId: String, params: String) {
        try {
            // An empty string would make JSONObject throw, so it returns here before parsing or
            // reporting.
            if (params.isEmpty()) {
                return
            }
            val jsonObject = JSONObject(params)
            // optInt and optString fall back to 0 and "" for missing keys, so a payload like
            // {"gameId":12} still reports, with an empty gameName.
            val gameId = jsonObject.optInt("gameId") //游戏ID
            val gameName = jsonObject.optString("gameName") //游戏名称
            // This field is read for every event but is passed on only for gio_add_short_cut and
            // gio_desktop_results_click.
            val deskTopResults = jsonObject.optString("deskTopResults") //桌面快捷方式结果
            // The JSON key is subAccount with a capital A; only
            // gio_smallgame_smallsize_click_count uses it.
            val subaccount = jsonObject.optString("subAccount") //小号

            // Event ids not listed here match no branch and report nothing. The three addreward
            // ids share one generic count call that also receives the event id itself.
            when (eventId) {
                "smallgame_addreward_cancel_click", "smallgame_addreward_copy_click", "smallgame_addreward_view" -> GGSMD.trackCountEvent(
                    eventId, gameId, gameName
                )

                "gio_desktop_addfail_click" -> {
                    GGSMD.trackSmallGameDesktopAddFailClick(gameId, gameName)
                }

                "gio_desktop_addfail_view" -> {
                    GGSMD.trackDesktopFailView(gameId, gameName)
                }

                "gio_desktop_failcancel_click" -> {
                    GGSMD.trackDesktopFailCancelClick(gameId, gameName)
                }

                "gio_desktop_failpopup_view" -> {
                    GGSMD.trackDesktopFailPopupView(gameId, gameName)
                }

                "gio_add_short_cut" -> {
                    GGSMD.trackDesktopAddClick(gameId, gameName, deskTopResults)
                }

                "gio_smallgame_smallsize_click_count" -> {
                    GGSMD.reportSmallGameNumberClick(gameId, gameName, subaccount)
                }

                "gio_unopen_popup_view" -> {
                    GGSMD.reportSmallGameUnopenPopupView(gameId, gameName)
                }

                "gio_unopen_setup_click" -> {
                    GGSMD.reportSmallGameUnopenSetupClick(gameId, gameName)
                }

                "gio_unopen_cancel_click" -> {
                    GGSMD.reportSmallGameUnopenCancelClick(gameId, gameName)
                }

                "gio_hide_float_know" -> {
                    GGSMD.reportSmallGameKnowClick(gameId, gameName)
                }

                "gio_sdk_view_amount" -> {
                    GGSMD.reportSmallGameSdkView(gameId, gameName)
                }

                "gio_sdk_hoverball_click" -> {
                    GGSMD.reportSmallGameHoverBallClick(gameId, gameName)
                }

                "gio_hide_float_view" -> {
                    GGSMD.reportSmallGameBallHideView(gameId, gameName)
                }

                "gio_hide_float_tip_none" -> {
                    GGSMD.reportSmallGameUnintuitiveClick(gameId, gameName)
                }

                "gio_back_to_app" -> {
                    GGSMD.reportSmallGameCornerMinClick(gameId, gameName)
                }

                "gio_finish_mini_game" -> {
                    GGSMD.reportSmallGameCornerCloseClick(gameId, gameName)
                }

                "gio_desktop_results_click" -> {
                    GGSMD.reportDesktopResultsClick(gameId, gameName, deskTopResults)
                }

                "gio_rebate_click_count" -> {
                    GGSMD.reportSmallGameRebateClick(gameId, gameName)
                }

                "gio_coupon_click_count" -> {
                    GGSMD.trackSmallGameCouponClick(gameId, gameName)
                }

                "gio_gift_click_count" -> {
                    GGSMD.reportGiftButtonClick(gameId, gameName)
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so callers never see a failure. That covers
            // a JSONException from malformed params and anything thrown inside a GGSMD call.
            e.printStackTrace()
        }
    }
}
