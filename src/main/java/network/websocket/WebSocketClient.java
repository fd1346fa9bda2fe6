/*
 * Wraps a SocketClient: builds a query URL, opens the connection with optional TLS, and forwards
 * socket events to empty hook methods that subclasses override. Two flags track state: opened
 * turns true in onOpen, and connecting turns true on the first control frame after opening, which
 * fires onReady once per connection. connect, socket errors, onClose and closeIfSame reset both.
 * Closing goes through closeIfSame, which matches the current client by hash code, so the
 * background close started from one client's onClose cannot close a newer client. connect and
 * closeIfSame both lock on this instance, so they don't interleave.
 */
package network.websocket;

import android.os.SystemClock;

import connection.Connection;

import frame.Frame;

import handshake.Handshake;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

import app.util.BackgroundExecutor;
import app.util.LogHelper;

import wsclient.SocketClient;

/**
 * web socket client
 */

public class WebSocketClient {

    // variables

    public final String logTag;
    /**
     * Current connection; while it is non-null connectWithParams opens nothing, and only
     * closeIfSame sets it back to null.
     */
    public SocketClient client;
    /**
     * Null means connect leaves the SocketClient's default socket factory in place.
     */
    public SSLContext sslContext;
    /**
     * True means onReady has already fired for the open connection.
     */
    public boolean connecting;
    public boolean opened;
    /**
     * Set ten seconds ahead when a close started from onClose succeeds; connect and closeIfSame
     * reset it to 0.
     */
    public long reconnectDeadline;

    // functions

    public WebSocketClient() {
        this("WsClient");
    }

    public WebSocketClient(String _logTag) {
        this.logTag = _logTag;
    }

