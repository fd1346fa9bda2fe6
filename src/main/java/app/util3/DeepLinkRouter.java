/*
 * Routes link strings and deep-link URIs to in-app screens, chats, web pages and home tabs, and
 * reports analytics when an SDK game id comes with the jump. There are three kinds of input. A
 * query-like string, whose first value picks a numbered case, goes through routeUrl or
 * dispatchSdkUrl. An explicit link type and value go through jumpByLinkTypeWithGrowing. A Uri path
 * is switched on by handleDeepLink. Several paths meet: routeUrl falls through to dispatchSdkUrl,
 * /sdkMessage re-enters it, openNoticeOrLink delegates to jumpByLinkType, and the home-tab cases
 * end in openCommunityTab and postHomeTab, which post EventBus events for the home screen. The
 * class keeps no state of its own.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.bean.game.MiniGameBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.main.JumpHomeNavigatorBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.dialog.NewFishDialog;
import com.dalsalor.yiyuan.main.chat.activity.NimNoticeActivity;
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper;
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean;
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType;
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.game.activity.GroupGamesActivity;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity;
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity;
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity;
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.main.web.WikiWebActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.NumberUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.web.UrlChecker;
import com.dalsalor.yiyuan.utils.web.WebGameBridge;

import app.model.CommunityIdModel;
import app.model.SelectRecommendTabEvent;
import home.HomeNavigator;
import obvinex.bridge.MiniGameLauncher;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * All members are static and hold no fields, so calls can come from any caller holding an Activity
 * or Context; screens opened from a Context that is cast to Activity require an Activity there.
 */
public class DeepLinkRouter {

    /**
     * Returns false only when there is no current activity or when the non-http dispatch rejects
     * the string; every http or https URL counts as handled.
     */
    public static boolean routeUrl(String url, TrackData trackData, GrowingData growingData) {
        Activity activity = AppUtils.getCurrentActivity();
        if (activity == null) {
            return false;
        }
        // http and https links skip the numbered-case parser entirely; a post-detail share link
        // opens the native post screen and every other web link opens the web container.
        if (isHttpUrl(url)) {
            if (url.startsWith("https://share.app.example/game/community/post/detail/")) {
                CommunityDetailActivity.Companion.openFromUrl(activity, url, trackData, null, -1);
            } else {
                WebActivity.jump(activity, url, trackData);
            }
            return true;
        } else {
            // Non-web strings go through dispatchSdkUrl with no SDK game id and needInit false, so
            // neither analytics report fires from this path.
            return handleUrl(url, activity, false, trackData, growingData);
        }
    }

    /**
     * Same routing as dispatchSdkUrl with an empty SDK game id, which suppresses the wakeup
     * report; the needInit flag still controls the page-skip report.
     */
    public static boolean handleUrl(String url, Activity activity, boolean needInit, TrackData trackData, GrowingData growingData) {
        return dispatchSdkUrl("", url, activity, needInit, trackData, growingData);
    }

    /**
     * Identical to handleUrl except growing data is null, which matters only for the game-detail
     * case that forwards it.
     */
    public static boolean handleUrlWithoutGrowing(String url, Activity activity, boolean needInit, TrackData trackData) {
        return dispatchSdkUrl("", url, activity, needInit, trackData, null);
    }

