package com.dralato.release.boxlibrary.coreBox.net.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs HttpRequests on a background pool: a request with data is POSTed as a form body, one
 * without is a GET. The result goes to the request's handler on the pool thread.
 */
public class HTTPServer {
    private static final int TIME_OUT = 15000;
    private static volatile HTTPServer instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private HTTPServer() {
    }

    public static HTTPServer getInstance() {
        if (instance == null) {
            synchronized (HTTPServer.class) {
                if (instance == null) {
                    instance = new HTTPServer();
                }
            }
        }
        return instance;
    }

    public void doRequest(final HttpRequest request) {
        // The URL is read now, because the next request built replaces the shared domain.
        final String url = request.getUrl();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(url, request);
            }
        });
    }

    private void execute(String url, HttpRequest request) {
        request.requestTime = System.currentTimeMillis();
        BaseConnection connection = new HTTPConnection(url);
        HttpURLConnection conn = connection.getURLConnection();
        if (conn == null) {
            request.mHttpResponseHandler.onFailure(-1, "connection is null");
            return;
        }
        try {
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            conn.setUseCaches(false);
            if (!request.cookieInfo.isEmpty()) {
                StringBuilder cookie = new StringBuilder();
                for (Map.Entry<String, String> entry : request.cookieInfo.entrySet()) {
                    if (cookie.length() > 0) {
                        cookie.append("; ");
                    }
                    cookie.append(entry.getKey()).append(HttpRequest.HTTP_REQ_ENTITY_MERGE).append(entry.getValue());
                }
                conn.setRequestProperty("Cookie", cookie.toString());
            }
            if (request.data != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                OutputStream os = conn.getOutputStream();
                os.write(request.data);
                os.flush();
                os.close();
            } else {
                conn.setRequestMethod("GET");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                request.mHttpResponseHandler.onSuccess(code, read(conn.getInputStream()));
            } else {
                request.mHttpResponseHandler.onFailure(code, conn.getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            request.mHttpResponseHandler.onFailure(-1, e.toString());
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream is) throws java.io.IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        is.close();
        return bos.toString("UTF-8");
    }
}
