package archive.stream;

import net.lingala.zip4j.model.enums.CompressionMethod;

import util.StreamUtils;

import java.io.InputStream;

/**
 * Abstract decrypting InputStream for a {@link net.lingala.zip4j.model.LocalFileHeader}.
 */
public abstract class DecryptInputStream<T extends crypto.Decrypter> extends InputStream {
    public byte[] singleByte = new byte[1];
    public RandomAccessSource source;
    public T cipher;
    public net.lingala.zip4j.model.LocalFileHeader entryInfo;
    public byte[] buffer;

    public DecryptInputStream(RandomAccessSource source, net.lingala.zip4j.model.LocalFileHeader entryInfo, char[] password) {
        this.source = source;
        // source is set first because createCipher runs here and a subclass may read from it.
        // entryInfo is not yet assigned, so createCipher must use its parameter.
        this.cipher = createCipher(entryInfo, password);
        this.entryInfo = entryInfo;
        // Deflated entries keep a copy of the last raw bytes read.
        if (StreamUtils.getCompressionMethod(entryInfo).equals(CompressionMethod.DEFLATE))
            this.buffer = new byte[4096];
    }

    /**
     *  Creates the cipher used to decrypt the given entry.
     *
     *  @param entryInfo entry to be decrypted
     *
     *  @param password password for the provided entryInfo
     *
     *  @return the cipher
     */

    public abstract T createCipher(net.lingala.zip4j.model.LocalFileHeader entryInfo, char[] password);

    public void attachStream(InputStream inputStream) {}

    @Override
    public void close() {
        source.close();
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Does nothing unless the entry is deflated. It copies from index 0 of the given array.
     */
    public final void copyToBuffer(byte[] buffer, int length) {
        if (this.buffer != null)
            System.arraycopy(buffer, 0, this.buffer, 0, length);
    }

    /**
     *
     * @return an int containing the next byte in the InputStream
     */
    @Override
    public int read() {
        if (read(singleByte) == -1)
            return -1;

        // Masking keeps the result in 0..255 so a 0xFF byte is not mistaken for end of stream
        // (-1).
        return singleByte[0] & 0xFF;
    }

    public T getCipher() {
        return cipher;
    }

    /**
     * Reads bytes from the {@link #source} into {@code data}, the return value
     * will be the number of bytes read.
     *
     * @param data the byte buffer into which the data is read.
     * @return Number of bytes read.
     */
    public int readSource(byte[] data) {
        return source.readData(data);
    }

    /**
     * Returns the currently linked entry.
     */
    public net.lingala.zip4j.model.LocalFileHeader getEntryInfo() {
        return entryInfo;
    }


    @Override
    public int read(byte[] buff) {
        return read(buff, 0, buff.length);
    }

    /**
     * Reads bytes from the source into {@code buff} and decrypts them in place,
     * {@code len} number of bytes are attempted to be read.
     *
     * @param buff the byte buffer into which data is read.
     * @return Number of bytes read.
     */
    @Override
    public int read(byte[] buff, int start, int len) {
        // A result of -1 or 0 skips both the copy and decryption.
        int bytesRead = StreamUtils.readFully(source, buff, start, len);
        if (bytesRead > 0) {
            // The raw copy must be taken before decrypt overwrites buff in place.
            copyToBuffer(buff, bytesRead);
            cipher.decrypt(buff, start, bytesRead);
        }
        return bytesRead;
    }

}
