package apkchannel;

import java.util.Map;

/**
 * The key-value comments an APK carries in its signing block.
 */
public final class ApkCommentInfo {
    private final Map<String, String> comments;

    public ApkCommentInfo(Map<String, String> comments) {
        this.comments = comments;
    }

    public Map<String, String> getComments() {
        return comments;
    }
}
