/*
 * Hands a decrypting stream to the decompressing base class unchanged and adds no behavior of its
 * own.
 */
package archive.stream;

public class EntryInputStream extends DecompressingStream {

    public EntryInputStream(DecryptInputStream standardDecrypter) {
        super(standardDecrypter);
    }

}
