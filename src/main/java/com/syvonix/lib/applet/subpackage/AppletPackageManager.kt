/*
 * Resolves, fetches, checks and unzips an applet's subpackages for one home activity, and records
 * which package scripts the page side reports as loaded. Requests come in through initPackages or
 * loadPackages. These find the package that holds a page, plus the main "__APP__" package when the
 * page's package is neither main nor independent, and hand each one to getPackage. getPackage
 * picks bundled assets, a host offline-package factory or a network download, then sends every
 * archive through unzipPackageSync and unzipPackage. Game applets use getGameEntryPackage and
 * getGameSubpackage instead, which unzip into the applet source folder, and progress codes 101 to
 * 104 become analytics events in reportSubpackageEvent.
 */
package com.syvonix.lib.applet.subpackage

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.appletinfo.AppletDownloader
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.util.getPageName
import com.syvonix.lib.applet.core.util.getZipPassword
import com.syvonix.lib.applet.util.isTrue
import com.syvonix.lib.applet.util.runAsync
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.isWifiConnected
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logOfflinePackage
import com.syvonix.lib.applet.modules.offline_package.AbsOfflinePackageFactory
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.ZipCallback
import com.syvonix.lib.applet.utils.ZipUtils

import org.json.JSONObject

import java.io.File

/**
 * Holds no package data of its own: the package list, config and paths are read from the activity
 * on each call, so results follow whatever FinAppInfo the activity holds at that moment.
 */
class AppletPackageManager(private val activity: FinAppHomeActivity) {

    /**
     * Names reported through addLoadedPackage and addLoadedPackages; isPackageLoaded answers from
     * this set, and entries are never removed.
     */
    private val loadedPackageJss: HashSet<String> by lazy { HashSet<String>() }
    /**
     * Script names reported through addLoadCompletedPackages; isPackageJsLoaded needs every
     * requested name to be in this set.
     */
    private val loadCompletedPackageJss: HashSet<String> by lazy { HashSet<String>() }

    /**
     * Created on first use from the class named in the applet config; it stays null when no class
     * is configured, and getOfflinePackage then reports 13018.
     */
    private val localPackageFactory: AbsOfflinePackageFactory? by lazy {
        getAppContext().finAppConfig.offlinePackageFactoryClass?.let {
            AbsOfflinePackageFactory.newInstance(it)
        }
    }

    /**
     * Synchronized on this manager, which is the same monitor getPackage uses.
     */
    @Synchronized
    fun loadPackages(path: String?, callback: FinCallback<List<Package>>) {
        FLog.d(TAG, "getPackages path : $path isGame=${getAppletContainer().isGame()}")
        // Games skip the page lookup entirely: the path is ignored and only the main package is
        // prepared.
        if (getAppletContainer().isGame()) {
            return getGameEntryPackage(callback)
        }
        // Null and whitespace-only paths are both rejected with 13001 before any storage is
        // touched.
        if (path.isNullOrBlank()) {
            callback.onError(13001, activity.getString(R.string.fin_applet_page_not_found_notice))
            return
        }

        val p = getStorageDir()

        // With a package list, the page must belong to a listed package. Without one, the applet
        // is treated as a single unpacked bundle and only the file's presence is checked.
        if (hasPackages()) {
            val page = findPackageByPage(path)
            if (page == null) {
                callback.onError(
                    13001,
                    activity.getString(R.string.fin_applet_page_not_found_notice)
                )
                return
            }
            // The main package and independent packages stand alone, so only this package is
            // fetched and the result is a one-item list.
            val isApp = isAppPackage(page)
            val independent = page.independent ?: false
            FLog.d(TAG, "getPackages isAppPackage=$isApp independent=$independent")
            if (isApp || independent) {
                getPackage(page, object : FinCallback<Package> {
                    override fun onSuccess(result: Package?) {
                        val packages = ArrayList<Package>()
                        packages.add(page)
                        callback.onSuccess(packages)
                    }

                    override fun onError(code: Int, message: String?) {
                        callback.onError(code, message)
                    }

                    override fun onProgress(progress: Int, extInfo: String?) {
                        callback.onProgress(progress, extInfo)
                    }
                })
            } else {
                // An ordinary subpackage needs the main package first. The main package is
                // fetched, and only after it succeeds is the page's package fetched, so the result
                // is the list [main, page] in that order.
                val appPack = findAppPackage()
                if (appPack == null) {
                    callback.onError(
                        13001,
                        activity.getString(R.string.fin_applet_page_not_found_notice)
                    )
                    return
                }
                getPackage(appPack, object : FinCallback<Package> {
                    override fun onSuccess(result: Package?) {
                        getPackage(page, object : FinCallback<Package> {
                            override fun onSuccess(result: Package?) {
                                val packages = ArrayList<Package>()
                                packages.add(appPack)
                                packages.add(page)
                                callback.onSuccess(packages)
                            }

                            override fun onError(code: Int, message: String?) {
                                callback.onError(code, message)
                            }

                            override fun onProgress(progress: Int, extInfo: String?) {
                                callback.onProgress(progress, extInfo)
                            }
                        })
                    }

                    override fun onError(code: Int, message: String?) {
                        callback.onError(code, message)
                    }

                    override fun onProgress(progress: Int, extInfo: String?) {
                        callback.onProgress(progress, extInfo)
                    }
                })
            }
        } else {
            // The path is resolved against the storage dir. Success carries an empty list because
            // there are no packages to load.
            val indexFile = File(p, path)
            if (indexFile.exists()) {
                callback.onSuccess(listOf())
            } else {
                callback.onError(
                    13001,
                    activity.getString(R.string.fin_applet_page_not_found_notice)
                )
            }
        }
    }

