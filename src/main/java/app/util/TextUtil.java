/*
 * Provides string helpers: hex output through the hexDigits table, random strings drawn from
 * alphabet with a shared Random, and unscramble, which the other utilities use to build constant
 * strings.
 */
package app.util;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.Random;

public final class TextUtil {
	public static String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	public static final String[] hexDigits;
	public static Random random = new Random();
	public static CharsetEncoder utf8Encoder = Charset.forName("UTF-8").newEncoder();
	public static CharsetDecoder utf8Decoder = Charset.forName("UTF-8").newDecoder();
	static {
		hexDigits = new String[]{ "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "", "", "", "", "", "" };
	}

	public static String toHex(byte[] bytes) {
		final StringBuilder sb = new StringBuilder((bytes.length << 1) + 4);
		for (int i = 0; i < bytes.length; i++) {
			// The 0x0F mask cancels sign extension, so byte -1 looks up index 15 twice; byte 0x25
			// looks up entries 2 then 5.
			sb.append(hexDigits[(bytes[i] >> 4) & 0x0F]);
			sb.append(hexDigits[bytes[i] & 0x0F]);
		}
		return sb.toString();
	}

    public static String randomString(int length) {
        int alphabetLen = alphabet.length();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int idx = random.nextInt(alphabetLen);
            buf.append(alphabet.charAt(idx));
        }
        return buf.toString();
    }

    // Shifts the bytes in place by alternating offsets and decodes them as a string
    public static String unscramble(byte[] bytes) {
        for (int i = 0; i < bytes.length; ++i) {
            // Even indices get +24 and odd ones +32, wrapping within byte range; the argument is
            // modified, so a second call on the same array shifts it again.
            bytes[i] += (i & 1) == 1 ? 32 : 24;
        }
        return new String(bytes);
    }
}
