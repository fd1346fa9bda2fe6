/*
 * Reports the current connection kind from the active NetworkInfo. isWifi gives a yes or no
 * answer, and getNetworkType returns one of 无网络, WIFI, 2G, 3G, 4G or 5G. Both read the network
 * through getActiveNetworkInfo2, which asks ConnectivityManager for the active network.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * 判断网络是否为WIFI
     */
    public static boolean isWifi(Context context) {
        // True only when an active network exists and its type is 1; unlike getNetworkType, it
        // does not check isConnected.
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);
        return activeNetworkInfo != null && activeNetworkInfo.getType() == 1;
    }

    /**
     * Returns null when there is no active network, and both callers test for that.
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static final String getNetworkType(Context context) {
        String strNetworkType = "无网络";

        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        // The result stays 无网络 without a connected network, and also for connected types other
        // than Wi-Fi or mobile.
        if (networkInfo!=null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                // Mobile subtypes are grouped by generation: LTE, IWLAN and 19 map to 4G, NR maps
                // to 5G, and a phone on HSPA gets 3G. Any subtype not listed here, including
                // NETWORK_TYPE_UNKNOWN, falls to 3G.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM: {
                        strNetworkType = "2G";
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        strNetworkType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case 19:
                        strNetworkType = "4G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        strNetworkType = "5G";
                        break;
                    default:
                        strNetworkType = "3G";
                        break;
                }
            }
        }
        return strNetworkType;
    }

}