    /**
     * Normalizes the path through getPageName and returns the first listed package whose pages
     * contain it. Each page entry goes through replacePluginUrl and loses a trailing .html before
     * the comparison, so if the page name is "pages/a/index" an entry "pages/a/index.html"
     * matches. Returns null for a blank page name, a missing list or no match.
     */
    fun findPackageByPage(path: String?): Package? {
        val page = getPageName(path)
        if (page.isBlank()) {
            return null
        }
        val packages = getPackages() ?: return null

        // Null entries in the list never match, because their pages resolve to null.
        var itemPackage = packages.find {
            val list = it?.pages?.filter {
                activity.mAppConfig.replacePluginUrl(it).removeSuffix(".html") == page
            }
            if (list?.isNotEmpty() == true) {
                true
            } else {
                false
            }
        }

        return itemPackage
    }

    /**
     * Null or empty lists are ignored, and duplicates collapse because the store is a set.
     */
    fun addLoadedPackages(loadedPackages: List<String>?) {
        if (loadedPackages.isNullOrEmpty()) {
            return
        }
        loadedPackageJss.addAll(loadedPackages)
        FLog.d(TAG, "onPackageLoad $loadedPackageJss")
    }

    /**
     * 判断分包是否已经解压
     */
    fun isPackageUnzipped(pack: Package?): Boolean {
        // The check is made by StorageUtil with the current app info. getPackage, getLocalPackage
        // and getOfflinePackage use the result to skip unzipping.
        return StorageUtil.checkPackageUnzipped(activity, getAppInfo(), pack)
    }

    fun getPackages(): List<Package>? {
        return getAppInfo().packages
    }

    fun getAppInfo(): FinAppInfo {
        return activity.mFinAppInfo
    }

