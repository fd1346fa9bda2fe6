/*
 * Inspects native player notifications for RTSA errors. onNativeNotify handles an RTSA 501 and
 * code 1006 by removing the cached license for the launcher bundle and reporting through
 * Rtsa2StreamReporter. The 501 can arrive as message text with codes 6, -998 or -989, or as value
 * 501 with -989. It returns true only for the 501 cases. onRtsa116Error reports an RTSA 116
 * message once and then returns true on every later call until resetInRtsa116 clears the flag. The
 * single instance comes from a holder class.
 */
package com.zallevan.client.player;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.acsdk.adapter.AcsPlayer;

import launcher.PlayerLauncher;
import app.license.PlayerLicenseCache;
import app.trace.Rtsa2StreamReporter;
import app.util.LogHelper;

public class RtsaErrorHandler {
    private static final String TAG = "Rtsa501Helper";
    /**
     * Once set, this makes onRtsa116Error return true without further checks until resetInRtsa116
     * runs.
     */
    private boolean inRtsa116;

    private RtsaErrorHandler() {
    }

    /**
     * INSTANCE is created when Holder is first loaded, which happens on the first getInstance
     * call.
     */
    private static final class Holder {
        public static final RtsaErrorHandler INSTANCE = new RtsaErrorHandler();

        public static RtsaErrorHandler getInstance() {
            return INSTANCE;
        }
    }

    public static RtsaErrorHandler getInstance() {
        return Holder.getInstance();
    }

    public boolean onNativeNotify(int code, AcsPlayer.AcsArgs acsArgs) {
        // Any exception, for example from a null acsArgs or a null msg, is printed and the method
        // returns false.
        try {
            Bundle bundle = PlayerLauncher.getInstance().getBundle2();
            if (code == 6 || code == -998 || code == -989) {
                String detailMsg = acsArgs.msg;
                LogHelper.info(TAG, "handleNativeNotify detailMsg " + detailMsg);
                if (!TextUtils.isEmpty(detailMsg) && detailMsg.contains("RTSA") && detailMsg.contains("501")) {
                    LogHelper.info(TAG, "RTSA Error 501 reset cache token ");
                    // 直接走autoStream流程，
                    PlayerLicenseCache.getInstance().removeLicense(bundle);
                    LogHelper.debug(TAG, "handleNativeNotify RTSA token invailad need to remove license and go auto stream do retry ");
                    onRtsa501Error(bundle, code + acsArgs.msg);
                    return true;
                }
            }
            if (code == -989) {
                // This case catches a 501 carried in value rather than in the message text, but
                // msg must still contain "RTSA".
                if (acsArgs.value == 501 && acsArgs.msg.contains("RTSA")) {
                    LogHelper.info(TAG, " ACSERR_RTSA_ERROR 501 ");
                    PlayerLicenseCache.getInstance().removeLicense(bundle);
                    LogHelper.debug(TAG, "handleNativeNotify RTSA code = -989, value 501 need to remove license and go auto stream do retry  ");
                    onRtsa501Error(bundle, code + acsArgs.msg);
                    return true;
                }
            }
            // Code 1006 gets the same license removal and report, but it falls through to return
            // false.
            if (code == 1006) {
                LogHelper.info(TAG, "RTSA INVALID_TOKEN ");
                PlayerLicenseCache.getInstance().removeLicense(bundle);
                onRtsa501Error(bundle, code + acsArgs.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 上报云机token失效
     */
    private void onRtsa501Error(Bundle bundle, String des) {
        Rtsa2StreamReporter.getInstance().reportRtsa2Stream(bundle,
                String.format("onRtsa501Error (%s ) 云机token失效，自动清缓存走autoStream", des));
    }

    public void resetInRtsa116() {
        inRtsa116 = false;
    }

    /**
     * 多端登录互踢，会出弹窗
     */
    public boolean onRtsa116Error(int code, AcsPlayer.AcsArgs acsArgs) {
        // Once latched, every later call returns true before acsArgs is examined, even when it is
        // null.
        if (inRtsa116) {
            LogHelper.info(TAG, " onRtsa116Error in-doing 116 ");
            // 防止多次回调报错116
            return true;
        }
        if (null == acsArgs) {
            return false;
        }
        if (code == 6 || code == -998 || code == -989) {
            Bundle bundle = PlayerLauncher.getInstance().getBundle2();
            String detailMsg = acsArgs.msg;
            if (!TextUtils.isEmpty(detailMsg) && detailMsg.contains("RTSA") && detailMsg.contains("116")) {
                LogHelper.info(TAG, " onRtsa116Error 116 ");
                // 多端登录互踢会出现
                Rtsa2StreamReporter.getInstance().reportRtsa2Stream(bundle,
                        String.format("onRtsa116Error (%s ) 多端登录互踢提示弹窗！(正常) ", code + acsArgs.msg));
                // The report above is sent only on the first matching notification, because the
                // latch stops later ones.
                inRtsa116 = true;
                return true;
            }
        }
        return false;
    }

}
