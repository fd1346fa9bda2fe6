/*
 * Collects string keys, option values, int message and result codes, timeouts and permission names
 * that other code compares against or looks up by. They sit in a final class with no methods and
 * no mutable state. Every member is a compile-time constant, so Java copies its value into each
 * class that reads it, and a changed value only reaches those classes once they are rebuilt.
 * Several constants share one string, such as memberId, compress and userPhoneId, so both names
 * select the same field and cannot stand as separate case labels in one switch.
 */
package com.zallevan.client.api;

/**
 * 云应用接口中的常量与返回码
 */
public final class CloudAppConst {
    /**
     * Key names are compared as case-sensitive strings, so each must match the field name exactly.
     * Some keys below do not follow their constant's name.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_CODE = "code";
    public static final String CLOUD_APP_LAUNCH_KEY_MESSAGE = "message";
    public static final String CLOUD_APP_LAUNCH_KEY_DATA = "data";
    public static final String CLOUD_APP_LAUNCH_KEY_TOKEN = "token";//视频流sdktoken
    public static final String CLOUD_APP_LAUNCH_KEY_INTERNAL = "internal";//内更接口地址、sdk客户端请求这个地址更新资源列表（游戏元素）
    public static final String CLOUD_APP_LAUNCH_KEY_EXTERNAL = "external";//外更接口地址、sdk客户端请求这个地址更新资源列表（游戏元素）
    public static final String CLOUD_APP_LAUNCH_KEY_ROOM_SESSION = "roomSession";// 房间的session（音视频用到的是这个session，因为内更需要使用到）
    public static final String CLOUD_APP_LAUNCH_KEY_ROOM_PLAYER_SESSION = "roomPlayerSession";// 房间内用户的session（sdk客户端需要上报数据、发送房间内消息等操作时使用，区别上面的roomSession）
    public static final String CLOUD_APP_LAUNCH_KEY_USER_ID = "userId";//云端分配的用户id，控制接口的端口号需要这个id
    public static final String CLOUD_APP_LAUNCH_KEY_USER_PHONE_ID = "userPhoneId";//用户对应使用的设备id
    public static final String CLOUD_APP_LAUNCH_KEY_ACCESS_TOKEN = "accessToken";
    public static final String CLOUD_APP_LAUNCH_KEY_ACCESS_INFOS = "accessInfos";//服务器返回的accessInfos
    public static final String CLOUD_APP_LAUNCH_KEY_PKGS = "pkgs";
    public static final String CLOUD_APP_LAUNCH_KEY_ORIGINAL_ACCESS_TOKEN = "originalAccessToken";
    public static final String CLOUD_APP_LAUNCH_KEY_ADDRESS = "address";
    public static final String CLOUD_APP_LAUNCH_KEY_SHARED_TOKEN = "sharedToken";
    public static final String CLOUD_APP_LAUNCH_KEY_SECRET_KEY = "secretKey";
    public static final String CLOUD_APP_LAUNCH_KEY_PERMISSIONS = "permissions";
    public static final String CLOUD_APP_LAUNCH_KEY_VENC_TYPE = "vencType";
    /**
     * The strings aport and atype do not follow the constant names, so a lookup must go through
     * the constant rather than a name built from it.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_PORT = "aport";
    public static final String CLOUD_APP_LAUNCH_KEY_TYPE = "atype";
    public static final String CLOUD_APP_LAUNCH_KEY_USER_PRIORITY = "userPriority";
    public static final String CLOUD_APP_LAUNCH_KEY_POSITION = "position";
    public static final String CLOUD_APP_LAUNCH_KEY_SCREENSHOT_CALLBACK_URL = "screenshot_callback_url";
    public static final String CLOUD_APP_LAUNCH_KEY_WORK_MODE = "workmode";
    public static final String CLOUD_APP_LAUNCH_KEY_CLIENT_GROUP_CODE = "clientGroupCode";
    /**
     * The key string is hangUpTime, not a word taken from the AFK in the constant name.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_AFK_TIME = "hangUpTime";//挂机时长，单位：秒
    public static final String CLOUD_APP_LAUNCH_KEY_APP_EXTRAS = "app_extras";
    /**
     * player_type here and playerType in CLOUD_APP_KEY_PLAYER_TYPE are two different keys, so
     * matching one never matches the other.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_PLAYER_TYPE = "player_type";
    public static final String CLOUD_APP_LAUNCH_KEY_USE_HEVC = "useHEVC";
    public static final String CLOUD_APP_LAUNCH_KEY_BUILD_DEVICE = "buildDevice";

    /**
     * The four CLOUD_APP_LAUNCH_METHOD_* strings below are the values paired with this key.
     */
    public static final String CLOUD_APP_LAUNCH_METHOD = "method";
    //direct：启动模式-默认值； join：加入房间的启动方式；share：分享给朋友的启动方式；start：普通启动，使用历史房间信息
    public static final String CLOUD_APP_LAUNCH_METHOD_DIRECT = "direct";
    public static final String CLOUD_APP_LAUNCH_METHOD_JOIN = "join";
    public static final String CLOUD_APP_LAUNCH_METHOD_SHARE = "share";
    public static final String CLOUD_APP_LAUNCH_METHOD_START = "start";

