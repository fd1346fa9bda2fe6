package com.syvonix.lib.applet.utils

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.rest.model.Package
import java.io.File

/**
 * Where the applet SDK keeps its files, all under the app's private files dir:
 * `fin_applet/<store>/framework/<version>/` for the base library,
 * `fin_applet/<store>/archives/<appId>/...` for downloaded applet archives and
 * `fin_applet/<store>/apps/<appId>/` for extracted applets.
 */
object StorageUtil {

    private const val STORAGE_DIR_NAME = "fin_applet"
    private const val UNZIPPED_INFO_FILE = "unzipped.info"
    private const val STORE_INFO_FILE = "store.info"

    @JvmStatic
    fun getStorageDirName(): String = STORAGE_DIR_NAME

    private fun root(context: Context): File = File(context.filesDir, STORAGE_DIR_NAME)

    private fun storeDir(context: Context, storeName: String?): File =
        File(root(context), storeName.orEmpty().ifBlank { "default" }.replace(Regex("[^A-Za-z0-9._-]"), "_"))

    // ---- base library (framework) ----

    /** The folder of the downloaded framework archives of a store, with a trailing separator. */
    @JvmStatic
    fun getFrameworkArchivesPath(context: Context, storeName: String?): String =
        File(storeDir(context, storeName), "framework").absolutePath + File.separator

    /** The folder a framework version is extracted into. */
    @JvmStatic
    fun getFrameworkDir(context: Context, storeName: String?, version: String?): File =
        File(getFrameworkArchivesPath(context, storeName), version.orEmpty())

    @JvmStatic
    fun getFrameworkFile(context: Context, storeName: String?, version: String?): File =
        getFrameworkDir(context, storeName, version)

    /** The framework folder at a path recorded earlier (the applet store's frameworkPath). */
    @JvmStatic
    fun getFrameworkFile(context: Context, frameworkPath: String?): File = File(frameworkPath.orEmpty())

    /** The file that records the latest framework info of a store. */
    @JvmStatic
    fun getFrameworkInfoFile(context: Context, storeName: String?): File =
        File(getFrameworkArchivesPath(context, storeName), "framework.info")

    /** The file that records which framework version was downloaded last. */
    @JvmStatic
    fun getFrameworkCacheFile(context: Context, storeName: String?): File =
        File(getFrameworkArchivesPath(context, storeName), "framework.cache")

    @JvmStatic
    fun isFrameworkUnzipped(context: Context, storeName: String?, version: String?): Boolean =
        !version.isNullOrBlank() && isDirNotEmpty(getFrameworkDir(context, storeName, version))

    /** The framework folder holds files and the applet to run on it is known. */
    @JvmStatic
    fun isFrameworkReady(context: Context, frameworkPath: String?, appletPath: String?): Boolean =
        !frameworkPath.isNullOrBlank() && isDirNotEmpty(File(frameworkPath)) && !appletPath.isNullOrBlank()

    /** The page that hosts the service (logic) layer of a framework version. */
    @JvmStatic
    fun getServiceHtmlFile(context: Context, storeName: String?, version: String?): File =
        File(getFrameworkDir(context, storeName, version), "service.html")

    // ---- applets ----

    /** The folder an applet is extracted into. */
    @JvmStatic
    fun getMiniAppSourcePath(context: Context, storeName: String?, frameworkVersion: String?, appId: String?): File =
        File(File(storeDir(context, storeName), "apps"), appId.orEmpty())

    /** The folder of the native libraries an applet brings. */
    @JvmStatic
    fun getMiniAppSoDir(context: Context, storeName: String?, frameworkVersion: String?, appId: String?): File =
        File(getMiniAppSourcePath(context, storeName, frameworkVersion, appId), "so")

    @JvmStatic
    fun getPackageDir(context: Context, appInfo: FinAppInfo): File =
        getMiniAppSourcePath(context, appInfo.finStoreConfig?.storeName, appInfo.frameworkVersion, appInfo.appId)

