/*
 * Keeps one integer per game in a private preferences file, through the application context, so
 * the caller's lifetime does not matter.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK preferences: how many times the login sign-in gift was offered, per game.
 */
public class SpUtil {
    private static final String SP_NAME = "game_sdk_sp";
    private static final String KEY_GAME_SIGN_GIFT_COUNT = "game_sign_gift_count_";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getGameSignGiftCountInt(Context context, int gameId) {
        // The key is the prefix plus the id, so game 12 uses "game_sign_gift_count_12"; an unset
        // key reads as 0.
        return getSp(context).getInt(KEY_GAME_SIGN_GIFT_COUNT + gameId, 0);
    }

    public static void putGameSignGiftCountInt(Context context, int gameId, int count) {
        // apply() updates memory at once and writes the disk file in the background.
        getSp(context).edit().putInt(KEY_GAME_SIGN_GIFT_COUNT + gameId, count).apply();
    }
}