    public static final String CLOUD_APP_LAUNCH_KEY_TRACE_ID = "traceId";
    public static final String CLOUD_APP_LAUNCH_KEY_TRACE_CODE = "traceCode";
    public static final String CLOUD_APP_LAUNCH_KEY_TRACE_COST_TIME = "traceCostTime";
    public static final String CLOUD_APP_LAUNCH_KEY_DO_RETRY = "retry";
    public static final String CLOUD_APP_LAUNCH_KEY_IDLE_TIME = "idleTime";
    public static final String CLOUD_APP_LAUNCH_KEY_IDLE_BACKGROUND_TIME = "idleBackgroundTime";
    public static final String CLOUD_APP_LAUNCH_KEY_ERR_MAX_TIMES_CLEAR_CACHE = "errMaxTimesClearCache";


    public static final String CLOUD_APP_LAUNCH_KEY_PKG_NAME = "pkgName";
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_APPID = "rtsaAppId";//类型：STRING.字段说明：RTSA控制提供的appid
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_USERID = "rtsaUserId";//类型：STRING.字段说明：RTSA控制提供的userId
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_TOKEN = "rtsaToken";//类型：STRING.字段说明：RTSA控制提供的token
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_ROOMID = "rtsaRoomId";//类型：STRING.字段说明：RTSA控制提供的roomId
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_CTIME = "ctime";//类型：STRING.字段说明：RTSA控制提供的ctime

    /**
     * rtsaAppid here and rtsaAppId in CLOUD_APP_LAUNCH_KEY_RTSA_APPID differ only in the case of
     * one letter, so string equality treats them as separate keys. The same split holds for
     * rtsaCTime here and the plain ctime above.
     */
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_SERVER_APPID = "rtsaAppid";
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_SERVER_CTIME = "rtsaCTime";
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_SIGNATURE = "rtsaSignature";

    /**
     * The key for this constant is maxTrialTime, so it cannot be guessed from the EXPIRED_TIME
     * name.
     */
    public static final String CLOUD_APP_KEY_EXPIRED_TIME = "maxTrialTime";
    public static final String CLOUD_APP_KEY_CLOUD_TYPE = "cloud_type";
    public static final String CLOUD_APP_KEY_SHOW_PROFILE = "show_profile";
    // 代表当前是否开启了队列模式
    public static final String CLOUD_APP_KEY_USE_QUEUE = "useQueue";
    public static final String CLOUD_APP_KEY_SHOW_MENU = "show_menu";
    public static final String CLOUD_APP_KEY_CONFIG = "config";
     //以下的字段，app_clazz,app_scheme,app_keepalive这三个字段，需要配置在全局配置中
    public static final String CLOUD_APP_CONFIG_KEY_CLASS_NAME = "app_clazz";
    public static final String CLOUD_APP_CONFIG_KEY_SCHEME = "app_scheme";
    public static final String CLOUD_APP_CONFIG_KEY_KEEP_ALIVE = "app_keepalive";
    /**
     * Lowercase android here and Android in ANDROID_OS are different strings under an exact
     * comparison.
     */
    public static final String CLOUD_APP_KEY_PKG_ANDROID = "android";
    public static final String CLOUD_APP_BROADCAST_ACTION_QUEUE = "com.ixdevia.queue.action";
    public static final String CLOUD_APP_KEY_CUSTOMIZE = "customize";
    /**
     * compress is also the string of CLOUD_APP_REQUEST_KEY_COMPRESS, so both constants select the
     * same field.
     */
    public static final String CLOUD_APP_KEY_COMPRESS = "compress";
    public static final String CLOUD_APP_KEY_FAST_LAUNCH = "fastLaunch";

