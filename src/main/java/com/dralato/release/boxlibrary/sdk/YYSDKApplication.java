/*
 * Application subclass that adds nothing beyond GameSDKApplication's own onCreate.
 */
package com.dralato.release.boxlibrary.sdk;

import com.game.sdk.GameSDKApplication;

public class YYSDKApplication extends GameSDKApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
