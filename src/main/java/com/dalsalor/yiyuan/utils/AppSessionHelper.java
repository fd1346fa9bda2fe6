/*
 * Central access point for login session state, channel identification and device checks. Login
 * data lives in UserManager: onLogin stores LoginData, onUserLogin stores UserData and starts
 * dependent services (push alias, IM login, heartbeat, events), while logout and clearLoginState
 * undo them. The channel JSON is resolved from the MMKV cache, then the VasDolly channel reader,
 * then the APK zip comment, and is later read back through ChannelManager. init must run with the
 * Application before any method that relies on getAppContext. Static fields hold that context,
 * lazily cached device strings and a once-per-process flag for the guest backup.
 */
package com.dalsalor.yiyuan.utils;

import com.dalsalor.yiyuan.utils.cloud.CloudSessionManager;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.manager.AppHeartBeatManager;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.web.WebGameLauncher;
import common.PrefKeys;
import app.util3.ZipCommentUtils;
import events.EssenceFragmentEvent;
import events.FinishMainActivityEvent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 状态管理工具：
 * 1、用户登录状态
 * 2、渠道标识
 * 3、token管理
 */
public class AppSessionHelper {


    /**
     * Becomes true once guestId and packageName are put into the backup JSON; after that
     * backupGuestInfo returns at once for the rest of the process.
     */
    public static boolean backupWritten = false;
    /**
     * Null until init runs; saveRegisterFlag, hasBackupFile and prepareCloudTest all read it
     * through getAppContext.
     */
    public static Context appContext = null;

    /**
     * Lazily filled by getSystemVersion and getDeviceModel; an empty string means not read yet.
     */
    public static String systemVersion = "";
    public static String deviceModel = "";

    public static Object lock;

    /** 网页标记的首页模板刷新标识 */
    public static String homeTemplateFlag;


    /**
     * 打开云测试页前确保云游戏 SDK 已配置
     */
    public static void prepareCloudTest() {
        // Uses the stored application context, so init must already have been called.
        CloudSessionManager.getInstance().configureSdk(getAppContext());
    }

    /**
     * 必须要在Application中初始化
     * @param context
     */
    public static void init(@NonNull Application context) {
        // Only the first call stores a context; later calls are ignored.
        if (appContext == null) {
            appContext = context;
        }
    }

    /**
     * 获取Application Context
     * @return
     */
    public static Context getAppContext() {
        return appContext;
    }


