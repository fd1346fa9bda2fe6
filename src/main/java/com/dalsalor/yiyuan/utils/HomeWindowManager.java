/*
 * Forwards home page lifecycle and page selection events to one registered HomeWindowCallback
 * through a lazily created singleton. Each notify method calls the callback only when one is set,
 * so events sent before setCallback, or after it is set to null, are dropped.
 */
package com.dalsalor.yiyuan.utils;

import com.dalsalor.yiyuan.bean.homePopover.HomeWindowCallback;

public class HomeWindowManager {
    public volatile static HomeWindowManager instance;

    /**
     * Holds a single slot: setCallback replaces any earlier callback rather than adding to it.
     */
    public HomeWindowCallback callback = null;

    public static HomeWindowManager getInstance() {
        if (instance == null) {
            synchronized (HomeWindowManager.class) {
                if (instance == null) {
                    instance = new HomeWindowManager();
                }
            }
        }
        return instance;
    }

    public void notifyUnselectPage() {
        if (!isCallbackNull()) {
            callback.unSelectPage();
        }
    }

    public void setCallback(HomeWindowCallback callback) {
        this.callback = callback;
    }

    public final boolean isCallbackNull() {
        return callback == null;
    }

    public void notifySelectPage() {
        if (!isCallbackNull()) {
            callback.selectPage();
        }
    }

    public void notifyHomeResume() {
        if (!isCallbackNull()) {
            callback.homeResume();
        }
    }

    public void notifyHomePause() {
        if (!isCallbackNull()) {
            callback.homeOnPause();
        }
    }
}
