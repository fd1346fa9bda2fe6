package app.record;

import android.content.Context;
import android.util.DisplayMetrics;

import com.cylara.acsdk.adapter.DeviceInfo;

import app.util.AppContextHolder;

/**
 * Tells the player this device's screen size before it starts or launches.
 */
public final class DeviceSetup {

    private DeviceSetup() {
    }

    public static void prepare() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DeviceInfo.getInstance().setWindowSize(metrics.widthPixels, metrics.heightPixels);
    }
}
