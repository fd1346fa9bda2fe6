package connection;

/**
 * The WebSocket connection a frame came on, named by the address it goes to.
 */
public final class Connection {
    public final String address;

    public Connection(String address) {
        this.address = address;
    }
}
