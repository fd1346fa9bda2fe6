package apkchannel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads the key-value comments (channel, SDK info) that the packer wrote into an APK's signing
 * block.
 */
public final class ApkCommentReader {

    private ApkCommentReader() {
    }

    /**
     * The comments of the APK; an APK without any gives an empty map.
     */
    public static ApkCommentInfo read(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            return new ApkCommentInfo(ApkSigningBlock.read(file).comments());
        }
    }
}
