package interceptor

import com.dalsalor.yiyuan.base.BasePresenter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common parameters (BasePresenter.addCommonParams) to the query of every GET request
 * that lacks them, so a query map built without buildGetParams still carries them. A parameter
 * already in the query is kept; POST bodies are left as the caller built them.
 */
class ParamInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder()
        val common = BasePresenter.addCommonParams(HashMap(), false)
        for ((key, value) in common) {
            if (value != null && request.url.queryParameter(key) == null) {
                url.addQueryParameter(key, value.toString())
            }
        }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
