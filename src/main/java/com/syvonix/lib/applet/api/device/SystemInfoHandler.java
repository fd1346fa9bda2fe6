/*
 * Collects device, window, locale, settings and permission facts from the hosting activity and
 * returns each group as a JSON object. Sizes are read in pixels and turned into dp by dividing by
 * display density and rounding up. The dp status-bar height and the device identity strings are
 * computed once in the constructor and reused by every builder. Layout builders ask the current
 * page and the container for page height, navigation bar and tab bar, so results depend on which
 * page is showing and whether it has been laid out. Most builders log or print a failure and
 * return null rather than a partial object.
 */
package com.syvonix.lib.applet.api.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import debug.DebugHelper;
import com.syvonix.lib.applet.main.FinAppContext;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.common.DeviceIdProvider;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.util.ActivityWindowKt;
import com.syvonix.lib.applet.util.DeviceUtils;
import com.syvonix.lib.applet.util.DeviceUtilsKt;
import com.syvonix.lib.applet.utils.ActivityStackUtils;
import com.syvonix.lib.applet.utils.DeviceInfoUtils;
import com.syvonix.lib.applet.utils.ThemeUtils;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoHandler {


    /**
     * Source of resources, package info, the current page and the container; every builder reads
     * through it.
     */
    public final FinAppHomeActivity activity;
    /**
     * Not final, unlike the other fields, so it can be replaced after construction; each builder
     * reads it at call time.
     */
    public FinAppContext appContext;

    public final Resources resources;

    /**
     * Status-bar height in dp, fixed at construction. For example, 66 px at density 2.75 gives
     * ceil(24.0) = 24. It is not recomputed after rotation, which is why per-orientation callers
     * go through getStatusBarHeightFor instead.
     */
    public final int statusBarHeight;
    /**
     * Display density. Every px-to-dp conversion in the class divides by this value.
     */
    public final float pixelRatio;
    public final String brand;
    public final String model;
    public final String system;
    public final String platform;
    public final String version;
    public final String runtimeSdkVersion;
    /**
     * Holds the same four key-to-permission pairs that getPermissionInfo queries, filled by
     * initPermissionMap during construction.
     */
    public HashMap<String, String> permissionMap;

    /**
     * Refreshed from appContext at the start of getAppBaseInfo, getSystemInfoSync and
     * getSystemInfo, so it holds the value from the most recent of those calls.
     */
    public String frameworkVersion;


    /**
     * The order of steps matters: resources must be set before pixelRatio is read from it, and
     * pixelRatio must be set before the status-bar division, or that division would use the
     * default 0 and give an infinite or NaN result.
     */
    public SystemInfoHandler(@NonNull FinAppHomeActivity activity) {
        this.activity = activity;
        this.appContext = activity.getAppContext();

        resources = activity.getResources();
        pixelRatio = resources.getDisplayMetrics().density;
        // Float division, then rounding up, so a fractional dp height never shrinks the bar. For
        // example, 63 px / 2.75 = 22.9 becomes 23.
        statusBarHeight = (int) Math.ceil(DeviceUtilsKt.getStatusBarHeightInPixel(activity) / pixelRatio);

        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        system = CommonKt.getAndroidSystemVersion();
        platform = "android";
        version = ActivityStackUtils.getAppVersion(activity);
        runtimeSdkVersion = "2.41.11-fix20230921v01";

        permissionMap = new HashMap<>();
        initPermissionMap(permissionMap);

    }

    /**
     * Builds the basic app info: SDK version, debug flag, host appId, language, app version and
     * theme. Any exception is logged and null is returned.
     */
    public JSONObject getAppBaseInfo() {
        try {
            frameworkVersion = appContext.getFrameworkVersion();
            final String appId = appContext.getAppId();
            final boolean enableDebug = DebugHelper.isDebugEnabled(activity, appContext.getFinAppConfig(), appContext.getFinAppInfo());

            // Uses getLocaleName, so Chinese locales come out with a region suffix such as zh_TW,
            // unlike the bare language code from getSystemInfoSync.
            String language = getLocaleName(Locale.getDefault());
            JSONObject host = new JSONObject();
            host.put("appId", appId);

            JSONObject result = new JSONObject();
            result.put("SDKVersion", frameworkVersion);
            result.put("enableDebug", enableDebug);
            result.put("host", host);
            result.put("language", language);
            result.put("version", version);
            // The real theme mode is reported only when the app config enables dark mode.
            // Otherwise the literal string "undefined" is sent.
            if (appContext.getAppConfig().getDarkMode()) {
                result.put("theme", ThemeUtils.getThemeMode(activity));
            } else {
                result.put("theme", "undefined");
            }

            return result;

        } catch (Exception e) {
            FLog.e("SystemInfoHandler", "appBaseInfo assemble result exception!");
        }
        return null;
    }

    /**
     * Raw tab-bar height in pixels from the current page, or 0 when no page is showing.
     * getTabBarHeight converts it to dp.
     */
    public final int getTabbarHeightPx() {
        PageView pv = activity.getCurrentPage();
        if (pv == null) {
            return 0;
        }
        return pv.getTabBarHeight();
    }

    /**
     * Window metrics in dp for the current orientation. The safe area starts below the
     * orientation-aware status-bar height, while the top-level statusBarHeight key always carries
     * the constructor value.
     */
    public JSONObject getWindowInfo() {
        int orientation = DeviceUtils.getScreenOrientation(activity);
        int realStatusBarHeight = getStatusBarHeightFor(orientation);
        int realNavBarHeight = getNavBarHeight();
        JSONObject screenInfo = getScreenInfo(orientation);
        int screenWidth = screenInfo.optInt("screenWidth");
        int screenHeight = screenInfo.optInt("screenHeight");
        int windowWidth = screenInfo.optInt("windowWidth");
        int windowHeight = screenInfo.optInt("windowHeight");
        try {
            JSONObject safeArea = new JSONObject();
            safeArea.put("left", 0);
            safeArea.put("right", screenWidth);
            safeArea.put("top", realStatusBarHeight);
            safeArea.put("bottom", screenHeight);
            safeArea.put("width", screenWidth);
            // The safe area spans the full screen width and runs from the status bar to the
            // bottom. With screenHeight 873 and a portrait bar of 24, the height is 849; in
            // landscape the bar counts as 0, so the height is 873.
            safeArea.put("height", screenHeight - realStatusBarHeight);

            JSONObject result = new JSONObject();
            result.put("pixelRatio", pixelRatio);
            result.put("screenWidth", screenWidth);
            result.put("screenHeight", screenHeight);
            result.put("windowWidth", windowWidth);
            result.put("windowHeight", windowHeight);
            result.put("statusBarHeight", statusBarHeight);
            result.put("safeArea", safeArea);
            // The offset where page content begins. For example, a 24 dp status bar plus a 44 dp
            // navigation bar gives 68; a page with a custom navigation style contributes 0 for the
            // bar.
            result.put("screenTop", statusBarHeight + realNavBarHeight);

            return result;

        } catch (Exception e) {
            FLog.e("SystemInfoHandler", "windowInfo assemble result exception!");
        }
        return null;
    }


    /**
     * Reports whether Bluetooth, location and Wi-Fi are on, plus the device orientation. Any
     * Throwable, such as a missing system service, discards the whole object and returns null.
     */
    public JSONObject getSystemSetting() {
        JSONObject result = new JSONObject();
        try {
            //Bluetooth state
            final int checkPermission = activity.getPackageManager().checkPermission(Manifest.permission.BLUETOOTH, activity.getPackageName());
            boolean isEnable = false;
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Bluetooth counts as enabled only if the device has an adapter and the package holds
            // the BLUETOOTH permission. Otherwise it reports false without querying the adapter.
            if (bluetoothAdapter != null && checkPermission == PackageManager.PERMISSION_GRANTED) {
                isEnable = bluetoothAdapter.isEnabled();
            }
            result.put("bluetoothEnabled", isEnable);
            //Orientation state
            int screenOrientation = DeviceUtils.getScreenOrientation(activity);

            // location state
            //Wifi state
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // If the Wi-Fi service is unavailable, the call here throws. The catch below then
            // turns the whole result into null.
            boolean isWifiEnable = wifiManager.isWifiEnabled();
            boolean isLocationEnable = isLocationEnabled(activity.getApplicationContext());
            result.put("locationEnabled", isLocationEnable);
            result.put("wifiEnabled", isWifiEnable);

            String orientation = getDeviceOrientation(screenOrientation);
            result.put("deviceOrientation", orientation);

        } catch (Throwable e) {
            FLog.e("SystemInfoHandler", "assemble system setting info failed.");
            return null;
        }

        return result;

    }

    /**
     * Full system info with separate horizontal and vertical layout objects. Unlike getSystemInfo,
     * it has no top-level window sizes, and it omits the theme key entirely when dark mode is off.
     */
    public JSONObject getSystemInfoSync() {
        try {
            frameworkVersion = appContext.getFrameworkVersion();

            final Configuration configuration = resources.getConfiguration();
            final Locale chosenLocale;
            final String language;
            // Below API 24 only the single configuration locale exists. From API 24 on, the first
            // entry of the locale list is preferred, and the single locale is the fallback when
            // that list is empty.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                chosenLocale = configuration.locale;
            } else if (!configuration.getLocales().isEmpty()) {
                chosenLocale = configuration.getLocales().get(0);
            } else {
                chosenLocale = configuration.locale;
            }
            if (chosenLocale == null) {
                language = "zh-CN";
            } else {
                // Only the language code is kept, so en_US reports "en" and zh_TW reports "zh".
                language = chosenLocale.getLanguage();
            }
            // Scales a 16-unit base by the user font scale and rounds up. For example, fontScale
            // 1.15 gives 18.4, which becomes 19.
            final int fontSizeSetting = (int) Math.ceil(configuration.fontScale * 16);

            int screenOrientation = DeviceUtils.getScreenOrientation(activity);
            final JSONObject result = new JSONObject();
            result.put("bundleId", activity.getPackageName());
            result.put("deviceId", new DeviceIdProvider(activity).getDeviceId());
            result.put("brand", brand);
            result.put("model", model);
            result.put("pixelRatio", pixelRatio);
            result.put("language", language);
            result.put("version", version);
            result.put("system", system);
            result.put("platform", platform);
            result.put("fontSizeSetting", fontSizeSetting);
            result.put("SDKVersion", frameworkVersion);
            result.put("runtimeSDKVersion", runtimeSdkVersion);
            result.put("inFinChat", true);

            // Both layouts are always included whatever the current orientation. Each one swaps
            // width and height as needed to describe its own orientation.
            JSONObject landscape = getHorizontalLayout(screenOrientation);
            result.put("horizontal", landscape);
            JSONObject portrait = getVerticalLayout(screenOrientation);
            result.put("vertical", portrait);
            if (appContext.getAppConfig().getDarkMode()) {
                result.put("theme", ThemeUtils.getThemeMode(activity));
            }
            String orientation = getDeviceOrientation(screenOrientation);
            result.put("deviceOrientation", orientation);

            final String appId = appContext.getAppId();
            final boolean enableDebug = DebugHelper.isDebugEnabled(activity, appContext.getFinAppConfig(), appContext.getFinAppInfo());
            result.put("enableDebug", enableDebug);

            FLog.d("SystemInfoHandler", "getSystemInfoSync:" + result);

            return result;
        } catch (JSONException e) {
            FLog.e("SystemInfoHandler", "systemInfo assemble result exception!");
        }
        return null;
    }

    /**
     * Flat system info for the current orientation. It combines identity fields, window and
     * safe-area metrics in dp, tab-bar and navigation-bar heights, theme and debug flag. Only a
     * JSONException is caught here, so other runtime exceptions reach the caller.
     */
    public JSONObject getSystemInfo() {
        try {
            frameworkVersion = appContext.getFrameworkVersion();

            final Configuration configuration = resources.getConfiguration();
            String language = getLocaleName(Locale.getDefault());
            final int fontSizeSetting = (int) Math.ceil(configuration.fontScale * 16);

            final int screenOrientation = DeviceUtils.getScreenOrientation(activity);
            final int realStatusBarHeight = getStatusBarHeightFor(screenOrientation);
            final int tabBarHeight = getTabBarHeight();
            final int realNavBarHeight = getNavBarHeight();
            final JSONObject screenInfo = getScreenInfo(screenOrientation);
            final int screenWidth = screenInfo.optInt("screenWidth");
            final int screenHeight = screenInfo.optInt("screenHeight");
            final int windowWidth = screenInfo.optInt("windowWidth");
            final int windowHeight = screenInfo.optInt("windowHeight");

            JSONObject safeArea = new JSONObject();
            safeArea.put("left", 0);
            safeArea.put("right", screenWidth);
            safeArea.put("top", realStatusBarHeight);
            safeArea.put("bottom", screenHeight);
            safeArea.put("width", screenWidth);
            safeArea.put("height", screenHeight - realStatusBarHeight);

            final JSONObject result = new JSONObject();
            result.put("bundleId", activity.getPackageName());
            result.put("deviceId", new DeviceIdProvider(activity).getDeviceId());
            result.put("brand", brand);
            result.put("model", model);
            result.put("pixelRatio", pixelRatio);
            result.put("language", language);
            result.put("version", version);
            // The same value goes under both version and appVersion, so either key works for
            // callers.
            result.put("appVersion", version);
            result.put("system", system);
            result.put("platform", platform);
            result.put("fontSizeSetting", fontSizeSetting);
            result.put("SDKVersion", frameworkVersion);
            result.put("runtimeSDKVersion", runtimeSdkVersion);
            result.put("inFinChat", true);

            result.put("windowHeight", windowHeight);
            result.put("windowWidth", windowWidth);
            result.put("safeArea", safeArea);
            result.put("screenHeight", screenHeight);
            result.put("screenWidth", screenWidth);
            result.put("tabBarHeight", tabBarHeight);

            // The status-bar value here depends on the resources configuration orientation, not on
            // screenOrientation above. In landscape it reports 0; otherwise it reports the
            // constructor's dp height.
            int orientation = activity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                result.put("statusBarHeight", 0);
            } else {
                result.put("statusBarHeight", statusBarHeight);
            }

            result.put("navBarHeight", realNavBarHeight);

            if (appContext.getAppConfig().getDarkMode()) {
                result.put("theme", ThemeUtils.getThemeMode(activity));
            } else {
                result.put("theme", "undefined");
            }

            String orientation1 = getDeviceOrientation(screenOrientation);
            result.put("deviceOrientation", orientation1);

            final String appId = appContext.getAppId();
            final boolean enableDebug = DebugHelper.isDebugEnabled(activity, appContext.getFinAppConfig(), appContext.getFinAppInfo());
            result.put("enableDebug", enableDebug);

            FLog.d("SystemInfoHandler", "getSystemInfo:" + result);

            return result;
        } catch (JSONException e) {
            FLog.e("SystemInfoHandler", "systemInfo assemble result exception!");
        }
        return null;
    }

    /**
     * getDeviceInfo
     *
     * @return objJson of device info
     */
    public JSONObject getDeviceInfo() {
        // Device hardware summary: the app ABI, the device ABI, identity strings, total memory and
        // CPU type. Any exception returns null with no log.
        try {
            JSONObject objJson = new JSONObject();
            String deviceAbi = DeviceInfoUtils.getDeviceAbi();
            // Converts bytes to whole mebibytes with integer division. For example, 8,000,000,000
            // bytes / 1,048,576 gives 7629.
            long totalMemory = ActivityStackUtils.getMemoryInfo(activity).totalMem / (1024 * 1024);
            String appAbi = ActivityStackUtils.getAbi();

            String cpuType = DeviceInfoUtils.getCpuType();
            // An empty, null or one-character CPU string is replaced with "undefined", so callers
            // get either a value of two or more characters or that marker.
            if (TextUtils.isEmpty(cpuType) || cpuType.length() < 2) {
                cpuType = "undefined";
            }
            objJson.put("abi", appAbi);
            objJson.put("deviceAbi", deviceAbi);
            objJson.put("brand", brand);
            objJson.put("model", model);
            objJson.put("system", system);
            objJson.put("platform", platform);
            objJson.put("memorySize", totalMemory);
            objJson.put("cpuType", cpuType);
            return objJson;
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject getUserAgentInfo() {
        // Delegates to the activity, which supplies the user agent of the current web view.
        return activity.getCurrentWebViewUserAgent();
    }

    /** @return JSON{screenWidth, screenHeight, windowWidth, windowHeight} */
    public JSONObject getScreenInfo(int screenOrientation) {
        // Window width and height in pixels, each divided by density and rounded up. For example,
        // 1080 x 2400 px at 2.75 gives 393 x 873 dp. The screen and window widths are equal; the
        // window height comes from getPageHeight.
        int winWidth = ActivityWindowKt.floatAppScreenWidth(activity);
        int winHeight = ActivityWindowKt.floatAppScreenHeight(activity);
        int winWidthInDp = (int) Math.ceil(winWidth / pixelRatio);
        int winHeightInDp = (int) Math.ceil(winHeight / pixelRatio);
        int pageHeight = getPageHeight(winHeightInDp);
        try {
            JSONObject result = new JSONObject();
            result.put("screenWidth", winWidthInDp)
                    .put("screenHeight", winHeightInDp)
                    .put("windowWidth", winWidthInDp)
                    .put("windowHeight", pageHeight);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a locale to a language string. zh with country CN gives zh_CN, zh with TW gives zh_TW,
     * and zh with any other or empty country gives zh_HK. Other languages give the bare code, such
     * as "en", and a null locale gives zh_CN.
     */
    public final String getLocaleName(Locale defaultLocale) {
        String language = null;

        if (defaultLocale != null) {
            if (defaultLocale.getLanguage().equals("zh")) {
                if (defaultLocale.getCountry().equalsIgnoreCase("CN")) {
                    language = "zh_CN";
                } else if (defaultLocale.getCountry().equalsIgnoreCase("TW")) {
                    language = "zh_TW";
                } else {
                    language = "zh_HK";
                }
            } else {
                language = defaultLocale.getLanguage();
            }
        } else {
            language = "zh_CN";
        }

        return language;
    }

    /**
     * Permission and notification status as strings. Notifications are authorized or denied, six
     * keys are the fixed string "undefined", and camera, fine location, microphone and calendar
     * are checked through putPermissionStatus. Any Throwable returns null.
     */
    public JSONObject getPermissionInfo() {
        try{
            JSONObject objJson = new JSONObject();

            //notificationAuthorized状态
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(activity);
            // Reflects the app-level notification switch from NotificationManagerCompat, not any
            // single channel.
            final boolean isNotificationEnable = managerCompat.areNotificationsEnabled();
            if (isNotificationEnable) {
                objJson.put("notificationAuthorized", "authorized");
            } else {
                objJson.put("notificationAuthorized", "denied");
            }

            // Reported as undefined
            objJson.put("albumAuthorized", "undefined");
            objJson.put("bluetoothAuthorized", "undefined");
            objJson.put("locationReducedAccuracy", "undefined");
            objJson.put("notificationAlertAuthorized", "undefined");
            objJson.put("notificationBadgeAuthorized", "undefined");
            objJson.put("notificationSoundAuthorized", "undefined");
            // cameraAuthorized状态；
            putPermissionStatus("cameraAuthorized", Manifest.permission.CAMERA, objJson);
            // locationAuthorized状态
            putPermissionStatus("locationAuthorized", Manifest.permission.ACCESS_FINE_LOCATION, objJson);
            // microphoneAuthorized状态
            putPermissionStatus("microphoneAuthorized", Manifest.permission.RECORD_AUDIO, objJson);

            // phoneCalendarAuthorized
            putPermissionStatus("phoneCalendarAuthorized", Manifest.permission.READ_CALENDAR, objJson);

            return objJson;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

    }

    /* Maps result keys to the Android permissions they report on */
    public final void initPermissionMap(HashMap<String,String> hash){
        // Keys match those written by putPermissionStatus in getPermissionInfo, so both stay
        // aligned if a permission is added.
        hash.put("cameraAuthorized",Manifest.permission.CAMERA);

        hash.put("locationAuthorized",Manifest.permission.ACCESS_FINE_LOCATION);

        hash.put("microphoneAuthorized",Manifest.permission.RECORD_AUDIO);

        hash.put("phoneCalendarAuthorized",Manifest.permission.READ_CALENDAR);
    }

    /* Puts the grant status of a permission under the given key */
    public final void putPermissionStatus(String keyName, String keyPermission, JSONObject obj) {
        // Checks the grant state for this app's own package. The result covers manifest
        // declaration and runtime grant together, not whether the user has ever been asked.
        final int checkCameraPer = activity.getPackageManager().checkPermission(keyPermission, activity.getPackageName());
        try {
            if (checkCameraPer == PackageManager.PERMISSION_GRANTED) {
                obj.put(keyName,"authorized");
            }else if(checkCameraPer == PackageManager.PERMISSION_DENIED){
                obj.put(keyName,"denied");
            }else{
                obj.put(keyName,"not_determinded");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Describes the layout as if the device were in landscape. When the screen is portrait, width
     * and height are swapped. For example, a portrait 1080 x 2400 px screen at 2.75 gives width
     * ceil(2400/2.75) = 873 and height ceil(1080/2.75) = 393.
     */
    public final JSONObject getHorizontalLayout(int screenOrientation) {
        int rawHeight;
        double widthInDp;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            rawHeight = ActivityWindowKt.floatAppScreenHeight(activity);
            widthInDp = Math.ceil(ActivityWindowKt.floatAppScreenWidth(activity) / pixelRatio);
        } else {
            rawHeight = ActivityWindowKt.floatAppScreenWidth(activity);
            widthInDp = Math.ceil(ActivityWindowKt.floatAppScreenHeight(activity) / pixelRatio);
        }

        int width = (int) widthInDp;
        int height = (int) Math.ceil(rawHeight / pixelRatio);

        // When the current page has a measured root view, its measured height replaces the
        // computed height. This value reflects the page as it is laid out now, whichever
        // orientation this object describes.
        final int windowHeight = getPageHeight(height);

        JSONObject rectJSON = new JSONObject();
        try {
            rectJSON.put("left", 0);
            rectJSON.put("right", width);
            // The safe area always subtracts the constructor status-bar height, even when the
            // swapped layout is landscape.
            rectJSON.put("top", statusBarHeight);
            rectJSON.put("bottom", height);
            rectJSON.put("width", width);
            rectJSON.put("height", height - statusBarHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int navBar= getNavBarHeight();
        JSONObject result = new JSONObject();
        try {
            result.put("windowHeight", windowHeight);
            result.put("windowWidth", width);
            result.put("safeArea", rectJSON);
            result.put("screenHeight", height);
            result.put("screenWidth", width);
            // The tabBarHeight key holds the container's tab-bar info object as returned, not a
            // number.
            result.put("tabBarHeight", getTabBarInfo());
            result.put("statusBarHeight", statusBarHeight);
            result.put("navBarHeight", navBar);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The portrait counterpart of getHorizontalLayout. It swaps dimensions when the screen is
     * landscape, so height is always the longer screen side in dp.
     */
    public final JSONObject getVerticalLayout(int screenOrientation) {
        int rawHeight;
        double widthInDp;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            rawHeight = ActivityWindowKt.floatAppScreenWidth(activity);
            widthInDp = Math.ceil(ActivityWindowKt.floatAppScreenHeight(activity) / pixelRatio);
        } else {
            rawHeight = ActivityWindowKt.floatAppScreenHeight(activity);
            widthInDp = Math.ceil(ActivityWindowKt.floatAppScreenWidth(activity) / pixelRatio);
        }

        int width = (int) widthInDp;
        int height = (int) Math.ceil(rawHeight / pixelRatio);

        final int windowHeight = getPageHeight(height);
        JSONObject rectJSON = new JSONObject();
        try {
            rectJSON.put("left", 0);
            rectJSON.put("right", width);
            rectJSON.put("top", statusBarHeight);
            rectJSON.put("bottom", height);
            rectJSON.put("width", width);
            rectJSON.put("height", height - statusBarHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int navBar = getNavBarHeight();
        JSONObject result = new JSONObject();
        try {
            result.put("windowHeight", windowHeight);
            result.put("windowWidth", width);
            result.put("safeArea", rectJSON);
            result.put("screenHeight", height);
            result.put("screenWidth", width);
            result.put("tabBarHeight", getTabBarInfo());
            result.put("statusBarHeight", statusBarHeight);
            result.put("navBarHeight", navBar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the dp height of the current page's root view when one exists. Otherwise it falls
     * back to the height passed in. A root that has not been measured yet has a measured height of
     * 0, so this returns 0.
     */
    public final int getPageHeight(int orientationHeight) {
        int actualHeight = orientationHeight;
        PageView pv = activity.getCurrentPage();

        if (pv != null) {
            View root = pv.currentPageCore;
            if (root != null) {
                // Pixel height divided by density and rounded up. For example, 2200 px at 2.75
                // gives 800.
                actualHeight = (int) Math.ceil(root.getMeasuredHeight() / pixelRatio);
            }
        }
        return actualHeight;
    }

    /**
     * Delegates to the activity's container for the tab-bar description used in the layout
     * objects.
     */
    public final JSONObject getTabBarInfo(){
        return activity.finAppletContainer.getTabBarInfo();
    }

    /**
     * Returns 0 when the current page uses a custom navigation style. Otherwise, including when no
     * page is showing, it returns the container's navigation-bar height.
     */
    public final int getNavBarHeight(){
        int navBarHeight = 0;
        PageView pv = activity.getCurrentPage();
        if (pv != null) {
            if(!pv.isCurrentDefaultNavigationStyle()){
                navBarHeight = 0;
            }else{
                navBarHeight = activity.finAppletContainer.getNavigationBarHeight();
            }
        }else{
            navBarHeight = activity.finAppletContainer.getNavigationBarHeight();
        }
        return navBarHeight;
    }

    /**
     * Tab-bar height converted to dp, rounded up. It is 0 when no page is showing, for example 0 /
     * 2.75 = 0.
     */
    public final int getTabBarHeight() {
        return (int) Math.ceil(getTabbarHeightPx() / pixelRatio);
    }


    /**
     * Location counts as enabled if either the GPS or the network provider is on. A missing
     * location service makes the provider check throw.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGps || isNetwork) {
            return true;
        }

        return false;
    }

    /**
     * Only ORIENTATION_LANDSCAPE maps to landscape. Portrait, square and undefined all report
     * portrait.
     */
    public final String getDeviceOrientation(int screenOrientation) {
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
           return "landscape";
        } else{
            return "portrait";
        }
    }
    /**
     * Status-bar height for an orientation. It is 0 in landscape and 0 when the current page uses
     * a custom navigation style. Otherwise, including when no page is showing, it is the
     * constructor's dp value.
     */
    public final int getStatusBarHeightFor(int screenOrientation) {
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        }

        PageView currentPage = activity.getCurrentPage();
        if (currentPage == null) {
            return statusBarHeight;
        }

        if (!currentPage.isCurrentDefaultNavigationStyle()) {
            return 0;
        } else {
            return statusBarHeight;
        }
    }
}
