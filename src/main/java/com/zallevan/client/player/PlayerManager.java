package com.zallevan.client.player;

import android.os.Looper;

/**
 * The player service as the queue reaches it.
 */
public final class PlayerManager {
    private static final PlayerManager instance = new PlayerManager();

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return instance;
    }

    /**
     * Looper of the player's UI thread; null before the player is set up.
     */
    public Looper getUiLooper() {
        return AcsPlayerService.getInstance().getUiLooper();
    }
}
