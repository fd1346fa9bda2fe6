/*
 * Resolves one guest id per device by checking SharedPreferences, then the SDK-shared value, then
 * an init_uuid file on external storage, then init_uuid files in the app's cache directories. Only
 * when all of these are empty does it create an id from the OAID, the Android ID or a random UUID.
 * A found or created id is written back to SharedPreferences under the key of its source, and in
 * most branches it is also mirrored to the external file. guestId keeps the first full lookup for
 * the process, while hasCachedGuestId repeats the lookup without creating an id.
 */
package com.dalsalor.yiyuan.manager

import android.os.Build
import android.os.Environment
import app.permission.PermissionChecker
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.enums.GuestIdSource
import com.dalsalor.yiyuan.main.download.md5Hex
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.FileUtils
import com.dalsalor.yiyuan.utils.getStringWithContext
import com.dalsalor.yiyuan.utils.isNotNullAndEmpty
import com.dalsalor.yiyuan.utils.putStringWithContext
import com.dalsalor.yiyuan.utils.sdk.SdkShared
import java.io.File
import java.util.UUID

class GuestIdManager private constructor() {

    companion object {
        @JvmStatic
        fun getInstance(): GuestIdManager = instance

        /**
         * JvmName renames the Java getter so it does not clash with the getInstance() function
         * above.
         */
        @JvmStatic
        @get:JvmName("instanceRef")
        val instance: GuestIdManager
            get() = InstanceHolder.manager
    }

    /**
     * The holder object is initialized on first access, so the single manager is built lazily.
     */
    private object InstanceHolder {
        val manager = GuestIdManager()
    }

    private fun log(msg: String) {
        AppLogUtil.log("GuestIdManager", msg)
    }

    /**
     * Computed once per process on first read, possibly creating and persisting a new id. A later
     * saveGuestIdFromServer does not change this value.
     */
    val guestId: String by lazy {
        findGuestId(true)
    }

    /**
     * Also computed once; if permission or the file is missing at first read, it stays empty for
     * the process.
     */
    val storageGuestId: String by lazy {
        readExternalStorageGuestId()
    }

    /**
     * The SERVER key is read first by readSharedPreferencesGuestId, so this id wins over STORAGE
     * and CREATE ids on the next lookup.
     */
    fun saveGuestIdFromServer(guestId: String) {
        log("saveGuestIdFromServer: guestId=$guestId")
        cacheGuestIdToSP(guestId, GuestIdSource.SERVER)
        cacheGuestIdToStorage(guestId)
    }

    /**
     * Even without creating an id, a lookup that finds one in a lower tier still writes it into
     * SharedPreferences as a side effect.
     */
    fun hasCachedGuestId(): Boolean {
        log("hasCachedGuestId")
        val guestId = findGuestId(false)
        return guestId.isNotNullAndEmpty()
    }

    /**
     * Returns the first non-empty value among the SERVER, STORAGE and CREATE keys. For example,
     * when both SERVER and CREATE are set, the SERVER id is returned. The ?: "" fallbacks only
     * narrow the nullable type.
     */
    private fun readSharedPreferencesGuestId(): String {
        val ctx = BTApp.context
        val cachedIdFromServer = ctx.getStringWithContext(GuestIdSource.SERVER.spKey)
        if (cachedIdFromServer.isNotNullAndEmpty()) {
            log("getSharedPreferencesGuestId: cachedIdFromServer=$cachedIdFromServer")
            return cachedIdFromServer ?: ""
        }

        val cachedIdFromStorage = ctx.getStringWithContext(GuestIdSource.STORAGE.spKey)
        if (cachedIdFromStorage.isNotNullAndEmpty()) {
            log("getSharedPreferencesGuestId: cachedIdFromStorage=$cachedIdFromStorage")
            return cachedIdFromStorage ?: ""
        }

        val cachedIdFromCreate = ctx.getStringWithContext(GuestIdSource.CREATE.spKey)
        if (cachedIdFromCreate.isNotNullAndEmpty()) {
            log("getSharedPreferencesGuestId: cachedIdFromCreate=$cachedIdFromCreate")
            return cachedIdFromCreate ?: ""
        }

        log("getSharedPreferencesGuestId: empty")
        return ""
    }

    private fun readExternalStorageGuestId(): String {
        // Write permission is required even to read, so without it the file is treated as absent.
        if (!PermissionChecker.hasWriteStoragePermission()) {
            log("getExternalStorageGuestId: no permission")
            return ""
        }
        val externalStorageFile = File(Environment.getExternalStorageDirectory(), "com.norteria.yiyuan/init_uuid")
        //判断文件是否存在
        if (!externalStorageFile.exists()) {
            log("getExternalStorageGuestId: file not exists")
            return ""
        }
        // A null read becomes empty, which callers treat as not found.
        val externalStorageGuestId = FileUtils.readFileToString(externalStorageFile) ?: ""
        log("getExternalStorageGuestId: $externalStorageGuestId")
        return externalStorageGuestId
    }

