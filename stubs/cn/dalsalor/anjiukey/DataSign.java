// Stand-in for the native request-signing library (cn.dalsalor.anjiukey, a native library the tree
// lacks and no registry serves): signs a JSON payload with HMAC-SHA256 over payload + timestamp,
// keyed with the key given to N.init. It adds no key of its own.
package cn.dalsalor.anjiukey;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DataSign {

    public PostEntry encodePost(String json) {
        String data = json == null ? "" : json;
        long timestamp = System.currentTimeMillis() / 1000;
        return new PostEntry(data, timestamp, sign(data + timestamp, N.getInstance().getKey()));
    }

    private static String sign(String content, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            // An empty key is not accepted by SecretKeySpec; a single zero byte is equivalent for HMAC.
            mac.init(new SecretKeySpec(keyBytes.length == 0 ? new byte[1] : keyBytes, "HmacSHA256"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
