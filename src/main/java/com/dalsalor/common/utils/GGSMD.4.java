package com.dalsalor.common.utils;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点事件统一管理工具类
 * 负责管理业务事件的埋点发送
 */
public class GGSMD {

	// ==================== 游戏 ====================

	/**
	 * 【礼包详情页】礼包详情页浏览量
	 */
	public static void trackGiftDetailPageView(String gameName, int gameId, int gameGiftId) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			params.put("game_gift_ID", gameGiftId);
		} catch (Exception e) {}
		sendTrackEvent("detailspage_giftdetails_pageview_count", params, "礼包详情页浏览量");
	}

	/**
	 * 【礼包详情页】领取记录按钮点击
	 * 触发条件：礼包详情页-领取记录按钮-点击数
	 */
	public static void trackGiftRecordsButtonClick(String gameName, int gameId, int gameGiftId) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			params.put("game_gift_ID", gameGiftId);
		} catch (Exception e) {}
		sendTrackEvent("detailspage_giftdetails_records_button_click_count", params, "礼包详情页-领取记录按钮-点击数");
	}

	/**
	 * 【礼包详情页】礼包领取弹框-复制按钮-点击数
	 * 触发条件：礼包详情页-礼包领取弹框-复制按钮-点击数
	 */
	public static void trackGiftCopyButtonClick2(String gameName, int gameId, int gameGiftId) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			params.put("game_gift_ID", gameGiftId);
		} catch (Exception e) {}
		sendTrackEvent("detailspage_giftdetails_copy_button_click_count", params, "礼包详情页-礼包领取弹框复制按钮-点击数");
	}

	/**
	 * 【搜索】搜索列表页-进入详情页点击数
	 * 触发条件：搜索-搜索列表-进入详情页点击数
	 */
	public static void trackSearchResultClick(String gameName, int gameId) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
		} catch (Exception e) {}
		sendTrackEvent("search_resultlist_click_count", params, "搜索-搜索列表-进入详情页点击数");
	}

	/**
	 * 【游戏详情页】详情-游戏评价-用户信息-点击量
	 * @param authenticated 已认证记为1，否则2
	 * @param frameDressed 已佩戴头像框记为1，否则2
	 */
	public static void trackDetailCommentUserClick(int commentId, int gameId, String gameName, String userOpenId,
			String userNickname, boolean authenticated, boolean frameDressed) {
		JSONObject params = new JSONObject();
		try {
			params.put("comment_ID", commentId);
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			params.put("user_openID", userOpenId);
			params.put("user_nickname", userNickname);
			// The status is sent as 1 or 2, never 0 or a boolean, so the receiving side can tell
			// it apart from a missing value.
			params.put("authenticate_status", authenticated ? 1 : 2);
			// The ternary is written the other way round from the one above, but it gives the same
			// mapping: true sends 1 and false sends 2, as the javadoc says.
			params.put("frame_dress_status", !frameDressed ? 2 : 1);
		} catch (Exception e) {}
		sendTrackEvent("detailspage_detail_comment_user_click_count", params, "游戏详情页-详情-游戏评价-用户信息-点击量");
	}

	/**
	 * 【游戏详情页】正在下载弹幕关闭-点击数
	 */
	public static void trackDownloadingBarrageCloseClick(String gameId, String gameName) {
		JSONObject params = new JSONObject();
		try {
			// Here game_ID is sent as a String, while the gift and search events above put it as
			// an int. The same key can therefore have different JSON types depending on the event.
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("detailspage_downloading_barrage_close_click", params, "游戏详情页-正在下载弹幕关闭-点击数");
	}

	/**
	 * 【游戏详情页】正在下载弹幕-浏览量
	 */
	public static void trackDownloadingBarrageView(String gameId, String gameName) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("detailspage_downloading_barrage_view", params, "游戏详情页-正在下载弹幕-浏览量");
	}

	// ==================== 页面变量 ====================

	/**
	 * 为游戏相关页面设置页面变量
	 */
	public static void setGamePageVariable(Activity activity, String pageName, int gameId, String gameName) {
		JSONObject params = new JSONObject();
		try {
			params.put("page_name", pageName);
			params.put("page_game_ID", gameId);
			params.put("page_game_name", gameName);
			// The page variable is set inside the try, after all puts. A failure in any put skips
			// the call, and a failure inside the call is swallowed. Neither case reaches the
			// caller.
			AbstractGrowingIO.getInstance().setPageVariable(activity, params);
		} catch (Exception e) {}
	}

	/**
	 * 为群聊相关页面设置页面变量
	 */
	public static void setGroupPageVariable(Activity activity, String pageName, String groupId, String groupName) {
		JSONObject params = new JSONObject();
		try {
			params.put("page_name", pageName);
			params.put("page_group_ID", groupId);
			params.put("page_group_name", groupName);
			AbstractGrowingIO.getInstance().setPageVariable(activity, params);
		} catch (Exception e) {}
	}

	/**
	 * 为 Fragment 设置页面名称变量
	 */
	public static void setFragmentPageVariable(Fragment fragment, String pageName) {
		// Only the page name is set for a Fragment. Game or group fields must go through the
		// Activity methods above.
		JSONObject params = new JSONObject();
		try {
			params.put("page_name", pageName);
			AbstractGrowingIO.getInstance().setPageVariable(fragment, params);
		} catch (Exception e) {}
	}

	// ==================== 首页 ====================

	/**
	 * 【首页】顶部菜单-浏览数
	 * 触发条件：首页-顶部菜单-浏览数
	 */
	public static void trackHomeTopMenuView(com.dalsalor.yiyuan.bean.details.RecomTopResult.TemplateListBean item) {
		JSONObject params = new JSONObject();
		try {
			// The item is dereferenced inside the try. If it is null, the NullPointerException is
			// caught here and the event is still sent, with only the keys added before the
			// failure.
			params.put("topmemu_ID", item.getId());
			params.put("topmemu_type", item.getLinkType());
			params.put("topmemu_name", item.getName());
		} catch (Exception e) {}
		sendTrackEvent("home_topmemu_pageview_count", params, "首页-顶部菜单-浏览数");
	}

	/**
	 * 【首页】顶部菜单-点击数
	 * 触发条件：首页-顶部菜单-点击数
	 */
	public static void trackHomeTopMenuClick(com.dalsalor.yiyuan.bean.details.RecomTopResult.TemplateListBean item) {
		JSONObject params = new JSONObject();
		try {
			params.put("topmemu_ID", item.getId());
			params.put("topmemu_type", item.getLinkType());
			params.put("topmemu_name", item.getName());
		} catch (Exception e) {}
		sendTrackEvent("home_topmemu_click_count", params, "首页-顶部菜单-点击数");
	}

	/**
	 * 【首页】开服表-分类点击数
	 * 触发条件：首页-开服表-分类点击数
	 */
	public static void trackHomeServerCategoryClick(String categoryName) {
		JSONObject params = new JSONObject();
		try {
			params.put("newserver_cate_name", categoryName);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("home_nreserver_cate_click", params, "首页-开服表-分类点击数");
	}

	/**
	 * 【首页】新人任务-浏览量
	 * 触发条件：首页-新人任务-浏览量
	 */
	public static void trackHomeNewTaskView(int newtask_type, int count_down, long money) {
		// The values are sent exactly as given, with no range check. money is a long, so it keeps
		// amounts beyond the int range.
		JSONObject params = new JSONObject();
		try {
			params.put("newtask_type", newtask_type);
			params.put("count_down", count_down);
			params.put("money", money);
		} catch (Exception e) {}
		sendTrackEvent("home_newtask_view", params, "首页-新人任务-浏览量");
	}

	/**
	 * 【首页】首页二楼浏览量
	 * 触发条件：首页二楼浏览量
	 */
	public static void trackHomeSecondFloorView() {
		JSONObject params = new JSONObject();
		try {
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("home_second_floor_view", params, "首页-二楼浏览量");
	}

	/**
	 * 【首页】首页卡片列表区-曝光量
	 * 触发条件：首页-卡片列表区-曝光量
	 * @param params 由调用方提供的参数
	 */
	public static void trackHomeCardListExposure(JSONObject params) {
		// The caller's object is passed through unchanged, with no source type or other keys added
		// here. Building the payload is entirely the caller's job.
		sendTrackEvent("home_cardlist_Exposure_count", params, "首页-卡片列表区-曝光量");
	}

	// ==================== 省钱卡抽奖 ====================

	/**
	 * 【省钱卡抽奖】悬浮球-浏览量
	 * 触发条件：省钱卡抽奖-悬浮球-浏览量
	 */
	public static void trackCardLuckDrawFloatView(String card_luckdraw_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("card_luckdraw_ID", card_luckdraw_ID);
		} catch (Exception e) {}
		sendTrackEvent("newcard_icon_pay_pageview_count", params, "省钱卡抽奖-悬浮球-浏览量");
	}

	/**
	 * 【省钱卡抽奖】悬浮球-点击量
	 * 触发条件：省钱卡抽奖-悬浮球-点击量
	 */
	public static void trackCardLuckDrawFloatClick(String card_luckdraw_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("card_luckdraw_ID", card_luckdraw_ID);
		} catch (Exception e) {}
		sendTrackEvent("newcard_icon_pay_pick_click", params, "省钱卡抽奖-悬浮球-点击量");
	}

	/**
	 * 【新省钱卡】补领卡兑换-点击量
	 * 触发条件：新省钱卡-补领卡兑换-点击量
	 */
	public static void trackCardExchangeClick(int newcard_click_result) {
		JSONObject params = new JSONObject();
		try {
			params.put("newcard_click_result", newcard_click_result);
		} catch (Exception e) {}
		sendTrackEvent("newcard_exchange_click_count", params, "新省钱卡-补领卡兑换-点击量");
	}

	/**
	 * 【新省钱卡】平台币补领-点击量
	 * 触发条件：新省钱卡-平台币补领-点击量
	 */
	public static void trackCardMakeupClick(int newcard_click_result) {
		JSONObject params = new JSONObject();
		try {
			params.put("newcard_click_result", newcard_click_result);
		} catch (Exception e) {}
		sendTrackEvent("newcard_makeup_click_count", params, "新省钱卡-平台币补领-点击量");
	}

	// ==================== 下载 ====================

	/**
	 * 【下载】安装引导弹窗-浏览量
	 * 触发条件：下载悬浮窗-安装引导弹窗-浏览量
	 */
	public static void trackDownloadInstallGuideView(String game_ID, String game_name) {
		// The payload comes from buildGamePayload, so the key names for game_ID and game_name are
		// set there, not in this method.
		sendTrackEvent("download_sus_dow_install_guided_pup_view", buildGamePayload(game_ID, game_name), "下载悬浮窗-安装引导弹窗-浏览量");
	}

	/**
	 * 【下载】安装引导弹窗-安装按钮点击数
	 * 触发条件：下载悬浮窗-安装引导弹窗-安装按钮点击数
	 */
	public static void trackDownloadInstallGuideClick(String game_ID, String game_name) {
		sendTrackEvent("download_sus_dow_install_guided_pup_button_click", buildGamePayload(game_ID, game_name), "下载悬浮窗-安装引导弹窗-安装按钮点击数");
	}

	// ==================== 预约游戏 ====================

	/**
	 * 【预约游戏】预约游戏上线提醒-曝光量
	 */
	public static void trackBookingRemindView(String game_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", game_ID);
		} catch (Exception e) {}
		sendTrackEvent("bookingGame_remind_view", params, "预约游戏上线提醒-曝光量");
	}

	/**
	 * 【预约游戏】预约游戏上线提醒-点击数
	 */
	public static void trackBookingRemindClick(String game_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", game_ID);
		} catch (Exception e) {}
		sendTrackEvent("bookingGame_remind_click", params, "预约游戏上线提醒-点击数");
	}

	// ==================== 找游戏 ====================

	/**
	 * 【找游戏】开服列表-日期tab-点击数
	 * 触发条件：找游戏页-开服列表-日期tab-点击数
	 */
	public static void trackOpenServerDateClick(int game_openserver_date) {
		JSONObject params = new JSONObject();
		try {
			// The date is sent as the int the caller passes, with no conversion here.
			params.put("game_openserver_date", game_openserver_date);
		} catch (Exception e) {}
		sendTrackEvent("classify_openserver_list_datebutton_click_count", params, "找游戏页-开服列表-日期tab-点击数");
	}

	// ==================== H5游戏 ====================

	/**
	 * 【H5游戏】全局悬浮球-点击量
	 */
	public static void trackH5FloatingBallClick(int gameId, String gameName) {
		// Concatenating with "" turns the int id into a String, so buildGamePayload gets the same
		// argument type as its other callers. For example, 42 becomes "42".
		sendTrackEvent("h5game_floatingBall_click_count", buildGamePayload("" + gameId, gameName), "H5游戏-全局悬浮球-点击量");
	}

	/**
	 * 【H5游戏】全局悬浮球-浏览量
	 */
	public static void trackH5FloatingBallView() {
		// A fresh empty object is passed, so this event carries no fields of its own here.
		sendTrackEvent("h5game_floatingBall_count", new JSONObject(), "H5游戏-全局悬浮球-浏览量");
	}

	// ==================== 游戏群聊 ====================

	/**
	 * 【游戏群聊】好游橱窗-游戏-点击量
	 * @param im_ID IM ID
	 * @param im_name IM 名称
	 * @param game_ID 游戏 ID
	 * @param game_name 游戏名称
	 */
	public static void trackImGameTccClick(String im_ID, String im_name, int game_ID, String game_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("im_ID", im_ID);
			params.put("im_name", im_name);
			params.put("game_ID", game_ID);
			params.put("game_name", game_name);
			// 添加 IM 用户状态字段（自动判断）
			params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {}
		sendTrackEvent("im_gameTcc_game_click_count", params, "游戏群聊-好游橱窗-游戏-点击量");
	}

	/**
	 * 【游戏群聊】好游橱窗-游戏-曝光量
	 * @param im_ID IM ID
	 * @param im_name IM 名称
	 * @param game_ID 游戏 ID
	 * @param game_name 游戏名称
	 */
	public static void trackImGameTcExposure(String im_ID, String im_name, int game_ID, String game_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("im_ID", im_ID);
			params.put("im_name", im_name);
			params.put("game_ID", game_ID);
			params.put("game_name", game_name);
			// 添加 IM 用户状态字段（自动判断）
			params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {}
		sendTrackEvent("im_gameTc_game_count", params, "游戏群聊-好游橱窗-游戏-曝光量");
	}

	/**
	 * 【游戏群聊】群聊游戏-游戏卡片-点击量
	 * @param im_ID IM ID
	 * @param im_name IM 名称
	 * @param game_ID 游戏 ID
	 * @param game_name 游戏名称
	 */
	public static void trackImGameCardClick(String im_ID, String im_name, int game_ID, String game_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("im_ID", im_ID);
			params.put("im_name", im_name);
			params.put("game_ID", game_ID);
			params.put("game_name", game_name);
			// 添加 IM 用户状态字段（自动判断）
			params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {}
		sendTrackEvent("im_gamecard_click_count", params, "群聊游戏-游戏卡片-点击量");
	}

	/**
	 * 【游戏群聊】游戏群聊-回复-点击数
	 * @param im_name IM 名称
	 * @param im_ID IM ID
	 * @param yunxin_message_ID 被回复消息的云信 ID
	 * @param sender_ACCID 发送者云信 ID
	 * @param sender_nickname 被回复消息的发送者昵称
	 * @param reply_messgae_type 消息类型
	 * @param community_card_ID 被回复消息的帖子ID
	 * @param reply_location 回复位置
	 * @param game_ID 游戏 ID
	 */
	public static void trackImReplyClick(String im_name, String im_ID, String yunxin_message_ID
			, String sender_ACCID, String sender_nickname
			, int reply_messgae_type, String community_card_ID, int reply_location
			, int game_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("im_name", im_name);
			params.put("im_ID", im_ID);
			params.put("yunxin_message_ID", yunxin_message_ID);
			params.put("sender_ACCID", sender_ACCID);
			params.put("sender_nickname", sender_nickname);
			params.put("reply_messgae_type", reply_messgae_type);
			params.put("community_card_ID", community_card_ID);
			params.put("reply_location", reply_location);
			params.put("game_ID", game_ID);
			// The source type is set to the fixed string "app" instead of going through
			// addSourceType like the community events below.
			params.put("sourceType", "app");
		} catch (Exception e) {}
		sendTrackEvent("im_reply_count", params, "游戏群聊-回复-点击数");
	}

	/**
	 * 【游戏群聊】回复-引用消息-关闭-点击量
	 */
	public static void trackImReplyMessageCloseClick(String imName, String imId, String messageId,
			int replyMessageType, int quoteType) {
		// Only JSONException is caught here. If buildImPayload fails, or an unchecked exception is
		// thrown while adding keys, it reaches the caller and no event is sent.
		JSONObject params = buildImPayload(imId, imName);
		try {
			params.put("message_id", messageId);
			params.put("reply_messgae_type", replyMessageType);
			params.put("quote_type", quoteType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendTrackEvent("im_reply_messgae_close_count", params, "游戏群聊-回复-引用消息-关闭-点击量");
	}

	/**
	 * 【游戏群聊】消息举报-点击数
	 */
	public static void trackImReportClick(int reportType) {
		JSONObject params = new JSONObject();
		try {
			params.put("report_type", reportType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("im_report_click_count", params, "游戏群聊-消息举报-点击数");
	}

	/**
	 * 【群聊】百科内容分享卡片-点击量
	 */
	public static void trackGroupContentCardClick(String imId, String imName, String contentCardId, String contentCardName) {
		JSONObject params = new JSONObject();
		try {
			// The group id and name are added before the content card fields. If putGroupInfo
			// throws, neither card field is added, and the event is still sent.
			putGroupInfo(imId, imName, params);
			params.put("contentcard_id", contentCardId);
			params.put("contentcard_name", contentCardName);
		} catch (Exception e) {}
		sendTrackEvent("group_contentcard_click_count", params, "群聊-百科内容分享卡片-点击量");
	}

	/**
	 * 【游戏群聊】百科推送弹窗-点击量
	 * @param im_ID IM ID
	 * @param im_name IM 名称
	 * @param game_ID 游戏 ID
	 * @param game_name 游戏名称
	 */
	public static void trackBaikePopupClick(String im_ID, String im_name, int game_ID, String game_name) {
		// The whole payload comes from buildGameInfoPayload. No login status is added here, unlike
		// the IM game events above.
		sendTrackEvent("baike_tc_click_count", buildGameInfoPayload(im_ID, im_name, game_ID, game_name), "百科推送弹窗-点击量");
	}

	// ==================== 社区 ====================

	/**
	 * 【社区】刷新-点击量
	 * @param community_ID 社区ID
	 * @param game_ID 游戏ID
	 * @param circle_id 子圈
	 * @param refresh_type 刷新片区
	 * @param CommunityPage_name 页面名称
	 */
	public static void trackCommunityRefreshClick(String community_ID, String game_ID, String circle_id, int refresh_type, String CommunityPage_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("community_ID", community_ID);
			params.put("game_ID", game_ID);
			params.put("circle_id", circle_id);
			params.put("refresh_type", refresh_type);
			params.put("CommunityPage_name", CommunityPage_name);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_Refresh_click_count", params, "社区-刷新-点击量");
	}

	/**
	 * 【社区】回复-点击量
	 * @param community_ID 社区id
	 * @param game_ID 游戏id
	 * @param circle_id 子圈
	 * @param community_card_ID 回复的帖子id
	 * @param CommunityPage_name 页面名称
	 */
	public static void trackCommunityReplyClick(String community_ID, String game_ID, String circle_id, String community_card_ID, String CommunityPage_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("community_ID", community_ID);
			params.put("game_ID", game_ID);
			// circle_id and community_card_ID are put even when null. Android's JSONObject drops
			// the key for a null value, so the event then arrives without that field.
			params.put("circle_id", circle_id);
			params.put("community_card_ID", community_card_ID);
			params.put("CommunityPage_name", CommunityPage_name);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_Reply_click_count", params, "社区-回复-点击量");
	}

	/**
	 * 【社区】帖子详情页-下拉刷新-使用量
	 */
	public static void trackCommunityPostRefreshClick() {
		JSONObject params = new JSONObject();
		try {
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_postDetails_refresh_click", params, "社区-帖子详情页-下拉刷新-使用量");
	}


	/*
	* 社区-帖子详情页-更多-操作权限弹窗-点击量
	* */
	public static void trackCommunityPostOperateClick(String game_ID
			, String circle_id, String community_ID
			, int user_type, String popupType) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", game_ID);
			params.put("circle_id", circle_id);
			params.put("community_ID", community_ID);
			// The user_type argument is stored under community_user_type, and popupType under
			// post_operate_Permissions. The key names, not the parameter names, are what arrive in
			// the event.
			params.put("community_user_type", user_type);
			params.put("post_operate_Permissions", popupType);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_postDetails_more_operatePop_click", params, "社区-帖子详情页-更多-操作权限弹窗-点击量");
	}

	/*
	* 社区-帖子详情页-帖子操作权限-开启回复弹窗-点击量
	* */
	public static void trackCommunityOpenReplyClick(String game_ID
			, String circle_id, String community_ID
			, int user_type, String reply_context) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", game_ID);
			params.put("circle_id", circle_id);
			params.put("community_ID", community_ID);
			// In this method the user_type argument is stored under operate_result, and
			// reply_context under submit_reason.
			params.put("operate_result", user_type);
			params.put("submit_reason", reply_context);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_postDetails_openReply_click", params, "社区-帖子详情页-帖子操作权限-开启回复弹窗-点击量");
	}

	/**
	 * 【社区】管理员-管理特权-点击量
	 * 触发条件：社区-帖子详情-分享-管理员特权-点击量
	 * @param community_ID 社区id
	 * @param game_ID 游戏id
	 * @param circle_id 子圈id
	 * @param community_card_ID 帖子id
	 * @param admin_manage_privilege 管理特权类型
	 */
	public static void trackCommunityAdminManageClick(String community_ID, String game_ID
			, String circle_id, String community_card_ID, int admin_manage_privilege) {
		JSONObject params = new JSONObject();
		try {
			params.put("community_ID", community_ID);
			// game_ID 可选，只在有效时添加
			if (game_ID != null && !game_ID.equals("0") && !game_ID.isEmpty()) {
				params.put("game_ID", game_ID);
			}
			params.put("circle_id", circle_id);
			params.put("community_card_ID", community_card_ID);
			params.put("admin_manage_privilege", admin_manage_privilege);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_admin_manage_count", params, "社区-帖子详情-分享-管理员特权-点击量");
	}

	/**
	 * 【评论】评论&回复-添加图片-点击量
	 * @param attribution_type 评论位置类型
	 * @param attribution_content_id 归属内容ID
	 */
	public static void trackCommentAddPicturesClick(int attribution_type, String attribution_content_id) {
		JSONObject params = new JSONObject();
		try {
			params.put("attribution_type", attribution_type);
			params.put("attribution_content_id", attribution_content_id);
		} catch (Exception e) {}
		sendTrackEvent("comment_add_pictures_click_count", params, "评论&回复-添加图片-点击量");
	}

	/**
	 * 【评论】评论&回复-删除图片-点击量
	 * @param attribution_type 评论位置类型
	 * @param attribution_content_id 归属内容ID
	 */
	public static void trackCommentDeletePicturesClick(int attribution_type, String attribution_content_id) {
		JSONObject params = new JSONObject();
		try {
			params.put("attribution_type", attribution_type);
			params.put("attribution_content_id", attribution_content_id);
		} catch (Exception e) {}
		sendTrackEvent("comment_delete_pictures_click_count", params, "评论&回复-删除图片-点击量");
	}

	/**
	 * 【评论】评论区-评论-浏览条数
	 */
	public static void trackCommentNumberCount(Integer count) {
		JSONObject params = new JSONObject();
		try {
			// The Integer is put as an Object. A null count removes the key on Android's
			// JSONObject instead of sending a number, so the event goes out without
			// comment_number_count.
			params.put("comment_number_count", count);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("comment_number_count", params, "评论区-评论-浏览条数");
	}

	// ==================== 表情包 ====================

	/**
	 * 【表情包】添加的表情包-添加自定义表情-点击量
	 */
	public static void trackEmoticonAddClick(int data_status) {
		JSONObject params = new JSONObject();
		try {
			params.put("data_status", data_status);
			// Both tokens are fetched before putImInfo runs, inside the try. A failure fetching
			// either one skips the IM info and the source type, but data_status is already in the
			// payload and is still sent.
			putImInfo(params, getNimSyncToken(), getImLocalToken());
			addSourceType(params);
		} catch (Exception e) {}
		sendTrackEvent("Emoticons_add_click_count", params, "添加的表情包-添加自定义表情-点击量");
	}

	// ==================== 专题 ====================

	/**
	 * 【专题】栏目-收起图标-点击量
	 */
	public static void trackTopicColumnCollapseClick(int topicId, int columnId, String column_ID) {
		// The topic payload is built outside any try. An exception from buildTopicParams reaches
		// the caller and no event is sent.
		JSONObject params = buildTopicParams(topicId, columnId, column_ID);
		sendTrackEvent("topicpage_column_putaway_count", params, "专题页-栏目-收起图标-点击量");
	}

	/**
	 * 【专题】栏目-展开图标-点击量
	 */
	public static void trackTopicColumnExpandClick(int topicId, int columnId, String column_ID) {
		JSONObject params = buildTopicParams(topicId, columnId, column_ID);
		sendTrackEvent("topicpage_column_expand_count", params, "专题页-栏目-展开图标-点击量");
	}

	/**
	 * 【专题】分栏目tab页面-曝光量
	 */
	public static void trackTopicColumnView(int topicId, int columnId, String column_ID, String column_name) {
		// The base topic fields come first and column_name is added after. A failing put only
		// loses column_name; the event is still sent with the base fields.
		JSONObject params = buildTopicParams(topicId, columnId, column_ID);
		try {
			params.put("column_name", column_name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendTrackEvent("topicpage_column_view", params, "专题页-分栏目tab页面-曝光量");
	}

	/**
	 * 【专题】分栏目tab-点击量
	 */
	public static void trackTopicColumnClick(int topicId, int columnId, String column_ID, String column_name) {
		JSONObject params = buildTopicParams(topicId, columnId, column_ID);
		try {
			params.put("column_name", column_name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendTrackEvent("topicpage_column_click_count", params, "专题页-分栏目tab-点击量");
	}

	// ==================== 分享 ====================

	/**
	 * 【分享】分享浮层-浏览量
	 */
	public static void trackShareActionSheetView(int shareContentType, String shareContent) {
		JSONObject params = new JSONObject();
		try {
			params.put("share_content_type", shareContentType);
			params.put("share_content", shareContent);
		} catch (Exception e) {}
		sendTrackEvent("share_actionsheet_pageview_count", params, "分享浮层-浏览量");
	}

	// ==================== 个人中心 ====================

	/**
	 * 【个人中心】小号回收页-回收-点击数
	 */
	public static void trackRecoveryRecycleClick(String game_ID, String game_name) {
		sendTrackEvent("personal_recovery_recycle_click_count", buildGamePayload(game_ID, game_name), "个人中心-小号回收页-回收-点击数");
	}

	/**
	 * 【个人中心】小号回收页-转游中心按钮-点击数
	 */
	public static void trackRecoveryTransferClick() {
		// The event is sent with an empty payload, since the page has no game context.
		sendTrackEvent("personal_recovery_transfer_click", new JSONObject(), "个人中心-小号回收页-转游中心按钮-点击数");
	}

	/**
	 * 【个人中心】小号回收页-浏览量
	 */
	public static void trackRecoveryPageView() {
		sendTrackEvent("personal_recovery_view", new JSONObject(), "个人中心-小号回收页-浏览量");
	}

	/**
	 * 【个人中心】投诉举报-点击数
	 */
	public static void trackPersonalReportClick() {
		// This uses sendSimpleTrackEvent, which takes no payload at all, instead of passing an
		// empty JSONObject.
		sendSimpleTrackEvent("personal_report_click_count", "个人中心-投诉举报-点击数");
	}

	/**
	 * 【绑定账号页】绑定-点击数
	 */
	public static void trackLinkAccountTieClick() {
		sendSimpleTrackEvent("linkaccount_tie_click_count", "绑定账号页-绑定-点击数");
	}
}
