/*
 * Reads an unencrypted entry through the decrypting stream's path, using a cipher that leaves
 * every byte as read.
 */
package archive.stream;

public class PlainDecryptInputStream extends DecryptInputStream {
    public PlainDecryptInputStream(RandomAccessSource source, net.lingala.zip4j.model.LocalFileHeader entryInfo, char[] password) {
        super(source, entryInfo, password);
    }

    @Override
    public crypto.Decrypter createCipher(net.lingala.zip4j.model.LocalFileHeader entryInfo, char[] password) {
        return new PassThroughCipher();
    }

    /**
     * decrypt reports the whole length as processed and leaves the buffer unchanged, so bytes pass
     * through untouched.
     */
    public static class PassThroughCipher implements crypto.Decrypter {
        @Override
        public int decrypt(byte[] buffer, int offset, int length) {
            return length;
        }
    }
}
