package handshake;

/**
 * The server's answer to the WebSocket opening request: its HTTP status and message.
 */
public final class Handshake {
    public final int status;
    public final String message;

    public Handshake(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
