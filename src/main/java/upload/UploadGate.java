package upload;

/**
 * Where a log upload goes: the owner of a log trimmer supplies it.
 */
public interface UploadGate {

    /**
     * Sends the content; returns true if it went through, false if it should be kept for a later
     * try.
     */
    boolean upload(String content);
}
