package frame;

/**
 * A control frame of a WebSocket connection: the close frame carries its code and reason.
 */
public final class Frame {
    public final int code;
    public final String reason;

    public Frame(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
