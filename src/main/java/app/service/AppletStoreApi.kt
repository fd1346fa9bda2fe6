package app.service

import com.syvonix.lib.applet.d.d.super__2
import com.syvonix.lib.applet.d.f.q.q_2
import com.syvonix.lib.applet.d.f.q.r_2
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
import w7.ixdevia_2
import y7.ech_2
import y7.qsech_2
import y7.qtech_2
import y7.sq_2
import y7.sqch_2
import y7.stch_2
import java.util.UUID

/**
 * 请求代理
 */
interface AppletStoreApi {

    /**
     * Kotlin evaluates default arguments left to right, so timestamp and uuId are fixed before
     * sign is computed, and the signature covers exactly the values sent as query parameters. A
     * caller who passes its own timestamp or uuId but leaves sign at its default still gets a
     * matching signature; a caller who passes sign must build it from the same values, or the
     * request carries a signature for different data. The timestamp is in whole seconds:
     * 1700000000123 ms becomes 1700000000. The path segment appId is not part of the signed list
     * here, only timestamp and uuid are.
     */
    @qtech_2("runtime/privacy/setting/get/{appId}")
    fun getAppletPrivacy(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @q_2("appId") appletId: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<PrivacySetting>>

    /**
     * Signed the same way as the privacy setting request: only timestamp and uuid enter the
     * signature, the appId in the path does not, and uuId is a fresh random UUID on each call
     * unless the caller supplies one.
     */
    @qtech_2("runtime/privacy/info/get/{appId}")
    fun getAppletPrivacyInfo(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @q_2("appId") appletId: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<PrivacyInfoRest>>

    /**
     * Same signing rule as the two privacy requests above; changing the order or the "name=value"
     * spelling of the strings passed to SignUtils2.sign changes the signature while the query
     * stays the same.
     */
    @qtech_2("runtime/privacy/doc/get/{appId}")
    fun getAppletPrivacyDoc(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @q_2("appId") appletId: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<PrivacyDoc>>

    /**
     * 添加用户收藏
     */
    @qsech_2("obvinex-app-ext-svr/favorite/add")
    fun addFavoriteApplet(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sq_2 req: AppletFavoriteStateChangeReq
    ): ixdevia_2<ApiResponse<AppletFavoriteStateChangeResp>>

    /**
     * 获取小程序收藏状态
     */
    @qtech_2("obvinex-app-ext-svr/favorite/state")
    fun requestAppletFavoriteState(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @r_2("appId") appId: String,
        @r_2("currentUserId") userId: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "appId=" + appId,
            "currentUserId=" + userId,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<AppletFavoriteStateResp>>

    /**
     * 获得用户收藏小程序列表
     */
    @qtech_2("obvinex-app-ext-svr/favorite/list")
    fun requestFavoriteAppletList(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @r_2("currentUserId") userId: String,
        @r_2("pageNo") pageNo: Int?,
        @r_2("pageSize") pageSize: Int?,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "currentUserId=" + userId,
            "pageNo=" + pageNo,
            "pageSize=" + pageSize,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<FavoriteAppletListResp>>

    /**
     * 删除用户收藏
     */
    @qsech_2("obvinex-app-ext-svr/favorite/del")
    fun deleteFavoriteApplet(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sq_2 req: AppletFavoriteStateChangeReq
    ): ixdevia_2<ApiResponse<AppletFavoriteStateChangeResp>>


    /**
     * 上传文件
     */
    @ech_2
    @qsech_2("runtime/app/file/upload")
    fun uploadFile(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @r_2("fileCount") fileCount: Int,
        @r_2("index") fileIndex: Int,
        @r_2("originId") originId: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName, "fileCount=$fileCount",
            "index=" + fileIndex,
            "originId=" + originId,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        ),
        @stch_2 file: super__2.ixdevia_2
    ): ixdevia_2<ApiResponse<NetDiskUploadResponse>>

    /**
     * 数据上报配置信息获取
     */
    @qtech_2("runtime/data-report/config")
    fun getReportConfig(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @r_2("deviceUuid") deviceUuid: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName, "deviceUuid=$deviceUuid",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<ReportConfig>>

    /**
     * 获取小程序信息
     */
    @qsech_2("runtime/build/app-info")
    fun getAppletInfo(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-device-id") deviceUuid: String,
        @sqch_2("hashcode") hashCode: String?,
        @sqch_2("mop-qrcode-sign") mopQrcodeSign: String?,
        @sq_2 req: AppletInfoReq
    ): ixdevia_2<ApiResponse<FinStoreApp?>>

    /**
     * 获取基础库信息
     */
    @qtech_2("runtime/latest-basic-pack")
    fun getLatestFrameworkInfo(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-basic-pack-version") mopFrameworkVersion: String,
        @sqch_2("organId") appId: String,
        @r_2("sdkPlat") platform: String = "Android",
        @r_2("sdkVer") sdkVersionName: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName, "sdkPlat=$platform",
            "sdkVer=$sdkVersionName",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<FrameworkInfo?>>

    /**
     * 批量获取灰度小程序版本
     */
    @qsech_2("runtime/gray-release/batch/app")
    fun getGrayAppletVersionBatch(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-device-id") deviceUuid: String,
        @sq_2 req: GrayAppletVersionBatchReq
    ): ixdevia_2<ApiResponse<GrayAppletVersionBatchResp?>>

    /**
     * 获取灰度小程序
     */
    @qsech_2("runtime/gray-release/app")
    fun getGrayApplet(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-device-id") deviceUuid: String,
        @sqch_2("hashcode") hashCode: String?,
        @sq_2 req: GrayAppletVersionReq
    ): ixdevia_2<ApiResponse<FinStoreApp?>>

    /**
     * 获取灰度小程序
     * 加密传输
     */
    @qsech_2("runtime/gray-release/app")
    fun getEncryptedGrayApplet(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-device-id") deviceUuid: String,
        @sqch_2("hashcode") hashCode: String?,
        @sq_2 req: GrayAppletVersionReq
    ): ixdevia_2<ApiResponse<EncryptInfo<FinStoreApp?>?>>

    /**
     * 批量获取灰度小程序版本
     * 加密传输
     */
    @qsech_2("runtime/gray-release/batch/app")
    fun getEncryptedGrayAppletVersionBatch(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-device-id") deviceUuid: String,
        @sq_2 req: GrayAppletVersionBatchReq
    ): ixdevia_2<ApiResponse<EncryptInfo<GrayAppletVersionBatchResp>?>>

    /**
     * 加密传输，获取小程序信息
     */
    @qsech_2("runtime/build/app-info")
    fun getEncryptedAppletInfo(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-device-id") deviceUuid: String,
        @sqch_2("hashcode") hashCode: String?,
        @sqch_2("mop-qrcode-sign") mopQrcodeSign: String?,
        @sq_2 req: AppletInfoReq
    ): ixdevia_2<ApiResponse<EncryptInfo<FinStoreApp?>?>>

    /**
     * 查询小程序某一版本
     */
    @qtech_2("runtime/app/{appId}/{version}")
    fun getAppletInfo(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-device-id") deviceUuid: String,
        @q_2("appId") appId: String,
        @q_2("version") version: Int,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<FinStoreApp?>>

    /**
     * 加密传输，查询小程序版本信息
     */
    @qsech_2("runtime/app/version/info")
    fun getEncryptedAppletInfoVersion(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-device-id") deviceUuid: String,
        @sq_2 req: AppletInfoVersionReq
    ): ixdevia_2<ApiResponse<EncryptInfo<FinStoreApp?>?>>

    /**
     * 加密传输，获取基础库信息
     */
    @qtech_2("runtime/latest-basic-pack")
    fun getLatestFrameworkInfoV2(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sqch_2("mop-basic-pack-version") mopFrameworkVersion: String,
        @sqch_2("organId") appId: String,
        @r_2("sdkPlat") platform: String = "Android",
        @r_2("sdkVer") sdkVersionName: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName, "sdkPlat=$platform",
            "sdkVer=$sdkVersionName",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<EncryptInfo<FrameworkInfo?>?>>

    /**
     * 加密传输，获取license信息
     */
    @qtech_2("runtime/control/config-info")
    fun getLicenseConfig(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @r_2("isSign") isSign: Int = 0,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName, "isSign=$isSign",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<LicenseConfigCipherText>>

    /**
     * 加密传输，获取license信息（携带设备 deviceId）
     */
    @qtech_2("runtime/control/config-info")
    fun getLicenseConfig(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @r_2("deviceId") deviceUuid: String,
        @r_2("isSign") isSign: Int = 0,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "deviceId=$deviceUuid",
            "isSign=$isSign",
            "timestamp=" + timestamp,
            "uuid=$uuId",
        )
    ): ixdevia_2<ApiResponse<LicenseConfigCipherText>>

    /**
     * 上报私有化APM数据
     */
    @qsech_2("runtime/data-report/apm/private")
    fun reportPrivateApm(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sq_2 req: PrivateReportReq,
        @sqch_2("Content-Encoding") ContentEncoding: String
    ): ixdevia_2<ApiResponse<ReportConfig>>

    /**
     * 搜索小程序
     */
    @qtech_2("runtime/search/app")
    fun searchApplets(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @r_2("searchText") searchText: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "searchText=$searchText",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<SearchAppletResponse>>

    /**
     * 从微信小程序二维码中获取小程序启动实际信息
     */
    @qtech_2("runtime/qrcode/app")
    fun parseAppletInfoFromWXQrCode(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @r_2("qrcode") qrcodeUrl: String,
        @r_2("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @r_2("uuid") uuId: String = UUID.randomUUID().toString(),
        @r_2("sign") sign: String = SignUtils2.sign(
            configFileName,
            "qrcode=$qrcodeUrl",
            "timestamp=" + timestamp,
            "uuid=$uuId"
        )
    ): ixdevia_2<ApiResponse<ParsedAppletInfo?>>

    /**
     * 获取域名证书
     */
    @qsech_2("runtime/domain/crt")
    fun getDomainCrt(
        @sqch_2("fin-applet-store-config-json") configFileName: String,
        @sq_2 req: DomainCrtReq
    ): ixdevia_2<ApiResponse<String>>
}
