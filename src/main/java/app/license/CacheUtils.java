/*
 * Turns maps of String to Bundle into an encrypted JSON array in SharedPreferences and back, and
 * also starts two player helpers. saveCache converts each Bundle with bundleToJson and
 * toJsonValue, wraps it with its key under "userPhoneId" and "payloadData", and encrypts the array
 * text with cipherKey. loadCache and decodeCache reverse this with jsonToBundle. Long and Double
 * values are written as text with "-" and their class name appended, which jsonToBundle splits
 * back into typed values.
 */
package app.license;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.player.RebootHelper;
import com.zallevan.client.player.RtsaStreamHelper;

import util.AppLogger;
import app.util.CryptoUtil;
import util.StringHelper;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheUtils {

    // 密钥字节（占位）
    public static final byte[] keyBytes = new byte[32];
    /**
     * Computed once from keyBytes when the class loads and used by CryptoUtil for both encrypt and
     * decrypt, so saved data can only be decoded with the same value.
     */
    public static String cipherKey = StringHelper.decodeBytes(keyBytes);

    /**
     * The single instance is created only when this holder class is first loaded, on the first
     * getInstance call.
     */
    public static class CacheUtilsHolder {
        public static final CacheUtils instance = new CacheUtils();

        public static CacheUtils getInstance() {
            return instance;
        }
    }

    public CacheUtils() {
    }

    public static CacheUtils getInstance() {
        return CacheUtilsHolder.getInstance();
    }

    /**
     * Passes the context on to the RebootHelper and RtsaStreamHelper singletons; nothing else in
     * this class uses it.
     */
    public void init(Context context) {
        RebootHelper.getInstance().init(context);
        RtsaStreamHelper.getInstance().init(context);
    }

    /**
     * 解密加密过的Json为可用的HashMap
     */
    public final Map<String, Bundle> decodeCache(String data) {
        // Returns null both for empty input and when decryption, parsing or any item conversion
        // throws.
        try {
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            String decode = CryptoUtil.decrypt(cipherKey, data);
            JSONArray jsonArray = new JSONArray(decode);
            Map<String, Bundle> mapBundle = new ConcurrentHashMap<>(jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                if (item != null) {
                    // A missing "userPhoneId" gives an empty-string key; a missing "payloadData"
                    // gives null, which makes jsonToBundle throw and the whole decode return null.
                    String userPhoneId = item.optString("userPhoneId");
                    JSONObject payloadJson = item.optJSONObject("payloadData");
                    Bundle bundle = jsonToBundle(payloadJson);
                    mapBundle.put(userPhoneId, bundle);
                }
            }
            return mapBundle;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nested objects become nested Bundles, arrays of objects become Bundle arrays, and Integer,
     * Boolean, Long and Short keep their type; other values go through the suffix check below. A
     * null json throws at json.keys().
     */
    public static Bundle jsonToBundle(JSONObject json) throws JSONException
    {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        String key;
        Object obj;
        while (keys.hasNext()) {
            key = keys.next();
            obj = json.get(key);
            if ((obj instanceof JSONObject)) {
                bundle.putBundle(key, jsonToBundle((JSONObject) obj));
            } else {
                boolean isArray = obj instanceof JSONArray;
                int i = 0;
                if (isArray)
                {
                    JSONArray jsonArray = (JSONArray) obj;
                    // Only arrays whose first element is a JSONObject are kept, and then every
                    // element must be an object or getJSONObject throws; empty arrays and arrays
                    // of plain values add nothing under the key.
                    if ((jsonArray.length() > 0) && ((jsonArray.get(0) instanceof JSONObject)))
                    {
                        Bundle[] bundles = new Bundle[jsonArray.length()];
                        while (i < jsonArray.length()) {
                            bundles[i] = jsonToBundle(jsonArray.getJSONObject(i));
                            ++i;
                        }
                        bundle.putParcelableArray(key, bundles);
                    }
                }
                else if ((obj instanceof Integer)) {
                    bundle.putInt(key, (Integer) obj);
                } else if ((obj instanceof Boolean)) {
                    bundle.putBoolean(key, (Boolean) obj);
                } else if ((obj instanceof Long)) {
                    bundle.putLong(key, (Long) obj);
                } else if ((obj instanceof Short)) {
                    bundle.putShort(key, (Short) obj);
                } else {
                    // Any other value, such as JSONObject.NULL or an unsuffixed Double, is handled
                    // as its text.
                    String text = obj.toString();
                    if (text.contains("-")) {
                        // 值与类型名以最后一个"-"分隔
                        int separator = text.lastIndexOf('-');
                        String value = text.substring(0, separator);
                        String type = text.substring(separator + 1);
                        if ("java.lang.Long".equals(type)) {
                            bundle.putLong(key, Long.valueOf(value));
                        } else if ("java.lang.Double".equals(type)) {
                            bundle.putDouble(key, Double.valueOf(value));
                        } else if ("java.lang.Float".equals(type)) {
                            bundle.putFloat(key, Float.valueOf(value));
                        } else if ("java.lang.Boolean".equals(type)) {
                            bundle.putBoolean(key, Boolean.valueOf(value));
                        } else if ("java.lang.Integer".equals(type)) {
                            bundle.putInt(key, Integer.valueOf(value));
                        } else if ("java.lang.String".equals(type)) {
                            bundle.putString(key, value);
                        } else {
                            // Text such as "a-b", whose part after the last '-' is no known class
                            // name, is stored whole as a String.
                            bundle.putString(key, text);
                        }
                    } else {
                        bundle.putString(key, obj.toString());
                    }
                }
            }
        }
        return bundle;
    }

    /**
     * Reads each element through reflection, so primitive arrays such as int[] work too, and
     * passes it to toJsonValue, which recurses into nested arrays; new int[]{1, 2} gives [1,2]. A
     * non-array throws JSONException.
     */
    public static JSONArray primitiveArrayToJson(Object value)
            throws JSONException
    {
        JSONArray jsonArray = new JSONArray();
        if (!value.getClass().isArray()) {
            throw new JSONException("Not a primitive array: " + value.getClass());
        }
        int length = Array.getLength(value);
        for (int i = 0;; i++)
        {
            if (i >= length) {
                return jsonArray;
            }
            Object element = Array.get(value, i);
            jsonArray.put(toJsonValue(element));
        }
    }

    /**
     * Null becomes JSONObject.NULL, JSON types pass through, collections, arrays and maps are
     * wrapped, boxed primitives and String stay as they are, and other java.* objects become their
     * toString text. Anything else, including a nested Bundle, or a conversion that throws, yields
     * null, which JSONObject.put treats as removing the key, so such values are not saved.
     */
    public static Object toJsonValue(Object value) {
        if (value == null) {
            value = JSONObject.NULL;
        }
        else if((value instanceof JSONArray) || ((value instanceof JSONObject))) {
                /* skip */
        }
        else if (value.equals(JSONObject.NULL)) {
                /* skip */
        }
        else {
            boolean isFlag = false;
            try {
                if (value instanceof Collection) {
                    value = new JSONArray((Collection) value);
                    isFlag = true;
                } else if (value.getClass().isArray()) {
                    value = primitiveArrayToJson(value);
                    isFlag = true;
                } else if ((value instanceof Map)) {
                    value = new JSONObject((Map) value);
                    isFlag = true;
                } else {
                    if (((value instanceof Boolean))
                            || ((value instanceof Byte))
                            || ((value instanceof Character))
                            || ((value instanceof Double))
                            || ((value instanceof Float))
                            || ((value instanceof Integer))
                            || ((value instanceof Long))
                            || ((value instanceof Short))
                            || ((value instanceof String)))
                        isFlag = true;
                    else if (value.getClass().getPackage().getName().startsWith("java.")) {
                        isFlag = true;
                        value = value.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!isFlag) {
                value = null;
            }
        }
        return value;
    }

    /**
     * A null Bundle gives an empty object; a key whose put throws is logged and skipped.
     */
    public static JSONObject bundleToJson(Bundle bundle)
    {
        JSONObject jsonObject = new JSONObject();
        if (bundle != null) {
            Object jsonValue;
            Iterator keys = bundle.keySet().iterator();
            while (true) {
                if (!keys.hasNext()) {
                    break;
                }
                String key = (String) keys.next();
                bundle.get(key);
                try {
                    jsonValue = toJsonValue(bundle.get(key));
                    // The class name is appended so jsonToBundle can restore the exact type: Long
                    // 5 is written "5-java.lang.Long", while a plain 5 would parse back as an
                    // Integer.
                    if ((!(jsonValue instanceof Long)) && (!(jsonValue instanceof Double)))
                        jsonObject.put(key, jsonValue);
                    else {
                        jsonObject.put(key, jsonValue + "-" + jsonValue.getClass().getName());
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    /**
     * 将数据Map以加密Json形式存储到指针所指向的SharedPreferences
     */
    public boolean saveCache(SharedPreferences preferences, String cacheKey, Map<String, Bundle> cacheData){
        // Returns false only for a null map, and true otherwise even when nothing was stored;
        // entries with an empty key or null Bundle are left out.
        boolean hasCache = false;
        if(cacheData != null) {
            if (cacheData.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (Map.Entry<String, Bundle> entry : cacheData.entrySet()) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        String userPhoneId = entry.getKey();
                        Bundle bundle = entry.getValue();
                        if (!TextUtils.isEmpty(userPhoneId) && bundle != null) {
                            jsonObject.put("userPhoneId", userPhoneId);
                            jsonObject.putOpt("payloadData", bundleToJson(bundle));
                            jsonArray.put(jsonObject);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                String jsonString = jsonArray.toString();
                String encode =  CryptoUtil.encrypt(cipherKey, jsonString);
                AppLogger.info("CacheUtils","writeToCache encode " + encode);

                // Nothing is stored when preferences is null or encryption returned empty text;
                // commit writes synchronously and its result is ignored.
                if (preferences != null && !TextUtils.isEmpty(encode)) {
                    preferences.edit().putString(cacheKey, encode).commit();
                }
            } else {
                // An empty map clears every key in these preferences, not only cacheKey.
                if (preferences != null) {
                    AppLogger.info("CacheUtils"," clear cache ");
                    preferences.edit().clear().commit();
                }
            }
            hasCache = true;
        }
        return hasCache;
    }

    /**
     * 读取相应指针指向的SharedPreferences加密Json为Map类结构
     */
    public Map<String, Bundle> loadCache(SharedPreferences preferences, String cacheKey){
        // preferences must not be null, since getString is called on it directly; null is returned
        // when the key is missing or empty or decoding fails.
        Map<String, Bundle> cacheData = null;
        String data = preferences.getString(cacheKey, "");
        if (!TextUtils.isEmpty(data)) {
            try {
                cacheData = decodeCache(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheData;
    }
}
