/*
 * Persists entities of one type as encrypted text files, one file per entity, under the app's
 * files directory below a root path and a subclass-chosen sub path. Writing serializes with Gson,
 * encrypts through the SDK's license service and writes the text. Reading decrypts the text and
 * hands it to the subclass's parseContent. Subclasses supply the sub path and the parser, and
 * optionally the entity's id and sub directory. The public operations are synchronized on the
 * instance, so reads, writes and deletes on one store don't interleave.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.google.gson.Gson
import java.io.File

abstract class FileStore<T>(private val context: Context) {

    open fun getEntitySubDir(entity: T): String?{
        return null
    }

    protected val gson: Gson = gSon
    val root by lazy { "/${StorageUtil.getStorageDirName()}/store" }

    @Synchronized
    open fun getById(id: String): T? {
        if (id.isEmpty()) {
            return null
        }
        // Looks only at the top level of the sub path; entities saved in a sub directory are
        // reached through loadById or getAll.
        return readFromFile(getFile(id = id))
    }

    @Synchronized
    open fun save(entity: T) {
        val entityId = getEntityId(entity)
        // The sub directory is dropped when it equals the id. With the default getEntityId, an
        // entity whose sub dir is "a" is written to <sub path>/a rather than <sub path>/a/a.
        val file = getFile(id = entityId, subId = getEntitySubDir(entity)?.takeIf { it != entityId })
        ensureFileExists(file)
        file.writeText(encrypt(serialize(entity)))
    }

    private fun readFromFile(file: File): T? {
        return if (file.exists()) {
            parseContent(decrypt(file.readText()))
        } else {
            null
        }
    }

    @Synchronized
    open fun getAll(): List<T>? {
        val path = File(context.filesDir, "$root${getStorageSubPath()}")
        if (!path.isDirectory) {
            return null
        }
        val list = mutableListOf<T>()
        // Walks sub directories recursively and skips files that parse to null.
        fun findFiles(base: File) {
            for (child in base.listFiles() ?: arrayOf()) {
                if (child.isDirectory) {
                    findFiles(child)
                } else {
                    readFromFile(child)?.also {
                        list.add(it)
                    }
                }
            }
        }
        findFiles(path)

        return list
    }

    @Synchronized
    open fun deleteById(id: String) {
        val path = File(context.filesDir, "$root${getStorageSubPath()}")
        if (!path.isDirectory) {
            return
        }
        fun deleteFiles(base: File) {
            for (child in base.listFiles() ?: arrayOf()) {
                if (child.isDirectory) {
                    deleteFiles(child)
                } else {
                    // Matches by file name at any depth, so every file named id under the sub path
                    // is deleted, whichever sub directory it is in.
                    if (child.name == id) {
                        child.delete()
                    }
                }
            }
        }
        deleteFiles(path)
    }

    private fun buildPath(id: String, subId: String?): String {
        return if (subId.isNullOrEmpty()) {
            "${getStorageSubPath()}/$id"
        } else {
            "${getStorageSubPath()}/$subId/$id"
        }
    }

    fun ensureFileExists(file: File) {
        val path = file.parentFile
        // Parent directories are created first because createNewFile does not create them.
        if (path?.exists() != true) {
            path?.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
    }


    @Synchronized
    open fun clearAll() {
        val path = File(context.filesDir, "$root${getStorageSubPath()}")
        if (!path.isDirectory) {
            return
        }
        FileUtils.deleteDirectory(path.absolutePath)
    }

    protected abstract fun getStorageSubPath(): String

    fun getFile(id: String, subId: String? = null): File {
        return File(context.filesDir, "$root/${buildPath(id, subId)}")
    }

    protected open fun serialize(entity: T): String = gson.toJson(entity)

    /**
     * Receives decrypted text; returning null makes getById and loadById return null and makes
     * getAll skip that file.
     */
    abstract fun parseContent(content: String): T?

    @Synchronized
    protected fun decrypt(content: String): String {
        // The decoder expects the SM marker; prepend it when missing
        val tempContent = content.takeIf { it.contains("__&SM&__") } ?: "__&SM&__$content"
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().decodeSMContent(tempContent, tempContent.length)
    }

    @Synchronized
    protected fun encrypt(content: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().encodeSMContent(content, content.length)
    }

    @Synchronized
    protected open fun loadById(id: String, subId: String? = null): T? {
        val file = getFile(id, subId)
        return readFromFile(file)
    }

    /** The file name of an entity; by default its sub dir (its id). */
    open fun getEntityId(entity: T): String = getEntitySubDir(entity).orEmpty()
}