    /**
     * The external cache directory is tried before the internal one. An existing but empty file
     * falls through to the next location.
     */
    private fun readPrivateDirectoryGuestId(): String {
        val externalCacheDirFile = File(AppSessionHelper.appContext.externalCacheDir, "init_uuid")

        if (externalCacheDirFile.exists()) {
            val externalCacheDirGuestId = FileUtils.readFileToString(externalCacheDirFile) ?: ""
            if (externalCacheDirGuestId.isNotNullAndEmpty()) {
                log("getPrivateDirectoryGuestId: externalCacheId=$externalCacheDirGuestId")
                return externalCacheDirGuestId
            }
        }

        val internalCacheDirFile = File(AppSessionHelper.appContext.cacheDir, "init_uuid")
        if (internalCacheDirFile.exists()) {
            val internalCacheDirGuestId = FileUtils.readFileToString(internalCacheDirFile) ?: ""
            if (internalCacheDirGuestId.isNotNullAndEmpty()) {
                log("getPrivateDirectoryGuestId: internalCacheId=$internalCacheDirGuestId")
                return internalCacheDirGuestId
            }
        }

        log("getPrivateDirectoryGuestId: empty")
        return ""
    }

    private fun cacheGuestIdToSP(guestId: String, source: GuestIdSource) {
        val ctx = BTApp.context

        // 保存到SP
        ctx.putStringWithContext(source.spKey, guestId)

        log("cacheGuestIdToSP: source=$source, guestId=$guestId")
    }

    /**
     * Earlier sources take priority. Each hit from a lower tier is copied into SharedPreferences,
     * so the next call stops at the first check.
     */
    private fun findGuestId(createNewWhenEmpty: Boolean): String {
        // 从SP中获取
        val sharedPreferencesId = readSharedPreferencesGuestId()
        if (sharedPreferencesId.isNotNullAndEmpty()) {
            log("findGuestId: sharedPreferencesId=$sharedPreferencesId")
            return sharedPreferencesId
        }

        // 从SdkShared中获取
        val sdkSDKSharedId = SdkShared.instance.getSharedGuestId()
        if (sdkSDKSharedId.isNotNullAndEmpty()) {
            log("findGuestId: sdkSDKSharedId=$sdkSDKSharedId")
            // Ids from SdkShared and from files are recorded under the STORAGE key, not CREATE.
            cacheGuestIdToSP(sdkSDKSharedId, GuestIdSource.STORAGE)
            cacheGuestIdToStorage(sdkSDKSharedId)
            return sdkSDKSharedId
        }

        // 从外部存储中获取
        val externalStorageId = readExternalStorageGuestId()
        if (externalStorageId.isNotNullAndEmpty()) {
            log("findGuestId: externalStorageId=$externalStorageId")
            // The id already came from the external file, so only SharedPreferences is updated.
            cacheGuestIdToSP(externalStorageId, GuestIdSource.STORAGE)
            return externalStorageId
        }

        // 从应用缓存目录中获取
        val privateDirectoryId = readPrivateDirectoryGuestId()
        if (privateDirectoryId.isNotNullAndEmpty()) {
            log("findGuestId: privateDirectoryId=$privateDirectoryId")
            cacheGuestIdToSP(privateDirectoryId, GuestIdSource.STORAGE)
            cacheGuestIdToStorage(privateDirectoryId)
            return privateDirectoryId
        }

        // Reached only when every source is empty; hasCachedGuestId relies on this empty return.
        if (!createNewWhenEmpty) {
            log("findGuestId: createNewWhenEmpty=false")
            return ""
        }

        // 生成新的id
        val newId = createNewGuestId()
        cacheGuestIdToSP(newId, GuestIdSource.CREATE)
        cacheGuestIdToStorage(newId)
        log("findGuestId: newGuestId=$newId")
        return newId
    }

    /**
     * The OAID is used as the md5Hex input unless it contains "0000000". Otherwise the Android ID
     * joined with the model is hashed, for example "a1b2" on model "X1" hashes "a1b2_X1". The last
     * resort is a random UUID string.
     */
    private fun createNewGuestId(): String { // 生成新的 id

        //尝试获取OAID
        val oaID = GlobalDataManager.getInstance().getOaid()
        if (oaID.isNotNullAndEmpty() && !oaID.contains("0000000")) {
            val newIdFromOAID = oaID.md5Hex()
            if (newIdFromOAID.isNotNullAndEmpty()) {
                log("createNewGuestId: newIdFromOAID=$newIdFromOAID")
                return newIdFromOAID
            }
        }

        //尝试获取androidID，用MD5加密一下
        val androidID = GlobalDataManager.getInstance().getAndroidId()
        if (androidID.isNotNullAndEmpty()) {
            val newIdFromAndroidId = "${androidID}_${Build.MODEL}".md5Hex()
            if (newIdFromAndroidId.isNotNullAndEmpty()) {
                log("createNewGuestId: newIdFromAndroidId=$newIdFromAndroidId")
                return newIdFromAndroidId
            }
        }

        // 生成UUID
        val uuid = UUID.randomUUID().toString()
        log("createNewGuestId: randomUUID=$uuid")
        return uuid
    }

    private fun cacheGuestIdToStorage(guestId: String) {
        // Without permission the id stays only in SharedPreferences and the cache-directory files
        // are not written.
        if (!PermissionChecker.hasWriteStoragePermission()) {
            log("cacheGuestIdToStorage: no permission")
            return
        }

        val externalStorageFile = File(Environment.getExternalStorageDirectory(), "com.norteria.yiyuan/init_uuid")

        // 保存到外部存储中
        FileUtils.writeStringToFile(externalStorageFile, guestId)

        log("cacheGuestIdToStorage: externalStorageFile=${externalStorageFile.absolutePath}")
    }

}