    public static final String CLOUD_APP_KEY_ORIENTATION = "orientation";

    public static final String MODE_CLOUD_PHONE = "telribex";//云手机模式
    public static final String MODE_CLOUD_APP = "cloudapp";//云应用模式

    //VideoPlayer初始化参数：是否开启H265编码解析
    public static final String CLOUD_APP_INIT_ENABLE_H265 = "isH265";
    /**
     * These init keys mix camel case with underscores, as in enableStretch and enable_share_tphd,
     * so each must be matched exactly as written.
     */
    public static final String CLOUD_APP_INIT_ENABLE_VIDEO_PROGRESS_BAR = "enableProgressBar";
    public static final String CLOUD_APP_INIT_ENABLE_STRETCH = "enableStretch";
    public static final String CLOUD_APP_INIT_ENABLE_SHARE_TPHD = "enable_share_tphd";
    /**
     * 视频流工作模式
     */
    public static final String CLOUD_APP_KEY_PLAYER_TYPE = "playerType";
    public static final String CLOUD_APP_KEY_FRAME_ASPECT = "frameAspect";

    /**
     * 分辨率比例常量
     */
    public static final int FRAME_ASPECT_NON = 0;
    /**
     * The five aspect values run from 0 to 4 without gaps, so a stored value outside that range
     * matches none of them.
     */
    public static final int FRAME_ASPECT_16_9 = 1;
    public static final int FRAME_ASPECT_18_9 = 2;
    public static final int FRAME_ASPECT_20_9 = 3;
    public static final int FRAME_ASPECT_1_1 = 4;

    /**
     * Profile levels run from 0 to 3. PROFILE_AUTO shares 0 with FRAME_ASPECT_NON and the other
     * levels overlap the aspect values too, so an int from one family cannot be told apart from
     * the other by value.
     */
    public static final int PROFILE_AUTO = 0;
    public static final int PROFILE_SPEED = 1;
    public static final int PROFILE_NORMAL = 2;
    public static final int PROFILE_HIGH = 3;

    /**
     * 表示云应用-云控制工作模式
     */
    public static final int WORK_MODE = 1;

    /**
     * 用户登出时，服务端返回的错误码
     */
    public static final int ERR_REQ_STOP_RESET_TOKEN_CACHE_LAUNCH = 50711002;

    public static final String LANGUAGE_PACKAGE_UPDATETIME = "LANGUAGE_PACKAGE_UPDATETIME";
    public static final String CLOUD_APP_LAUNCH_KEY_RTSA_INTERFACE = "rtsaInterface";//类型：STRING.字段说明：rtsa控制提供的服务端websocket
    public static final String CLOUD_APP_MSG_KEEPING_TIME = "keeping_time";
    public static final String CLOUD_APP_MSG_ACTION = "action";
    public static final String CLOUD_APP_MSG_ADJUST_KEEPING_TIME = "adjustKeepingTime";
    // 应用备份文件的恢复路径
    public static final String CLOUD_APP_KEY_APP_BACKUP_FILE_RESTORE_PATH = "appBackupFileRestorePath";

    /**
     * Menu ids 2000 and 2001 do not overlap the 5008 to 5014 message codes, so both groups can
     * share one int switch.
     */
    public static final int CLOUD_APP_MENU_SHARE = 2000;
    public static final int CLOUD_APP_MENU_AFK = 2001;

    public static final String CLOUD_APP_KEY_TRANSPORT_MODE = "transportMode";

    /**
     * memberId is the string for both CLOUD_APP_INIT_MEMBER_ID and CLOUD_APP_LAUNCH_MEMBER_ID, so
     * either constant reads and writes the same field.
     */
    public static final String CLOUD_APP_INIT_MEMBER_ID = "memberId";

    public static final String CLOUD_APP_LAUNCH_MEMBER_ID = "memberId";

    public static final String CLOUD_APP_INIT_PROJECT_ID = "projectId";

    public static final String CLOUD_APP_LAUNCH_KEY_IS_TRANSFER_PHONE = "transferPhone";


    public static final int CLOUD_APP_DEMARCATION_VERSION = 22115;

