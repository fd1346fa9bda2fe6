/*
 * Wraps one OkHttp WebSocket behind abstract callbacks that subclasses implement. connect() builds
 * the client and request, stores the returned socket, and routes OkHttp's listener events to
 * onOpen, onTextReceived, onBytesReceived, onClosingFrame, onClose and onSocketError. The send and
 * close methods all read the volatile socket field, so they do nothing or return false until
 * connect() has run. The closed latch joins the listener to closeBlocking: a finished close or a
 * failure releases it.
 */
package wsclient;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import connection.Connection;
import frame.Frame;
import handshake.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection to a server address, on OkHttp. Text and binary messages and the
 * opening, closing and failure of the connection are passed to the callbacks below; ping and pong
 * frames are answered by OkHttp itself.
 */
public abstract class SocketClient {
    private final URI uri;
    private final Connection connection;
    /**
     * Counted down in onClosed and in onFailure; with a count of one, the first of these releases
     * every closeBlocking wait.
     */
    private final CountDownLatch closed = new CountDownLatch(1);
    private SocketFactory socketFactory;
    private boolean tcpNoDelay;
    /**
     * Volatile because connect() writes it on one thread while sends and closes may read it from
     * others; each reader copies it to a local so its null check and its call use the same socket.
     */
    private volatile WebSocket socket;

    public SocketClient(URI uri) {
        this.uri = uri;
        // The same Connection object is handed to every onClosingFrame call.
        this.connection = new Connection(uri.toString());
    }

    public void setTcpNoDelay(boolean tcpNoDelay) {
        this.tcpNoDelay = tcpNoDelay;
    }

    public void setSocketFactory(SocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    public String getLabel() {
        return uri.getHost() + ":" + uri.getPort();
    }

    @SuppressWarnings("deprecation")
    public void connect() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only an SSLSocketFactory is passed to OkHttp; a plain SocketFactory set through
        // setSocketFactory does not reach the builder.
        if (socketFactory instanceof SSLSocketFactory) {
            builder.sslSocketFactory((SSLSocketFactory) socketFactory);
        }
        // With retries off, a failed connection attempt goes straight to onFailure instead of
        // being tried again by OkHttp.
        builder.retryOnConnectionFailure(false);
        Request request = new Request.Builder().url(uri.toString()).build();
        // newWebSocket returns at once and connects in the background, so the socket is stored
        // before onOpen; messages sent in between are queued by OkHttp.
        socket = builder.build().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                SocketClient.this.onOpen(new Handshake(response.code(), response.message()));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                onTextReceived(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                onBytesReceived(bytes.asByteBuffer());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // The subclass sees the server's close code and reason first; replying with the
                // same code and reason completes the closing handshake, after which onClosed runs.
                onClosingFrame(connection, new Frame(code, reason));
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed.countDown();
                // Every onClose call made here passes remote as true, including closes that
                // close() started locally.
                onClose(code, reason, true);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed.countDown();
                // A Throwable that is not an Exception, such as an Error, is wrapped so the
                // callback always receives an Exception.
                onSocketError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    public boolean sendString(String text) {
        WebSocket current = socket;
        // OkHttp's send returns false once the socket is closing, closed or failed, or when its
        // outgoing queue is full.
        return current != null && current.send(text);
    }

    public boolean sendBytes(ByteBuffer bytes) {
        WebSocket current = socket;
        return current != null && current.send(ByteString.of(bytes));
    }

    public void close() {
        // 1000 is the normal-closure status code, sent with an empty reason.
        closeConnection(1000, "");
    }

    /**
     * Starts a normal close and waits up to the given time for the server to finish it.
     */
    public boolean closeBlocking(long timeoutMillis) throws InterruptedException {
        WebSocket current = socket;
        // With no socket, or when OkHttp refuses the close because one is already under way or
        // finished, this returns true without waiting.
        if (current == null || !current.close(1000, "")) {
            return true;
        }
        // True if the close or a failure happened within the timeout, false if the time ran out
        // first.
        return closed.await(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public void closeConnection(int code, String reason) {
        WebSocket current = socket;
        // When OkHttp refuses the graceful close, cancel drops the connection at once.
        if (current != null && !current.close(code, reason)) {
            current.cancel();
        }
    }

    public abstract void onOpen(Handshake handshake);

    public abstract void onTextReceived(String message);

    public abstract void onBytesReceived(ByteBuffer message);

    public void onControlFrame(Connection connection, Frame frame) {
    }

    public void onPingReceived(Connection connection, int length) {
    }

    public void onClosingFrame(Connection connection, Frame frame) {
    }

    public abstract void onClose(int code, String reason, boolean remote);

    public abstract void onSocketError(Exception ex);
}
