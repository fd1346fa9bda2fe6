package crypto;

/**
 * Decrypts the data of one zip entry in place, chunk by chunk, in the order the bytes are stored.
 */
public interface Decrypter {

    /**
     * Decrypts {@code length} bytes of {@code buffer} starting at {@code offset}, in place.
     *
     * @return the number of bytes handled
     */
    int decrypt(byte[] buffer, int offset, int length);
}