    /**
     * This is 5000 ms, the same value as REQUEST_TIMEOUT_5S.
     */
    public static final int REQUEST_I18N_TIMEOUT = 5000;
    public static final String REQUEST_RATE_ISOK = "REQUEST_RATE_ISOK";
    public static final String REQUEST_RATE_GET_JOB_RESULT = "REQUEST_RATE_GET_JOB_RESULT";
    /**
     * Android starts with a capital and harmony does not, so an exact comparison must keep that
     * case.
     */
    public static final String ANDROID_OS = "Android";
    public static final String HARMONY_OS = "harmony";

    /**
     * Message codes run from 5008 through 5014 with no gaps.
     */
    public static final int CLOUD_APP_MSG_DISMISS_LOADING = 5008; // 隐藏进度条
    public static final int CLOUD_APP_MSG_HIDE_EXPIRED_TIMER = 5009;//云应用模式试玩游戏该消息onErrorMsg需要设置gone角标
    public static final int CLOUD_APP_MSG_GET_GAME_EXPIRED_TIME = 5010;//获取云应用有效期时间，stop_time
    public static final int CLOUD_APP_MSG_DISMISS_AUTH_DLG = 5011; // 弹窗消失
    public static final int CLOUD_APP_MSG_TIMER_TICK = 5012; // 云应用状态下共享会有计时器，onTimerTick
    public static final int CLOUD_APP_MSG_SHOW_FLOAT_MENU = 5013; // 显示菜单栏
    /**
     * 设备断开可以重连回调
     */
    public static final int CLOUD_APP_MSG_START_RECONNECT = 5014; // 开始重连
    /**************错误码***************/
    public static final int CLOUD_APP_RET_OK = 5020000;
    /**
     * Result codes fall in three blocks: 5021000 to 5021019 with every value present, 5021100 to
     * 5021109 also complete, and 5021200 alone. CLOUD_APP_RET_OK (5020000) lies below all of them,
     * and declaration order is not numeric order, since 5021100 is listed before 5021000.
     */
    public static final int CLOUD_APP_RET_CODE_CONNECT_FAIL = 5021100; // 服务器连接失败
    public static final int CLOUD_APP_RET_CODE_VIDEO_CONNECT_FAIL = 5021108;//音视频链接服务器失败
    public static final int CLOUD_APP_RET_RTSA_ERROR = 5021109;// RTSA通道异常
    public static final int CLOUD_APP_RET_CODE_INTERNAL_ERROR = 5021000; // 服务器内部错误
    public static final int CLOUD_APP_RET_CODE_INVALID_PARAMS = 5021001; // 参数错误
    public static final int CLOUD_APP_RET_CODE_REQUEST_ERROR = 5021102; // 服务器请求失败
    public static final int CLOUD_APP_RET_CODE_INVALID_TOKEN = 5021002;
    public static final int CLOUD_APP_RET_CODE_INVALID_VERSION = 5021003; // 版本更新
    public static final int CLOUD_APP_RET_CODE_GAME_NOT_FOUND = 5021004;
    public static final int CLOUD_APP_RET_CODE_GAME_LAUNCH_FAIL = 5021005;
    public static final int CLOUD_APP_RET_CODE_EXPIRED = 5021006; // 有效期到了
    public static final int CLOUD_APP_RET_CODE_QUIT_QUEUE = 5021007; // 退出队列
    public static final int CLOUD_APP_RET_CODE_USER_EXIT = 5021008; // 用户游戏中退出

