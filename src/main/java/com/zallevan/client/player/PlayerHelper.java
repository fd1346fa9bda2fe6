package com.zallevan.client.player;

import android.os.Bundle;

/**
 * The player service as the launcher drives it: start a playback, report a failure.
 */
public final class PlayerHelper {
    private static final PlayerHelper instance = new PlayerHelper();

    private PlayerHelper() {
    }

    public static PlayerHelper getInstance() {
        return instance;
    }

    /**
     * Launches the stream with the launch bundle; false when the player could not start.
     */
    public boolean startPlayback(Bundle bundle) {
        return AcsPlayerService.getInstance().prepareLaunch(bundle);
    }

    public void handleException(Exception exception) {
        AcsPlayerService.getInstance().handleException(exception);
    }

    public void notifyError(int error, String message) {
        AcsPlayerService.getInstance().notifyError(error, message);
    }

    public void notifyErrorRes(int error, int resId) {
        AcsPlayerService.getInstance().notifyErrorRes(error, resId);
    }

    public int getState() {
        return AcsPlayerService.getInstance().getState();
    }
}
