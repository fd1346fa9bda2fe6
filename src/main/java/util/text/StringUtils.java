/*
 * Splits a string into fixed-size chunks, using a substring helper that clamps the end index
 * instead of throwing.
 */
package util.text;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    /**
     * 根据范围截取字符串，超出长度时不会抛出异常
     *
     * @param str        需要进行截取的字符串
     * @param startIndex 开始截取的地方
     * @param endIndex   结束截取的地方
     * @return 截取后的字符串
     */
    public static String substringSafe(String str, int startIndex, int endIndex) {
        int len = str.length();
        /** 开始截取的长度比总长度大，则为非法参数，返回null */
        if (startIndex > len) {
            return null;
        }

        /** 结束截取的长度若是比总长度大，则直接从 startIndex 处截取后返回 */
        if (endIndex > len) {
            // An end past the length is clamped. Negative indexes, or a start after the end, still
            // throw from String.substring.
            return str.substring(startIndex);
        }

        return str.substring(startIndex, endIndex);
    }

    public static List<String> split(String str, int chunkSize) {
        // Rounds up: length 7 with chunkSize 3 gives count 3 and the chunks "abc", "def" and "g".
        // Empty input gives an empty list, and a chunkSize of 0 throws ArithmeticException.
        int count = str.length() / chunkSize;

        if (str.length() % chunkSize != 0) {
            count++;
        }

        return splitRange(str, chunkSize, count);
    }


    public static List<String> splitRange(String input, int subLength, int count) {
        List<String> result = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // A count larger than the input needs adds an empty string for a start equal to the
            // length, then nulls for later starts.
            result.add(substringSafe(input, i * subLength, (i + 1) * subLength));
        }
        return result;
    }
}
