// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): keeps the screen size the
// density adaptation works from. It starts from the device's display metrics.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {

    private static volatile AutoSizeConfig sInstance;

    private int mScreenWidth;
    private int mScreenHeight;

    private AutoSizeConfig() {
        // The library fills these in init() from ScreenUtils.getScreenSize; this stub reads the
        // system display metrics instead.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) sInstance = new AutoSizeConfig();
            }
        }
        return sInstance;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }
}
