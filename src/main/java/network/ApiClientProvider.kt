/*
 * Builds and caches two Retrofit instances that differ only in the API path appended to the base
 * URL, v1 or v2. Both getters use double-checked locking on one shared lock over volatile fields,
 * so each instance is built once; clear() drops both so the next call rebuilds them from the
 * current config.
 */
package network

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.AppletConfigHolder
import okhttp3.OkHttpClient
import com.syvonix.lib.applet.util.applyDebugMode
import com.syvonix.lib.applet.util.sslSocketCompat
import com.syvonix.lib.applet.util.withDefaultScheme
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClientProvider {

    private val LOCK = Any()

    @Volatile
    private var v1Retrofit: Retrofit? = null

    @Volatile
    private var v2Retrofit: Retrofit? = null

    fun getV2Retrofit(): Retrofit {
        if (v2Retrofit != null) {
            return v2Retrofit!!
        }
        synchronized(LOCK) {
            if (v2Retrofit != null) {
                return v2Retrofit!!
            }
            val retrofit = createRetrofit(true)
            v2Retrofit = retrofit
            return retrofit
        }
    }

    fun getV1Retrofit(): Retrofit {
        if (v1Retrofit != null) {
            return v1Retrofit!!
        }
        synchronized(LOCK) {
            if (v1Retrofit != null) {
                return v1Retrofit!!
            }
            val retrofit = createRetrofit(false)
            v1Retrofit = retrofit
            return retrofit
        }
    }

    fun clear() {
        synchronized(LOCK) {
            v1Retrofit = null
            v2Retrofit = null
        }
    }

    fun createRetrofit(v2: Boolean): Retrofit {
        // Interceptors run in the order added, so the store-config header is turned into server
        // and signature headers before the gzip step sees the request.
        val builder = OkHttpClient
            .Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(StoreConfigInterceptor())
            .addInterceptor(GzipRequestInterceptor())
        val httpClient = builder.applyDebugMode(finAppConfig()?.isDebugMode == true)
            .sslSocketCompat()
            .build()

        // The base URL is the first store config's apiServer, given an https scheme when it has
        // none, plus the version path; first() throws if the store config list is empty.
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl("${finAppConfig()?.finStoreConfigs?.first()?.apiServer.withDefaultScheme("https://")}${if (v2) "/api/v2/mop/" else "/api/v1/mop/"}")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Prefers the holder's config once it is initialized and otherwise falls back to the client's
     * config.
     */
    fun finAppConfig(): FinAppConfig? {
        return if (AppletConfigHolder.isInitialized()) AppletConfigHolder.getConfig() else FinAppClient.finAppConfig
    }
}
