package com.dralato.release.boxlibrary.coreBox.net.bean;

/**
 * Successful request: the response body as text.
 */
public class RResult {
    private String data;

    public RResult(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RResult{data='" + data + "'}";
    }
}
