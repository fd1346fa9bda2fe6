package archive.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * The stored bytes of one zip entry, read from the archive stream positioned at the start of the
 * entry's data (for example a {@link ZipSegmentFile}). Reads stop after {@code size} bytes; a size
 * of -1 (not known until the data descriptor) leaves reads unbounded.
 */
public class RandomAccessSource extends InputStream {
    public final InputStream inputStream;
    public final long size;
    public long bytesRead;
    public byte[] singleByte = new byte[1];

    public RandomAccessSource(InputStream inputStream, long size) {
        this.inputStream = inputStream;
        this.size = size;
    }

    @Override
    public int read() {
        if (read(singleByte, 0, 1) == -1)
            return -1;
        return singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buff, int start, int len) {
        try {
            if (size != -1) {
                if (bytesRead >= size)
                    return -1;
                if (len > size - bytesRead)
                    len = (int) (size - bytesRead);
            }
            int count = inputStream.read(buff, start, len);
            if (count > 0)
                bytesRead += count;
            return count;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Fills {@code data} from the entry's bytes, reading again until it is full or the entry ends.
     *
     * @return the number of bytes read, or -1 if the entry had none left
     */
    public int readData(byte[] data) {
        int total = 0;
        while (total < data.length) {
            int count = read(data, total, data.length - total);
            if (count == -1)
                return total == 0 ? -1 : total;
            total += count;
        }
        return total;
    }

    /**
     * Closes the archive stream under this entry.
     */
    @Override
    public void close() {
        try {
            inputStream.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
