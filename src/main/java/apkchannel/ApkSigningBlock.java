package apkchannel;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The APK Signing Block of an APK file: the ID-value pairs between the ZIP entries and the central
 * directory. The app's comments are one pair (COMMENT_ID) holding a JSON object of strings; the
 * V2/V3 signatures do not cover this block, so a signed APK stays valid when it is rewritten.
 */
final class ApkSigningBlock {
    static final int COMMENT_ID = 0x61706b63;

    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    /** Offset of the end-of-central-directory record. */
    final long eocdOffset;
    /** Offset of the central directory, where the signing block ends. */
    final long cdOffset;
    /** Offset of the signing block, or -1 when the APK has none. */
    final long blockOffset;
    /** The ID-value pairs, in file order. */
    final Map<Integer, byte[]> pairs = new LinkedHashMap<>();

    private ApkSigningBlock(long eocdOffset, long cdOffset, long blockOffset) {
        this.eocdOffset = eocdOffset;
        this.cdOffset = cdOffset;
        this.blockOffset = blockOffset;
    }

    static ApkSigningBlock read(RandomAccessFile file) throws IOException {
        long eocd = findEocd(file);
        if (eocd < 0) {
            throw new IOException("not a zip file");
        }
        long cdOffset = read(file, eocd + 16, 4).getInt() & 0xFFFFFFFFL;
        if (cdOffset < 32) {
            return new ApkSigningBlock(eocd, cdOffset, -1);
        }
        ByteBuffer footer = read(file, cdOffset - 24, 24);
        long size = footer.getLong();
        if (footer.getLong() != MAGIC_LO || footer.getLong() != MAGIC_HI
                || size < 24 || size > Integer.MAX_VALUE || cdOffset - size - 8 < 0) {
            return new ApkSigningBlock(eocd, cdOffset, -1);
        }
        long start = cdOffset - size - 8;
        ApkSigningBlock block = new ApkSigningBlock(eocd, cdOffset, start);
        ByteBuffer entries = read(file, start + 8, (int) (size - 24));
        while (entries.remaining() >= 12) {
            long length = entries.getLong();
            if (length < 4 || length > entries.remaining()) {
                break;
            }
            int id = entries.getInt();
            byte[] value = new byte[(int) (length - 4)];
            entries.get(value);
            block.pairs.put(id, value);
        }
        return block;
    }

    Map<String, String> comments() {
        Map<String, String> map = new LinkedHashMap<>();
        byte[] value = pairs.get(COMMENT_ID);
        if (value == null) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Writes the block back with the given pairs in place of the old block, moving the central
     * directory and the EOCD behind it and fixing the EOCD's central-directory offset.
     */
    void write(RandomAccessFile file) throws IOException {
        long start = blockOffset >= 0 ? blockOffset : cdOffset;
        byte[] tail = new byte[(int) (file.length() - cdOffset)];
        file.seek(cdOffset);
        file.readFully(tail);

        int pairsSize = 0;
        for (byte[] value : pairs.values()) {
            pairsSize += 12 + value.length;
        }
        long size = pairsSize + 24;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size);
        for (Map.Entry<Integer, byte[]> pair : pairs.entrySet()) {
            block.putLong(pair.getValue().length + 4);
            block.putInt(pair.getKey());
            block.put(pair.getValue());
        }
        block.putLong(size);
        block.putLong(MAGIC_LO);
        block.putLong(MAGIC_HI);

        long newCdOffset = start + block.capacity();
        ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
                .putInt((int) (eocdOffset - cdOffset) + 16, (int) newCdOffset);
        file.seek(start);
        file.write(block.array());
        file.write(tail);
        file.setLength(newCdOffset + tail.length);
    }

    private static long findEocd(RandomAccessFile file) throws IOException {
        long fileSize = file.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        int maxComment = (int) Math.min(0xFFFF, fileSize - EOCD_MIN_SIZE);
        long base = fileSize - EOCD_MIN_SIZE - maxComment;
        ByteBuffer tail = read(file, base, EOCD_MIN_SIZE + maxComment);
        for (int comment = 0; comment <= maxComment; comment++) {
            int eocd = tail.capacity() - EOCD_MIN_SIZE - comment;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xFFFF) == comment) {
                return base + eocd;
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