    /**
     * Expects a string such as "type=3&gameid=42": the value between the first '=' and the first
     * '&' selects the case, and everything after the first '&' is that case's parameter text.
     * Returns true when the case ran, and false when the string is empty, its type cannot be
     * parsed, the type is unknown, a web URL fails the app check, or parsing throws. A non-empty
     * sdkgameid adds a wakeup report, and needInit adds a page-skip report, each tagged with the
     * same page-type code.
     */
    public static boolean dispatchSdkUrl(String sdkgameid, String sqUrl, Activity activity, boolean needInit, TrackData trackData, GrowingData growingData) {
        // Everything from "sdkfrom" on is dropped, then a dangling '&' is removed, so
        // "type=2&link_id=9&sdkfrom=x" becomes "type=2&link_id=9".
        if (sqUrl.contains("sdkfrom")) { // 截取sdkfrom这个字段前面的url
            sqUrl = sqUrl.substring(0, sqUrl.indexOf("sdkfrom"));
            if (sqUrl.endsWith("&")) {
                sqUrl = sqUrl.substring(0, sqUrl.length() - 1);
            }
        }
        if (TextUtils.isEmpty(sqUrl)) {
            return false;
        }
        // Returns -1 for web URLs, for strings with no '&', and for a non-numeric type, and all of
        // these stop routing here.
        int gameId = parseGameId(sqUrl);//获取类型
        if (gameId == -1) {
            return false;
        }

        // If there is no '&', indexOf gives -1 and the whole string would remain, but parseGameId
        // has already rejected that case.
        String datGameid = sqUrl.substring(sqUrl.indexOf("&") + 1);//截取参数

        try {
            String gameidString;
            switch (gameId) {
                case 2:  //专题
                    // Removes the key prefix wherever it occurs, so "link_id=77" yields the topic
                    // id "77".
                    gameidString = datGameid.replace("link_id=", "");

                    GameTopicActivity.Companion.start(activity, gameidString, trackData);

                    if (!StringUtils.isEmpty(sdkgameid)) {
                        AnalyticsEvents.reportSdkWakeup("", sdkgameid, "1", gameidString, "");
                    }

                    if (needInit) {
                        AnalyticsEvents.trackSdkPageSkip("1", gameidString, "");
                    }
                    return true;

                case 3: // 游戏详情

                    // This value is only used when no tab parameter follows; with a tab, the id is
                    // re-read from the first segment below.
                    gameidString = datGameid.replace("gameid=", "");//截取游戏id

                    // Trace for "gameid=42&gametab=1": the first segment gives 42 and the second
                    // gives tab 1, which opens the detail page on that tab. A non-numeric id or
                    // tab throws NumberFormatException, the outer catch takes it, and the call
                    // returns false.
                    if (datGameid.contains("&")) {
                        String datGameid1 = datGameid.substring(0, datGameid.indexOf("&"));
                        String datGameid2 = datGameid.substring(datGameid.indexOf("&") + 1);//截取游戏标签页

                        int gameid = Integer.parseInt(datGameid1.replace("gameid=", ""));
                        int gametab = Integer.parseInt(datGameid2.replace("gametab=", ""));

                        GameInfoActivity.jump_push(activity, gameid, gametab, growingData, trackData);

                        if (!StringUtils.isEmpty(sdkgameid)) {
                            AnalyticsEvents.reportSdkWakeup("", sdkgameid, "2", "", "");
                        }

                        if (needInit) {
                            AnalyticsEvents.trackSdkPageSkip("2", "", "");
                        }
                    } else {
                        // Without a tab, the text after "gameid=" must be a plain integer, so any
                        // extra trailing text makes the parse throw and the method returns false.
                        GameInfoActivity.jump(activity, Integer.parseInt(gameidString), growingData, trackData);
                        if (!StringUtils.isEmpty(sdkgameid)) {
                            AnalyticsEvents.reportSdkWakeup("", sdkgameid, "2", "", "");
                        }

                        if (needInit) {
                            AnalyticsEvents.trackSdkPageSkip("2", "", "");
                        }
                    }
                    return true;

                case 1: //跳转h5
                    // The rest of the string, including any later '&' pairs, is treated as the web
                    // address, and it must pass the app-URL check or nothing opens.
                    gameidString = datGameid.replace("url=", "");
                    if (!UrlChecker.INSTANCE.isAppUrl(gameidString)) {
                        return false;
                    }
                    WebActivity.jump(activity, gameidString, trackData);

                    if (!StringUtils.isEmpty(sdkgameid)) {
                        AnalyticsEvents.reportSdkWakeup("", sdkgameid, "3", "", gameidString);
                    }
                    if (needInit) {
                        AnalyticsEvents.trackSdkPageSkip("3", "", gameidString);
                    }
                    return true;

                case 4:  // 进入聊天

                    // A "gameid" key enters a game's chat and a "roomid" key enters a room chat;
                    // the final boolean passed to enterGameChat is what distinguishes them.
                    if (datGameid.contains("gameid")) {
                        gameidString = datGameid.replace("gameid=", "");

                        NimManager.Companion.getInstance().enterGameChat(gameidString, activity, NimEnterSourceType.OTHER, false);

                        if (!StringUtils.isEmpty(sdkgameid)) {
                            AnalyticsEvents.reportSdkWakeup("", sdkgameid, "8", gameidString, "game");
                        }
                        if (needInit) {
                            AnalyticsEvents.trackSdkPageSkip("8", gameidString, "game");
                        }
                    } else if (datGameid.contains("roomid")) {
                        gameidString = datGameid.replace("roomid=", "");

                        NimManager.Companion.getInstance().enterGameChat(gameidString, activity, NimEnterSourceType.OTHER, true);

                        if (!StringUtils.isEmpty(sdkgameid)) {
                            AnalyticsEvents.reportSdkWakeup("", sdkgameid, "8", gameidString, "room");
                        }
                        if (needInit) {
                            AnalyticsEvents.trackSdkPageSkip("8", gameidString, "room");
                        }
                    }

                    // Reports success even when neither key is present and no chat was entered.
                    return true;

                case 5: //用戶信息

                    // An empty openid skips opening the profile but still returns true.
                    gameidString = datGameid.replace("openid=", "");
                    if (!TextUtils.isEmpty(gameidString)) {
                        PersonalCenterActivity.Companion.start(activity, gameidString);
                        CommunityDetailGioHelper.INSTANCE.reportCommunityOpen();
                    }
                    return true;

                case 6: { // 首页帖子分区 appoint=1&communityId=11
                    // "appoint=1&communityId=11" parses to appoint 1 and community 11; a missing
                    // communityId becomes 0 through toIntOrZero.
                    Map<String, String> params = parseQueryParams(datGameid);
                    String appoint = params.get("appoint");
                    String communityId = params.get("communityId");
                    // A missing appoint leaves the screen unchanged yet still counts as handled.
                    if (!StringUtils.isNotEmpty(appoint)) {
                        return true;
                    }
                    openCommunityTab(NumberUtils.toIntOrZero(appoint), NumberUtils.toIntOrZero(communityId));
                    return true;
                }

                case 7: { // 进入群聊
                    Map<String, String> params = parseQueryParams(datGameid);
                    String appoint = params.get("appoint");
                    String tid = params.get("tid");
                    // Both the tid and the appoint value are required; when either is missing
                    // nothing opens but true is returned.
                    if (!StringUtils.isNotEmpty(appoint) || !StringUtils.isNotEmpty(tid)) {
                        return true;
                    }
                    // In this case the appoint value carries the game id given to the group entry
                    // bean.
                    int gameid = NumberUtils.toIntOrZero(appoint);
                    JumpEnterBean bean = JumpEnterBean.createForTid(tid, gameid, 1, NimEnterSourceType.OTHER, null, null);
                    NimEnterHelper.INSTANCE.openGamersCircle(activity, bean);
                    return true;
                }

                default:
                    break;
            }
        } catch (Exception e) {
            // 参数格式不正确时不跳转
        }
        // Reached for unknown case numbers and for any exception thrown inside the switch,
        // including one thrown after a screen was already started.
        return false;
    }

