package com.syvonix.lib.applet.config;

import android.content.Context;
import android.text.TextUtils;

import com.syvonix.lib.applet.model.TabItemInfo;
import com.syvonix.lib.applet.utils.StorageUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The configuration of a running applet: its app config (pages, entry page, window and tab bar
 * settings, preload rules, in the app-config.json layout of applet packages: "global.window",
 * "page.<path>.window", "tabBar", "pages", "entryPagePath", "preloadRule") and where its files are
 * ("finfile://" urls: tmp_ files in the temp dir, store_ files in the store dir, usr/ in the
 * user data dir).
 */
public class AppConfig {

    public static final String FIN_FILE_PREFIX = "finfile://";
    public static final String TEMP_PREFIX = "tmp_";
    public static final String STORE_PREFIX = "store_";
    public static final String USER_DATA_PREFIX = "usr/";

    /** Told once the app config has been read. */
    public interface OnInitializeCallback {
        void onInitialize(AppConfig config);
    }

    /** Sub-packages to download ahead when a page opens (app config "preloadRule"). */
    public static class PreloadRuleItem {
        /**
         * Taken from the rule's "network" value, "wifi" when the rule has none.
         */
        public final String network;
        /**
         * Never null when built by getPreloadRuleItem; empty when the rule lists no packages.
         */
        public final List<String> packages;

        public PreloadRuleItem(String network, List<String> packages) {
            this.network = network;
            this.packages = packages;
        }
    }

    private final String appId;
    private final String storeName;
    private final String frameworkVersion;
    /**
     * When empty, appDataDir leaves out the per-user folder level, so all users share one temp,
     * store and usr folder.
     */
    private final String userId;

    public String appTitle;
    public String appAvatar;
    public String apiServer;
    public List<String> domains;
    public String watermarkExtra;
    public boolean enableWatermark;
    public boolean enableScreenShot = true;
    private boolean showBackToHomePage;

    /**
     * Replaced as a whole by initConfig, never merged; the empty starting object lets getters run
     * before initialization without a null check.
     */
    private JSONObject config = new JSONObject();
    private boolean initialized;
    /**
     * Emptied as soon as initConfig runs them, so each callback runs once.
     */
    private final List<OnInitializeCallback> initializeCallbacks = new ArrayList<>();

