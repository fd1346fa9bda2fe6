/*
 * Keeps a cache of saved connection targets in memory and in SharedPreferences. userPhoneInfoMap
 * maps an address key of the form ip;port;boxId to a user phone id, and is persisted as a JSON
 * array of address/userPhoneId objects under KEY_SP_NAME. init sets preferences, drops the data
 * held under the old key, reloads the map from the JSON and then starts CacheUtils; until
 * preferences is set, the persisting and clearing methods write nothing to storage. The lookup
 * methods scan the map's values for a user id and split the matching key at semicolons, and
 * addUserPhoneInfo replaces any existing entry for the same user id before saving.
 */
package com.zallevan.client.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.LogHelper;
import util.StringHelper;

import app.license.CacheUtils;
import app.license.PlayerLicenseCache;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpUtils {

    /**
     * Key is the address string, value the user id; if loaded data holds one user id under two
     * keys, lookups return whichever entry HashMap iteration reaches first.
     */
    public static Map<String, String> userPhoneInfoMap = new HashMap<>();
    /**
     * Set on first use by getPreferences and then reused; while it is null, persistUserPhoneInfo
     * and clearUserPhoneCache change nothing in storage.
     */
    public static SharedPreferences preferences = null;
    public static String KEY_SP_NAME_OLD = "user_phone_info";
    public static String KEY_SP_NAME = "user_phone_info_v1";


    /**
     * 每次读一次配置
     */
    public static void init(Context context) {
        // Clearing first means a second init reloads from storage instead of merging into entries
        // already in memory.
        userPhoneInfoMap.clear();
        preferences = getPreferences(context);
        try {
            String oldData = preferences.getString(KEY_SP_NAME_OLD, "");
            // Any non-empty value under the old key destroys the player license cache and then
            // deletes that key, so this step runs once per stored old value.
            if (!TextUtils.isEmpty(oldData)) { // 老版本数据
                LogHelper.info("spUtils", " It is old version data ");
                PlayerLicenseCache.getInstance().destroy();
                LogHelper.info("spUtils", " del KEY_SP_NAME_OLD ");
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove(KEY_SP_NAME_OLD);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read outside the migration's try, so loading still runs if the migration step throws.
        String jsonStr = preferences.getString(KEY_SP_NAME, "");
        LogHelper.info("spUtils", "init " + jsonStr);
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                parseUserPhoneInfo(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        logUserPhoneInfo();
        LogHelper.info("spUtils", "init end ");

        // Started last, after the map is loaded and logged, and run even when no saved data
        // exists.
        CacheUtils.getInstance().init(context);
    }

    /**
     * 启动的时候解析
     */
    public static boolean parseUserPhoneInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return false;
        }
        try {
            JSONArray jsonArray = new JSONArray(info);
            boolean isOldVersionData = false;
            // Entries are added as they are read, so those before an old-format entry are already
            // in the map when the loop breaks; clearUserPhoneCache below then removes them.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                if (o == null) {
                    continue;
                }
                String address = o.optString("address");
                String userPhoneId = o.optString("userPhoneId");

                //老数据
                if (!TextUtils.isEmpty(address)) {
                    // Fewer than three parts marks old format: "host;8000;b7" has 3 and passes,
                    // while "host;8000" has 2, and so does "host;8000;" because this split drops
                    // trailing empty strings.
                    int len = address.split(";").length;
                    LogHelper.info("spUtils", "srcIpPort len " + len);
                    if (len < 3) {
                        isOldVersionData = true;
                        break;
                    }
                }
                // An empty address skips the format check and is stored under the empty key;
                // persistUserPhoneInfo leaves such entries out because it needs a non-empty key.
                userPhoneInfoMap.put(address, userPhoneId);
            }

            LogHelper.info("spUtils", "readLocalData isOldVersionData " + isOldVersionData);
            //判断版本数据是否过低
            if (isOldVersionData) {
                // Wipes both the map and the stored JSON, so one outdated entry discards every
                // saved target.
                clearUserPhoneCache();
                return false;
            }
        } catch (JSONException e) {
            // Only logged; entries parsed before the failing element stay in the map.
            e.printStackTrace();
        }
        return false;
    }


    public static SharedPreferences getPreferences(Context context) {
        try {
            if (preferences == null) {
                // The file is named after the package; the result is cached in the static field,
                // so later calls with another Context return the same preferences.
                preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return preferences;
    }

    public static void logUserPhoneInfo() {

        for (Map.Entry<String, String> entry : userPhoneInfoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            LogHelper.info("spUtils", "print  key " + key + ", value " + value);
        }
    }

    public static String getBoxId(String userId) {
        String ipPort;
        //根据UserId 获取 IP:PORT
        for (Map.Entry<String, String> entry : userPhoneInfoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Returns at the first key whose value equals userId; when several match, HashMap
            // iteration order decides which one wins.
            if (!TextUtils.isEmpty(value) && value.equals(userId)) {
                ipPort = key;
                if (!TextUtils.isEmpty(ipPort)) {
                    String[] split = ipPort.split(";", -1);
                    // Index 2 is the boxId in "host;8000;b7". The negative limit keeps trailing
                    // empty strings, so a key stored with an empty boxId still has three parts.
                    return split[2];
                }
            }
        }
        return "";
    }

    public static String getIP(String userId) {
        String ipPort;
        //根据UserId 获取 IP:PORT
        for (Map.Entry<String, String> entry : userPhoneInfoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value) && value.equals(userId)) {
                ipPort = key;
                if (!TextUtils.isEmpty(ipPort)) {
                    // This split drops trailing empty strings, which does not affect index 0:
                    // "host;8000;b7" gives "host".
                    String[] split = ipPort.split(";");
                    return split[0];
                }
            }
        }
        return "";
    }


    public static String getPort(String userId) {
        String ipPort;
        //根据UserId 获取 IP:PORT
        for (Map.Entry<String, String> entry : userPhoneInfoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value) && value.equals(userId)) {
                ipPort = key;
                if (!TextUtils.isEmpty(ipPort)) {
                    String[] split = ipPort.split(";");
                    // Index 1 is the port text, "8000" for "host;8000;b7".
                    return split[1];
                }
            }
        }
        return "";
    }

    public static boolean isExistUserId(String userId) {
        for (Map.Entry<String, String> entry : userPhoneInfoMap.entrySet()) {
            String value = entry.getValue();

            if (!TextUtils.isEmpty(value) && value.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExistIpPort(String ipPort) {
        // Tests the full ip;port;boxId key, so the same ip and port with a different boxId is not
        // found.
        return userPhoneInfoMap.containsKey(ipPort);

    }

    public static void addUserPhoneInfo(String userId,
                                        String ip,
                                        int port,
                                        String boxId) {

        // Rejects an empty user id, an empty ip and port 0; boxId is not checked, so a null boxId
        // becomes the text "null" in the key.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(ip) || 0 == port) {
            return;
        }
        // Removing the user's previous key first keeps one key per user id on this path; an
        // existing key with the same address but another user is simply overwritten by put.
        if (isExistUserId(userId)) {
            String address = getAddressByUserId(userId);
            if (!TextUtils.isEmpty(address)) {
                userPhoneInfoMap.remove(address);
            }
        }
        userPhoneInfoMap.put(ip + ";" + port + ";" + boxId, userId);
        // Every add is saved at once; commit writes synchronously.
        persistUserPhoneInfo();
        logUserPhoneInfo();
    }

    public static void persistUserPhoneInfo() {

        // Nothing is written while the map is empty; clearUserPhoneCache writes the empty value to
        // storage itself.
        if (userPhoneInfoMap.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (Map.Entry<String, String> entry : userPhoneInfoMap.entrySet()) {
                try {
                    JSONObject o = new JSONObject();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        o.put("address", key);
                        o.put("userPhoneId", value);
                        jsonArray.put(o);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            LogHelper.info("spUtils", "saveToSpData  jsonArray  " + jsonArray.toString());
            // Only a null preferences, meaning neither init nor getPreferences has run, stops this
            // write.
            if (preferences != null && !TextUtils.isEmpty(jsonArray.toString())) {
                preferences.edit().putString(KEY_SP_NAME, jsonArray.toString()).commit();
            }
        }
    }

    public static String getAddressByUserId(String userId) {

        if (TextUtils.isEmpty(userId)) {
            return "";
        }

        for (Map.Entry<String, String> entry : userPhoneInfoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value) && value.equals(userId)) {
                return key;
            }
        }
        return "";
    }

    /**
     * 退出
     */
    public static void exit() {
        LogHelper.info("spUtils", " exit");
        // addUserPhoneInfo already saves each change, so this extra save only matters when the map
        // was changed directly through getUserPhoneInfoMap.
        persistUserPhoneInfo();
    }


    public static void clearUserPhoneCache() {
        // Empties the same map instance that getUserPhoneInfoMap hands out, and stores an empty
        // string instead of removing the key; init treats both cases alike because it skips empty
        // JSON.
        getUserPhoneInfoMap().clear();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(KEY_SP_NAME, "");
            edit.commit();
        }
        LogHelper.info("spUtils", "clearUserPhoneCache");
    }

    public static Map<String, String> getUserPhoneInfoMap() {
        // Returns the live map, so callers' changes affect the lookups and what
        // persistUserPhoneInfo saves.
        return userPhoneInfoMap;
    }

    public static String decodeString(byte[] bytes) {
        return StringHelper.decodeBytes(bytes);
    }
}
