/*
 * Opens a HttpURLConnection for a URL string when it is constructed, and exposes both through
 * BaseConnection's accessors.
 */
package com.dralato.release.boxlibrary.coreBox.net.request;

import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPConnection extends BaseConnection{
    private HttpURLConnection mConn = null;
    String url = "";

    public HTTPConnection(String url) {
        this.url = url;
        // A malformed or non-HTTP URL is caught here, which leaves mConn null for
        // getURLConnection.
        try {
            mConn = (HttpURLConnection) new URL(this.url).openConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getURL(){
        return url;
    }

    @Override
    public HttpURLConnection getURLConnection() {
        return mConn;
    }

}
