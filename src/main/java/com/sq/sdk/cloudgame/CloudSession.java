package com.sq.sdk.cloudgame;

import telribex.ResultCallback;

/**
 * The running cloud session as the session callback sees it; CloudGameConfig is the session.
 */
public interface CloudSession {

    String getAccountId();

    String getAppKey();

    int getFps();

    int[] getBounds();

    ResultCallback getCloudInfo();
}
