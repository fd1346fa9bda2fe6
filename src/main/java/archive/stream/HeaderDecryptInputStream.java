/*
 * Decrypts an entry with a StandardDecrypter built from the password, the entry's CRC and a
 * 12-byte encryption header taken from the front of the source.
 */
package archive.stream;

public class HeaderDecryptInputStream extends DecryptInputStream<crypto.StandardDecrypter> {

    public HeaderDecryptInputStream(RandomAccessSource source, net.lingala.zip4j.model.LocalFileHeader entryInfo, char[] password) {
        super(source, entryInfo, password);
    }

    @Override
    public crypto.StandardDecrypter createCipher(net.lingala.zip4j.model.LocalFileHeader entry, char[] password) {
        // The base constructor calls this after it sets source, so readHeader can take the first
        // 12 bytes before any entry data is read.
        return new crypto.StandardDecrypter(password, entry.getCrc(),
                readHeader());
    }

    /** Reads the 12-byte encryption header from the source. */
    public final byte[] readHeader() {
        byte[] header = new byte[12];
        readSource(header);
        return header;
    }

}
