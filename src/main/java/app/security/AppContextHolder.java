/*
 * Builds a new map describing the calling app from its package name, a value obtained from the
 * context, two fixed strings, and a value taken from the caller's params under the "appchannel"
 * key.
 */
package app.security;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppContextHolder {

    public static synchronized Map<String, String> buildParams(Context context, Map<String, String> params) {
        String appchannel = com.alipay.sdk.m.z.a.a(params, "appchannel", "");
        Map<String, String> result = new HashMap<>();
        result.put("AA1", context.getPackageName());
        // Called before the AA2 value is read, and its return value is discarded.
        com.alipay.sdk.m.a0.a.a();
        result.put("AA2", com.alipay.sdk.m.a0.a.a(context));
        result.put("AA3", "APPSecuritySDK-ALIPAY");
        result.put("AA4",  "3.2.2-20180331");
        result.put("AA6", appchannel);
        return result;
    }
}
