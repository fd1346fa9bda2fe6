// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin): a Chinese character's pinyin in
// upper case without tones ("中" -> "ZHONG"); any other character comes back as itself.
// On Android 10+ the conversion is the system ICU "Han-Latin" transliteration. Below that only the
// first letter is known: characters of the GB2312 first level (which is ordered by pinyin) give that
// letter ("中" -> "Z"), enough for sorting and letter indexes; rarer characters come back as themselves.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;
import android.os.Build;

import java.nio.charset.Charset;

public final class Pinyin {

    /** Start codes (GB2312) of each first letter in the first-level characters; I, U, V start none. */
    private static final int[] LETTER_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final int LEVEL_ONE_END = 0xD7FA;

    private static volatile Transliterator transliterator;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Prepares the converter; the config carries no extra dictionaries here. */
    public static void init(Config config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
    }

    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == 0x3007;
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            init(null);
            String latin = transliterator.transliterate(String.valueOf(c)).trim();
            if (!latin.isEmpty() && latin.charAt(0) >= 'A' && latin.charAt(0) <= 'Z') return latin;
        }
        char letter = firstLetter(c);
        return letter != 0 ? String.valueOf(letter) : String.valueOf(c);
    }

    private static char firstLetter(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes(Charset.forName("GBK"));
        } catch (RuntimeException e) {
            return 0;
        }
        if (bytes.length != 2) return 0;
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < LETTER_STARTS[0] || code >= LEVEL_ONE_END) return 0;
        for (int i = LETTER_STARTS.length - 1; i >= 0; i--) {
            if (code >= LETTER_STARTS[i]) return LETTERS[i];
        }
        return 0;
    }

    /** Options for init. */
    public static final class Config {
        Config() {
        }
    }
}
