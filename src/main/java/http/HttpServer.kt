package http

import api.AppApiService
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import network.ApiService
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The RxJava service that HttpClientFactory.createHttpService builds: every endpoint of ApiService,
 * plus the calls that callers make in suspend form.
 */
interface HttpServer : ApiService {

    /**
     * Sends the map as built, as the JSON body, without the common parameters.
     */
    @POST("community/addorupdatecommunity")
    suspend fun postCommend(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<CommentIdBean>

    /**
     * The bottom navigator of a group chat room (tid, and gameId when known).
     */
    @GET("yunXinImApp/imGroupBottomNavigator")
    suspend fun getImGroupBottomNavigator(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<ImGroupBottomNavigatorBean>
}

/**
 * The suspend service that HttpClientFactory.createSuspendHttpService builds: the endpoints of
 * AppApiService.
 */
interface HttpServerKt : AppApiService
