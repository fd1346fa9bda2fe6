/*
 * Starts a tracking SDK for the application and sets the guest ID as its user. The init method
 * logs and may hand off to initSdk. initSdk acts only in the main process and only when channel
 * info is non-empty. It builds the config, starts the SDK, and then applies the guest ID.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.ProcessUtils;

import l4.SdkConfig;
import l4.TrackingSdk;

public class AppInitializer {

    /**
     * When the flag is false, this method does nothing.
     */
    public static void initGuestId(boolean isInitializeSdk) {
        if (isInitializeSdk) {
            TrackingSdk.setUserId(GuestIdManager.getInstance().getGuestId());
        }
    }

    @SuppressLint("LogNotTimber")
    public static void init(Application application, boolean isInitializeSdk) {
        String packageName = application.getPackageName();
        if (TextUtils.isEmpty("")) {
            AppLogUtil.logVerbose("TAG", "其他包啥都不干");
        } else {
            AppLogUtil.logInfo("头条SDK", "初始化头条sdk," + "包名：" + packageName);
            initSdk(application, isInitializeSdk);
        }
    }


    @SuppressLint("WrongConstant")
    public static void initSdk(Application application, boolean isInitializeSdk) {
        // In any other process, initSdk does nothing at all.
        if (ProcessUtils.isMainProcess()) {
            // The result is discarded, and channel info is read on the next line.
            AppSessionHelper.getChannelName(application);
            // With empty channel info, the SDK is not started and no guest ID is set.
            if (TextUtils.isEmpty(AppSessionHelper.getChannelInfo())) {
                return;
            }
            SdkConfig config = new SdkConfig("", "yy");
            config.setMode(0);
            config.setEnabled(true);
            TrackingSdk.init(application, config);
            // Runs after TrackingSdk.init, so the user ID is set on a started SDK.
            initGuestId(isInitializeSdk);
        }
    }

}