    public AppConfig(String appId, String storeName, String frameworkVersion, String userId) {
        this.appId = appId;
        this.storeName = storeName;
        this.frameworkVersion = frameworkVersion;
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    // ---- app config ----

    /**
     * Reads the app config: the json the service layer hands over, or the app-config.json of the
     * extracted applet when it hands none.
     */
    public synchronized void initConfig(Context context, String configJson) {
        // An empty or null json falls back to app-config.json in the extracted applet; a missing
        // or unreadable file leaves text null.
        String text = configJson;
        if (TextUtils.isEmpty(text)) {
            File file = getMiniAppSourcePendingFile(context, "app-config.json");
            if (file.exists()) {
                try {
                    text = new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
                } catch (Exception e) {
                    text = null;
                }
            }
        }
        // Missing or unparsable text gives an empty config instead of an exception, so initialized
        // still becomes true and waiting callbacks still run.
        try {
            config = TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text);
        } catch (Exception e) {
            config = new JSONObject();
        }
        initialized = true;
        // Copied and cleared before the loop, so a second initConfig call finds nothing queued and
        // does not rerun callbacks; they run on the caller's thread while the lock is held.
        List<OnInitializeCallback> callbacks = new ArrayList<>(initializeCallbacks);
        initializeCallbacks.clear();
        for (OnInitializeCallback callback : callbacks) {
            callback.onInitialize(this);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Runs the callback once the config is read, at once when it already is. */
    public synchronized void addOnInitializeCallback(OnInitializeCallback callback) {
        // Both methods lock this object, so a callback is either queued before initConfig takes
        // the list or sees initialized true and runs here; none is missed.
        if (initialized) {
            callback.onInitialize(this);
        } else {
            initializeCallbacks.add(callback);
        }
    }

    /** "pages/a/b.html" for "/pages/a/b?x=1" (the query kept unless removeQuery). */
    public String getPath(String url, boolean removeQuery) {
        if (url == null) {
            return "";
        }
        // Example "/pages/a/b?x=1": one leading slash is dropped, q is 9, query is "?x=1", path
        // "pages/a/b" becomes "pages/a/b.html", and the result is "pages/a/b.html?x=1", or without
        // the query when removeQuery.
        String path = url.startsWith("/") ? url.substring(1) : url;
        String query = "";
        int q = path.indexOf('?');
        if (q >= 0) {
            query = path.substring(q);
            path = path.substring(0, q);
        }
        // An empty path gets no ".html", so "" stays "" and "?x=1" stays "?x=1".
        if (!path.isEmpty() && !path.endsWith(".html")) {
            path = path + ".html";
        }
        return removeQuery ? path : path + query;
    }

    /** The page the applet opens on: the entry page, or the first page. */
    public String getRootPath() {
        // optString gives "" for a missing key, so the first entry of "pages" is used; with
        // neither, the root path is "".
        String entry = config.optString("entryPagePath");
        if (TextUtils.isEmpty(entry)) {
            JSONArray pages = config.optJSONArray("pages");
            entry = pages != null && pages.length() > 0 ? pages.optString(0) : "";
        }
        return getPath(entry, true);
    }

    public boolean isRootPath(String url) {
        // Both sides are normalized, so "/pages/index?x=1" matches a root of "pages/index.html".
        return getPath(url, true).equals(getRootPath());
    }

    /** Plugin pages ("plugin://<name>/<page>") live under "__plugin__/<name>/". */
    public String replacePluginUrl(String url) {
        if (url != null && url.startsWith("plugin://")) {
            return "__plugin__/" + url.substring("plugin://".length());
        }
        return url == null ? "" : url;
    }

    public boolean getShowBackToHomePage() {
        return showBackToHomePage;
    }

    public void setShowBackToHomePage(boolean show) {
        this.showBackToHomePage = show;
    }

    public boolean getDarkMode() {
        return config.optBoolean("darkmode", false);
    }

    private JSONObject tabBar() {
        // A missing "tabBar" becomes an empty object, so every tab getter falls back to its
        // default.
        JSONObject tabBar = config.optJSONObject("tabBar");
        return tabBar == null ? new JSONObject() : tabBar;
    }

    /** A tabBar style value ("color", "selectedColor", "backgroundColor", "borderStyle"). */
    public String getTabBarStyle(String key, String defaultValue) {
        String value = tabBar().optString(key);
        // A key that is absent or set to "" both give the default.
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public boolean isTopTabBar() {
        return "top".equals(tabBar().optString("position"));
    }

    public boolean isCustomTabBar() {
        return tabBar().optBoolean("custom", false);
    }

    public List<TabItemInfo> getTabItemList() {
        JSONArray list = tabBar().optJSONArray("list");
        if (list == null) {
            return Collections.emptyList();
        }
        List<TabItemInfo> items = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Entries that are not objects are skipped rather than failing the whole list.
            if (item == null) {
                continue;
            }
            // pagePath is normalized with getPath so isTabPage compares like with like.
            items.add(new TabItemInfo(getPath(item.optString("pagePath"), true), item.optString("text"),
                    item.optString("iconPath"), item.optString("selectedIconPath")));
        }
        return items;
    }

    public boolean isTabPage(String path) {
        String page = getPath(path, true);
        // The list is rebuilt from the json on each call.
        for (TabItemInfo item : getTabItemList()) {
            if (page.equals(item.pagePath)) {
                return true;
            }
        }
        return false;
    }

    public PreloadRuleItem getPreloadRuleItem(String pageName) {
        JSONObject rules = config.optJSONObject("preloadRule");
        if (rules == null || pageName == null) {
            return null;
        }
        // The exact key is tried first, then the normalized path with ".html" removed, so
        // "/pages/a?x=1" also finds a rule keyed "pages/a".
        JSONObject rule = rules.optJSONObject(pageName);
        if (rule == null) {
            rule = rules.optJSONObject(getPath(pageName, true).replace(".html", ""));
        }
        if (rule == null) {
            return null;
        }
        List<String> packages = new ArrayList<>();
        JSONArray array = rule.optJSONArray("packages");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                packages.add(array.optString(i));
            }
        }
        return new PreloadRuleItem(rule.optString("network", "wifi"), packages);
    }

