package util;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.util.Zip4jUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers for reading zip entries, without checked exceptions.
 */
public final class StreamUtils {

    /**
     * The entry's real compression method; for an AES-encrypted entry it is read from the AES extra
     * data record.
     */
    public static CompressionMethod getCompressionMethod(AbstractFileHeader header) {
        try {
            return Zip4jUtil.getCompressionMethod(header);
        } catch (ZipException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads until {@code length} bytes are read or the stream ends.
     *
     * @return the number of bytes read, or -1 if the stream ended before any
     */
    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int length) {
        try {
            return Zip4jUtil.readFully(inputStream, buffer, offset, length);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
