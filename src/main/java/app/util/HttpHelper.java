/*
 * Wraps HttpURLConnection for GET, POST and file download, and builds location strings from three
 * lookup services. Each request is described by a RequestParams, opened by openConnection2 with
 * timeouts, headers and a hostname verifier, and answered by an HttpResult holding code, body and
 * connection. Failures are logged rather than thrown, so callers inspect responseCode. Query maps
 * become a timestamped, signed query string through buildSignedQuery and computeSign using the
 * shared signKey. fetchLocation tries three sources in turn, and each one yields a
 * semicolon-separated string or unknownValue followed by ';'.
 */
package app.util;

import android.text.TextUtils;

import com.cylara.utils.BSHttp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class HttpHelper {
    /**
     * Global switch; request logging happens only when both this and the request's own debug flag
     * are true.
     */
    public static boolean debugEnabled = false;
    public static final String reservedValue = TextUtil.unscramble(new byte[]{});
    public static final String geoJsonUrl = TextUtil.unscramble(new byte[]{});
    public static final String textLocationUrl = TextUtil.unscramble(new byte[]{});
    public static final String ipRecordUrl = TextUtil.unscramble(new byte[]{});
    public static final String unknownValue = TextUtil.unscramble(new byte[]{});
    /**
     * Default signing key for buildSignedQuery whenever no explicit key is passed; replaceable
     * through setSignKey.
     */
    public static String signKey = TextUtil.unscramble(new byte[]{});
    public static String tag = HttpHelper.class.getSimpleName();

    /**
     * Same setup as a GET, but downloadFile streams the body into file instead of reading it as
     * text.
     */
    public static HttpResult download(
            String url, int requestTimeout, File file,
            final Map<String, String> mapHeaders) {
        RequestParams req = new RequestParams(url, requestTimeout);
        req.file = file;
        req.headers = mapHeaders;
        return downloadFile(req);
    }

    /**
     * No query map is passed, so no timestamp or signature is appended to url.
     */
    public static HttpResult getRequest(String url, int waitTime) {
        return getRequestWithOptions(url, waitTime,
                null, debugEnabled);
    }

    /**
     * Returns the first semicolon field of the combined location. The -1 split limit keeps
     * trailing empty fields, so "a;" still yields two fields and returns "a". A failed lookup or a
     * single-field string gives unknownValue.
     */
    public static String fetchIp(int waitTime) {
        String location = fetchLocation(waitTime);
        if (!location.startsWith(unknownValue)) {
            String[] split = location.split(";", -1);
            if (split != null && split.length >= 2) {
                return split[0];
            }
        }
        return unknownValue;
    }

    public static void setSignKey(String key) {
        // Null or empty keys are ignored, keeping the previous key in effect.
        signKey = TextUtils.isEmpty(key) ? signKey : key;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Moves to the next source only when a result starts with unknownValue; the last source's
     * answer is returned as is, failure marker included.
     */
    public static String fetchLocation(int waitTime) {
        String location = fetchGeoJsonLocation(waitTime);
        if (!location.startsWith(unknownValue)) {
            return location;
        }
        location = fetchTextLocation(waitTime);
        if (!location.startsWith(unknownValue)) {
            return location;
        }
        return fetchIpRecord(waitTime);
    }

    /**
     * Builds "first;country prov city;extra" from a JSON reply, skipping empty location parts. Any
     * parse error or non-200 reply gives unknownValue plus ';'.
     */
    public static String fetchGeoJsonLocation(int waitTime) {
        try {
            HttpResult http = getRequest(geoJsonUrl, waitTime);
            if (http.responseCode == HttpURLConnection.HTTP_OK
                    && !TextUtils.isEmpty(http.responseBody)) {
                JSONObject jsonObject = new JSONObject(http.responseBody);
                StringBuilder result = new StringBuilder();
                // getString and getJSONObject throw when their field is absent, which ends in the
                // catch block; the optString reads default to empty strings instead.
                String primary = jsonObject.getString("");
                result.append(primary);
                result.append(';');
                JSONObject data = jsonObject.getJSONObject("data");
                String country = data.optString("country");
                if (!country.isEmpty()) {
                    result.append(country);
                    result.append(' ');
                }
                String province = data.optString("prov");
                if (!province.isEmpty()) {
                    result.append(province);
                    result.append(' ');
                }
                String city = data.optString("city");
                if (!city.isEmpty()) {
                    // With an empty city, the previous part keeps its trailing space, e.g. country
                    // "X" alone gives "X ".
                    result.append(city);
                }
                result.append(';');
                String extra = data.optString("");
                result.append(extra);
                return result.toString();
            }
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return unknownValue + ";";
    }

    /**
     * Parses a plain-text reply that, after the replacements, must split into exactly two ';'
     * fields; any other count falls through to the failure marker.
     */
    public static String fetchTextLocation(int waitTime) {
        try {
            HttpResult http = getRequest(textLocationUrl, waitTime);
            if (http.responseCode == HttpURLConnection.HTTP_OK
                    && !TextUtils.isEmpty(http.responseBody)) {
                String[] lines = http.responseBody
                        .replace("", "")
                        .replace("", ";")
                        .replace("\n", "").split(";");
                if (lines != null && lines.length == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(lines[0].trim());
                    sb.append(';');
                    String[] locations = lines[1].split("");
                    // Pieces of the second field are joined with spaces except the last, which
                    // becomes a third field. With pieces [p0, p1, p2], max is 2: p0 gets a space,
                    // p1 gets ';' and then p2, giving "first;p0 p1;p2". With a single piece the
                    // loop does not run and the result is "first;".
                    for (int i = 0, max = locations.length - 1; i < max; i++) {
                        sb.append(locations[i]);
                        if (i + 1 < max) {
                            sb.append(' ');
                        } else {
                            sb.append(';');
                            sb.append(locations[locations.length - 1]);
                        }
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return unknownValue + ";";
    }

    /**
     * Requests with curl-style Accept and User-Agent headers and reads the body line by line, with
     * '\r' removed.
     */
    public static String fetchIpRecord(int waitTime) {
        try {
            RequestParams req = new RequestParams(ipRecordUrl,
                    waitTime);
            req.headers = new HashMap<>();
            req.headers.put("Accept", "*/*");
            req.headers.put("User-Agent", "curl/7.77.0");
            HttpResult http = execute(req);
            if (http.responseCode == HttpURLConnection.HTTP_OK
                    && !TextUtils.isEmpty(http.responseBody)) {
                String[] lines = http.responseBody.replace("\r", "").split("\n");
                String leadValue = null, fallbackDetail = null, preferredDetail = null;
                // A later matching line overwrites an earlier value. A matching line with too few
                // parts throws on the index, and the whole lookup then returns the failure marker.
                for (String line : lines) {
                    if (line.startsWith("")) {
                        String[] items = line.split("");
                        leadValue = items[2];
                    } else if (line.startsWith("")) {
                        String[] items = line.split(":");
                        fallbackDetail = items[1].trim();
                    } else if (line.startsWith("")) {
                        String[] items = line.split(":");
                        preferredDetail = items[1].trim();
                    }
                }
                // Without a lead value the lookup fails. Otherwise the preferred detail wins over
                // the fallback, and its '|' separators become fields, e.g. "A | B|C" turns into
                // "A;B;C" and the result is "lead;A;B;C". With neither detail the result is
                // "lead;;".
                if (!TextUtils.isEmpty(leadValue)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(leadValue);
                    sb.append(';');
                    if (!TextUtils.isEmpty(preferredDetail)) {
                        sb.append(preferredDetail.replace(" | ", ";")
                                .replace("|", ";"));
                    } else if (!TextUtils.isEmpty(fallbackDetail)) {
                        sb.append(fallbackDetail.replace(" | ", ";")
                                .replace("|", ";"));
                    } else {
                        sb.append(";");
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return unknownValue + ";";
    }

    /**
     * Tags log lines with the connection's hash code so that lines from one request can be
     * matched, or "[?]" before a connection exists.
     */
    public static String connectionTag(HttpURLConnection connection) {
        return connection != null ?
                "[" + connection.hashCode() + "]" : "[?]";
    }

    public static HttpResult getRequestWithOptions(
            String url,
            int timeout,
            final Map<String, String> mapParams,
            boolean debug) {
        RequestParams request = new RequestParams(url, timeout);
        request.debug = debug;
        request.queryParams = mapParams;
        return execute(request);
    }

    /**
     * For HTTP error codes getInputStream throws IOException, so the error stream supplies the
     * body instead. That stream may be null, which callers check.
     */
    public static InputStream getStream(HttpResult httpResult) {
        InputStream stream;
        try {
            stream = httpResult.connection.getInputStream();
        } catch (IOException e) {
            stream = httpResult.connection.getErrorStream();
        }
        return stream;
    }

    /**
     * Performs a GET and reads the whole body as UTF-8, rebuilding lines with '\n', so a non-empty
     * body always ends in '\n'. Exceptions are logged and the partly filled result returned;
     * responseCode stays -1 if no response code was read. The connection is disconnected and the
     * stream closed on every path.
     */
    public static HttpResult execute(RequestParams request) {
        String charSet = "utf-8";
        InputStream inStream = null;
        HttpURLConnection connection = null;
        HttpResult result = new HttpResult();
        try {
            result.url = request.url;
            if (request.queryParams != null) {
                // A non-null query map, even an empty one, still adds the timestamp and sign
                // parameters.
                result.url += "?" + buildSignedQuery(request.queryParams, null);
            }
            connection = openConnection2("GET", result.url, request);
            result.connection = connection;
            // getResponseCode sends the request and waits for the status line. A network failure
            // here leaves responseCode at -1 and responseBody null.
            result.responseCode = connection.getResponseCode();
            inStream = getStream(result);
            if (inStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inStream, charSet);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder strBuffer = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    strBuffer.append(line);
                    strBuffer.append("\n");
                }
                result.responseBody = strBuffer.toString();
                if (request.debug && debugEnabled) {
                    LogHelper.info(tag, connectionTag(connection) + result.toString());
                }
            }
        } catch (Exception e) {
            LogHelper.error(tag, connectionTag(connection)
                    + "[" + result.url + "] " + e.toString());
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            FileHelper.closeQuietly(inStream);
        }
        return result;
    }

    /**
     * Writes the body to request.file only on HTTP 200. The file is deleted, recreated, then
     * filled chunk by chunk until the stream ends or request.cancelled becomes true. A non-200
     * reply returns its code with no body and leaves the file untouched.
     */
    public static HttpResult downloadFile(
            RequestParams request) {
        HttpResult result = new HttpResult();
        InputStream inStream = null;
        HttpURLConnection connection = null;
        FileOutputStream outStream = null;
        try {
            result.url = request.url;
            connection = openConnection2("GET", result.url, request);
            // Asks for the connection to be closed after this transfer rather than kept alive.
            connection.setRequestProperty("Connection", "Close");
            connection.connect();
            result.connection = connection;
            result.responseCode = connection.getResponseCode();
            if (result.responseCode == HttpURLConnection.HTTP_OK) {
                if (request.debug && debugEnabled) {
                    LogHelper.info(tag, connectionTag(connection) + " "
                            + "Content-Length: " + result.connection
                            .getHeaderFieldInt("Content-Length", -1));
                }
                if (request.file.exists()) {
                    request.file.delete();
                }
                // If creation fails, the exception is logged while responseCode already holds 200,
                // and nothing is written.
                if (!request.file.createNewFile()) {
                    throw new IOException("fail to create " +
                            request.file.getAbsolutePath());
                }
                inStream = connection.getInputStream();
                outStream = new FileOutputStream(request.file);
                int byteCopied;
                // 1024 << 6 = 65536-byte copy buffer.
                byte[] buffer = new byte[1024 << 6];
                while (!request.cancelled &&
                        ((byteCopied = inStream.read(buffer)) > 0)) {
                    outStream.write(buffer, 0, byteCopied);
                }
            }
        } catch (Exception e) {
            LogHelper.error(tag, connectionTag(connection)
                    + "[" + result.url + "] " + e.toString());
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            FileHelper.closeQuietly(inStream);
            FileHelper.closeQuietly(outStream);
            // A download cancelled after a 200 reply is reported as 403 with body "Interrupted",
            // so callers can tell it from a complete file. The partial file stays on disk.
            if (request.cancelled
                    && result.responseCode == HttpURLConnection.HTTP_OK) {
                result.responseCode = HttpURLConnection.HTTP_FORBIDDEN;
                result.responseBody = "Interrupted";
            }
            if (request.debug && debugEnabled) {
                LogHelper.info(tag, connectionTag(connection)
                        + " file.length: " + request.file.length());
            }
        }
        return result;
    }

    /**
     * Performs a POST: connects, writes req.body as raw bytes, then reads the reply the same way
     * execute does, but with the platform default charset. A null body throws inside the try, so
     * the result keeps responseCode -1.
     */
    public static HttpResult postRequest(RequestParams req) {
        InputStream inStream = null;
        HttpURLConnection connection = null;
        HttpResult httpResult = new HttpResult();
        OutputStream outStream = null;
        try {
            httpResult.url = req.url;
            if (req.queryParams != null) {
                httpResult.url += "?" + buildSignedQuery(req.queryParams, null);
            }
            connection = openConnection2("POST", httpResult.url, req);
            if (req.debug && debugEnabled) {
                LogHelper.info(tag, connectionTag(connection)
                        + " " + new String(req.body));
            }
            connection.connect();
            httpResult.connection = connection;
            outStream = connection.getOutputStream();
            outStream.write(req.body);
            httpResult.responseCode = connection.getResponseCode();
            inStream = getStream(httpResult);
            if (inStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inStream);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder strBuffer = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    strBuffer.append(line);
                    strBuffer.append("\n");
                }
                httpResult.responseBody = strBuffer.toString();
                if (req.debug && debugEnabled) {
                    LogHelper.info(tag, connectionTag(connection)
                            + httpResult.toString());
                }
            }
        } catch (Exception e) {
            LogHelper.error(tag, connectionTag(connection)
                    + "[" + httpResult.url + "] " + e.toString());
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            FileHelper.closeQuietly(inStream);
            FileHelper.closeQuietly(outStream);
        }
        return httpResult;
    }

    /**
     * Builds "name=value&" pairs with URL-encoded values, e.g. "x y" becomes "x+y". A "sign" entry
     * is skipped and a null value becomes empty. Only the encoded values, not the names, go into
     * the signed list. A null or empty key falls back to signKey.
     */
    public static String buildSignedQuery(
            Map<String, String> mapParams,
            String key) {
        List<String> listValues = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        if (mapParams != null && !mapParams.isEmpty()) {
            Iterator<Map.Entry<String, String>> entries = mapParams.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String name = entry.getKey();
                String value = entry.getValue();
                if (value == null) {
                    value = "";
                }
                if (name.equals("sign")) {
                    continue;
                }
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                    listValues.add(value);
                    sb.append(name).append("=").append(value).append("&");
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
            }
        }
        // The millisecond timestamp is both sent and signed, so every call yields a different
        // query and signature.
        String time = String.valueOf(System.currentTimeMillis());
        listValues.add(time);
        // If signing fails, computeSign returns null and the sign parameter is sent empty.
        String sign = computeSign(listValues, TextUtils.isEmpty(key) ? signKey : key);
        return sb.append("")
                .append(time)
                .append("&")
                .append("sign=")
                .append(sign != null ? sign : "").toString();
    }

    /**
     * Sorts the values in place (the caller's list is reordered), joins them with '&', appends '&'
     * and the key, and hex-encodes the digest of the default-charset bytes. For example, values
     * ["b", "a"] with key k are digested as "a&b&k". Returns null if the digest cannot be
     * obtained.
     */
    public static String computeSign(List<String> listValues, String key) {
        if (listValues.size() > 1) {
            Collections.sort(listValues, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return s1.compareTo(s2);
                }
            });
        }
        StringBuilder sb = new StringBuilder();
        // get(0) throws on an empty list; buildSignedQuery always adds at least the timestamp.
        sb.append(listValues.get(0));
        for (int i = 1; i < listValues.size(); i++) {
            sb.append("&");
            sb.append(listValues.get(i));
        }
        sb.append("&").append(key);
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(sb.toString().getBytes());
            byte[] digestBytes = digest.digest();
            return TextUtil.toHex(digestBytes);
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mutable per-request options shared by execute, postRequest and downloadFile. Only url and
     * timeout are fixed at construction.
     */
    public static final class RequestParams {
        public final String url;
        public final int timeout;
        public Map<String, String> headers;
        public Map<String, String> queryParams;
        public byte[] body;

        public boolean debug;
        public File file;
        public boolean cancelled;

        public RequestParams(String url, int timeout) {
            this.url = url;
            // The timeout serves as both connect and read timeout and is floored at 1000 ms, e.g.
            // 300 becomes 1000 while 5000 is kept.
            this.timeout = Math.max(timeout, 1000);
            this.debug = HttpHelper.isDebugEnabled();
        }
    }

    public static final class HttpResult {
        public String url;
        /**
         * -1 marks that no response code was ever read, as after a connection or I/O failure.
         */
        public int responseCode = -1;
        public String responseBody;

        public HttpURLConnection connection;

        @Override
        public String toString() {
            return "[" + responseCode + "] " + responseBody;
        }
    }

    /**
     * Opens but does not connect. Output is enabled only for POST, caches are off, and both
     * timeouts are taken from req. Headers with an empty name or value are skipped. Any failure,
     * including a malformed URL, is rethrown unchecked so that the callers' catch blocks log it.
     */
    public static HttpURLConnection openConnection2(String method, String url,
                                                    HttpHelper.RequestParams req) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                https.setHostnameVerifier(BSHttp.hostnameVerifier);
            }
            connection.setDoInput(true);
            connection.setDoOutput(method.equals("POST"));
            connection.setUseCaches(false);
            connection.setConnectTimeout(req.timeout);
            connection.setReadTimeout(req.timeout);

            if (req.headers != null) {
                Iterator<Map.Entry<String, String>> entries = req.headers.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = entries.next();
                    String name = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    connection.setRequestProperty(name, value);
                }
            }
            if (req.debug && debugEnabled) {
                LogHelper.info(tag, connectionTag(connection) + "[" + method + "] " + url);
            }
            return connection;
        } catch (Throwable th) {
            // sneakyThrow never returns normally; the throw keyword only lets this method end
            // without a return value.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
