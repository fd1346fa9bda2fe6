/*
 * Keeps a list of entities in one file named data, with one encrypted JSON entry per line. Every
 * change reads the full list, edits it in memory and rewrites the whole file through saveAll, all
 * under the instance lock. Subclasses supply the key and the per-line parsing.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

abstract class FileListStore<T>(context: Context) : FileStore<List<T>>(context) {
    val fileName: String = "data"

    @Synchronized
    open fun saveAll(entity: List<T>) {
        val file = getFile(getEntitySubDir(entity))
        ensureFileExists(file)
        // One encrypted JSON entry per line
        file.writeText(entity.joinToString("\n") { encrypt(toJson(it)) } + "\n")
    }

    @Synchronized
    open fun loadAll(id: String): List<T>? {
        val file = getFile(id)
        // A missing file gives null, but an existing empty file gives an empty list; lines that
        // parseEntity cannot read are dropped.
        return if (!file.exists()) null
        else file.readLines()
            .filterNot { it.isBlank() }
            .mapNotNull { parseEntity(decrypt(it)) }
    }

    override fun serialize(entity: List<T>): String =
        entity.joinToString("\n") { gson.toJson(it) }

    override fun parseContent(content: String): List<T> =
        content.split("\n").filter { it.isNotEmpty() }.mapNotNull { parseEntity(it) }

    open fun toJson(entity: T): String {
        return gson.toJson(entity)
    }

    abstract fun parseEntity(content: String): T?

    override fun getEntitySubDir(entity: List<T>): String = fileName

    @Synchronized
    fun upsert(entity: T) {
        val list = getAllEntities()?.toMutableList() ?: mutableListOf()
        // Example: with keys a, b, c, upserting b gives a, c, b, so a replaced entry moves to the
        // end.
        list.removeAll { getKey(it) == getKey(entity) }
        list.add(entity)
        saveAll(list)
    }

    @Synchronized
    fun removeById(id: String) {
        val list = getAllEntities()?.toMutableList() ?: mutableListOf()
        list.removeAll { getKey(it) == id }
        // Even with no stored file, this still writes a file holding one empty line.
        saveAll(list)
    }

    abstract fun getKey(entity: T): String

    @Synchronized
    open fun getAllEntities(): List<T>? {
        return loadAll(fileName)
    }

    @Synchronized
    open fun clear() {
        deleteById(fileName)
    }

    @Synchronized
    open fun append(entity: T) {
        val file = getFile(fileName)
        ensureFileExists(file)
        val json = gson.toJson(entity)
        // This only appends, so unlike upsert it keeps any entry with the same key alongside the
        // new one.
        file.appendText(encrypt(json) + "\n")
    }

    @Synchronized
    fun removeAll(entity: List<T>) {
        val list = getAllEntities()?.toMutableList() ?: mutableListOf()
        list.removeAll { item -> entity.map { getKey(it) }.contains(getKey(item)) }
        saveAll(list)
    }

    @Synchronized
    fun removeWhere(predicate: (T) -> Boolean) {
        val list = getAllEntities()?.toMutableList() ?: mutableListOf()
        list.removeAll(predicate)
        saveAll(list)
    }
}
