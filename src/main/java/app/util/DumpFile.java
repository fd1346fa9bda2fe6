/*
 * Streams ByteBuffer contents into a file that closes itself after a time limit. open, or
 * openDefault with a directory from TextUtil.unscramble, replaces any existing file, records the
 * start time and sets the deadline. Each write copies the buffer's remaining bytes and closes the
 * dump once the monotonic clock passes the deadline. close logs the path, size and elapsed time,
 * then clears stream and file so isOpen turns false.
 */
package app.util;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import lombok.SneakyThrows;

public final class DumpFile {
    public OutputStream stream;
    public File file;
    public long startTime;
    public long deadline;

    public DumpFile() {
    }

    @SneakyThrows
    public static void writeBuffer(OutputStream os, ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        int pos = buffer.position();
        int limit = buffer.limit();
        ((Buffer) buffer.get(data)).position(pos).limit(limit);
        os.write(data);
    }

    public void write(ByteBuffer buffer) {
        try {
            if (stream != null) {
                writeBuffer(stream, buffer);
                // Checked after writing, so the chunk that crosses the deadline is still kept in
                // the file.
                if (SystemClock.elapsedRealtime() > deadline) {
                    close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
    }

    public void close() {
        if (file != null) {
            LogHelper.info("DumpFile", "dumpFile_end: " + file.getAbsoluteFile() + " " + file.length() + "" +
                    (SystemClock.elapsedRealtime() - startTime));
            file = null;
        }
        FileHelper.closeQuietly(stream);
        stream = null;
    }

    public void openDefault(String name, long timeout) {
        File dir = new File(TextUtil.unscramble(new byte[]{}));
        open(dir, name, timeout);
    }

    public boolean isOpen() {
        return stream != null;
    }

    public void open(File dir, String name, long timeout) {
        try {
            // A null or empty name leaves every field unchanged.
            if (!TextUtils.isEmpty(name)) {
                file = new File(dir, name);
                file.delete();
                stream = new FileOutputStream(file);
                startTime = SystemClock.elapsedRealtime();
                // Example: timeout 5000 at startTime 100000 gives deadline 105000; any negative
                // timeout removes the limit.
                if (timeout < 0) {
                    deadline = Long.MAX_VALUE;
                } else {
                    deadline = startTime + timeout;
                }
                LogHelper.info("DumpFile", "dumpFile_begin: " + file.getAbsolutePath());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
    }
}
