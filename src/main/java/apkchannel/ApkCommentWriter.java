package apkchannel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes key-value comments into an APK's signing block, keeping the comments already there.
 */
public final class ApkCommentWriter {

    private ApkCommentWriter() {
    }

    /**
     * Puts the channel (under "channel", when not null) and the extra entries into the APK's
     * comments, in place.
     */
    public static void write(File apk, String channel, Map<String, String> extras) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            ApkSigningBlock block = ApkSigningBlock.read(file);
            Map<String, String> comments = block.comments();
            if (channel != null) {
                comments.put("channel", channel);
            }
            if (extras != null) {
                comments.putAll(extras);
            }
            block.pairs.put(ApkSigningBlock.COMMENT_ID,
                    new JSONObject(comments).toString().getBytes(StandardCharsets.UTF_8));
            block.write(file);
        }
    }
}
