/*
 * Keeps per-user license Bundles keyed by userPhoneId in two static maps and persists diskCache as
 * encrypted JSON under "playerLicCache" in SharedPreferences. initCache must run first: it sets
 * the static preferences field and loads both maps, and until then every write is skipped.
 * cacheLicense and removeLicense change both maps and rewrite the stored entry, while
 * updateUserLicense replaces only the memoryCache entry. getLicense reads both maps and takes
 * address and port from the diskCache copy; hasValidLicense reads only memoryCache.
 */
package app.license;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.player.RtsaStreamHelper;

import app.trace.TokenCacheReporter;
import util.AppLogger;
import app.util.CryptoUtil;
import util.StringHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerLicenseCache {
    /**
     * 内存缓存用户的playload
     */
    public static Map<String, Bundle> memoryCache = new ConcurrentHashMap<>();
    /**
     * 硬盘缓存用户的playload
     */
    public static Map<String, Bundle> diskCache = new ConcurrentHashMap<>();
    /**
     * 缓存的数据成员数
     */
    public static int cacheSize = memoryCache.size();

    // 密钥字节（占位）
    public static final byte[] keyBytes = new byte[32];

    /**
     * Encrypts the stored entry in writeToPreferences and decrypts it in loadFromPreferences, so
     * both must see the same value.
     */
    public static String cipherKey = StringHelper.decodeBytes(keyBytes);

    public static final class PlayerLicenseCacheHolder {
        public static final PlayerLicenseCache instance = new PlayerLicenseCache();

        public static PlayerLicenseCache getInstance() {
            return instance;
        }
    }

    public static PlayerLicenseCache getInstance() {
        return PlayerLicenseCacheHolder.getInstance();
    }

    /**
     * 缓存PlayLoad到Map
     */
    public synchronized void cacheLicense(String userPhoneId, Bundle info) {
        // info must not be null, because its hashCode and keySet are logged before the key is
        // checked.
        AppLogger.info("PlayerLicenseCache", "---> pushLicense userIphoneId = "
                + userPhoneId + ", Bundle obj = " + info.hashCode()+ ", " +  info.keySet());
        if (!TextUtils.isEmpty(userPhoneId)) {
            // A copy is stored so later changes to the caller's Bundle do not reach the cache; one
            // copy goes into both maps, so both share an object until updateUserLicense replaces
            // the memory entry.
            Bundle bundle = new Bundle();
            bundle.putAll(info);
            PlayerLicenseCache.memoryCache.put(userPhoneId, bundle);
            PlayerLicenseCache.diskCache.put(userPhoneId, bundle);
            // Rewrites the whole stored entry from diskCache on every add.
            writeToPreferences();
        }
        logCacheContents();
    }

    /*
        License 数据以SharedPreference 的形式存储在本地
     */
    public static SharedPreferences preferences;

    /**
     * Created once, named after the package in private mode, and kept in the static field that
     * writeToPreferences and clearAll read.
     */
    public final SharedPreferences getPreferences(Context context) {
        try {
            if (null == preferences) {
                preferences = context.getSharedPreferences(context.getPackageName(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return preferences;
    }

    /**
     * Copies oldBundle's "userId" into newBundle, changing the caller's object, then stores a copy
     * under oldBundle's "userPhoneId", or "userId" when that is empty, only if the key is already
     * in memoryCache. diskCache and the stored entry keep the old Bundle, so getLicense then sees
     * two different objects.
     */
    public synchronized void updateUserLicense(Bundle oldBundle, Bundle newBundle) {
        newBundle.putString("userId", oldBundle.getString("userId"));
        AppLogger.info("PlayerLicenseCache", "---> updateUserLicense  srcBundle obj = "
                + oldBundle.hashCode() + ", srcBundle = "+ oldBundle.keySet());
        AppLogger.info("PlayerLicenseCache", "---> updateUserLicense newBundle obj = "
                + newBundle.hashCode() +   ", newBundle = " + newBundle.keySet());
        String userKey = oldBundle.getString("userPhoneId");
        if (TextUtils.isEmpty(userKey)) {
            userKey = oldBundle.getString("userId");
        }
        if (!TextUtils.isEmpty(userKey)) {
            if (memoryCache.containsKey(userKey)) {
                AppLogger.info("PlayerLicenseCache", "---> updateUserLicense " + userKey);
                Bundle bundle = new Bundle();
                bundle.putAll(newBundle);
                memoryCache.put(userKey, bundle);
            }
        }
    }

    /**
     * True only when the first address is non-empty, both addresses are equal and the ports match;
     * a missing "aport" reads as 0, so "host":80 against "host":81 gives false.
     */
    public final boolean isSameAddress(Bundle bundle1, Bundle bundle2) {
        String address1 = bundle1.getString("address");
        int port1 = bundle1.getInt("aport");
        String address2 = bundle2.getString("address");
        int port2 = bundle2.getInt("aport");
        return !android.text.TextUtils.isEmpty(address1) && address1.equals(address2) && port1 == port2;
    }

    /**
     * 将磁盘缓存中的License数据加密后存放到Preferences
     */
    public final void writeToPreferences() {
        // With diskCache empty nothing is written and the earlier stored entry stays as it was.
        if (diskCache.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (Map.Entry<String, Bundle> entry : diskCache.entrySet()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String userPhoneId = entry.getKey();
                    Bundle bundle = entry.getValue();

                    if (!TextUtils.isEmpty(userPhoneId) && bundle != null) {
                        // 转换Bundle->Json
                        jsonObject.put("userPhoneId", userPhoneId);
                        // Items use "licenseData", the key loadFromPreferences reads back, not the
                        // "payloadData" key of CacheUtils.saveCache.
                        jsonObject.putOpt("licenseData", CacheUtils.bundleToJson(bundle));
                        jsonArray.put(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String jsonString = jsonArray.toString();
            AppLogger.info("PlayerLicenseCache", "writeDataToSp ===>   " + jsonArray.length());
            //加密写入数据，decode读数据

            String encode = CryptoUtil.encrypt(cipherKey, jsonString);
            AppLogger.info("PlayerLicenseCache", "writeDataToSp encode " + encode);

            // Skipped until initCache has set preferences.
            if (preferences != null && !TextUtils.isEmpty(encode)) {
                preferences.edit().putString("playerLicCache", encode).commit();
            }
        }
    }

    /**
     * Each Bundle's hashCode is logged, which shows whether both maps hold the same object for a
     * key.
     */
    public final void logCacheContents() {
        // 内存缓存( ConcurrentHashMap )
        for (Map.Entry<String, Bundle> entry : memoryCache.entrySet()) {
            String userKey = entry.getKey();
            Bundle obj = entry.getValue();
            AppLogger.info("PlayerLicenseCache", "mCacheList ===> print key "
                    + userKey + ", Bundle obj = " + obj.hashCode() +  ", value " + obj.keySet());
        }

        // 本地磁盘缓存( SharedPreferences )
        for (Map.Entry<String, Bundle> entry : diskCache.entrySet()) {
            String userKey = entry.getKey();
            Bundle obj = entry.getValue();
            AppLogger.info("PlayerLicenseCache", "mDiskCacheData ===> print key "
                    + userKey + ", Bundle obj = " + obj.hashCode() + ", value " + obj.keySet());
        }
    }

    /**
     * Clears both maps first, so only what was last written under "playerLicCache" remains; an
     * exception while loading is logged and can leave the maps partly filled.
     */
    public void initCache(Context app) {
        if (memoryCache != null) {
            memoryCache.clear();
        }
        if (diskCache != null) {
            diskCache.clear();
        }
        SharedPreferences preferences = this.getPreferences(app);
        String data = preferences.getString("playerLicCache", "");
        AppLogger.info("PlayerLicenseCache", "=======> init " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                loadFromPreferences(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logCacheContents();
        AppLogger.info("PlayerLicenseCache", "=======> init end ");
    }

    /**
     * Each item's "licenseData" Bundle goes into both maps as one shared object. Only
     * JSONException is caught here; others, such as the NullPointerException from an item without
     * "licenseData", reach the caller.
     */
    public final boolean loadFromPreferences(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            // 解密缓存文件，读取License数据
            String decode = CryptoUtil.decrypt(cipherKey, data);
            AppLogger.info("PlayerLicenseCache", "readLocalData");
            JSONArray jsonArray = new JSONArray(decode);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                if (item != null) {
                    String userPhoneId = item.optString("userPhoneId");
                    JSONObject session = item.optJSONObject("licenseData");
                    Bundle sessionBundle = CacheUtils.jsonToBundle(session);
                    memoryCache.put(userPhoneId, sessionBundle);
                    diskCache.put(userPhoneId, sessionBundle);
                }
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes diskCache once more before releasing the RtsaStreamHelper singleton.
     */
    public void destroy() {
        AppLogger.info("PlayerLicenseCache", "==== Begin fini ===== ");
        // 再write一次
        writeToPreferences();
        RtsaStreamHelper.getInstance().release();
        AppLogger.info("PlayerLicenseCache", "==== End fini ===== ");
    }

    /**
     * 从APP缓存中获取Bundle / 允许连接前对数据一致性的验证
     */
    public final Bundle getLicense(String userPhoneId) {
        // Both maps must hold the key, otherwise null is returned.
        Bundle bundle = memoryCache.get(userPhoneId);
        Bundle sharedBundle = diskCache.get(userPhoneId);
        if (bundle != null && sharedBundle != null) {
            // The Bundle must itself carry a "userPhoneId" equal to the lookup key; one cached
            // without that field is reported and refused.
            String bundleUserId = bundle.getString("userPhoneId");
            if (!android.text.TextUtils.equals(userPhoneId, bundleUserId)) {
                AppLogger.info("PlayerLicenseCache", "getBundleFromCache NOT match userPhoneId return null ");
                TokenCacheReporter.getInstance().reportTokenCache(bundle, "getBundleFromCache NOT-Match " + userPhoneId, "");
                return null;
            }
            // 根据sharedBundle 更新地址和端口
            if (!isSameAddress(bundle, sharedBundle)) {
                // Update correct server address and port to bundle .
                bundle.putString("address", sharedBundle.getString("address"));
                // The memoryCache Bundle is changed in place, so later calls already get the
                // corrected address and port.
                bundle.putInt("aport", sharedBundle.getInt("aport"));
                TokenCacheReporter.getInstance().reportTokenCache(bundle, "getBundleFromCache Correct IP/Port ", "");
            }
            AppLogger.info("PlayerLicenseCache", "getBundleFromCache " + bundle.keySet());
            return bundle;
        } else {
            AppLogger.error("PlayerLicenseCache", "getBundleFromCache is NULL return. ");
            return null;
        }
    }

    /**
     * An empty stored string is read by initCache as no data; when preferences was never set,
     * neither the entry nor the maps are touched.
     */
    public void clearAll() {
        SharedPreferences preferences = PlayerLicenseCache.preferences;
        if (preferences != null) {
            preferences.edit().putString("playerLicCache", "").commit();
            if (memoryCache != null) {
                memoryCache.clear();
            }
            if (diskCache != null) {
                diskCache.clear();
            }
            AppLogger.info("PlayerLicenseCache", "clearAllLicenseCache");
        }
    }

    /*
        将指定的一份playload 数据从两个缓存中清除
     */
    public synchronized void removeLicense(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        AppLogger.info("PlayerLicenseCache", "removeLicense " + bundle.keySet());
        // 使用userPhoneId获取用户bundle
        String userKey = bundle.getString("userPhoneId");
        // Same key choice as updateUserLicense: "userPhoneId", falling back to "userId".
        if (TextUtils.isEmpty(userKey)) {
            userKey = bundle.getString("userId");
        }
        if (!TextUtils.isEmpty(userKey)) {
            AppLogger.info("PlayerLicenseCache", "---> removeLicense " + userKey);
            // Removing the last entry leaves diskCache empty, and writeToPreferences then leaves
            // the stored entry unchanged.
            if (memoryCache.containsKey(userKey)) {
                memoryCache.remove(userKey);
            }
            if (diskCache.containsKey(userKey)) {
                diskCache.remove(userKey);
            }
            //两个缓存中删除Bundle
            writeToPreferences();
        }
    }

    /**
     * 判断当前存在是否存在有效的contract
     *
     * @param pkgName 包名
     * @param userPhoneId 端id
     */
    public boolean hasValidLicense(String pkgName, String userPhoneId) {
        // Valid means the memoryCache Bundle has "pkgName" exactly equal to pkgName, a non-empty
        // address and token, and a non-zero port; a null pkgName never matches.
        AppLogger.info("PlayerLicenseCache", "checkIsExistLicense cache size = " + memoryCache.size());
        logCacheContents();
        Bundle cacheLicense = memoryCache.get(userPhoneId);
        if (cacheLicense == null) {
            AppLogger.info("PlayerLicenseCache", " not exist cache license ");
            return false;
        }

        // Defaults keep absent fields from being null: missing strings read as "" and a missing
        // port as 0, which the checks below reject.
        String pkg = cacheLicense.getString("pkgName", "");
        String address = cacheLicense.getString("address", "");
        int aport = cacheLicense.getInt("aport", 0);
        String token = cacheLicense.getString("token", "");

        if (!pkg.equals(pkgName)) {
            AppLogger.info("PlayerLicenseCache", " pkg is not exist ");
            return false;
        }

        if (TextUtils.isEmpty(address) || aport == 0 || TextUtils.isEmpty(token)) {
            AppLogger.info("PlayerLicenseCache", " The important info is not exist.");
            return false;
        }

        return true;
    }
}
