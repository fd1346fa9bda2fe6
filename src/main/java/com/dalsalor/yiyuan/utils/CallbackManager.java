/*
 * Keeps one lazily created shared instance, built under a class lock with a second null check;
 * registerCallback and clearCallbacks have empty bodies and keep no state.
 */
package com.dalsalor.yiyuan.utils;

import app.placeholder.EmptyHolder;

public class CallbackManager {
    /**
     * The field is volatile so that a thread passing the unlocked null test sees a fully
     * constructed instance.
     */
    public volatile static CallbackManager instance;

    public static CallbackManager getInstance() {
        if (instance == null) {
            synchronized (CallbackManager.class) {
                if (instance == null) {
                    instance = new CallbackManager();
                }
            }
        }
        return instance;
    }

    public void registerCallback(final EmptyHolder emptyHolder) {

    }

    public void clearCallbacks() {

    }
}
