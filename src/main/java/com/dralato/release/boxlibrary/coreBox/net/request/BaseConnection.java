package com.dralato.release.boxlibrary.coreBox.net.request;

import java.net.HttpURLConnection;

/**
 * A connection to one URL, opened by the subclass.
 */
public abstract class BaseConnection {

    public abstract String getURL();

    public abstract HttpURLConnection getURLConnection();
}