    /**
     * Starts background downloads of the packages that a preload rule names for pageName, and
     * reports to the page through the onPreloadSubpackages handler. The page first gets the
     * comma-joined names. It then gets one closing message: either a network mismatch failure, or
     * a success and fail summary once every package has answered.
     */
    fun checkPreDownload(pageName: String?) {
        FLog.d(TAG, "checkPreDownloadSubpackages $pageName")
        if (!hasPackages()) {
            return
        }
        val preloadRuleItem = getAppConfig().getPreloadRuleItem(pageName)
        FLog.d(TAG, "checkPreDownloadSubpackages preloadRuleItem : $preloadRuleItem")
        if (preloadRuleItem == null) {
            return
        }
        val preloadRulePackages = preloadRuleItem.packages
        if (preloadRulePackages.isNullOrEmpty()) {
            return
        }

        val preDownloadPackages = ArrayList<Package>()
        // Rule entries are matched by name or by root; unknown entries are dropped silently, and
        // if none remain nothing is sent.
        for (packageName in preloadRulePackages) {
            val pack = findPackageByName(packageName)
            if (pack != null) {
                preDownloadPackages.add(pack)
            }
        }
        FLog.d(TAG, "checkPreDownloadSubpackages preDownloadPackages : $preDownloadPackages")

        val size = preDownloadPackages.size
        if (size < 1) {
            return
        }
        // Posted to the UI thread because func is also called from getPackage callbacks started
        // inside runAsync.
        val func = { msg: String ->
            activity.runOnUiThread {
                activity.subscribeHandler(
                    "onPreloadSubpackages",
                    JSONObject().put("msg", msg).toString(),
                    0,
                    null
                )
            }
        }
        func(preDownloadPackages.joinToString(transform = { it.name ?: "" }))
        // Only the exact rule value "wifi" is enforced; any other network value downloads on any
        // connection.
        if (preloadRuleItem.network == "wifi" && !activity.isWifiConnected()) {
            FLog.d(TAG, "checkPreDownloadSubpackages current network is not WiFi")
            func("fail: network type does not match, '4g' !== 'wifi'")
            return
        }
        val successPackages = ArrayList<String>()
        val failPackages = ArrayList<String>()
        // Each package goes through getPackage, so preloading follows the same MD5, download and
        // unzip rules as page loads.
        runAsync {
            for (pack in preDownloadPackages) {
                val packageName = pack.name ?: ""
                getPackage(pack, object : FinSimpleCallback<Package>() {
                    override fun onSuccess(result: Package) {
                        successPackages.add(packageName)
                        // The summary goes out once successes plus failures reach the package
                        // count, with names in the order their callbacks arrived. For example,
                        // with packages a, b and c where only c fails, the last callback sends "a,
                        // b success; c fail"; if all three fail it sends "a, b, c fail".
                        if (successPackages.size + failPackages.size >= size) {
                            if (successPackages.isEmpty()) {
                                func("${failPackages.joinToString()} fail")
                            } else if (failPackages.isEmpty()) {
                                func("${successPackages.joinToString()} success")
                            } else {
                                func("${successPackages.joinToString()} success; ${failPackages.joinToString()} fail")
                            }
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                        failPackages.add(packageName)
                        if (successPackages.size + failPackages.size >= size) {
                            if (successPackages.isEmpty()) {
                                func("${failPackages.joinToString()} fail")
                            } else if (failPackages.isEmpty()) {
                                func("${successPackages.joinToString()} success")
                            } else {
                                func("${successPackages.joinToString()} success; ${failPackages.joinToString()} fail")
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Folder for the unzipped applet, keyed by store name, framework version and app id.
     * unzipPackageSync extracts every package into this one folder, which is why the marker files
     * inside it matter.
     */
    fun getStorageDir(): File {
        return StorageUtil.getMiniAppSoDir(
            activity,
            getAppInfo().finStoreConfig.storeName,
            getAppInfo().frameworkVersion,
            getAppInfo().appId
        )
    }

    fun getDownloader(): AppletDownloader {
        return getAppletContainer().getAppletLoader().finAppDownloader
    }

    /**
     * Archive path inside the package dir. It uses the package's filename when that is set,
     * otherwise its name plus .zip, so a package named sub1 with no filename maps to sub1.zip.
     */
    fun getPackageFile(pack: Package): File {
        val dir = StorageUtil.getPackageDir(activity, getAppInfo())
        val filename = pack.filename.let {
            if (it.isNullOrBlank()) {
                pack.name + ".zip"
            } else {
                it
            }
        }
        return File(dir, filename)
    }

    fun getAppletContainer(): AppletContainer {
        return activity.finAppletContainer
    }

    /**
     * The main package is recognized only by the exact name "__APP__".
     */
    fun isAppPackage(pack: Package): Boolean {
        return pack.name == "__APP__"
    }

    /**
     * Finds the first package named "__APP__", clears the applet source folder and unzips the main
     * package into it. If the archive is not in the package dir, it is downloaded first. Returns
     * without any callback when the applet is not a game; reports -1 when there are no packages
     * and -3 when there is no main package.
     */
    fun getGameEntryPackage(callback: FinCallback<List<Package>>) {
        if (!getAppletContainer().isGame()) {
            return
        }
        val packages = getPackages()
        if (packages.isNullOrEmpty()) {
            callback.onError(-1, activity.getString(R.string.fin_game_no_packages))
            return
        }
        var mainPkg: Package? = null
        val startParams = getAppContext().startParams
        FLog.d(TAG, "getGameEntryPackage startParams=$startParams")
        // Both branches pick the same package; the start params' pageURL is only logged.
        if (startParams != null) {
            val pageURL = startParams.pageURL
            FLog.d(TAG, "getGameEntryPackage path=$pageURL packages.size=${getPackages()!!.size}")
            for (pkg in getPackages()!!) {
                if (pkg == null) continue
                FLog.d(TAG, "getGameEntryPackage pkg=$pkg")
                if (pkg.name == "__APP__") {
                    mainPkg = pkg
                    break
                }
            }
        } else {
            // 否则选择名字为 __APP__ 的主包
            for (pkg in getPackages()!!) {
                if (pkg?.name == "__APP__") {
                    mainPkg = pkg
                    break
                }
            }
        }
        FLog.d(TAG, "getGameEntryPackage mainPkg=$mainPkg")
        if (mainPkg == null) {
            callback.onError(
                -3,
                activity.getString(R.string.fin_game_no_entry_package)
            )
            return
        }
        // Unlike getPackageFile, this path needs filename to be set, and it does no MD5 check: any
        // existing file is unzipped as it is.
        val packageFile = File(StorageUtil.getPackageDir(activity, getAppInfo()), mainPkg.filename!!)
        val dest = File(getAppConfig().getMiniAppSourcePath(activity))
        // Clearing the whole source folder first keeps files from an earlier game unzip out of the
        // new entry load.
        dest.deleteRecursively()
        if (packageFile.exists()) {
            unzipPackage(
                mainPkg,
                packageFile,
                dest,
                null,
                null,
                object : FinCallback<Any> {
                    override fun onSuccess(result: Any?) {
                        FLog.d(TAG, "getGameEntryPackage unzip onSuccess result=$result")
                        callback.onSuccess(listOf(mainPkg))
                    }

                    override fun onError(code: Int, message: String?) {
                        FLog.d(TAG, "getGameEntryPackage unzip onError($code, $message)")
                        callback.onError(code, message)
                    }

                    override fun onProgress(progress: Int, extInfo: String?) {
                        callback.onProgress(progress, extInfo)
                    }
                })
        } else {
            // 完(未）整zip 文件不存在，进入下载
            val appInfo = getAppInfo()
            getDownloader().downloadSubpackage(
                appInfo, mainPkg, object : FinSimpleCallback<File>() {
                    override fun onSuccess(result: File) {
                        FLog.d(TAG, "getGameEntryPackage download onSuccess result=$result")
                        // The downloaded file is unzipped directly, with no rename map and no
                        // lazy-inject list.
                        unzipPackage(mainPkg, result, dest, null, null, object : FinCallback<Any> {
                            override fun onSuccess(result: Any?) {
                                FLog.d(
                                    TAG,
                                    "getGameEntryPackage download unzip onSuccess result=$result"
                                )
                                callback.onSuccess(listOf(mainPkg))
                            }

                            override fun onError(code: Int, message: String?) {
                                FLog.d(
                                    TAG,
                                    "getGameEntryPackage download unzip onError($code, $message)"
                                )
                                callback.onError(code, message)
                            }

                            override fun onProgress(progress: Int, extInfo: String?) {
                                callback.onProgress(progress, extInfo)
                            }
                        })
                    }

                    override fun onError(code: Int, message: String?) {
                        FLog.d(TAG, "getGameEntryPackage download onError($code, $message)")
                        callback.onError(code, message)
                    }

                    override fun onProgress(progress: Int, extInfo: String?) {
                        callback.onProgress(progress, extInfo)
                    }
                })
        }
    }

    /**
     * Prepares each package from bundled assets through getLocalPackage. It calls onResult(true,
     * null, null) once every package has answered, and counts errors the same as successes, only
     * logging them. With an empty list onResult is not called.
     */
    fun checkLocalAssets(packages: List<Package>, onResult: (Boolean, Int?, String?) -> Unit) {
        val size = packages.size
        var count = 0
        for (pack in packages) {
            getLocalPackage(pack, object : FinCallback<Package> {
                override fun onSuccess(result: Package?) {
                    FLog.d(TAG, "getLocalAssetsPackage onSuccess $result")
                    count++
                    if (count == size) {
                        onResult(true, null, null)
                    }
                }

                override fun onError(code: Int, message: String?) {
                    FLog.e(TAG, "getLocalAssetsPackage onError $code, $message")
                    count++
                    if (count == size) {
                        onResult(true, null, null)
                    }
                }

                override fun onProgress(progress: Int, extInfo: String?) {
                    FLog.d(TAG, "getLocalAssetsPackage onProgress $progress, $extInfo")
                }
            })
        }
    }

    /**
     * Blank or null names are never reported as loaded.
     */
    fun isPackageLoaded(pcName: String?): Boolean {
        if (pcName.isNullOrBlank()) {
            return false
        }
        return loadedPackageJss.contains(pcName)
    }

    fun getAppConfig(): AppConfig {
        return activity.mAppConfig
    }

    private fun getAppContext(): FinAppContext {
        return activity.appContext
    }

    /**
     * True only when every listed name has completed; a null or empty list gives false.
     */
    fun isPackageJsLoaded(packJssList: List<String>?): Boolean {
        if (packJssList.isNullOrEmpty()) {
            return false
        }
        return loadCompletedPackageJss.containsAll(packJssList)
    }

    /**
     * Unzips packageFile into dest with the password worked out below, and passes fileMap (entry
     * renames) and lazyInjectFiles on to ZipUtils. Reports progress 103 with the package name
     * before starting, then 104 with "name&archiveLength" and onSuccess(null) when done. Failure
     * becomes error 13005 with a localized message.
     */
    fun unzipPackage(
        pack: Package,
        packageFile: File,
        dest: File,
        fileMap: Map<String, String>?,
        lazyInjectFiles: List<String>?,
        callback: FinCallback<Any>
    ) {
        val packageName = pack.name ?: ""
        callback.onProgress(103, packageName)
        val packageFileName = packageFile.name
        val packageFilePath = packageFile.absolutePath
        val destPath = dest.absolutePath
        val packagePassword = pack.password
        // Fallback key: the MD5 of a fixed prefix joined to the app id. getZipPassword chooses
        // between this and the package's own password.
        val password = MD5Utils.getMD5String("miniprogram${getAppInfo().appId}")
        val zipPassword = getZipPassword(packagePassword, password)
        ZipUtils.unzip(
            packageFilePath,
            destPath,
            zipPassword,
            fileMap,
            lazyInjectFiles,
            object : ZipCallback {
                override fun onSuccess() {
                    FLog.d(TAG, "unzipFile onSuccess $packageFileName")
                    // A marker named for this package is created in dest after extraction. The
                    // lacks helpers in the companion scan dest for names starting with
                    // finUnZippedPackInfo to shape later unzips into the same folder.
                    File(dest, StorageUtil.getUnzippedInfoFileName(pack)).createNewFile()
                    // The size sent is the archive's length, not the size of the extracted files;
                    // reportSubpackageEvent splits this text at "&".
                    callback.onProgress(
                        104,
                        packageName + "&" + packageFile.length()
                    )
                    callback.onSuccess(null)
                }

                override fun onFailure(msg: String?) {
                    FLog.d(TAG, "unzipFile onFailure $packageFileName : $msg")
                    val errMsg =
                        activity.getString(R.string.fin_applet_error_code_subpackage_unzip_failed)
                    callback.onError(13005, errMsg)
                }
            })
    }

    /**
     * Picks the start page and its package, then loads it on a background task through
     * loadPackages. Results go to the optional callback, and progress codes are also turned into
     * analytics. Local applets return at once, and if no package can be found the call returns
     * without invoking the callback.
     */
    fun initPackages(callback: FinCallback<List<Package>>? = null) {
        if (getAppContext().isLocalApplet()) {
            return
        }
        // Path order: a non-blank pageURL from the start params wins over the config root path. A
        // leading slash is then removed, so "/pages/index" becomes "pages/index".
        var path = getAppConfig().rootPath
        val startParams = getAppContext().startParams
        FLog.d(TAG, "initPackages startParams : $startParams")
        if (startParams != null) {
            startParams.pageURL?.let {
                if (!it.isBlank()) {
                    path = it
                }
            }
        }
        path = path.removePrefix("/")
        // A blank path falls back to the main package's first page, or to an empty string if that
        // entry is null.
        if (path.isBlank()) {
            findAppPackage()?.pages?.let {
                if (it.isNotEmpty()) {
                    path = it[0] ?: ""
                }
            }
        }
        FLog.d(TAG, "initPackages path : $path")
        // The main package is the default, and a page lookup that finds a package replaces it.
        // pack only decides whether loading starts, because loadPackages does its own lookup from
        // the path.
        var pack = findAppPackage()
        if (path.isNotBlank()) {
            val temp = findPackageByPage(path)
            if (temp != null) {
                pack = temp
            }
        }
        FLog.d(TAG, "initPackages pack : $pack")
        if (pack == null) {
            return
        }
        runAsync {
            loadPackages(path, object : FinCallback<List<Package>> {
                override fun onSuccess(result: List<Package>) {
                    callback?.onSuccess(result)
                    FLog.d(TAG, "initPackages getPackages onSuccess")
                }

                override fun onError(code: Int, message: String?) {
                    callback?.onError(code, message)
                }

                override fun onProgress(progress: Int, extInfo: String?) {
                    callback?.onProgress(progress, extInfo)
                    reportSubpackageEvent(progress, extInfo)
                }
            })
        }
    }

    /**
     * Linear scan returning the first non-null entry named "__APP__"; null when the list is absent
     * or has no such entry.
     */
    fun findAppPackage(): Package? {
        val packages = getPackages() ?: return null
        for (pack in packages) {
            if (pack != null && isAppPackage(pack)) {
                return pack
            }
        }
        return null
    }

    /**
     * Single-name form of addLoadedPackages; null or blank names are ignored.
     */
    fun addLoadedPackage(packName: String?) {
        if (packName.isNullOrBlank()) {
            return
        }
        loadedPackageJss.add(packName)
        FLog.d(TAG, "onPackageLoad $loadedPackageJss")
    }

    /**
     * Prepares the game subpackage whose root equals moduleName by unzipping it into the applet
     * source folder, and answers callback with File(sourceDir, root). The returned info shows how
     * the work started: from 0 when no package matched, 1 with the archive size when an existing
     * archive was unzipped, 2 with size 0 when a download was started. If several packages share
     * the root, each one is processed and the info for the last one is returned.
     */
    fun getGameSubpackage(moduleName: String, callback: FinCallback<File>): GameSubpackageTaskInfo {

        fun doUnzip(
            pack: Package,
            archiveFile: File,
            sourceDir: File
        ) {
            // root is non-null here because packages are only reached when root equals the
            // non-null moduleName.
            val entryFile = File(sourceDir, pack.root!!)
            FLog.d(TAG, "getGameSubpackage doUnzip entryFile=${entryFile.absolutePath}")
            unzipPackage(pack, archiveFile, sourceDir, null, null, object : FinCallback<Any> {
                override fun onSuccess(result: Any?) {
                    callback.onSuccess(entryFile)
                }

                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message)
                }

                override fun onProgress(progress: Int, extInfo: String?) {
                    callback.onProgress(progress, extInfo)
                }
            })
        }

        // Stays (0, 0) when no package's root equals moduleName.
        var taskInfo = GameSubpackageTaskInfo(0, 0)
        getPackages()?.forEach { pkg ->
            run pkgRun@{
                if (pkg?.root != moduleName) {
                    return@pkgRun
                }
                // Existing archives are unzipped with no MD5 check, and the source folder is not
                // cleared first, so the subpackage lands beside the entry package's files.
                val packageFile = File(StorageUtil.getPackageDir(activity, getAppInfo()), pkg.filename!!)
                val rootDir = File(getAppConfig().getMiniAppSourcePath(activity))
                taskInfo = if (packageFile.exists()) {
                    // 完整zip文件存在，直接解压
                    doUnzip(pkg, packageFile, rootDir)
                    GameSubpackageTaskInfo(1, packageFile.length().toInt())
                } else {
                    // On download success the file is unzipped; errors and progress go straight to
                    // callback.
                    getDownloader().downloadSubpackage(
                        getAppInfo(), pkg, object : FinCallback<File> {
                            override fun onSuccess(result: File?) {
                                doUnzip(pkg, result!!, rootDir)
                            }

                            override fun onError(code: Int, message: String?) {
                                callback.onError(code, message)
                            }

                            override fun onProgress(progress: Int, extInfo: String?) {
                                callback.onProgress(progress, extInfo)
                            }
                        }
                    )
                    GameSubpackageTaskInfo(2, 0)
                }
            }
        }
        return taskInfo
    }

    /**
     * Unzips a package into the shared storage dir and renames its per-package files so packages
     * do not overwrite each other. For a package named sub1, __subPackageConfig.json becomes
     * sub1_subPackageConfig.json and appservice.app.js becomes sub1_appservice.app.js. On unzip
     * failure the archive is deleted, so the next getPackage finds no file and downloads it again.
     */
    private fun unzipPackageSync(
        p: Package,
        packageFile: File,
        callback: FinCallback<Package>
    ) {
        // Progress code 1 is not one of the codes reportSubpackageEvent handles, so it produces no
        // analytics event.
        callback.onProgress(1, "unzipPackageSyncWithoutDuplicate start")
        val lazyInjectFiles = mutableListOf<String>()
        val destDir = getStorageDir()
        // The view html files are listed as lazy-inject files only when some package was already
        // unzipped into this folder; the first package into an empty folder does not list them.
        if (!lacksUnzippedPackInfo(destDir)) {
            lazyInjectFiles.add("view-lazy.html")
            lazyInjectFiles.add("view.html")
        }
        // Likewise, the shared frame scripts are listed only once the main or an independent
        // package has been unzipped into this folder.
        if (!lacksAppOrIndependentPackInfo(destDir)) {
            lazyInjectFiles.add("common.app.js")
            lazyInjectFiles.add("pageframe.js")
            lazyInjectFiles.add("webview.app.js")
        }
        val fileInArchiveAndFinalName = mapOf(
            "__subPackageConfig.json" to p.getSubPackageConfigJsonFileName(),
            "appservice.app.js" to p.getAppServiceAppJsFileName()
        )
        unzipPackage(
            p,
            packageFile,
            destDir,
            fileInArchiveAndFinalName,
            lazyInjectFiles,
            object : FinCallback<Any> {
                override fun onSuccess(result: Any?) {
                    callback.onSuccess(p)
                }

                override fun onError(code: Int, message: String?) {
                    packageFile.delete()
                    callback.onError(code, message)
                }

                override fun onProgress(progress: Int, extInfo: String?) {
                    callback.onProgress(progress, extInfo)
                }
            })
    }

    /**
     * Makes one package ready for loading and picks the source by applet kind: bundled assets,
     * host-provided offline packages or the network. For network applets the archive's MD5 is
     * compared with the package's fileMd5. A missing file, an empty hash or any mismatch starts a
     * fresh download; otherwise the archive is reused and unzipped only if isPackageUnzipped says
     * it has not been.
     */
    @Synchronized
    private fun getPackage(p: Package, callback: FinCallback<Package>) {
        if (getAppContext().isLocalAssetsApplet()) {
            getLocalPackage(p, callback)
            return
        }

        if (getAppContext().isLocalApplet()) {
            getOfflinePackage(p, callback)
            return
        }

        val packMd5 = p.fileMd5
        val packageFile = getPackageFile(p)
        var needDownloadPackage = false

        if (packageFile.exists()) {
            val fileMd5 = FileUtils.getFileMd5(packageFile)
            if (fileMd5.isNullOrBlank() || packMd5 != fileMd5) {
                needDownloadPackage = true
            }
        } else {
            needDownloadPackage = true
        }

        FLog.d(TAG, "getPackage pack : $p, needDownloadPackage : $needDownloadPackage")
        when (needDownloadPackage) {
            true -> {
                // 完整zip文件
                val zipFile = StorageUtil.getArchiveFile(activity, getAppInfo(), p)
                if (zipFile != null && zipFile.exists()) {
                    zipFile.delete()
                }
                val packageName = p.name ?: ""
                // Code 101 carries the package name; 102 later carries "name&downloadedLength".
                callback.onProgress(101, packageName)
                val appInfo = getAppInfo()
                getDownloader().downloadSubpackage(
                    appInfo, p, object : FinSimpleCallback<File>() {
                        override fun onSuccess(result: File) {
                            callback.onProgress(
                                102,
                                packageName + "&" + result.length()
                            )
                            // After the download the archive is looked up again at
                            // getPackageFile's path, not taken from result. If nothing is there,
                            // error 9000 is reported.
                            val file = getPackageFile(p)
                            if (file.exists()) {
                                if (isPackageUnzipped(p)) {
                                    callback.onSuccess(p)
                                } else {
                                    unzipPackageSync(p, file, callback)
                                }
                            } else {
                                callback.onError(
                                    9000,
                                    activity.getString(R.string.fin_applet_error_code_subpackage_file_not_exist)
                                )
                            }
                        }

                        override fun onError(code: Int, message: String?) {
                            callback.onError(code, message)
                        }
                    })
            }
            else -> {
                // MD5 matched: a package that is already unzipped succeeds without touching the
                // disk.
                if (isPackageUnzipped(p)) {
                    callback.onSuccess(p)
                } else {
                    unzipPackageSync(p, packageFile, callback)
                }
            }

        }

    }

    /**
     * For applets shipped in the host's assets. An unzipped package succeeds at once. Otherwise,
     * if the archive is absent, the asset "<name>.zip" is copied to the package path, and then the
     * archive is unzipped. A failed asset copy reports 13020.
     */
    private fun getLocalPackage(pack: Package, callback: FinCallback<Package>) {
        if (isPackageUnzipped(pack)) {
            callback.onSuccess(pack)
            return
        }

        val packageFile = getPackageFile(pack)
        if (!packageFile.exists()) {
            try {
                val open = activity.assets.open("${pack.name}.zip")
                FileUtils.writeStreamToFile(open, packageFile.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()
                val errMsg =
                    activity.getString(R.string.fin_applet_error_code_get_local_subpackage_file_failed)
                callback.onError(13020, errMsg)
                return
            }
        }

        unzipPackageSync(pack, packageFile, callback)
    }

    /**
     * For local applets: reuse the unzipped package, or else unzip an existing archive, or else
     * ask the host's offline-package factory for the file. Files from the host are verified. After
     * a failed check, a null file or a host error, the fetch is repeated while the factory allows
     * retries and its count for this package is below 3. Otherwise the failure is reported and the
     * count is cleared.
     */
    private fun getOfflinePackage(p: Package, callback: FinCallback<Package>) {
        fun errorMsgNull() =
            activity.getString(R.string.fin_applet_error_code_download_applet_subpackage_failed)

        // A null message is replaced by the general subpackage download failure text.
        fun reportFailure(code: Int, message: String?) {
            callback.onError(code, message ?: errorMsgNull())
        }

        fun fetchFromHost(
            archiveFile: File
        ) {
            // With no factory this does nothing, so in that case the 13018 report below is the
            // only callback.
            val factory = localPackageFactory
            if (factory != null) {
                factory.getPackageFile(
                    activity,
                    getAppInfo(),
                    p,
                    object : FinCallback<File> {
                        override fun onSuccess(result: File?) {
                            if (result != null) {
                                val res = factory.verifyPackageFile(p, result)
                                if (res.failed.isTrue()) {
                                    logOfflinePackage("从宿主应用获取的分包文件验证失败")
                                    if (factory.retryIfError() && factory.getPackageRetryCount(p) < 3) {
                                        factory.recordPackageRetryCount(p)
                                        fetchFromHost(archiveFile)
                                    } else {
                                        reportFailure(res.code, res.message)
                                        factory.removePackageRetryCount(p)
                                    }
                                } else {
                                    logOfflinePackage("从宿主应用获取分包文件成功，开始解压并加载")
                                    // The host's file is copied over the archive path, replacing
                                    // any file already there, and the unzip runs from that copy.
                                    result.copyTo(archiveFile, true)
                                    unzipPackageSync(p, archiveFile, callback)
                                    factory.removePackageRetryCount(p)
                                }
                            } else {
                                logOfflinePackage("从宿主应用获取的分包文件为null")
                                if (factory.retryIfError() && factory.getPackageRetryCount(p) < 3) {
                                    factory.recordPackageRetryCount(p)
                                    fetchFromHost(archiveFile)
                                } else {
                                    reportFailure(
                                        13019, activity.getString(
                                            R.string.fin_applet_error_code_get_subpackage_from_host_null
                                        )
                                    )
                                    factory.removePackageRetryCount(p)
                                }
                            }
                        }

                        override fun onError(code: Int, message: String?) {
                            logOfflinePackage("宿主应用执行error回调：$message")
                            if (factory.retryIfError() && factory.getPackageRetryCount(p) < 3) {
                                factory.recordPackageRetryCount(p)
                                fetchFromHost(archiveFile)
                            } else {
                                reportFailure(code, message)
                                factory.removePackageRetryCount(p)
                            }
                        }

                        override fun onProgress(progress: Int, extInfo: String?) {
                        }
                    }
                )
            }
        }

        logOfflinePackage("尝试获取分包：${p.filename}")
        if (isPackageUnzipped(p)) {
            logOfflinePackage("分包文件解压后的目录及相关文件已存在，开始加载")
            callback.onSuccess(p)
            return
        }

        logOfflinePackage("分包文件解压后的目录及相关文件不存在，开始检查分包文件")
        val archiveFile = getPackageFile(p)
        if (archiveFile.exists()) {
            logOfflinePackage("分包文件已存在，开始解压并加载")
            unzipPackageSync(p, archiveFile, callback)
            return
        }

        logOfflinePackage("分包文件不存在，开始从宿主应用获取")
        if (localPackageFactory == null) {
            logOfflinePackage("宿主应用分包工厂类实例化失败，错误")
            val errMsg =
                activity.getString(R.string.fin_applet_error_code_no_package_factory)
            reportFailure(13018, errMsg)
        }

        fetchFromHost(archiveFile)
    }

    /**
     * Null or empty lists are ignored; names pile up in the set and are never removed.
     */
    fun addLoadCompletedPackages(loadCompletedPackages: List<String>?) {
        if (loadCompletedPackages.isNullOrEmpty()) {
            return
        }
        loadCompletedPackageJss.addAll(loadCompletedPackages)
        FLog.d(TAG, "onPackageJsLoadCompleted $loadCompletedPackageJss")
    }


    /**
     * Accepts either a package name or a root and returns the first entry that matches either one;
     * null for a blank name or a missing list.
     */
    fun findPackageByName(name: String?): Package? {
        if (name.isNullOrBlank()) {
            return null
        }
        val packages = getPackages() ?: return null
        for (pack in packages) {
            if (pack?.name == name || pack?.root == name) {
                return pack
            }
        }
        return null
    }

    /**
     * False for both a null and an empty package list.
     */
    fun hasPackages(): Boolean {
        return !getPackages().isNullOrEmpty()
    }

    /**
     * Result of getGameSubpackage. from shows how the package was obtained (0 none matched, 1
     * local archive unzipped, 2 download started), and localZipSize is the archive length in case
     * 1, otherwise 0.
     */
    class GameSubpackageTaskInfo(var from: Int, var localZipSize: Int) {

        /**
         * The hash combines both fields, matching equals, so equal infos hash alike; for example
         * (1, 500) hashes to 531.
         */
        override fun hashCode(): Int = 31 * from + localZipSize

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is GameSubpackageTaskInfo -> false
                from != other.from -> false
                localZipSize != other.localZipSize -> false
                else -> true
            }
        }

        override fun toString(): String {
            return "GameSubpackageTaskInfo(from=$from, localZipSize=$localZipSize)"
        }

        companion object
    }

    /**
     * Maps loadPackages progress codes to analytics events. 101 (download start) and 103 (unzip
     * start) carry just the name. 102 and 104 carry "name&size" and are split at the first "&", so
     * "sub1&2048" gives the name sub1 and the size 2048. Other codes send nothing.
     */
    private fun reportSubpackageEvent(
        progress: Int,
        extInfo: String?
    ) {
        fun sendEvent(
            eventName: String,
            packageName: String,
            pageSize: Long? = null
        ) {
            // Every event is recorded with 0 and true, plus a packageSize entry that is null for
            // the start events.
            getAppletContainer().getAppletLoader().recordEventAnalysis(
                eventName,
                packageName,
                0,
                true,
                mapOf("packageSize" to pageSize))
        }
        when (progress) {
            101 -> {
                sendEvent("download_sub_package_start", extInfo ?: "")
            }
            102 -> {
                sendEvent(
                    "download_sub_package_done",
                    extInfo?.substringBefore("&") ?: "",
                    extInfo?.substringAfter("&")?.toLong()
                )
            }
            103 -> {
                sendEvent("unzip_sub_package_start", extInfo ?: "")
            }
            104 -> {
                sendEvent(
                    "unzip_sub_package_done",
                    extInfo?.substringBefore("&") ?: "",
                    extInfo?.substringAfter("&")?.toLong()
                )
            }
        }
    }

    companion object {
        private const val TAG = "PackageManager"

        /**
         * Per-package names that unzipPackageSync gives to the archive's __subPackageConfig.json
         * and appservice.app.js.
         */
        fun Package.getSubPackageConfigJsonFileName() = "${name}_subPackageConfig.json"
        fun Package.getAppServiceAppJsFileName() = "${name}_appservice.app.js"

        /** The package's description file (its script lists), in the applet's storage dir. */
        @JvmStatic
        fun getPackageFileName(pack: Package) = pack.getSubPackageConfigJsonFileName()

        /** The package's own service script, in place of the generic appservice.app.js. */
        @JvmStatic
        fun getAppServicePath(pack: Package) = pack.getAppServiceAppJsFileName()

        /**
         * Gives the same result as getAppServicePath.
         */
        @JvmStatic
        fun getAppJsName(pack: Package) = pack.getAppServiceAppJsFileName()


        /**
         * 若目标文件夹没有"__APP__"或"independent"subpackage的解压信息文件"finUnZippedPackInfo"，返回true
         */
        fun lacksAppOrIndependentPackInfo(sourceDir: File): Boolean {
            // list() returns null for a missing folder, which counts as lacking. The scan ends
            // with false only at a name that starts with finUnZippedPackInfo and also contains
            // __APP__ or independent somewhere.
            sourceDir.list()?.forEach { fileName ->
                if (fileName.startsWith("finUnZippedPackInfo")) {
                    if (fileName.contains("__APP__") || fileName.contains("independent")) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * 若目标文件夹不存在"finUnZippedPackInfo"，返回true
         */
        fun lacksUnzippedPackInfo(sourceDir: File): Boolean {
            // Any name starting with the prefix counts, whichever package it belongs to; a missing
            // folder counts as lacking.
            sourceDir.list()?.forEach { fileName ->
                if (fileName.startsWith("finUnZippedPackInfo")) {
                    return false
                }
            }
            return true
        }

    }
}
