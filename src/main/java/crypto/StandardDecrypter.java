package crypto;

import net.lingala.zip4j.exception.ZipException;

/**
 * Decrypts an entry encrypted with the standard (traditional PKWARE) zip encryption, using zip4j's
 * StandardDecrypter. Creating it checks the password against the entry's 12-byte encryption header:
 * a wrong password throws zip4j's ZipException (type WRONG_PASSWORD).
 */
public class StandardDecrypter implements Decrypter {

    public final net.lingala.zip4j.crypto.StandardDecrypter decrypter;

    /**
     * @param checkValue the entry's CRC-32; its high byte must match the last byte of the decrypted
     *                   header
     * @param header     the 12-byte encryption header read in front of the entry's data
     */
    public StandardDecrypter(char[] password, long checkValue, byte[] header) {
        try {
            // zip4j also accepts a header whose check byte matches the second byte of the
            // modification time; that value is given the same check byte, so only the CRC is
            // checked.
            this.decrypter = new net.lingala.zip4j.crypto.StandardDecrypter(password, checkValue,
                    ((checkValue >>> 24) & 0xFF) << 8, header, true);
        } catch (ZipException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int decrypt(byte[] buffer, int offset, int length) {
        try {
            return decrypter.decryptData(buffer, offset, length);
        } catch (ZipException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
