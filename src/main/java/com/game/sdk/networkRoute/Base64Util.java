package com.game.sdk.networkRoute;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text coding of route addresses: the route service hands hosts out Base64-encoded.
 */
public class Base64Util {

    public static String encode(String str) {
        if (str == null) {
            return null;
        }
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String str) {
        if (str == null) {
            return null;
        }
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
