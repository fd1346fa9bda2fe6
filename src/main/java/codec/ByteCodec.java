package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Byte and text conversions for data the app reads and writes: the Base64 text of the channel block
 * in the APK signing area and of the SDK info in the APK comment, and the UTF-8 bytes of a text.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    /**
     * Base64 text of the bytes, on one line.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The UTF-8 bytes of the text, unchanged.
     */
    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] convert(String text) {
        return encode(text);
    }

    /**
     * The bytes of a Base64 text.
     */
    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return base64Decode(text);
    }
}
