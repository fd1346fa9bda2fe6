package archive.stream;

import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Reads an entry's data from its {@link DecryptInputStream}. This base passes the bytes on as they are
 * (stored entries); subclasses decompress them.
 */
public abstract class DecompressingStream extends InputStream {
    public DecryptInputStream source;
    public byte[] singleByte = new byte[1];

    public DecompressingStream(DecryptInputStream source) {
        this.source = source;
    }

    @Override
    public int read() {
        if (read(singleByte) == -1)
            return -1;
        return singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buff) {
        return read(buff, 0, buff.length);
    }

    @Override
    public int read(byte[] buff, int start, int len) {
        return source.read(buff, start, len);
    }

    @Override
    public void close() {
        source.close();
    }

    /**
     * Called when the entry's data has been read; the decrypting stream may read what follows the
     * data from the archive stream.
     */
    public void finishEntry(InputStream inputStream) {
        source.attachStream(inputStream);
    }

    /**
     * Hands back to the archive stream the bytes read past the end of the entry. Stored data is read
     * to its exact size, so this base has none.
     */
    public void unreadRemaining(PushbackInputStream pushbackInputStream) {
    }

    /**
     * The last raw (still encrypted) bytes read from the entry; null unless the entry is deflated.
     */
    public byte[] getRawBuffer() {
        return source.getBuffer();
    }
}
