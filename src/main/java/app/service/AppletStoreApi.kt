/*
 * Declares, for Retrofit, the HTTP calls to an applet store backend. These cover privacy data,
 * store configuration, favorites, file upload, reporting, applet and framework lookup, gray
 * release, license, search, QR code parsing and domain certificates. Every method sends the
 * caller's config file name in the "fin-applet-store-config-json" header. Many methods also fill
 * in query defaults: a timestamp in seconds, a random UUID, and a sign that
 * SignUtils2.signWithStoreConfig builds from that name plus "key=value" strings of the other query
 * values. The "Encrypted" methods reuse the same paths as their plain counterparts but type the
 * result as EncryptInfo. Each method only returns a Call, so nothing goes out until the caller
 * executes or enqueues it.
 */
package app.service

import okhttp3.MultipartBody
import com.syvonix.lib.applet.modules.applet_scope.ui.StoreDoc
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.netdisk.NetDiskUploadResponse
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.AppletInfoReq
import com.syvonix.lib.applet.rest.model.AppletInfoVersionReq
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchReq
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchResp
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.rest.model.LicenseConfigCipherText
import com.syvonix.lib.applet.rest.model.PrivacyDoc
import com.syvonix.lib.applet.rest.model.PrivacyInfoRest
import com.syvonix.lib.applet.rest.model.PrivacySetting
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.sdk.model.ParsedAppletInfo
import com.syvonix.lib.applet.sdk.model.SearchAppletResponse
import network.SignUtils2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * 请求代理
 */
interface AppletStoreApi {

