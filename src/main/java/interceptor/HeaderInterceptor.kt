package interceptor

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.AppSessionHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's identity headers to every API request: the login token (empty for a guest), the
 * user agent, the version code and the channel. A header the request already carries is kept.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val headers = mapOf(
            "token" to AppSessionHelper.getToken(),
            "ua" to BTApp.getUa(),
            "version" to BTApp.versionCode.toString(),
            "channel" to AppSessionHelper.getChannelInfo()
        )
        for ((name, value) in headers) {
            // OkHttp rejects non-ASCII header values, so such a value is left out rather than sent.
            if (request.header(name) == null && !value.isNullOrEmpty() && value.all { it in ' '..'~' }) {
                builder.header(name, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