    /** A window setting of a page, else of the whole applet. */
    private String windowValue(String url, String key, String defaultValue) {
        // Page settings are keyed by the normalized path, e.g. "page" -> "pages/a.html" ->
        // "window".
        JSONObject page = config.optJSONObject("page");
        JSONObject pageConfig = page == null ? null : page.optJSONObject(getPath(url, true));
        JSONObject pageWindow = pageConfig == null ? null : pageConfig.optJSONObject("window");
        // has(key) lets a page override a global value even with "false" or ""; a non-string value
        // is turned into its string form.
        if (pageWindow != null && pageWindow.has(key)) {
            return pageWindow.optString(key, defaultValue);
        }
        JSONObject global = config.optJSONObject("global");
        // When "global" exists its "window" is used and a top-level "window" is ignored; only
        // without "global" is the top-level "window" read.
        JSONObject window = global == null ? config.optJSONObject("window") : global.optJSONObject("window");
        if (window != null && window.has(key)) {
            return window.optString(key, defaultValue);
        }
        return defaultValue;
    }

    public String getNavigationBarTitleText(String url) {
        return windowValue(url, "navigationBarTitleText", "");
    }

    public String getNavigationBarTextStyle(Context context, String url) {
        return windowValue(url, "navigationBarTextStyle", "white");
    }

    public String getNavigationBarBackgroundColor(Context context, String url) {
        return windowValue(url, "navigationBarBackgroundColor", "#000000");
    }

    public String getBackgroundColor(Context context, String url) {
        return windowValue(url, "backgroundColor", "#ffffff");
    }

    public String getBackgroundTextStyle(Context context, String url) {
        return windowValue(url, "backgroundTextStyle", "dark");
    }

    /** "default" or "custom" (the page draws its own navigation bar). */
    public String getNavigationStyle(String url) {
        return windowValue(url, "navigationStyle", "default");
    }

    /** "portrait", "landscape" or "auto". */
    public String getPageOrientation(String url) {
        return windowValue(url, "pageOrientation", "portrait");
    }

    public boolean isDisableScroll(String url) {
        // Only "true", in any case, gives true; a json true comes back as the string "true".
        return Boolean.parseBoolean(windowValue(url, "disableScroll", "false"));
    }

    public boolean isEnableHomeButton(String url) {
        // Inverted: the button is enabled unless the window sets navigationBarHideHomeButton.
        return !Boolean.parseBoolean(windowValue(url, "navigationBarHideHomeButton", "false"));
    }

    public boolean isNavigationBarTitleFixed(String url) {
        return Boolean.parseBoolean(windowValue(url, "navigationBarTitleFixed", "false"));
    }

    public boolean isHideNavigationBarMoreButton(String url) {
        return Boolean.parseBoolean(windowValue(url, "navigationBarHideMoreButton", "false"));
    }

    public boolean isHideNavigationBarMoreButton() {
        // Uses the settings of the applet's root page.
        return isHideNavigationBarMoreButton(getRootPath());
    }

    public boolean isHideNavigationBarCloseButton(String url) {
        return Boolean.parseBoolean(windowValue(url, "navigationBarHideCloseButton", "false"));
    }

    public boolean isHideNavigationBarCloseButton() {
        return isHideNavigationBarCloseButton(getRootPath());
    }

    // ---- files ----