    /**
     * Convenience overload that passes no growing data, which only the game-detail type would
     * forward.
     */
    public static void jumpByLinkType(Context context, int linkType, String jumpUrl, int gameId, TrackData trackData) {
        jumpByLinkTypeWithGrowing(context, linkType, jumpUrl, gameId, null, trackData);
    }

    /**
     * Dispatches on linkType with jumpUrl as the type-specific value, an id or a URL depending on
     * the type. Types with no branch here (for example 14, 15, 18, 20, 21 and anything above 23)
     * do nothing. Branches 8 and 9 cast context to Activity, so callers must pass an Activity for
     * those types.
     */
    public static void jumpByLinkTypeWithGrowing(Context context, int linkType, String jumpUrl, int gameId, GrowingData growingData, TrackData trackData) {
        AppLogUtil.log("JumpKit", "jump()linkType = [" + linkType + "], jumpurl = [" + jumpUrl + "], subjectType = [" + gameId + "]");
        if (linkType == 1) {// 专题
            GameTopicActivity.Companion.start(context, jumpUrl, trackData);
        } else if (linkType == 2) {// 游戏详情
            try {
                // A non-numeric jumpUrl is only printed and nothing opens.
                GameInfoActivity.jump(context, Integer.parseInt(jumpUrl), growingData, trackData);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (linkType == 3) { // 网页，帖子详情链接单独处理
            if (jumpUrl.startsWith("https://share.app.example/game/community/post/detail/")) {
                CommunityDetailActivity.Companion.openFromUrl(context, jumpUrl, trackData, null, -1);
            } else {
                WebActivity.jump(context, jumpUrl, trackData);
            }
        } else if (linkType == 4 || linkType == 5 || linkType == 6) {
            // 首页分类
            AppUtils.finishOtherActivities();
            // Types 4, 5 and 6 are posted unchanged as the event payload, so the home screen
            // receives the type number itself; other activities are finished first so the home
            // screen is the one left showing.
            EventBus.getDefault().post(Integer.valueOf(linkType), "home_to_new_class");
        } else if (linkType == 8) {
            MyFragment.Companion.openMoneyCardIfEligible((Activity) context);
        } else if (linkType == 9) { //小号
            XiaoHaoActivity.Companion.start((Activity) context);
        } else if (linkType == 10) { //全部游戏
            HomeNavigator.jump(context, "首页", 0);
        } else if (linkType == 11) { // 帖子详情
            CommunityDetailActivity.Companion.start(context, jumpUrl, trackData, null, -1);
        } else if (linkType == 12) {
            // A non-numeric group id becomes 0 and is still passed on.
            int id = NumberUtils.toIntOrZero(jumpUrl);
            GroupGamesActivity.Companion.start(context, id);
        } else if (linkType == 13) { // 用戶信息
            PersonalCenterActivity.Companion.start(context, jumpUrl);
        } else if (linkType == 16) {
            // All four values come from the chat manager's current wiki post data and are used
            // only for the click report; the page opened is the default encyclopedia URL with key
            // "0".
            String maxRights = NimManager.Companion.getInstance().getWikiPostData().getGroupId();
            String rightGroupName = NimManager.Companion.getInstance().getWikiPostData().getGroupName();
            int wikiGameId = NimManager.Companion.getInstance().getWikiPostData().getGameId();
            String gameName = NimManager.Companion.getInstance().getWikiPostData().getGameName();
            GGSMD.trackGroupBaikeClick(maxRights, rightGroupName, wikiGameId, gameName);
            WikiWebActivity.jump(context, false, AppUtils.getDefaultEncyclopediaUrl(), "0", "", trackData);
        } else if (linkType == 17) {
            if (StringUtils.isNotEmpty(jumpUrl)) {
                // parseJumpUrl splits jumpUrl into a tid (first) and a game id (second), which
                // feed the group entry bean.
                Pair<String, Integer> pair = NimEnterHelper.INSTANCE.parseJumpUrl(jumpUrl);
                JumpEnterBean bean = JumpEnterBean.createForTid(pair.getFirst(), pair.getSecond(), 1, NimEnterSourceType.OTHER, null, null);
                NimEnterHelper.INSTANCE.openGamersCircle(context, bean);
            }
        } else if (linkType == 7) { // 排行榜标签
            AppUtils.finishOtherActivities();
            // The rank tag text itself is the event payload, posted after other activities are
            // finished.
            EventBus.getDefault().post(jumpUrl, "rank_tag_title");
        } else if (linkType == 19) {//礼包详情
            // A zero or non-numeric gift id opens nothing.
            int giftId = NumberUtils.toIntOrZero(jumpUrl);
            if (giftId != 0) {
                GiftMainActivity.Companion.startByGiftId(context, giftId);
            }
        } else if (linkType == 22) {// 云挂机
            // The cloud screen opens only when checkLoginOrJump returns true.
            if (AppSessionHelper.checkLoginOrJump(context))
                CloudOnHookActivity.Companion.start(context);
        } else if (linkType == 23) {// 首页跳转帖子资讯
            // "1" alone must be numeric and opens main section 1 with community 0; "1&11" opens
            // section 1, community 11; three or more parts do nothing.
            String[] ids = jumpUrl.split("&");
            if (ids.length == 1) { // 只传递主分区 - 只做一级分区跳转
                if (NumberUtils.isNumber(jumpUrl)) {
                    openCommunityTab(NumberUtils.toIntOrZero(jumpUrl), 0);
                }
            } else if (ids.length == 2) {
                openCommunityTab(NumberUtils.toIntOrZero(ids[0]), NumberUtils.toIntOrZero(ids[1]));
            }
        }
    }

    /**
     * Maps appoint 0 to the recommend-tab event and appoint 1 to a community-id model; any other
     * appoint leaves the payload null, so only the community fragment is targeted. The result goes
     * to postHomeTab.
     */
    public static void openCommunityTab(int appoint, int communityId) {
        Object obj = null;
        if (appoint == 0) {
            obj = new SelectRecommendTabEvent();
        } else if (appoint == 1) {
            obj = new CommunityIdModel(communityId);
        }

        JumpHomeNavigatorBean homeNavigatorBean = new JumpHomeNavigatorBean(CommunityMainFragment.class, obj);

        postHomeTab(homeNavigatorBean);
    }

    /**
     * Switches on the exact Uri path; unknown paths, and a null activity, Uri or path, do nothing.
     * Query parameters arrive already decoded by Uri, and some cases return early instead of
     * breaking when a required parameter is missing or not numeric.
     */
    public static void handleDeepLink(Activity activity, Uri data) {
        if (activity == null) {
            return;
        }
        //如果Uri为空或者path为空则直接返回
        if (data == null || data.getPath() == null) {
            return;
        }
        // The path also becomes the H5 URL inside the tracking data passed to each opened screen.
        String pathstr = data.getPath();
        TrackData trackData = createTrackData(pathstr);

        // May be null; most branches below still pass it to the wakeup report without checking,
        // unlike dispatchSdkUrl.
        String sdkgameid = data.getQueryParameter("sdkgameid");
        switch (pathstr) {
            case "/gametopic": {//专题页
                String structureId = data.getQueryParameter("id");
                // A missing id ends handling, and an empty id falls through to break, so neither
                // opens a screen.
                if (structureId == null) {
                    return;
                }
                if (!TextUtils.isEmpty(structureId)) {
                    GameTopicActivity.Companion.start(activity, structureId, trackData);
                    AnalyticsEvents.reportSdkWakeup("", sdkgameid, "1", structureId, "");
                }
                break;
            }
            case "/gameinfo": {//游戏详情页
                String gameid = data.getQueryParameter("gameId");
                if (gameid == null) {
                    return;
                }
                // toIntOrNull returns null for non-numeric text such as "12a", and then nothing
                // opens and no report is sent.
                Integer gameIdInt = StringsKt.toIntOrNull(gameid);
                if (gameIdInt != null) {
                    GameInfoActivity.jump(activity, gameIdInt, trackData);
                    // Here the wakeup report carries the parsed game id string, not sdkgameid.
                    AnalyticsEvents.reportSdkWakeup("", gameid, "2", "", "");
                }
                break;
            }
            case "/web": {//内嵌网页
                String url = data.getQueryParameter("path");
                String dalsalorWikiBaike = data.getQueryParameter("dalsalorWikiBaike");
                // Only a non-empty path that passes the app-URL check is routed; the branches
                // below are tried in order, and the first match wins.
                if (!TextUtils.isEmpty(url) && UrlChecker.INSTANCE.isAppUrl(url)) {
                    // Only the exact lowercase string "true" selects the wiki page.
                    if ("true".equals(dalsalorWikiBaike)) {//如果是百科
                        openWikiPage(activity, url, sdkgameid, trackData);
                    } else if (url.startsWith("https://share.app.example/game/community/post/detail/")) {//帖子详情
                        CommunityDetailActivity.Companion.openFromUrl(activity, url, trackData, null, -1);
                    } else if (url.startsWith("https://share.app.example/chat/min/browser")) {
                        String jumpType = data.getQueryParameter("jumpType");
                        String jumpUrl = data.getQueryParameter("jumpUrl");
                        // A missing jumpType is treated as empty, so it takes the default web
                        // branch; only "11" opens the post whose id is in jumpUrl.
                        switch (jumpType == null ? "" : jumpType) {
                            case "11":// 帖子详情
                                CommunityDetailActivity.Companion.start(activity, jumpUrl, trackData, null, -1);
                                break;
                            default:
                                WebActivity.jump(activity, url, trackData);
                                AnalyticsEvents.reportSdkWakeup("", sdkgameid, "3", "", url);
                                break;
                        }
                    } else if (Pattern.compile("https://share.app.example/game/community\\/\\d+?").matcher(url).find()
                            && StringUtils.isNotEmpty(sdkgameid)) {
                        // Reached when the URL holds the community segment followed by at least
                        // one digit, found anywhere in the string, and sdkgameid is non-empty; the
                        // group is opened for that numeric game id, or game 0 if sdkgameid is not
                        // numeric.
                        NimEnterHelper.INSTANCE.openGamersCircle(activity, JumpEnterBean.createForGame(NumberUtils.toIntOrZero(sdkgameid), 1, 1, NimEnterSourceType.OTHER, null));
                    } else {
                        WebActivity.jump(activity, url, trackData);
                        AnalyticsEvents.reportSdkWakeup("", sdkgameid, "3", "", url);
                    }
                }
                break;
            }
            case "/baiKeWiki": {//跳转百科页面
                // Takes the raw Uri text rather than a decoded parameter, so everything after the
                // first '=' is kept, including later '&' pairs such as the wiki key that
                // openWikiPage looks for.
                String url = data.toString();
                //解析参数
                url = url.substring(url.indexOf("=") + 1);
                openWikiPage(activity, url, sdkgameid, trackData);
                break;
            }
            case "/messageCenter": {//消息中心
                MessageCenterActivity.Companion.start(activity, 0);
                break;
            }
            case "/sdkMessage": {//跳转指定sdk页面
                // Everything after the first '?' is handed to the numbered-case parser with
                // needInit false; its boolean result is ignored.
                String url = data.toString();
                if (url.contains("?")) {
                    url = url.substring(url.indexOf("?") + 1);
                    DeepLinkRouter.dispatchSdkUrl(sdkgameid, url, activity, false, trackData, null);
                }
                break;
            }
            case "/welfareCenter": {//福利中心
                // The integer 2 is the payload sent to the home bottom-bar listener.
                EventBus.getDefault().post(Integer.valueOf(2), "home_bottom_tap_item");
                break;
            }
            case "/cloudGameOutBorad": {//云挂机
                // Unlike link type 22, this path opens the cloud screen without a login check.
                CloudOnHookActivity.Companion.start(activity);
                break;
            }
            case "/smallAccount": {//小号中心
                XiaoHaoActivity.Companion.start(activity);
                // The fourth argument is the page-type code, 9 here and 7 for the money card
                // below, matching the codes used in dispatchSdkUrl.
                AnalyticsEvents.reportSdkWakeup("", sdkgameid, "9", "", "");
                break;
            }
            case "/saveMoney": {//省钱账户
                MyFragment.Companion.openMoneyCardIfEligible(activity);
                AnalyticsEvents.reportSdkWakeup("", sdkgameid, "7", "", "");
                break;
            }
            case "/miniGameInfo": {//小游戏详情
                try {
                    // The parameter is decoded by Uri and then again by URLDecoder, so a literal
                    // '+' becomes a space; a malformed '%' escape throws IllegalArgumentException,
                    // which is caught and only printed.
                    String json = data.getQueryParameter("bodyString");
                    if (json == null) {
                        break;
                    }
                    json = URLDecoder.decode(json, "utf-8");
                    handleRedirectBody(json);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            }

            case "/jumpMiniGame": {
                try {
                    String json = data.getQueryParameter("jsonParams");
                    if (json == null) {
                        break;
                    }
                    // Decoded the same way as bodyString above before the JSON reaches
                    // jumpMiniGame.
                    json = URLDecoder.decode(json, "utf-8");
                    jumpMiniGame(activity, json);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "/memberTitle": {// 用户会员头衔
                openMemberTitle(activity, data);
                break;
            }
            case "/welfareList": { // 跳转福利列表
                // The game id must parse as an integer; the name may be null and is passed as is.
                String gid = data.getQueryParameter("gameId");
                String gName = data.getQueryParameter("gameName");
                if (gid == null) {
                    return;
                }
                Integer gameId = StringsKt.toIntOrNull(gid);
                if (gameId == null) {
                    return;
                }
                WelfareListActivity.jump(activity, gameId, gName);
                break;
            }
            case "/voucherList": {// 跳转优惠券列表
                String gid = data.getQueryParameter("gameId");
                if (gid == null) {
                    return;
                }
                Integer gameId = StringsKt.toIntOrNull(gid);
                if (gameId == null) {
                    return;
                }
                VoucherListActivity.jump(activity, gameId);
                break;
            }
            case "/mainCommunity": { //  处理首页帖子跳转 mainCommunity?appoint=1&communityId=11
                String appoint = data.getQueryParameter("appoint");
                String communityId = data.getQueryParameter("communityId");
                // The appoint value is required, while a missing communityId becomes 0.
                if (!StringUtils.isNotEmpty(appoint)) {
                    return;
                }
                openCommunityTab(NumberUtils.toIntOrZero(appoint), NumberUtils.toIntOrZero(communityId));
                break;
            }
            case "/mission": {//任务中心
                // Any of the five values may be null when its query parameter is absent; they are
                // reported exactly as received before the fixed mission center page opens.
                AnalyticsEvents.reportSdkWakeup(data.getQueryParameter("game_name"),
                        data.getQueryParameter("game_id"),
                        data.getQueryParameter("pageskip_type"),
                        data.getQueryParameter("page_id"),
                        data.getQueryParameter("page_link")
                );
                WebActivity.jump(activity, "https://share.app.example/mission/center", trackData);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Silently ignores an empty URL or one that fails the app-URL check. The wiki key defaults to
     * "0" and is replaced by the URL's baiKeWikiKey value when that text appears; a parse failure
     * is logged and the default is kept. Every opened page sends a wakeup report with page type
     * 10.
     */
    public static void openWikiPage(Activity activity, String url, String sdkgameid, TrackData trackData) {
        if (TextUtils.isEmpty(url) || !UrlChecker.INSTANCE.isAppUrl(url)) {
            return;
        }
        String wikiKey = "0";
        try {
            if (url.contains("baiKeWikiKey")) {
                wikiKey = (String) StringUtils.parseUrlParams(url).get("baiKeWikiKey");
            }
        } catch (Exception e) {
            AppLogUtil.log("JumpKit", "解析参数出现错误");
        }
        WikiWebActivity.jump(activity, false, url, wikiKey, "", trackData);
        AnalyticsEvents.reportSdkWakeup("", sdkgameid, "10", "", "");
    }

    /**
     * Any JSON error, including a body that is not an object, is caught and printed. The jumpName
     * field becomes "" when absent, and the whole body string is still passed to the web-game
     * bridge along with it.
     */
    public static void handleRedirectBody(String bodyString) {
        try {
            AppLogUtil.log("H5GameRedirectPage", "bodyString = " + bodyString);
            if (TextUtils.isEmpty(bodyString))
                return;
            JSONObject jsonObject = new JSONObject(bodyString);
            String jumpName = jsonObject.optString("jumpName");

            WebGameBridge.getInstance().jumpToPage(jumpName, bodyString, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appoint 0 opens the notice list and requires context to be an Activity; any other appoint is
     * used as the link type, with appointValue as the jump value and appointNum as the game id.
     */
    public static void openNoticeOrLink(Context context, int appoint, String appointValue, int appointNum, TrackData trackData) {
        if (appoint == 0)  //跳转公告列表
            NimNoticeActivity.Companion.start((Activity) context);
        else
            jumpByLinkType(context, appoint, appointValue, appointNum, trackData);
    }

    /**
     * 跳转小游戏
     *
     * @param activity   当前activity
     * @param jsonParams 参数
     */
    public static void jumpMiniGame(Activity activity, String jsonParams) {
        // Nothing happens unless checkLoginOrJump returns true. The JSON must parse to a bean with
        // either a non-empty mini-game app id or a non-zero game id, and otherwise the launch is
        // skipped.
        if (AppSessionHelper.checkLoginOrJump(activity)) {
            MiniGameBean miniGameBean = GsonUtils.Companion.fromJson(jsonParams, MiniGameBean.class);
            if (miniGameBean == null || (StringUtils.isEmpty(miniGameBean.getMiniGameAppId()) && miniGameBean.getGameId() == 0))
                return;

            // The gift flag is copied onto the H5 info before launch because the constructor takes
            // only id, name and icon.
            H5GameInfo h5GameInfo = new H5GameInfo(miniGameBean.getGameId(), miniGameBean.getGameName(), miniGameBean.getIcon());
            h5GameInfo.setHasGift(miniGameBean.getHasGift());
            MiniGameLauncher.getInstance().launchGameWithInfo(activity, miniGameBean.getGameId(), h5GameInfo, miniGameBean.getMiniGameAppId());
        }
    }

    // 解析参数
    public static Map<String, String> parseQueryParams(String url) {
        // Splits on '&' and then on '='. Only pieces with exactly two parts are kept, so "a="
        // (split drops the trailing empty part), a bare "a" and "a=b=c" are all dropped. A
        // repeated key keeps its last value, and values are not URL-decoded.
        Map<String, String> parameters = new HashMap<>();
        if (StringUtils.isNotEmpty(url)) {
            String[] pairs = url.split("&");
            for (int i = 0; i < pairs.length; i++) {
                String[] pair = pairs[i].split("=");
                if (pair.length == 2) {
                    String name = pair[0];
                    String value = pair[1];
                    parameters.put(name, value);
                }
            }
        }
        return parameters;
    }

    /**
     * Starts the given class with a plain Intent and adds no extras or flags.
     */
    public static void launchActivity(Context context, Class klass) {
        context.startActivity(new Intent(context, klass));
    }

    /**
     * The scheme match is exact and case-sensitive, so "HTTP" fails. A string with no scheme makes
     * getScheme return null, the equals call throws, and the catch returns false after printing
     * the trace.
     */
    public static boolean isHttpUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme.equals("http") || scheme.equals("https")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only the path string is recorded, as the H5 URL field of a fresh tracking record.
     */
    public static TrackData createTrackData(String pathstr) {
        return TrackData.create()
                .withH5Url(pathstr);
    }

    /**
     * Trace for "type=3&gameid=42": the first '=' is at index 4 and the first '&' at index 6, so
     * "3" is parsed. With no '&', substring gets end index -1 and throws, and with a non-numeric
     * value parseInt throws; both return -1, as do web URLs.
     */
    public static int parseGameId(String sqUrl) {
        try {
            if (isHttpUrl(sqUrl))
                return -1;
            return Integer.parseInt(sqUrl.substring(sqUrl.indexOf("=") + 1, sqUrl.indexOf("&")));//跳转类型
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Both page names come from the activity's simple class name; title and id are added only when
     * the pop data is present.
     */
    public static TrackData createPopTrackData(Activity activity, PopBean popBean) {
        TrackData trackData = TrackData.create(activity.getClass().getSimpleName(), activity.getClass().getSimpleName());
        if (popBean != null && popBean.getData() != null) {
            trackData.withName(popBean.getData().getTitle())
                    .withId(popBean.getData().getId());
        }
        return trackData;
    }

    // 跳转头衔
    public static void openMemberTitle(Activity activity, Uri data) {
        // The type parameter must be numeric, the user must pass the login check, and user data
        // and the member list must exist; each list entry whose type matches opens its URL, so
        // duplicate matches open several pages.
        if (data == null) {
            return;
        }
        String titleTypeStr = data.getQueryParameter("type");
        if (!NumberUtils.isNumber(titleTypeStr)) {
            return;
        }
        int titleType = NumberUtils.toIntOrZero(titleTypeStr);
        if (AppSessionHelper.checkLoginOrJump(activity)) {
            UserData userData = UserManager.Companion.getInstance().getUserData();
            if (userData == null) {
                return;
            }

            List<UserTitleBean> memberList = userData.getMemberIdentityList();
            if (memberList == null) {
                return;
            }
            for (UserTitleBean bean : memberList) {
                if (bean.getType() == titleType) {
                    WebActivity.jump(activity, bean.getJumpUrl());
                }
            }
        }
    }

    public static void openPopUrl(Activity activity, String url, PopBean popBean) {
        TrackData trackData = createPopTrackData(activity, popBean);
        // Only a URL ending exactly in "popup=0" opens as a full web page with the pop bean; any
        // other URL is shown in the dialog.
        if (url.endsWith("popup=0")) {
            WebActivity.jump(activity, url, popBean, trackData);
        } else {
            NewFishDialog.showNewFishDialog(activity, url, popBean, false, trackData);
        }
    }

    /**
     * The pop URL is used only for pop type 1, no login session and isLogin true together; in
     * every other case the float-ball URL is opened through the same helper.
     */
    public static void showPopup(Activity activity, PopBean popBean, boolean isLogin) {
        if (popBean == null || popBean.getData() == null) {
            return;
        }
        if (popBean.getData().getPopType() == 1 && !AppSessionHelper.hasLoginSession() && isLogin) {
            openPopUrl(activity, popBean.getData().getPopUrl(), popBean);
        } else {
            openPopUrl(activity, popBean.getData().getFloatBallUrl(), popBean);
        }
    }

    public static void postHomeTab(JumpHomeNavigatorBean homeNavigatorBean) {
        // Other activities are finished before posting, so the home screen that receives the tab
        // event is the one left showing.
        AppUtils.finishOtherActivities();
        EventBus.getDefault().post(homeNavigatorBean, "select_home_bottom_tab");
    }
}
