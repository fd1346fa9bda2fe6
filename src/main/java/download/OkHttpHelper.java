package download;

import app.download.MemoryCookieJar;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client of plain file downloads (the app update), keeping cookies in memory.
 */
public final class OkHttpHelper {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new MemoryCookieJar())
            .build();

    private OkHttpHelper() {
    }

    public static void enqueue(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }
}
