/*
 * Fixed feature switches plus a group of three cloud-app return codes. Every check returns a
 * constant, so isEnabledBase is always true and each disabled check, including the combined one,
 * is always false.
 */
package telribex;

import com.zallevan.client.api.CloudAppConst;

public final class FeatureFlags {
    public static final int[] multiTaskIds = {CloudAppConst.CLOUD_APP_RET_CODE_STRM_SERVER_ERROR, CloudAppConst.CLOUD_APP_RET_RTSA_ERROR, CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR};

    public static boolean isEnabledBase() {
        return true;
    }

    public static boolean isDisabledA() {
        return false;
    }

    public static boolean isDisabledB() {
        return false;
    }

    public static boolean isDisabledC() {
        return false;
    }

    public static boolean isDisabledD() {
        return false;
    }

    public static boolean isDisabledAorD() {
        return isDisabledD() || isDisabledA();
    }
}
