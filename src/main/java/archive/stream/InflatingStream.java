/*
 * Decompresses raw deflate data that comes through the decrypting stream. Each read asks the
 * Inflater for output and refills its input from the base class in 4096-byte chunks when it runs
 * dry. When an entry ends, unreadRemaining pushes back the input the Inflater did not consume, so
 * the next reader sees those bytes. finishEntry releases the Inflater early, and close tolerates
 * that.
 */
package archive.stream;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class InflatingStream extends DecompressingStream {

    public Inflater inflater;
    public byte[] inputBuffer;
    /**
     * Count of bytes in the last chunk given to the Inflater, used to locate its unconsumed tail.
     */
    public int inputLength;
    public byte[] singleByte = new byte[1];

    public InflatingStream(DecryptInputStream source) {
        super(source);
        // true selects nowrap mode, so raw deflate data without a zlib header or trailer is
        // expected.
        inflater = new Inflater(true);
        inputBuffer = new byte[4096];
    }

    @Override
    public void close() {
        // finishEntry may already have ended and cleared the Inflater, so the null check keeps end
        // from running twice.
        if (inflater != null)
            inflater.end();
        super.close();
    }

    @Override
    public int read() {
        if (read(singleByte) == -1) {
            return -1;
        }
        return singleByte[0] & 0xFF;
    }

    @Override
    public void unreadRemaining(PushbackInputStream pushbackInputStream) {
        try {
            // Unconsumed bytes are the tail of the last chunk: with inputLength 4096 and 100
            // remaining, bytes 3996 to 4095 are pushed back.
            int remaining = inflater.getRemaining();
            if (remaining > 0)
                pushbackInputStream.unread(getRawBuffer(), inputLength - remaining, remaining);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void finishEntry(InputStream inputStream) {
        if (inflater != null) {
            inflater.end();
            inflater = null;
        }
        super.finishEntry(inputStream);
    }

    public final void fillInput() {
        try {
            // Reads through the base class's read, not this class's read, which would recurse into
            // inflate.
            inputLength = super.read(inputBuffer, 0, inputBuffer.length);
            if (inputLength == -1) {
                throw new EOFException("Unexpected end of input stream");
            }
            inflater.setInput(inputBuffer, 0, inputLength);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int read(byte[] buff) {
        return read(buff, 0, buff.length);
    }

    @Override
    public int read(byte[] buff, int start, int len) {
        try {
            while (true) {
                // A zero result has three causes, checked in order: stream finished or a
                // dictionary needed gives -1; input needed triggers a refill; otherwise the loop
                // tries inflating again.
                int bytesRead = inflater.inflate(buff, start, len);
                if (bytesRead != 0) {
                    return bytesRead;
                } else if (inflater.finished() || inflater.needsDictionary()) {
                    return -1;
                } else if (inflater.needsInput()) {
                    fillInput();
                }
            }
        } catch (DataFormatException e) {
            throw sneakyThrow(new IOException(e));
        }
    }

    /**
     * Rethrows a checked exception through methods that do not declare it, relying on unchecked
     * generic casting.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
