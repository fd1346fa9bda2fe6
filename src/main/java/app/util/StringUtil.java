package app.util;

/**
 * Random tokens for the uploader; made by TextUtil.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String randomString(int length) {
        return TextUtil.randomString(length);
    }
}
