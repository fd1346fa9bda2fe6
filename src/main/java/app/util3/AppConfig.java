/*
 * Holds app-wide settings as mutable public statics: preference key names, feature flags, numeric
 * modes, the download directory and a few status checks. DirectDownloadHandler prefixes every save
 * path with the download directory, so its value decides where APKs land. The static methods are
 * pure checks on their arguments, and isSpecialStatus combines the other three.
 */
package app.util3;

import android.os.Environment;

import com.dalsalor.yiyuan.utils.StringUtils;

/**
 * app基础配置
 */
public class AppConfig {

    /**
     * 下载文件保存目录
     */
    public static String downloadPath = "";

    public static String cacheAndroidIdKey = "cache_android_id";

    public static String firstInitFloatTimeKey = "first_init_float_time";

    public static String jumpToufangGameKey = "jump_toufang_game";

    public static boolean defaultEnabled = true;

    public static String gameInfoBottomClickKey = "game_info_buttom_click";

    public static String wxAppIdKey = "wx_appid_key";

    public static String isFirstOpenAppKey = "key_is_first_open_app";

    public static String singleGameDialogOpenKey = "key_single_game_dialog_already_open";

    public static String userInfoKey = "user_info";

    public static String getOaidKey = "get_oaid";

    public static String isLoginKey = "is_login";

    public static String loginDataKey = "login_data";

    public static String gameInfoDrainageViewUrlKey = "game_info_drainage_view_url";

    public static String initChannelKey = "init_channel";

    public static String chanInfoKey = "chan_info";

    public static String gameInfoDrainageViewIconUrlKey = "game_info_drainage_view_icon_url";

    public static String firstLaunchGameDialogKey = "key_is_first_open_launch_game_dialog";

    public static String launchGameDialogDismissKey = "key_launch_game_dialog_dismiss";

    /**
     * Copies chanInfoKey's value when the class initialises, so both hold the same key string;
     * reassigning chanInfoKey later does not change this field.
     */
    public static String channelKey = chanInfoKey;

    public static String popViewShownKey = "key_pop_view_shown";

    public static String discountDialogKey = "key_discount_dialog_shown";

    /**
     * Set once the splash screen has initialized the SDKs.
     */
    public static boolean sdkInitialized = false;

    /**
     * 外部存储下载目录路径
     * 基于系统外部存储根目录拼接"/download"子目录
     */
    public static final String externalDownloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";

    public static boolean caseFlag = false;

    /**
     * Sent as the platformId parameter when a web page's customer-service link is opened.
     */
    public static int platformId = 3;

    public static String singleGameActUrlKey = "single_game_act_url";

    public static boolean enableTracking = true;

    public static int defaultSortMode = 1;

    public static int retryLimit = 1;

    public static int platformType = 0;

    public static boolean skipVerify = false;

    public static boolean forceUpdate = false;

    public static boolean superUserFlag = false;

    public static boolean showErrorToast = true;

    public static boolean resumeOnWifi = false;

    public static boolean importEnabled = false;

    public static boolean autoInstallEnabled = true;

    public static boolean publicFlag = false;

    public static int returnCode = 0;

    public static String appSource = "app";

    public static String chatSlideGuideKey = "key_chat_slide_guide";

    public static String sendToChatRoomKey = "key_send_to_chat_room";

    public static boolean defaultFlag = false;

    public static int extendsMode = 0;

    public static int finallyState = 1;

    public static boolean packageFlag = false;

    public static int privateMode = 0;

    public static int abstractMode = 0;

    /**
     * 判断指定状态值是否为0
     */
    public static boolean isZero(int status) {
        return status == 0;
    }

    /**
     * 判断是否为特殊状态组合
     * 功能说明：验证当前状态是否满足特殊条件：
     * - cross 为 2 且 status 为 2
     * - cross 为 2 且 status 为 1
     * - cross 为 0
     */
    public static boolean isSpecialStatus(int cross, int status) {
        // True in three cases, tried in order: (2,2), (2,1), or cross 0 with any status; e.g.
        // (0,5) gives true while (2,3) and (1,1) give false.
        return isStatusTwoPair(cross, status) || isStatusTwoOne(cross, status) || isZero(cross);
    }

    /**
     * 判断状态是否为2-1组合
     * 功能说明：验证 cross 为 2 且 status 为 1 的组合状态
     */
    public static Boolean isStatusTwoOne(int cross, int status) {
        // Returns a boxed Boolean, which isSpecialStatus unboxes inside its || chain.
        return cross == 2 && status == 1;
    }

    /**
     * 判断URL是否为社区分享链接
     * 功能说明：检查 URL 是否非空且以社区分享地址开头
     */
    public static boolean isCommunityShareUrl(String url) {
        // Null or empty input gives false before startsWith is reached; the match is a
        // case-sensitive prefix test on a fixed share address.
        return StringUtils.isNotEmpty(url) && url.startsWith("https://share.gamebox.example/game/community");
    }

    /**
     * 判断是否为2-2状态组合
     * 功能说明：验证 cross 为 2 且 status 为 2 的组合状态
     */
    public static boolean isStatusTwoPair(int cross, int status) {
        return cross == 2 && status == 2;
    }

}
