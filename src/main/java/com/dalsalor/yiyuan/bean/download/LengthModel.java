/*
 * Holds a URL with a length and a try counter. Both counters start at 0 and are plain long fields
 * that callers read and overwrite through the accessors.
 */
package com.dalsalor.yiyuan.bean.download;

public class LengthModel {
    private String url;
    private long length = 0;
    private long tryTimes = 0;

    public long getLength() {
        return length;
    }

    public long getTryTimes() {
        return tryTimes;
    }

    public String getUrl() {
        return url;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setTryTimes(long tryTimes) {
        this.tryTimes = tryTimes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