    /** The archive folder of an applet, as a path with a trailing separator. */
    @JvmStatic
    fun getAppArchiveDir(context: Context, appInfo: FinAppInfo): String =
        getAppArchiveDir(context, appInfo.finStoreConfig?.storeName, appInfo.appId).absolutePath + File.separator

    /** The archive folder of an applet; it holds one folder per applet type. */
    @JvmStatic
    fun getAppArchiveDir(context: Context, storeName: String?, appId: String?): File =
        File(File(storeDir(context, storeName), "archives"), appId.orEmpty())

    /** Where the archive of one version of an applet is downloaded, with a trailing separator. */
    @JvmStatic
    fun getPackageArchivePath(
        context: Context, storeName: String?, appId: String?, appType: String?, appVersion: String?, md5: String?
    ): String = File(File(getAppArchiveDir(context, storeName, appId), appType.orEmpty()), "${appVersion.orEmpty()}_${md5.orEmpty()}")
        .absolutePath + File.separator

    /** The downloaded archive of a package of the applet. */
    @JvmStatic
    fun getArchiveFile(context: Context, appInfo: FinAppInfo, pack: Package): File? {
        val name = pack.filename.takeUnless { it.isNullOrBlank() } ?: pack.name?.let { "$it.zip" } ?: return null
        return File(getPackageArchivePath(context, appInfo.finStoreConfig?.storeName, appInfo.appId,
            appInfo.appType, appInfo.appVersion, appInfo.md5), name)
    }

    /** The marker file left in the applet folder once a package is extracted. */
    @JvmStatic
    fun getUnzippedInfoFileName(pack: Package): String = ".unzipped_${pack.name.orEmpty()}"

    @JvmStatic
    fun checkPackageUnzipped(context: Context, appInfo: FinAppInfo, pack: Package?): Boolean =
        pack != null && File(getPackageDir(context, appInfo), getUnzippedInfoFileName(pack)).exists()

    @JvmStatic
    fun getFinAppUnzippedInfo(context: Context, storeName: String?, frameworkVersion: String?, appId: String?): FinAppUnzippedInfo? {
        val file = File(getMiniAppSourcePath(context, storeName, frameworkVersion, appId), UNZIPPED_INFO_FILE)
        if (!file.exists()) return null
        return try {
            gSon.fromJson(file.readText(), FinAppUnzippedInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getUnzippedInfo(context: Context, storeName: String?, frameworkVersion: String?, appId: String?): FinAppUnzippedInfo? =
        getFinAppUnzippedInfo(context, storeName, frameworkVersion, appId)

    @JvmStatic
    fun saveFinAppUnzippedInfo(context: Context, storeName: String?, frameworkVersion: String?, appId: String?, info: FinAppUnzippedInfo) {
        val dir = getMiniAppSourcePath(context, storeName, frameworkVersion, appId)
        dir.mkdirs()
        File(dir, UNZIPPED_INFO_FILE).writeText(gSon.toJson(info))
    }

    /** Records which store an applet was opened from. */
    @JvmStatic
    fun saveStoreInfo(context: Context, storeName: String?, appId: String?) {
        val dir = File(File(storeDir(context, storeName), "apps"), appId.orEmpty())
        dir.mkdirs()
        File(dir, STORE_INFO_FILE).writeText(storeName.orEmpty())
    }

    // ---- others ----

    @JvmStatic
    fun getImageLoaderPath(context: Context): String = File(root(context), "imageloader").absolutePath

    @JvmStatic
    fun getTbsCoreFolder(context: Context): File = File(root(context), "tbs").apply { mkdirs() }

    @JvmStatic
    fun getTbsCoreDownloadInfoCacheFile(context: Context): File = File(getTbsCoreFolder(context), "download.info")

    private fun isDirNotEmpty(dir: File): Boolean = dir.isDirectory && !dir.list().isNullOrEmpty()
}
