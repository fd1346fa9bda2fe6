package http

import interceptor.HeaderInterceptor
import interceptor.ParamInterceptor
import io.reactivex.schedulers.Schedulers
import com.dalsalor.yiyuan.http.interceptor.LoggerInterceptor
import com.dalsalor.yiyuan.utils.AppLogUtil
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object  HttpClientFactory{
    /**
     * The API base URL, read from the system property app.api.base each time a client is built
     * (BTApp builds its clients once); a run or a test points it at another server.
     */
    private val baseUrl: String
        get() = System.getProperty("app.api.base", "https://api.example/appapi/")

    /**
     * Hosts that the services name in absolute URLs. When app.api.base is set, a request for one of
     * them goes to that setting's scheme, host and port instead, path and query kept, so a run
     * against another server calls none of them.
     */
    private val fixedHosts = setOf("api.welfare.example", "openapi.certificate.example")

    private fun OkHttpClient.Builder.pointFixedHosts(): OkHttpClient.Builder {
        val base = System.getProperty("app.api.base")?.toHttpUrl() ?: return this
        return addInterceptor { chain ->
            val url = chain.request().url
            chain.proceed(if (url.host !in fixedHosts) chain.request() else chain.request().newBuilder()
                .url(url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
        }
    }

    /**
     * Same setup as createSuspendHttpService except for the read and write timeout; with time =
     * 60000, reads and writes may take up to 60 s while connecting still fails after 20 s.
     */
    fun createSuspendHttpServiceWithTimeout(time: Long): HttpServerKt {
        return Retrofit.Builder()
                .client(createOkHttpClientWithTimeout(time))
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(HttpServerKt::class.java)
    }

    /**
     * Each call builds a new Retrofit instance and a new OkHttpClient, so clients share no
     * connection pool; callers should hold on to the service they get.
     */
    fun createHttpService(): HttpServer {
        return Retrofit.Builder()
                .client(createOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(HttpServer::class.java)
    }

    fun createSuspendHttpService(): HttpServerKt {
        return Retrofit.Builder()
            .client(createOkHttpClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build().create(HttpServerKt::class.java)
    }

    // read and write timeouts take the given milliseconds; connect timeout stays fixed
    fun createOkHttpClientWithTimeout(time: Long):OkHttpClient{
        val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(time, TimeUnit.MILLISECONDS)
                .writeTimeout(time, TimeUnit.MILLISECONDS)
                .pointFixedHosts()
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(ParamInterceptor())
        // The logging interceptor goes last, so it sees the header and parameter changes made by
        // the two interceptors before it.
        if (AppLogUtil.isEnabled()) {
            clientBuilder.addInterceptor(LoggerInterceptor.create())
        }
        return clientBuilder.build()
    }

    /**
     * Connect, read and write timeouts are all 20 s.
     */
    fun createOkHttpClient(): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .writeTimeout(20000L, TimeUnit.MILLISECONDS)
            .pointFixedHosts()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ParamInterceptor())
        if (AppLogUtil.isEnabled()) {
            clientBuilder.addInterceptor(LoggerInterceptor.create())
        }
        return clientBuilder.build()
    }
}
