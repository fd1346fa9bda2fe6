// Part of the stand-in for the native request-signing library (cn.dalsalor.anjiukey): the signed
// request body (the JSON payload, the time it was signed in seconds, the signature); Gson sends its
// fields as the JSON body.
package cn.dalsalor.anjiukey;

public class PostEntry {

    private String data;
    private long timestamp;
    private String sign;

    public PostEntry(String data, long timestamp, String sign) {
        this.data = data;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