    public static final int CLOUD_APP_RET_CODE_DUPLICATE_USER = 5021009;//重复用户
    public static final int CLOUD_APP_RET_STOP_STREAMING = 5021010;//停止流
    public static final int CLOUD_APP_RET_CODE_KICKED = 5021011; // 被踢
    /**
     * 设备过期
     */
    public static final int CLOUD_APP_RET_CODE_DEVICE_EXPIRED = 5021012;
    public static final int CLOUD_APP_RET_CODE_AFK_FINISH = 5021013;
    /**
     * 无效的连接，一般是服务器下线了某种掉签名
     */
    public static final int CLOUD_APP_RET_CODE_INVALID_CONNECTION = 5021014;
    public static final int CLOUD_APP_RET_CODE_SET_AFK_TIME_FAIL = 5021015;
    public static final int CLOUD_APP_RET_CODE_GAME_DISCONTINUED = 5021016; // 游戏停运
    /**
     * 暂停游戏过长，服务器游戏进入队列
     */
    public static final int CLOUD_APP_RET_CODE_PAUSE_TIMEOUT = 5021017;
    /**
     * 游戏维护
     */
    public static final int CLOUD_APP_RET_CODE_GAME_MAINTENANCE = 5021018; // 游戏维护
    /**
     * 网络质量较差
     */
    public static final int CLOUD_APP_RET_CODE_POOR_NETWORK = 5021019;
    /**
     * 心跳超时
     */
    public static final int CLOUD_APP_RET_CODE_HEARTBEAT_TIMEOUT = 5021104;
    /**
     * 连接出错
     */
    public static final int CLOUD_APP_RET_CODE_CONNECT_ERROR = 5021101;
    /**
     * 掉线时间过长
     */
    public static final int CLOUD_APP_RET_CODE_DROP_LINE = 5021103;
    /**
     * 工号退出
     */
    public static final int CLOUD_APP_RET_CODE_ADMIN_EXIT = 5021105;
    /**
     * 串流服务故障
     */
    public static final int CLOUD_APP_RET_CODE_STRM_SERVER_ERROR = 5021106;
    /**
     * 串流服务资源繁忙
     */
    public static final int CLOUD_APP_RET_CODE_STRM_SERVICE_BUSY = 5021107;
    /**
     * 预解压异常
     */
    public static final int CLOUD_APP_RET_CODE_CACHE_START_ERROR = 5021200;
    public static final String CLOUD_APP_SCREEN_SHOT_KEY_DEVICES = "devices"; // type: STRING, 待截图的设备列表
    public static final String CLOUD_APP_SCREEN_SHOT_KEY_DEV_ID = "devId"; // type: LONG, 待截图的设备id
    public static final String CLOUD_APP_SCREEN_SHOT_KEY_QUALITY = "quality"; // type: STRING, 待截图的质量，可以被设置为：min, normal, hd
    public static final String CLOUD_APP_SCREEN_SHOT_KEY_PATH = "screenshotPath"; // type: STRING, 待截图的本地path路径
    public static final String CLOUD_APP_SCREEN_SHOT_KEY_COMPRESS_RATIO = "compressRatio"; // type: DOUBLE
    public static final String CLOUD_APP_REQUEST_KEY_URL = "url";
    public static final String CLOUD_APP_REQUEST_KEY_PKG = "pkg";
    public static final String CLOUD_APP_REQUEST_KEY_UID = "uid"; // type: STRING, user id
    /**
     * userPhoneId is also the string of CLOUD_APP_LAUNCH_KEY_USER_PHONE_ID, so launch and request
     * data use the same field name.
     */
    public static final String CLOUD_APP_REQUEST_KEY_USERPHONEID = "userPhoneId"; // type: STRING, user phone id
    public static final String CLOUD_APP_REQUEST_KEY_DEVICE_ID = "deviceId"; // type: STRING, device id
    public static final String CLOUD_APP_REQUEST_KEY_SESSION_ID = "sessionId"; // type: STRING, session id
    /**
     * ACCESS_TOKEN is upper case with an underscore, unlike the launch key accessToken, so the two
     * never match each other.
     */
    public static final String CLOUD_APP_REQUEST_KEY_ACCESS_TOKEN = "ACCESS_TOKEN"; // type: STRING, access token
    public static final String CLOUD_APP_REQUEST_KEY_COMPRESS = "compress"; // type: INT,(0不压缩，1压缩) 默认是1

    /**
     * Values are milliseconds: 5000 is 5 s, 20000 is 20 s and 30000 is 30 s. A caller passing them
     * where seconds are expected would wait a thousand times too long.
     */
    public static final int REQUEST_TIMEOUT_5S = 5000; // 请求超时5SEC
    public static final int REQUEST_TIMEOUT = 20000; // 请求超时20SEC
    public static final int UPLOAD_TIMEOUT = 30000; // 上传超时30SEC

    /**
     * 权限相关字段
     */
    public static final String CLOUD_APP_PERMISSION_CAMERA = "camera";
    public static final String CLOUD_APP_PERMISSION_MICROPHONE = "microphone";
    public static final String CLOUD_APP_PERMISSION_CONTROL = "control";
    public static final String CLOUD_APP_PERMISSION_SECUREINPUT = "secureInput";

}
