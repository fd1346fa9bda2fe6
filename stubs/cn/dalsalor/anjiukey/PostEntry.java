package cn.dalsalor.anjiukey;

/**
 * Stand-in for the signing library's signed request body: the JSON payload, the time it was
 * signed (seconds) and the signature.
 */
public class PostEntry {

    private String data;
    private long timestamp;
    private String sign;

    public PostEntry(String data, long timestamp, String sign) {
        this.data = data;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
