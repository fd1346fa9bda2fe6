package upload;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts one statistic record (plain text) to the statistic server. The server's URL is the setting
 * {@code app.cashier.statistic} (a Java system property); the code names no host.
 */
public final class StatisticUploader {

    /**
     * @return the server's answer when it accepted the record (HTTP 2xx), or null when it refused it
     * @throws IOException when the record could not be sent (no server set, no connection, broken
     *                     transfer), so that the caller may keep it for a later try
     */
    public String upload(Context context, String content) throws IOException {
        String url = System.getProperty("app.cashier.statistic", "");
        if (url.isEmpty())
            throw new IOException("no statistic server set (app.cashier.statistic)");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            byte[] body = content.getBytes(StandardCharsets.UTF_8);
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300)
                return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1)
                    answer.write(buffer, 0, count);
                return answer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
