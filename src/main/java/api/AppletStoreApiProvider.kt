package api

import app.service.AppletStoreApi
import network.ApiClientProvider

/**
 * The applet store API: the v1 endpoints ({apiServer}/api/v1/mop/) for plain requests and the v2
 * ones ({apiServer}/api/v2/mop/) for those whose answers come encrypted.
 */
object AppletStoreApiProvider {

    @JvmStatic
    fun getPrimary(): AppletStoreApi = ApiClientProvider.getV1Retrofit().create(AppletStoreApi::class.java)

    /** The plain endpoints (same as getPrimary). */
    @JvmStatic
    fun getDefault(): AppletStoreApi = getPrimary()

    @JvmStatic
    fun getEncrypted(): AppletStoreApi = ApiClientProvider.getV2Retrofit().create(AppletStoreApi::class.java)
}