    /**
     * Fetches the privacy setting of one applet, with the applet id placed only in the URL path;
     * it never enters the signature. The timestamp default divides milliseconds by 1000, so
     * 1700000000123 ms is sent as 1700000000. Kotlin evaluates default arguments left to right,
     * and a default may only refer to earlier parameters. This is why timestamp and uuId come
     * before sign: the default sign is computed from whichever timestamp and uuId are actually
     * sent, whether they are defaults or passed in by the caller. A caller who passes sign
     * explicitly bypasses this and must build it from the same values.
     */
    @GET("runtime/privacy/setting/get/{appId}")
    fun getAppletPrivacy(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Path("appId") appletId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<PrivacySetting>>

    /**
     * Follows the same signing scheme as the setting call above but targets the privacy info path
     * and decodes the body as PrivacyInfoRest inside ApiResponse. The configFileName value is used
     * twice: it is sent as the header and it is also the first argument to the signer. Passing a
     * different name therefore changes both the header and the signature input together.
     */
    @GET("runtime/privacy/info/get/{appId}")
    fun getAppletPrivacyInfo(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Path("appId") appletId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<PrivacyInfoRest>>

    /**
     * Returns the applet's privacy document as ApiResponse<PrivacyDoc>, signed only over timestamp
     * and uuid. Each invocation draws a new random UUID unless one is supplied. Two calls made
     * within the same second therefore still differ in their uuid and sign query values, even
     * though their timestamps are equal.
     */
    @GET("runtime/privacy/doc/get/{appId}")
    fun getAppletPrivacyDoc(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Path("appId") appletId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<PrivacyDoc>>

    /**
     * 获取应用商店配置（小程序授权说明文档地址）
     * Signed like the privacy requests above: only timestamp and uuid enter the signature.
     */
    @GET("runtime/store/config/{appId}")
    fun getAppletStoreConfig(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Path("appId") appletId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<StoreDoc>>

    /**
     * 添加用户收藏
     */
    @POST("obvinex-app-ext-svr/favorite/add")
    fun addFavoriteApplet(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Body req: AppletFavoriteStateChangeReq
    ): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    /**
     * 获取小程序收藏状态
     */
    @GET("obvinex-app-ext-svr/favorite/state")
    fun requestAppletFavoriteState(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Query("appId") appId: String,
        @Query("currentUserId") userId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "appId=" + appId,
            "currentUserId=" + userId,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<AppletFavoriteStateResp>>

    /**
     * 获得用户收藏小程序列表
     */
    @GET("obvinex-app-ext-svr/favorite/list")
    fun requestFavoriteAppletList(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Query("currentUserId") userId: String,
        @Query("pageNo") pageNo: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "currentUserId=" + userId,
            "pageNo=" + pageNo,
            "pageSize=" + pageSize,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<FavoriteAppletListResp>>

    /**
     * 删除用户收藏
     */
    @POST("obvinex-app-ext-svr/favorite/del")
    fun deleteFavoriteApplet(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Body req: AppletFavoriteStateChangeReq
    ): Call<ApiResponse<AppletFavoriteStateChangeResp>>


    /**
     * 上传文件
     */
    @Multipart
    @POST("runtime/app/file/upload")
    fun uploadFile(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Query("fileCount") fileCount: Int,
        @Query("index") fileIndex: Int,
        @Query("originId") originId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName, "fileCount=$fileCount",
            "index=" + fileIndex,
            "originId=" + originId,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        ),
        @Part file: MultipartBody.Part
    ): Call<ApiResponse<NetDiskUploadResponse>>

    /**
     * 数据上报配置信息获取
     */
    @GET("runtime/data-report/config")
    fun getReportConfig(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Query("deviceUuid") deviceUuid: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName, "deviceUuid=$deviceUuid",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<ReportConfig>>

    /**
     * 获取小程序信息
     */
    @POST("runtime/build/app-info")
    fun getAppletInfo(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-device-id") deviceUuid: String,
        @Header("hashcode") hashCode: String?,
        @Header("mop-qrcode-sign") mopQrcodeSign: String?,
        @Body req: AppletInfoReq
    ): Call<ApiResponse<FinStoreApp?>>

    /**
     * 获取基础库信息
     */
    @GET("runtime/latest-basic-pack")
    fun getLatestFrameworkInfo(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-basic-pack-version") mopFrameworkVersion: String,
        @Header("organId") appId: String,
        @Query("sdkPlat") platform: String = "Android",
        @Query("sdkVer") sdkVersionName: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName, "sdkPlat=$platform",
            "sdkVer=$sdkVersionName",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<FrameworkInfo?>>

    /**
     * 批量获取灰度小程序版本
     */
    @POST("runtime/gray-release/batch/app")
    fun getGrayAppletVersionBatch(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-device-id") deviceUuid: String,
        @Body req: GrayAppletVersionBatchReq
    ): Call<ApiResponse<GrayAppletVersionBatchResp?>>

    /**
     * 获取灰度小程序
     */
    @POST("runtime/gray-release/app")
    fun getGrayApplet(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-device-id") deviceUuid: String,
        @Header("hashcode") hashCode: String?,
        @Body req: GrayAppletVersionReq
    ): Call<ApiResponse<FinStoreApp?>>

    /**
     * 获取灰度小程序
     * 加密传输
     */
    @POST("runtime/gray-release/app")
    fun getEncryptedGrayApplet(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-device-id") deviceUuid: String,
        @Header("hashcode") hashCode: String?,
        @Body req: GrayAppletVersionReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp?>?>>

    /**
     * 批量获取灰度小程序版本
     * 加密传输
     */
    @POST("runtime/gray-release/batch/app")
    fun getEncryptedGrayAppletVersionBatch(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-device-id") deviceUuid: String,
        @Body req: GrayAppletVersionBatchReq
    ): Call<ApiResponse<EncryptInfo<GrayAppletVersionBatchResp>?>>

    /**
     * 加密传输，获取小程序信息
     */
    @POST("runtime/build/app-info")
    fun getEncryptedAppletInfo(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-device-id") deviceUuid: String,
        @Header("hashcode") hashCode: String?,
        @Header("mop-qrcode-sign") mopQrcodeSign: String?,
        @Body req: AppletInfoReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp?>?>>

    /**
     * 查询小程序某一版本
     */
    @GET("runtime/app/{appId}/{version}")
    fun getAppletInfo(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-device-id") deviceUuid: String,
        @Path("appId") appId: String,
        @Path("version") version: Int,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<FinStoreApp?>>

    /**
     * 加密传输，查询小程序版本信息
     */
    @POST("runtime/app/version/info")
    fun getEncryptedAppletInfoVersion(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-device-id") deviceUuid: String,
        @Body req: AppletInfoVersionReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp?>?>>

    /**
     * 加密传输，获取基础库信息
     */
    @GET("runtime/latest-basic-pack")
    fun getLatestFrameworkInfoV2(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Header("mop-basic-pack-version") mopFrameworkVersion: String,
        @Header("organId") appId: String,
        @Query("sdkPlat") platform: String = "Android",
        @Query("sdkVer") sdkVersionName: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName, "sdkPlat=$platform",
            "sdkVer=$sdkVersionName",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<EncryptInfo<FrameworkInfo?>?>>

    /**
     * 加密传输，获取license信息
     */
    @GET("runtime/control/config-info")
    fun getLicenseConfig(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Query("isSign") isSign: Int = 0,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName, "isSign=$isSign",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<LicenseConfigCipherText>>

    /**
     * 加密传输，获取license信息（携带设备 deviceId）
     */
    @GET("runtime/control/config-info")
    fun getLicenseConfig(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Query("deviceId") deviceUuid: String,
        @Query("isSign") isSign: Int = 0,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "deviceId=$deviceUuid",
            "isSign=$isSign",
            "timestamp=" + timestamp,
            "uuid=$uuId",
        )
    ): Call<ApiResponse<LicenseConfigCipherText>>

    /**
     * 上报私有化APM数据
     */
    @POST("runtime/data-report/apm/private")
    fun reportPrivateApm(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Body req: PrivateReportReq,
        @Header("Content-Encoding") ContentEncoding: String
    ): Call<ApiResponse<ReportConfig>>

    /**
     * 搜索小程序
     */
    @GET("runtime/search/app")
    fun searchApplets(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Query("searchText") searchText: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "searchText=$searchText",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<SearchAppletResponse>>

    /**
     * 从微信小程序二维码中获取小程序启动实际信息
     */
    @GET("runtime/qrcode/app")
    fun parseAppletInfoFromWXQrCode(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Query("qrcode") qrcodeUrl: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuId: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtils2.signWithStoreConfig(
            configFileName,
            "qrcode=$qrcodeUrl",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): Call<ApiResponse<ParsedAppletInfo?>>

    /**
     * 获取域名证书
     */
    @POST("runtime/domain/crt")
    fun getDomainCrt(
        @Header("fin-applet-store-config-json") configFileName: String,
        @Body req: DomainCrtReq
    ): Call<ApiResponse<String>>
}