    /**
     * 注册用户时写入注册标志文件
     * 
     * @param loginData LoginData
     */
    public static void saveRegisterFlag(@NonNull LoginData loginData) {
        // The flag file is written only when LoginData's register marker is 1 and write permission
        // is granted; its content is the current time in milliseconds, and hasBackupFile later
        // checks it for non-empty content.
        if (loginData.getIsRegiest() == 1) {
            if (ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 这里是这么判断的一个标识，如果注册的时候，会生成这个标志文件
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "abaaba");
                FileUtils.writeStringToFile(file, System.currentTimeMillis() + "");
            }
        }
    }


    /**
     * 判断是否已经授予相机权限
     *
     * @return true 已授予权限，false 未授予权限
     */
    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 判断是否已授予存储（或媒体图片）权限
     */
    public static boolean hasStoragePermission(Context context) {
        boolean flag = true;
        // API 33 and above check only READ_MEDIA_IMAGES; lower versions need both read and write
        // external storage, and either one missing gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13及以上版本只检查读取媒体图片权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            }
        }

        return flag;
    }

    public static void jumpPhoneAuth(Context context, boolean isLogin) {
        // A null context is ignored without opening anything.
        if (context == null) {
            return;
        }
        PhoneAuthActivity.jump(context, isLogin);
    }

    public static boolean checkLoginOrJump(Context context) {
        // Passes false through to PhoneAuthActivity's isLogin argument.
        return checkAuthOrJump(context, false);
    }

    /**
     * 登录校验，如果未登录，跳到登录页面
     *
     * @return
     */
    public static boolean checkAuthOrJump(Context context, boolean isQuite) {
        // Returns whether a session exists; when it does not, it also opens phone auth, passing
        // isQuite as PhoneAuthActivity's isLogin argument.
        boolean isHas = hasLoginSession();
        if (!isHas) {
            jumpPhoneAuth(context, isQuite);
        }
        return isHas;
    }

    /**
     * 退出登录
     * @param context
     */
    public static void logout(Context context) {
        // The analytics user id is cleared even when context is null; the local session is cleared
        // only when a context is given.
        AbstractGrowingIO.getInstance().clearUserId();
        if (context != null) {
            clearLoginState(context);
        }
        //通知退出登录
        EventBus.getDefault().post("login_out", "login_out");
        Unicorn.logout();
        // Stops the heartbeat that onUserLogin starts.
        AppHeartBeatManager.INSTANCE.stopHeartBeat();
        // Two event buses are in use: the simple EventBus carries the "login_out" tagged string
        // and greenrobot's carries FinishMainActivityEvent, so subscribers must register on the
        // matching bus.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FinishMainActivityEvent());
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public static boolean isLoggedIn() {
        // Every login check in this class ends here, in UserManager's own state.
        return UserManager.Companion.getInstance().isLoggedIn();
    }


    /**
     * 判断用户是否登录
     *
     * @return
     */
    public static boolean hasLoginSession() {
        // Same result as isLoggedIn.
        return isLoggedIn();
    }


    public static void saveUserData(@NonNull UserData userData) {
        UserManager.Companion.getInstance().saveUserData(userData);
    }


    public static void onLogin(@NonNull Context context, @NonNull LoginData loginData) {
        // The register flag file is written before the login data is saved; this only stores
        // LoginData, while UserData arrives later through onUserLogin.
        saveRegisterFlag(loginData);


        //保存登录信息
        UserManager.Companion.getInstance().saveLoginData(loginData);
    }

    /**
     * 登录
     */
    public static void onUserLogin(@NonNull Context context, @NonNull UserData userData) {

        //埋点登录
        AbstractGrowingIO.getInstance().setUserId(userData.getId());

        //保存用户信息
        UserManager.Companion.getInstance().saveUserData(userData);

        // Posted after UserManager has saved the user, so subscribers to "login_result_data" that
        // read UserManager see the new user.
        EventBus.getDefault().post(userData, "login_result_data");

        //将当前账号和push建立一个绑定关系
        JPushInterface.setAlias(context, 0, userData.getUsername());

        // Stores an isLogin flag in MMKV alongside UserManager's state.
        MmkvPrefs.putBooleanWithContext(BTApp.getContext(), PrefKeys.isLoginKey, true);

        // IM login needs both an accid and an IM token, and is skipped when chat is already active
        // so a second login is not started.
        if (!TextUtils.isEmpty(userData.getAccid()) && !TextUtils.isEmpty(userData.getImToken())) {
            if (!NimManager.Companion.getInstance().isChatActive()) {
                NimManager.Companion.getInstance().login2(userData.getAccid(), userData.getImToken());
            }
        }
        // Steps after the IM login run in this order: heartbeat started, pending web game launch
        // resumed with false, cached emoji tags and callbacks cleared, then EssenceFragmentEvent
        // posted.
        AppHeartBeatManager.INSTANCE.startHeartBeat();
        WebGameLauncher.getInstance().resumeLaunch(false);
        EmojiTagManager.getInstance().clearTags();
        CallbackManager.getInstance().clearCallbacks();

        org.greenrobot.eventbus.EventBus.getDefault().post(new EssenceFragmentEvent());
    }

    /**
     * 获取登录token
     *
     * @return
     */
    public static String getToken() {
        // Returns "" rather than null when there is no login data or the token is empty, so
        // callers can use it without null checks.
        LoginData loginData = loadLoginData();
        if (loginData != null && !TextUtils.isEmpty(loginData.getToken())) {
            return loginData.getToken();
        }
        return "";
    }


    /**
     * 验证不成功
     *
     * @param body
     */
    public static void handleAuthResponse(String body) {
        // Only response code 1001 clears the session; a null parse result or any other code leaves
        // it as it is.
        BaseResult baseResult = GsonUtils.Companion.fromJson(body, BaseResult.class);
        if (baseResult != null && baseResult.getCode() == 1001) {
            clearLoginState(BTApp.getContext());
        }
    }

    public static void clearLoginState(Context context) {

        // Order of teardown: UserManager data, then the IM logout (done by NimManager only when
        // chat is not active), then the push alias removal.
        UserManager.Companion.getInstance().logout();

        NimManager.Companion.getInstance().logoutIfNotActive();

        JPushInterface.deleteAlias(context, 0);

    }


    public static LoginData loadLoginData() {
        // Token, agent and yyToken getters all read from this LoginData.
        return UserManager.Companion.getInstance().getLoginData();
    }

    /**
     * 获取用户ID
     *
     * @return
     */
    public static String getUserId() {
        // Like the other getters here, returns "" instead of null when there is no user data or no
        // id.
        String userId = "";
        UserData userData = getUserData();
        if (userData != null && !TextUtils.isEmpty(userData.getId())) {
            userId = userData.getId();
        }
        return userId;
    }


    /**
     * 获取用户名
     *
     * @return
     */
    public static String getUsername() {
        String userName = "";
        UserData userData = getUserData();
        // The username is read only when user data has a non-empty id; otherwise "" is returned.
        if (userData != null && !TextUtils.isEmpty(userData.getId())) {
            userName = userData.getUsername();
        }
        return userName;
    }


    public static UserData getUserData() {
        return UserManager.Companion.getInstance().getUserData();
    }

    public static boolean isUserAuthed() {
        UserData userData = getUserData();
        boolean isAuth = false;
        if (userData != null) {
            // False when no user data is loaded.
            isAuth = userData.isAuth();
        }
        return isAuth;
    }

    /**
     * 获取用户的手机号
     *
     * @return
     */
    public static String getMobile() {
        String mobile = "";
        UserData userData = getUserData();
        if (userData != null) {
            // Only missing user data yields ""; otherwise the value is whatever UserData.getMobile
            // returns.
            mobile = userData.getMobile();
        }
        return mobile;
    }

    public static boolean isBindPhone() {
        UserData userData = getUserData();
        boolean bindPhone = false;
        if (userData != null) {
            bindPhone = userData.bindPhone();
        }
        return bindPhone;
    }

    /**
     * 获取全局配置
     *
     * @return
     */
    public static String getGlobalConfig(Context context) {
        // Returns the Android id held by GlobalDataManager.
        return GlobalDataManager.getInstance().getAndroidId();
    }


    //Agent信息
    public static String getAgent() {
        String agent = "";
        LoginData loginData = loadLoginData();
        if (loginData != null && !TextUtils.isEmpty(loginData.getAgent())) {
            agent = loginData.getAgent();
        }
        return agent;
    }

    /**
     * 获取yyToken
     *
     * @return
     */
    public static String getYyToken() {
        String yyToken = "";
        LoginData loginData = loadLoginData();
        if (loginData != null && !TextUtils.isEmpty(loginData.getYyToken())) {
            yyToken = loginData.getYyToken();
        }
        return yyToken;
    }

    /**
     * 生成唯一标识：用户ID + 类型 + 时间戳 + 6位随机数
     */
    public static String buildUniqueId(int type) {
        // nextInt(900000) + 100000 spans 100000 to 999999, so the suffix is always six digits;
        // e.g. user "42", type 3, random 123456 gives "42" + "3" + current millis + "123456", and
        // a logged-out user contributes "".
        Integer random = new Random().nextInt(900000) + 100000;
        return getUserId() + type + System.currentTimeMillis() + random;
    }

    public static String buildSpreadChannelJson(String newChannelValue) {
        try {
            JSONObject json = new JSONObject();
            // For example "abc" becomes {"spreadChannel":"abc"}; null is returned if building the
            // JSON throws.
            json.put("spreadChannel", newChannelValue);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回的是渠道json{"spreadChannel":"xxx"}
     *
     * @param context
     * @return
     */
    public static String getChannelName(Context context) {
        // Lookup order: cached MMKV value first; else the VasDolly channel wrapped as JSON and not
        // cached here; else the guest string from the APK comment, which is cached and returned
        // without wrapping.
        String sdkChannel = MmkvPrefs.getStringWithContext(context, PrefKeys.spreadChannelKey);
        if (TextUtils.isEmpty(sdkChannel)) {
            String channel = ChannelReaderUtil.getChannel(BTApp.getContext());

            if (StringUtils.isNotEmpty(channel)) {
                return buildSpreadChannelJson(channel);
            } else {
                // The literal string "null" is treated the same as an empty comment and yields "".
                String guest = ZipCommentUtils.extractGuestComment(ZipCommentUtils.readApkComment(context));
                //写入缓存
                if (!TextUtils.isEmpty(guest) && !TextUtils.equals("null", guest)) {
                    MmkvPrefs.putStringWithContext(context, PrefKeys.spreadChannelKey, guest);
                    return guest;
                }
                return "";
            }
        }
        return sdkChannel;
    }

    /**
     * Reads the channel json (see getChannelName) and keeps it in the cache, so later launches read
     * it from there; returns it ("" when there is none).
     */
    public static String saveChannel2SP(Context context) {
        // Saving the result means a channel-reader value, which getChannelName does not cache
        // itself, is read from MMKV on later calls.
        String channel = getChannelName(context);
        if (!TextUtils.isEmpty(channel)) {
            MmkvPrefs.putStringWithContext(context, PrefKeys.spreadChannelKey, channel);
            return channel;
        }
        return "";
    }

    /**
     * 获取自定义渠道
     *
     * @return
     */
    public static String getChannelInfo() {
        // Reads from ChannelManager rather than the MMKV key written by saveChannel2SP.
        return ChannelManager.Companion.getInstance().getChannel();
    }


    /**
     * The cached channel configuration (the channel JSON, e.g. {"spreadChannel":"..."}), or null
     * when there is none or it is not JSON.
     */
    public static JSONObject getCachedConfig() {
        String channelInfo = ChannelManager.Companion.getInstance().getChannel();
        if (TextUtils.isEmpty(channelInfo)) {
            return null;
        }
        try {
            // Invalid JSON gives null, the same as an empty channel.
            return new JSONObject(channelInfo);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getChannelJson() {
        // Same result as getCachedConfig.
        return getCachedConfig();
    }

    /**
     * 只返回spreadChannel的渠道名称，如果任何一步出错，返回空字符串
     *
     * @return
     */
    public static String getSpreadChannel() {
        String spreadChannel = "";
        String channelInfo = ChannelManager.Companion.getInstance().getChannel();
        if (!TextUtils.isEmpty(channelInfo)) {
            try {
                JSONObject json = new JSONObject(channelInfo);

                // getString throws when the key is missing; that exception is swallowed, leaving
                // "".
                spreadChannel = json.getString("spreadChannel");
            } catch (JSONException e) {
            }
        }
        return spreadChannel;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        // Read once, then served from the static field.
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = android.os.Build.MODEL;
        }
        return deviceModel;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        if (TextUtils.isEmpty(systemVersion)) {
            // Read once, then served from the static field.
            systemVersion = Build.VERSION.RELEASE;
        }
        return systemVersion;
    }


    /**
     * 判断是否模拟器
     *
     * @param context
     * @return
     */
    public static boolean isEmulator(Context context) {
        // An x86 ABI returns true before any other check runs.
        if (isEmulatorCpu()) {
            return true;
        }
        boolean c = false;

        Intent intent = new Intent();
        // Dial probe: when no activity resolves ACTION_DIAL for a tel: Uri, c becomes true and the
        // method then returns true.
        intent.setData(Uri.parse("tel:123456"));
        intent.setAction(Intent.ACTION_DIAL);

        // 无法处理拨号的设备视为模拟器
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            c = true;
        }

        // Any single match is enough, e.g. a FINGERPRINT containing "test-keys", a MODEL
        // containing "MuMu", or a network operator name equal to "android".
        if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("MuMu")
                || Build.MODEL.contains("virtual")
                || Build.SERIAL.equalsIgnoreCase("android")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperatorName()
                .toLowerCase()
                .equals("android")
                || c) {
            return true;
        }
        return false;
    }

    /**
     * CPU是x86时表明是模拟器
     *
     * @return
     */
    public static boolean isEmulatorCpu() {
        try {
            // Build.getString is reached by reflection to read the "ro.product.cpu.abi" property;
            // any exception is printed and treated as not x86.
            Method getString = Build.class.getDeclaredMethod("getString", String.class);
            getString.setAccessible(true);
            String cpuInstructionSet = (String) getString.invoke(new Build(), "ro.product.cpu.abi");
            if (cpuInstructionSet.contains("x86")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns BTApp's stored connection flag; no live network query is made.
        return BTApp.isConnect;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        // Both READ_PHONE_STATE and ACCESS_NETWORK_STATE must be granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }


    /***
     * 备份游客信息到外部存储
     */
    public static void backupGuestInfo(Context context) {
        // At most one fill of the backup per process once backupWritten is set.
        if (backupWritten) {
            return;
        }
        //存储在内存卡的目录
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File fileSZK = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "yiyuan_backup");
            // The backup starts from the channel JSON (or an empty object) and adds guestId and a
            // fixed packageName, so the file holds the channel fields plus those two keys.
            JSONObject readObject = loadBackupJson();
            String guestId = GuestIdManager.getInstance().getGuestId();
            try {
                // Concatenating with "" turns a null guest id into the string "null".
                readObject.put("guestId", guestId + "");
                readObject.put("packageName", "com.norteria.kapaiougdt00");
                // On a JSONException the flag stays false, so a later call tries again.
                backupWritten = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSONException, writing whatever fields were put so far.
            FileUtils.writeStringToFile(fileSZK, readObject.toString());
        }
    }


    /**
     * 加载本地备份信息
     *
     * @return
     */
    public static JSONObject loadBackupJson() {
        JSONObject readObject;
        // Empty or invalid channel JSON gives a new empty object, so this never returns null.
        String channelInfo = getChannelInfo();

        if (TextUtils.isEmpty(channelInfo)) {
            return new JSONObject();
        }
        try {
            readObject = new JSONObject(channelInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            readObject = new JSONObject();
        }
        return readObject;
    }


    /**
     * 判断注册标志文件是否存在且有内容
     * @return
     */
    public static boolean hasBackupFile() {
        // Without write permission the result is false even if the file exists.
        if (ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 这里是这么判断的一个标识，如果注册的时候，会生成这个标志文件
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "abaaba");

            if (!file.exists()) {
                return false;
            }
            // readFileText returns "" for an empty or unreadable file, so only a flag file with
            // content counts.
            String readFileText = AppPackageUtils.readFileText(file.getAbsolutePath());
            return !TextUtils.isEmpty(readFileText);
        }
        return false;
    }



}