    private static String withSeparator(File dir) {
        // Every folder getter creates its folder as a side effect and returns it with a trailing
        // separator, so callers can append a name directly, as insideDir does.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The folder of the extracted applet. */
    public String getMiniAppSourcePath(Context context) {
        return withSeparator(StorageUtil.getMiniAppSourcePath(context, storeName, frameworkVersion, appId));
    }

    private File appDataDir(Context context, String kind) {
        // Layout: <files dir>/<storage dir name>/appdata/<appId>/<kind>, plus /<userId> when one
        // is set.
        File base = new File(new File(context.getFilesDir(), StorageUtil.getStorageDirName()), "appdata");
        File dir = new File(new File(base, appId == null ? "" : appId), kind);
        return TextUtils.isEmpty(userId) ? dir : new File(dir, userId);
    }

    /** Temporary files of the applet ("finfile://tmp_..."), per user. */
    public String getMiniAppTempPathWithUserId(Context context) {
        return withSeparator(appDataDir(context, "temp"));
    }

    /** Saved files of the applet ("finfile://store_..."). */
    public String getMiniAppStorePath(Context context) {
        return withSeparator(appDataDir(context, "store"));
    }

    /** The user data folder of the applet ("finfile://usr/..."). */
    public String getMiniAppUserDataPath(Context context) {
        return withSeparator(appDataDir(context, "usr"));
    }

    public File getMiniAppSourcePendingFile(Context context, String path) {
        // Only one leading slash is dropped, making the path relative to the extracted applet
        // folder.
        String relative = path == null ? "" : (path.startsWith("/") ? path.substring(1) : path);
        return new File(getMiniAppSourcePath(context), relative);
    }

    public File getMiniAppTempPendingFile(Context context, String name) {
        return new File(getMiniAppTempPathWithUserId(context), name == null ? "" : name);
    }

    /** The file a "finfile://" url names, or null for any other url or one leaving its folder. */
    public String getFinFileAbsolutePath(Context context, String url) {
        if (url == null || !url.startsWith(FIN_FILE_PREFIX)) {
            return null;
        }
        String name = url.substring(FIN_FILE_PREFIX.length());
        if (name.startsWith(USER_DATA_PREFIX)) {
            return insideDir(getMiniAppUserDataPath(context), name.substring(USER_DATA_PREFIX.length()));
        }
        if (name.startsWith(STORE_PREFIX)) {
            return insideDir(getMiniAppStorePath(context), name);
        }
        return insideDir(getMiniAppTempPathWithUserId(context), name);
    }

    /** dir + name when that file lies within dir, else null. */
    private static String insideDir(String dir, String name) {
        try {
            // Canonical paths resolve ".." and symbolic links, so "usr/../../x" lands outside the
            // base and gives null.
            String base = new File(dir).getCanonicalPath();
            String path = new File(dir + name).getCanonicalPath();
            // The separator after base keeps a sibling such as ".../store2" from passing as inside
            // ".../store"; the returned path is the joined, non-canonical one.
            return path.equals(base) || path.startsWith(base + File.separator) ? dir + name : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The file of a "finfile://usr/" url, or null. */
    public String getUserDataFileAbsolutePath(Context context, String url) {
        if (url == null || !url.startsWith(FIN_FILE_PREFIX + USER_DATA_PREFIX)) {
            return null;
        }
        return getFinFileAbsolutePath(context, url);
    }

    /** The file of a "finfile://" url, or of a path inside the applet's package. */
    public String getLocalFileAbsolutePath(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(FIN_FILE_PREFIX)) {
            return getFinFileAbsolutePath(context, path);
        }
        // The scheme is stripped and the rest is returned unchanged.
        if (path.startsWith("file://")) {
            return path.substring("file://".length());
        }
        // A path already under the app's files dir is taken as an absolute path and returned as
        // is.
        if (path.startsWith(context.getFilesDir().getAbsolutePath())) {
            return path;
        }
        // Any other path is read as relative to the extracted applet package.
        return getMiniAppSourcePendingFile(context, path).getAbsolutePath();
    }

    public File getLocalFile(Context context, String path) {
        String absolute = getLocalFileAbsolutePath(context, path);
        // Null from the path lookup gives a null File rather than a File of "null".
        return absolute == null ? null : new File(absolute);
    }

    /** game.json of a mini game. */
    public File getGameJsonFile(Context context) {
        return getMiniAppSourcePendingFile(context, "game.json");
    }

    /** game.js, the entry of a mini game. */
    public File getGameJsFile(Context context) {
        return getMiniAppSourcePendingFile(context, "game.js");
    }

    /** The page of the framework that hosts a mini game. */
    public File getFrameworkGameFrameHtml(Context context) {
        // Read from the framework folder for this store and framework version, not from the
        // applet's own folder.
        return new File(StorageUtil.getFrameworkDir(context, storeName, frameworkVersion), "game-frame.html");
    }
}
