/*
 * Classifies the active connection and maps the SIM operator code to one of three carrier strings.
 * getOperatorName first calls getNetworkType and answers "CMCC" straight away on Wi-Fi. Otherwise
 * it reads the operator code from TelephonyManager, looks it up in the three code lists in order,
 * and falls back to "CMCC" when no list contains it.
 */
package com.zallevan.client.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CarrierUtils {

    // IMSI运营商代码表
    public static final List<String> cmccCodes = new ArrayList<String>() {{
        add("46000");// 中国移动
        add("46002");// 中国移动
        add("46004");// 中国移动
        add("46007");// 中国移动
    }};


    public static final List<String> cuccCodes = new ArrayList<String>() {{
        add("46001");//中国联通
        add("46006");//中国联通
        add("46009");// 中国联通
    }};


    public static final List<String> ctccCodes = new ArrayList<String>() {{
        add("46003");//中国电信
        add("46005");//中国电信
        add("46011");//中国电信
    }};


    /**
     * 获取网络类型
     *
     * @return 0:没有网络  1:移动网络  3:WIFI网络
     */
    public static int getNetworkType(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();


        // A network that exists but is not connected counts as no network and returns 0.
        if (networkInfo != null && networkInfo.isConnected()) {
            String type = networkInfo.getTypeName();
            if (type.equalsIgnoreCase("WIFI")) {
                return 3;
            } else if (type.equalsIgnoreCase("MOBILE")) {
                return 1;
            }
        } else {
            return 0;
        }
        // Reached for any connected type other than WIFI or MOBILE, for example ETHERNET, which is
        // therefore reported as 1, the same as mobile.
        return 1;
    }

    public static String getOperatorName(Context ctx) {
        int networkType = getNetworkType(ctx);
        if (networkType == 3) {
            Log.d("SimOperatorTool", " ======NETWORK_TYPE_WIFI return CMCC======  ");
            return "CMCC";
        }
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSimOperator();
        int simState = telephonyManager.getSimState();

        Log.d("SimOperatorTool", " getSimOperatorName simState == " + simState + " simOperator == " + imsi + " simOperatorName = "
                + telephonyManager.getSimOperatorName());
        // Only logged; a SIM that is not ready still goes through the lookup, and an empty
        // operator code matches no list and yields "CMCC".
        if (TelephonyManager.SIM_STATE_NOT_READY == simState) {
            Log.d("SimOperatorTool", " getSimOperatorName SIM_STATE_NOT_READY ");
        }

        if (cmccCodes.contains(imsi)) {
            return "CMCC";
        } else if (cuccCodes.contains(imsi)) {
            return "CUCC";
        } else if (ctccCodes.contains(imsi)) {
            return "CTCC";
        } else {
            return "CMCC";
        }
    }
}
