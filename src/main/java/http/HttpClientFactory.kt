package http

import interceptor.HeaderInterceptor
import interceptor.ParamInterceptor
import scheduler.IoSchedulers
import com.dalsalor.yiyuan.http.interceptor.LoggerInterceptor
import com.dalsalor.yiyuan.utils.AppLogUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object  HttpClientFactory{
    /**
     * Same setup as createSuspendHttpService except for the read and write timeout; with time =
     * 60000, reads and writes may take up to 60 s while connecting still fails after 20 s.
     */
    fun createSuspendHttpServiceWithTimeout(time: Long): HttpServerKt {
        return Retrofit.Builder()
                .client(createOkHttpClientWithTimeout(time))
                .baseUrl("https://api.example/appapi/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(IoSchedulers.io()))
                .build().create(HttpServerKt::class.java)
    }

    /**
     * Each call builds a new Retrofit instance and a new OkHttpClient, so clients share no
     * connection pool; callers should hold on to the service they get.
     */
    fun createHttpService(): HttpServer {
        return Retrofit.Builder()
                .client(createOkHttpClient())
                .baseUrl("https://api.example/appapi/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(IoSchedulers.io()))
                .build().create(HttpServer::class.java)
    }

    fun createSuspendHttpService(): HttpServerKt {
        return Retrofit.Builder()
            .client(createOkHttpClient())
            .baseUrl("https://api.example/appapi/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(IoSchedulers.io()))
            .build().create(HttpServerKt::class.java)
    }

    // read and write timeouts take the given milliseconds; connect timeout stays fixed
    fun createOkHttpClientWithTimeout(time: Long):OkHttpClient{
        val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(time, TimeUnit.MILLISECONDS)
                .writeTimeout(time, TimeUnit.MILLISECONDS)
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(ParamInterceptor())
        // The logging interceptor goes last, so it sees the header and parameter changes made by
        // the two interceptors before it.
        if (AppLogUtil.isEnabled) {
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
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ParamInterceptor())
        if (AppLogUtil.isEnabled) {
            clientBuilder.addInterceptor(LoggerInterceptor.create())
        }
        return clientBuilder.build()
    }
}
