package util;

import java.nio.charset.StandardCharsets;

/**
 * Text of the key bytes the licence caches and the cloud SDK's preferences hold. The bytes are
 * taken as they are (UTF-8); nothing hidden in them is decoded here.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String decodeBytes(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
