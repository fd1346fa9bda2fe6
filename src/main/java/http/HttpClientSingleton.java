/*
 * Lazily builds one shared Apache HttpClient with HTTP/1.1, pooled connections and fixed timeouts,
 * and passes requests to it. While the stored instance is null, getInstance fills one HttpParams
 * object, registers http on port 80 and https on port 443 with strict hostname checks, and wraps
 * them in a thread-safe connection manager. If building that registry or manager throws, a client
 * with the default connection manager is built from the same params instead. Later calls return
 * the stored instance, and execute hands each request to its client.
 */
package http;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Singleton class of httpClient, you should call {@link HttpClientSingleton#getInstance()} to get.<br>
 * It builds a thread safe client.
 *
 */
public final class HttpClientSingleton {
    /**
     * Target httpclient
     */
    public final DefaultHttpClient client;
    /**
     * Instance of {@link HttpClientSingleton}
     */
    public static HttpClientSingleton instance;

    /**
     * Constructor
     *
     * @param connectionManager connection manager
     * @param params            params
     */
    public HttpClientSingleton(ClientConnectionManager connectionManager,
                                HttpParams params) {
        super();
        client = new DefaultHttpClient(connectionManager, params);
    }

    /**
     * Constructor
     *
     * @param params params
     */
    public HttpClientSingleton(HttpParams params) {
        super();
        // DefaultHttpClient makes its own connection manager here, so the scheme registry and pool
        // built in getInstance are not used.
        client = new DefaultHttpClient(params);
    }

    /**
     * get instance of {@link HttpClientSingleton}
     *
     * @return offered httpclient
     */
    public static HttpClientSingleton getInstance() {
        // Nothing here is synchronized, so the check and the assignment below are not atomic.
        if (instance == null) {
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpConnectionParams.setStaleCheckingEnabled(params, true);
            params.setBooleanParameter(
                    org.apache.http.params.CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
            // The pool allows at most 50 connections in total and 30 to any one route.
            ConnManagerParams.setMaxTotalConnections(params, 50);
            ConnManagerParams.setMaxConnectionsPerRoute(params,
                    new ConnPerRouteBean(30));
            // A thread waits at most 1000 ms for a free pooled connection.
            ConnManagerParams.setTimeout(params, 1000);
            // Connecting may take up to 20000 ms, and a read fails after 30000 ms with no data.
            HttpConnectionParams.setConnectionTimeout(params, 20000);
            HttpConnectionParams.setSoTimeout(params, 30000);
            HttpConnectionParams.setSocketBufferSize(params, 16384);
            HttpProtocolParams.setUseExpectContinue(params, false);
            // Redirects are followed automatically, and authentication challenges are not handled.
            HttpClientParams.setRedirecting(params, true);
            HttpClientParams.setAuthenticating(params, false);
            HttpProtocolParams.setUserAgent(params, "msp");
            try {
                SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
                // With the strict verifier, a connection fails when the server certificate's names
                // do not match the requested host.
                sslSocketFactory
                        .setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
                Scheme httpsScheme = new Scheme("https", sslSocketFactory, 443);
                Scheme httpScheme = new Scheme("http",
                        PlainSocketFactory.getSocketFactory(), 80);
                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(httpsScheme);
                schemeRegistry.register(httpScheme);
                // Many threads can share the client, each leasing its own connection within the
                // limits set above.
                ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(
                        params, schemeRegistry);
                instance = new HttpClientSingleton(connectionManager, params);
            } catch (Exception e) {
                // fall back to a client with the default connection manager
                instance = new HttpClientSingleton(params);
            }
        }

        return instance;

    }

    /**
     * Executes the request.
     *
     * @param request request
     * @return the response
     * @throws Exception if the request fails
     */
    public final HttpResponse execute(HttpUriRequest request) throws Exception {
        try {
            // Exceptions from the client reach the caller unchanged.
            return client.execute(request);
        } catch (Exception e) {
            throw e;
        }
    }

}
