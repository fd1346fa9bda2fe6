/*
 * Reports whether an APK carries a V2 signature block, without checking the signature itself.
 * verify finds the central directory offset from the end-of-central-directory record, reads the
 * footer just before the central directory to confirm an APK Signing Block, then walks the block's
 * ID-value pairs looking for the V2 ID. A malformed size or a missing structure gives false.
 */
package com.dalsalor.v2_scheme;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 判断 APK 是否带 V2 签名：在中央目录之前找 APK Signing Block，并在其中找 V2 签名块 ID
 */
public final class ApkSignatureVerifier {

    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    private static final int V2_BLOCK_ID = 0x7109871a;

    private ApkSignatureVerifier() {
    }

    public static boolean verify(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long cdOffset = findCentralDirectoryOffset(file);
            // At least 32 bytes must precede the central directory: the 24-byte footer plus the
            // 8-byte leading size field.
            if (cdOffset < 32) {
                return false;
            }
            // 中央目录前 24 字节：块大小(8) + 魔数(16)
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                return false;
            }
            // blockSize counts everything after the leading 8-byte size field. Example: cdOffset
            // 1000 and blockSize 200 give blockStart 792, and the pairs span 176 bytes, from 800
            // up to the footer at 976.
            long blockStart = cdOffset - blockSize - 8;
            if (blockSize < 24 || blockSize > Integer.MAX_VALUE || blockStart < 0) {
                return false;
            }
            // ID-值对位于块头大小(8)之后、块尾(24)之前
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                // Each pair's 8-byte length covers its 4-byte ID and value. A length below 4 or
                // past the buffer end returns false.
                if (length < 4 || length > pairs.remaining()) {
                    return false;
                }
                int id = pairs.getInt();
                if (id == V2_BLOCK_ID) {
                    return true;
                }
                pairs.position(pairs.position() + (int) (length - 4));
            }
            return false;
        }
    }

    // 从文件尾向前找中央目录结束记录（可带最长 65535 字节的注释）
    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long fileSize = file.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        int maxCommentSize = (int) Math.min(0xFFFF, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = read(file, fileSize - EOCD_MIN_SIZE - maxCommentSize, EOCD_MIN_SIZE + maxCommentSize);
        // commentSize 0 tests a record ending at the file end. A match must also store that same
        // comment length at offset 20, and the unsigned 32-bit value at offset 16 is the central
        // directory offset.
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int eocd = tail.capacity() - EOCD_MIN_SIZE - commentSize;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xFFFF) == commentSize) {
                return tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