    public void initSsl(KeyStore keyStore, String keyPassword) {
        try {
            // A null store clears the context, so later connections don't set a TLS socket
            // factory.
            if (null == keyStore) {
                this.sslContext = null;
                return;
            }

            // The same key store supplies both the client key and the trusted certificates.
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, keyPassword.toCharArray());

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            this.sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);

        } catch (Exception ex) {
            // Any failure, such as a wrong key password, leaves no context rather than a
            // half-built one.
            LogHelper.error(this.logTag, ex.toString());
            ex.printStackTrace();
            this.sslContext = null;
        }
    }

    public void connectWithParams(String _uri, Map<String, String> params) {
        StringBuilder urlStr = new StringBuilder(_uri);
        // 为host末尾添加'/'
        if (_uri.indexOf("/", 5)<0) {
            urlStr.append("/");
        }
        if (null != params && ! params.isEmpty()) {
            // 添加get参数
            try {
                urlStr.append("?");
                // Values are URL-encoded as UTF-8 but keys are not; for example a value "a b"
                // under key room yields ?room=a+b.
                for (String key : params.keySet()) {
                    urlStr.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8")).append("&");
                }
                // Drops the trailing ampersand left by the loop.
                urlStr = urlStr.deleteCharAt(urlStr.length()-1);

            } catch (Exception ex) {
                LogHelper.error(this.logTag, ex.toString());
                ex.printStackTrace();
            }
        }

        // With a client already present the call opens nothing; closeIfSame must clear it first.
        if (null == client) {
            this.connect(urlStr.toString());
            return;
        }
    }

    public void sendText(String text) {
        if (null != client) {
            client.sendString(text);
        }
    }

    public void sendBinary(ByteBuffer bytes) {
        if (null != client) {
            client.sendBytes(bytes);
        }
    }

    public void closeDelayed(long delayMs) {
        // Hash -1 closes whatever client is current, waiting up to delayMs for the close handshake
        // when delayMs is nonzero.
        this.closeIfSame(delayMs, -1);
    }

    // functions for subclass

    public void onPingFrame(int _message_length) {
    }

    public void onJsonMessage(JSONObject _message) {
    }

    public void onBinaryMessage(ByteBuffer _message) {
    }

    public void onOpened() {
    }

    public void onReady() {
    }

    public void onClosing() {
    }

    public void onClosed(int _code, String _message) {
    }

    // functions for internal

    public final boolean isOpened() {
        return this.opened;
    }

    public final void connect(String _uri) {
        synchronized (this) {
            // initiate the related values
            this.connecting = false;
            this.opened = false;
            this.reconnectDeadline = 0L;

            String url = null;
            try {
                url = _uri;
                LogHelper.info(this.logTag, "wsOpen(" + url + ")");

                this.client = new SocketClient(new URI(url)) {
                    @Override
                    public void onBytesReceived(ByteBuffer _message) {
                        WebSocketClient.this.onBinaryMessage(_message);
                    }

                    @Override
                    public void onOpen(Handshake handshake) {
                        LogHelper.info(WebSocketClient.this.logTag, this.logPrefix() + "[onOpen]");

                        WebSocketClient.this.opened = true;
                        WebSocketClient.this.onOpened();
                    }

                    @Override
                    public void onControlFrame(Connection connection, Frame frame) {
                        // Base handling runs first; then onReady fires on the first control frame
                        // after onOpen, and the connecting flag keeps it from firing again.
                        super.onControlFrame(connection, frame);

                        if (WebSocketClient.this.isOpened() && ! WebSocketClient.this.connecting) {
                            WebSocketClient.this.connecting = true;
                            WebSocketClient.this.onReady();
                        }
                    }

                    @Override
                    public void onPingReceived(Connection connection, int length) {
                        WebSocketClient.this.onPingFrame(length);
                    }

                    @Override
                    public void onTextReceived(String _message) {
                        try {
                            // Every text frame is parsed as a JSON object; text that isn't valid
                            // JSON is logged and dropped without reaching any hook.
                            WebSocketClient.this.onJsonMessage(new JSONObject(_message));

                        } catch (Exception ex) {
                            LogHelper.error(WebSocketClient.this.logTag, ex.toString());
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onClosingFrame(Connection connection, Frame frame) {
                        WebSocketClient.this.onClosing();
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        LogHelper.info(WebSocketClient.this.logTag, this.logPrefix() + "[onClose] " + code + "," + reason + "," + remote);

                        WebSocketClient.this.connecting = false;
                        WebSocketClient.this.opened = false;

                        WebSocketClient.this.onClosed(code, reason);

                        // Captures this client's hash so the background task closes only this
                        // connection and leaves alone any newer client that connect has set.
                        final int d_hash = this.hashCode();
                        BackgroundExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (WebSocketClient.this.closeIfSame(0, d_hash)) {
                                    // closeIfSame has just zeroed the deadline, so it is set only
                                    // after a successful close.
                                    WebSocketClient.this.reconnectDeadline = SystemClock.elapsedRealtime() + 10000;
                                }
                            }
                        });
                    }

                    @Override
                    public void onSocketError(Exception ex) {
                        LogHelper.info(WebSocketClient.this.logTag, this.logPrefix() + "[onError] " + ex.toString());
                        ex.printStackTrace();

                        // The flags reset but the client reference stays set until closeIfSame
                        // clears it.
                        WebSocketClient.this.connecting = false;
                        WebSocketClient.this.opened = false;
                    }

                    public final String logPrefix() {
                        return "[" + this.getLabel() + "]";
                    }

                };
                // Both socket options are set before connect() is called on the client.
                this.client.setTcpNoDelay(true);

                if(sslContext != null) {
                    this.client.setSocketFactory(this.sslContext.getSocketFactory());
                }

                final SocketClient d_client = this.client;
                LogHelper.info(this.logTag, "client.connect() " + d_client.hashCode());
                // connect() runs inside the lock; failures such as a malformed URI are logged and
                // leave the flags cleared.
                d_client.connect();

            } catch (Exception ex) {
                LogHelper.error(this.logTag, ex.toString());
                ex.printStackTrace();
            }
        }
    }

    public final boolean closeIfSame(long closeTimeoutMs, int hashCode) {
        synchronized (this) {
            // initialize values
            this.connecting = false;
            // The flags and the deadline are cleared even when no client matches.
            this.opened = false;
            this.reconnectDeadline = 0;

            // A negative hashCode matches any client; otherwise only the client with that exact
            // hash is closed.
            if (this.client != null && (hashCode < 0 || hashCode == this.client.hashCode())) {
                try {
                    // close the client
                    if (0 == closeTimeoutMs) {
                        // A zero timeout starts the close without waiting for it.
                        LogHelper.info(this.logTag, "client.close() -1");
                        this.client.close();
                        LogHelper.info(this.logTag, "client.close() -2");
                    } else {
                        LogHelper.info(this.logTag, "client.closeBlocking() -1");
                        boolean result = this.client.closeBlocking(closeTimeoutMs);
                        LogHelper.info(this.logTag, "client.closeBlocking() -2");
                        // If the close handshake doesn't finish in time, the connection is dropped
                        // with code 1000 and an empty reason.
                        if (!result) {
                            LogHelper.info(this.logTag, "client.closeConnection() -1");
                            this.client.closeConnection(1000, "");
                            LogHelper.info(this.logTag, "client.closeConnection() -2");
                        }
                    }

                    // true is returned only when the close calls didn't throw; the finally block
                    // clears the client either way.
                    return true;

                } catch (Exception ex) {
                    LogHelper.error(this.logTag, ex.toString());
                    ex.printStackTrace();

                } finally {
                    this.client = null;
                }
            }

            // No matching client, or a close that threw, gives false.
            return false;
        }
    }

}
