package com.syvonix.lib.applet.api.file

import android.content.Context
import android.system.Os
import android.util.Base64
import codec.hexToBytes
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.util.JsonUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import kotlin.random.Random
import kotlin.text.Charsets

/**
 * Holds the Android context and the listener whose appConfig resolves finfile paths; all
 * descriptor state lives in fdMap on this instance.
 */
class FileApi(
    val context: Context,
    val mApiListener: ApiListener
) {

    /**
     * Keeps the flag, the resolved local path and the original finfile path together, because
     * later calls check permissions on finFilePath but stat localPath. Only "r" (and unknown
     * flags) open read-only; every writable flag uses "rw", which creates the file if it is
     * missing. For a directory the handle is null, so later of.file?. calls do nothing.
     */
    inner class OpenFile(val flag: String, val localPath: String, val finFilePath: String) {
        val file = if (File(localPath).isDirectory) null else when (flag) {
            "r" -> RandomAccessFile(localPath, "r")
            "a", "w", "a+", "as", "ax", "r+", "w+", "wx", "as+", "ax+", "wx+" -> RandomAccessFile(
                localPath,
                "rw"
            )
            else -> RandomAccessFile(localPath, "r")
        }
    }

    /**
     * Maps descriptor token to OpenFile; entries are added only by open and removed only by close,
     * and the map has no locking.
     */
    val fdMap = HashMap<String, OpenFile>()

    /**
     * Builds a 16-character token from random picks of the alphanumeric alphabet; uniqueness is
     * not checked here, so open loops until it gets a token not already in fdMap.
     */
    fun generateFd(): String {
        val fdStringBuilder = StringBuilder()
        repeat(16) {
            val all = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            fdStringBuilder.append(all[Random.nextInt(0, all.length - 1)])
        }
        return fdStringBuilder.toString()
    }

    /**
     * Uses Os.stat, whose time fields are in seconds; if stat throws, for example on a missing
     * path, the trace is printed and an empty object is returned instead of an error.
     */
    fun statToJson(path: String): JSONObject {
        val stats = JSONObject()
        try {
            Os.stat(path).run {
                stats.putOpt("mode", st_mode)
                stats.putOpt("size", st_size)
                stats.putOpt("lastAccessedTime", st_atime)
                stats.putOpt("lastModifiedTime", st_mtime)
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return stats
    }

    /**
     * Walks a directory recursively and returns one flat array with entries for non-directory
     * files only; directories add no entry. Paths are made relative by dropping basePath plus one
     * separator, e.g. base "/d/x" and file "/d/x/a/b.txt" give "a/b.txt". If listFiles returns
     * null, that directory is skipped.
     */
    fun collectStats(file: File, basePath: String): JSONArray {
        val arr = JSONArray()
        if (file.isDirectory) {
            file.listFiles()?.run {
                forEach {
                    val ret = collectStats(it, basePath)
                    repeat(ret.length()) {
                        arr.put(ret[it])
                    }
                }
            }
        } else {
            val json = JSONObject()
            val path = file.absolutePath.substring(basePath.length + 1)
            json.putOpt("path", path)
            json.putOpt("stats", statToJson(file.absolutePath))
            arr.put(json)
        }
        return arr
    }

    /**
     * The first group is resolved by Charset.forName under the given name, and the UTF-16LE
     * aliases map to the same charset; any other name yields null, which write reports as an
     * invalid coding.
     */
    fun getCharset(encoding: String): Charset? {
        return when (encoding) {
            "latin1", "utf8", "ascii", "utf-8" -> {
                Charset.forName(encoding)
            }
            "utf16le", "ucs2", "ucs-2", "utf-16le" -> Charsets.UTF_16LE
            else -> return null
        }
    }

    /**
     * User paths are the only ones write, truncate and ftruncate accept; temp and store paths can
     * only be opened, read and stat'ed.
     */
    fun isUserPath(path: String): Boolean {
        return path.startsWith("finfile://usr/")
    }

    fun isTempPath(path: String): Boolean {
        return path.startsWith("finfile://temp/") || path.startsWith("finfile://tmp_")
    }

    fun isStorePath(path: String): Boolean {
        return path.startsWith("finfile://store/") || path.startsWith("finfile://store_")
    }

    /**
     * An empty result means the path could not be mapped, and every caller turns that into a
     * failure before touching the file system.
     */
    fun toLocalPath(path: String): String {
        return mApiListener.appConfig.getLocalFileAbsolutePath(context, path)
    }

    /**
     * Rejects any flag outside this set before OpenFile is built, so OpenFile's fallback branch is
     * never reached through open.
     */
    fun isValidFlag(flag: String): Boolean {
        return when (flag) {
            "a", "r", "w", "a+", "as", "ax", "r+", "w+", "wx", "as+", "ax+", "wx+" -> true
            else -> false
        }
    }

    /**
     * Any recursive value other than "", "false" or "null" enables recursion, e.g. "true" or "1".
     * A recursive stat of a directory returns an array whose first entry is the root with path
     * "/", followed by the flattened file entries; otherwise "stats" is a single object. There is
     * no prefix check here; only the mapping result gates access.
     */
    fun stat(event: String, params: JSONObject): Pair<Boolean, JSONObject> {
        val path = params.optString("path")
        val recursive = params.optString("recursive", "")
        val isRecursive = recursive != "false" && recursive != "null" && recursive.isNotEmpty()
        val localPath = toLocalPath(path)
        if (localPath.isEmpty()) {
            return Pair(false, apiFail(event, "permission denied, open $path"))
        }
        val file = File(localPath)
        if (!file.exists()) {
            return Pair(false, apiFail(event, " no such file or directory $path"))
        }
        val ret = apiOk(event)
        if (isRecursive && file.isDirectory) {
            val arr = JSONArray()
            val base = JSONObject()
            base.put("path", "/")
            base.put("stats", statToJson(localPath))
            arr.put(base)
            val ds = collectStats(file, localPath)
            repeat(ds.length()) {
                arr.put(ds[it])
            }
            ret.putOpt("stats", arr)
        } else {
            ret.putOpt("stats", statToJson(localPath))
        }
        return Pair(true, ret)
    }

    /**
     * Moves "stats" to "data" for synchronous callers; a failure has no "stats", so its object is
     * returned unchanged.
     */
    fun statSync(event: String, params: JSONObject): String {
        val ret = stat(event, params)
        return ret.second.apply {
            if (has("stats")) {
                put("data", opt("stats"))
                remove("stats")
            }
        }.toString()
    }

    /**
     * The Async wrappers all share this shape: the Pair's boolean picks the callback and the JSON
     * goes through as it is.
     */
    fun statAsync(event: String, params: JSONObject, callback: ICallback) {
        val ret = stat(event, params)
        if (ret.first) {
            callback.onSuccess(ret.second)
        } else {
            callback.onFail(ret.second)
        }
    }

    /**
     * The checks run in this order: finfile prefix, flag, mapping, then parent directory, so a bad
     * prefix is reported as missing even when the flag is invalid as well.
     */
    fun open(event: String, params: JSONObject): Pair<Boolean, JSONObject> {
        val path = params.optString("filePath")
        val flag = params.optString("flag", "r")
        if (!(isUserPath(path) || isTempPath(path) || isStorePath(path))) {
            return Pair(false, apiFail(event, "no such file or directory, open $path"))
        }
        if (!isValidFlag(flag)) {
            return Pair(false, apiFail(event, "invalid flag \"$flag\""))
        }
        val localPath = toLocalPath(path)
        if (localPath.isEmpty()) {
            return Pair(false, apiFail(event, "no such file or directory, open $path"))
        }
        val file = File(localPath)
        // open never creates directories; the parent must already exist.
        var parent = file.parentFile
        if (parent == null || !parent.exists()) {
            return Pair(false, apiFail(event, "no such file or directory, open $path"))
        }
        // Flag rules: r and r+ need an existing file, the a and as flags create it, w and w+ empty
        // an existing one, and the x flags refuse an existing one. A missing file under an x flag
        // is created by the "rw" handle in OpenFile.
        when (flag) {
            "r", "r+" -> if (!file.exists()) {
                return Pair(false, apiFail(event, "no such file or directory \"$path\""))
            }
            "a", "a+", "as", "as+" -> {
                if (!file.exists()) {
                    file.createNewFile()
                }
            }
            "w", "w+" -> {
                if (file.exists()) {
                    // Writing an empty array cuts the file to zero length before the handle is
                    // opened.
                    file.writeBytes(ByteArray(0))
                }
            }
            "ax", "wx", "ax+", "wx+" -> {
                if (file.exists()) {
                    return Pair(false, apiFail(event, "file already exists, open \"$path\""))
                }
            }
        }
        var fd = generateFd()
        while (fdMap.containsKey(fd)) {
            fd = generateFd()
        }
        // Building OpenFile opens the RandomAccessFile right away, so the handle stays open until
        // close.
        fdMap[fd] = OpenFile(flag, localPath, path)
        val ret = apiOk(event)
        ret.put("fd", fd)
        return Pair(true, ret)
    }

    /**
     * Puts the fd token under "data" for synchronous callers.
     */
    fun openSync(event: String, params: JSONObject): String {
        val ret = open(event, params)
        return ret.second.apply {
            if (has("fd")) {
                put("data", optString("fd"))
                remove("fd")
            }
        }.toString()
    }

    fun openAsync(event: String, params: JSONObject, callback: ICallback) {
        val ret = open(event, params)
        if (ret.first) {
            callback.onSuccess(ret.second)
        } else {
            callback.onFail(ret.second)
        }
    }

    /**
     * The entry is removed before the handle is closed, so a failing close still frees the token.
     * An unknown or already-closed fd reports a bad file descriptor. Directory entries have no
     * handle, so nothing is closed for them.
     */
    fun close(event: String, params: JSONObject): Pair<Boolean, JSONObject> {
        val fd = params.optString("fd")
        val of = fdMap.remove(fd) ?: return Pair(false, apiFail(event, "bad file descriptor"))
        try {
            of.file?.close()
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return Pair(true, apiOk(event))
    }

    /**
     * The close result carries no payload, so it is returned as it is.
     */
    fun closeSync(event: String, params: JSONObject): String {
        val ret = close(event, params)
        return ret.second.toString()
    }

    fun closeAsync(event: String, params: JSONObject, callback: ICallback) {
        val ret = close(event, params)
        if (ret.first) {
            callback.onSuccess(ret.second)
        } else {
            callback.onFail(ret.second)
        }
    }

    /**
     * The returns inside run exit fstat itself. Stats come from the localPath stored at open time,
     * not from a new mapping.
     */
    fun fstat(event: String, params: JSONObject): Pair<Boolean, JSONObject> {
        val fd = params.optString("fd")
        return fdMap[fd]?.run {
            if (!(isUserPath(finFilePath) || isTempPath(finFilePath) || isStorePath(finFilePath))) {
                return Pair(false, apiFail(event, "permission denied"))
            }
            val ret = apiOk(event)
            ret.putOpt("stats", statToJson(localPath))
            return Pair(true, ret)
        } ?: Pair(false, apiFail(event, "bad file descriptor"))
    }

    /**
     * Same reshaping as statSync: "stats" moves to "data".
     */
    fun fstatSync(event: String, params: JSONObject): String {
        val ret = fstat(event, params)
        return ret.second.apply {
            if (has("stats")) {
                put("data", opt("stats"))
                remove("stats")
            }
        }.toString()
    }

    fun fstatAsync(event: String, params: JSONObject, callback: ICallback) {
        val ret = fstat(event, params)
        if (ret.first) {
            callback.onSuccess(ret.second)
        } else {
            callback.onFail(ret.second)
        }
    }

    /**
     * Works on the file through java.io.File rather than the open handle, and maps finFilePath
     * again instead of using the stored localPath. Only user paths are allowed. A missing length
     * reads as 0, which empties the file.
     */
    fun ftruncate(event: String, params: JSONObject): Pair<Boolean, JSONObject> {
        val fd = params.optString("fd")
        val length = params.optLong("length")
        val of = fdMap[fd] ?: return Pair(false, apiFail(event, "bad file descriptor"))
        if (length < 0) {
            return Pair(false, apiFail(event, "illegal length \"$length\""))
        }
        val path = of.finFilePath
        if (!isUserPath(path)) {
            return Pair(false, apiFail(event, "permission denied, open $path"))
        }
        val localPath = toLocalPath(path)
        if (localPath.isEmpty()) {
            return Pair(false, apiFail(event, "permission denied, open $path"))
        }
        val file = File(localPath)
        val parent = file.parentFile
        if (parent == null || !parent.exists()) {
            return Pair(false, apiFail(event, "no such file or directory, open $path"))
        }
        if (!file.exists()) {
            return Pair(false, apiFail(event, "no such file or directory, open $path"))
        }
        if (file.isDirectory) {
            return Pair(false, apiFail(event, "illegal operation on a directory, open \"$path\""))
        }
        // Growing appends zeros, e.g. a 4-byte file with length 10 gets 6 zero bytes. Shrinking
        // reads the whole file and writes back the first length bytes, e.g. a 10-byte file with
        // length 4 keeps bytes 0 to 3.
        try {
            if (file.length() < length) {
                file.appendBytes(ByteArray((length - file.length()).toInt()))
            } else {
                file.writeBytes(file.readBytes().take(length.toInt()).toByteArray())
            }
            return Pair(true, apiOk(event))
        } catch (t: Exception) {
            t.printStackTrace()
            // Only a disk-full IOException gets the storage-limit message; every other exception
            // falls through to the generic failure below.
            if (t is IOException && t.message?.contains("No space left on device") == true) {
                return Pair(
                    false,
                    apiFail(event, "the maximum size of the file storage limit is exceeded")
                )
            }
        }
        return Pair(false, apiFail(event))
    }

    fun ftruncateSync(event: String, params: JSONObject): String {
        return ftruncate(event, params).second.toString()
    }

    fun ftruncateAsync(event: String, params: JSONObject, callback: ICallback) {
        val ret = ftruncate(event, params)
        if (ret.first) {
            callback.onSuccess(ret.second)
        } else {
            callback.onFail(ret.second)
        }
    }

    /**
     * Same logic as ftruncate, but the finfile path comes straight from params, so no open
     * descriptor is needed.
     */
    fun truncate(event: String, params: JSONObject): Pair<Boolean, JSONObject> {
        val filePath = params.optString("filePath")
        val length = params.optLong("length")
        if (length < 0) {
            return Pair(false, apiFail(event, "illegal length \"$length\""))
        }
        if (!isUserPath(filePath)) {
            return Pair(false, apiFail(event, "permission denied, open $filePath"))
        }
        val localPath = toLocalPath(filePath)
        if (localPath.isEmpty()) {
            return Pair(false, apiFail(event, "permission denied, open $filePath"))
        }
        val file = File(localPath)
        val parent = file.parentFile
        if (parent == null || !parent.exists()) {
            return Pair(false, apiFail(event, "no such file or directory, open $filePath"))
        }
        if (!file.exists()) {
            return Pair(false, apiFail(event, "no such file or directory, open $filePath"))
        }
        if (file.isDirectory) {
            return Pair(false, apiFail(event, "illegal operation on a directory, open \"$filePath\""))
        }
        try {
            if (file.length() < length) {
                file.appendBytes(ByteArray((length - file.length()).toInt()))
            } else {
                file.writeBytes(file.readBytes().take(length.toInt()).toByteArray())
            }
            return Pair(true, apiOk(event))
        } catch (t: Exception) {
            t.printStackTrace()
            if (t is IOException && t.message?.contains("No space left on device") == true) {
                return Pair(
                    false,
                    apiFail(event, "the maximum size of the file storage limit is exceeded")
                )
            }
        }
        return Pair(false, apiFail(event))
    }

    fun truncateSync(event: String, params: JSONObject): String {
        return truncate(event, params).second.toString()
    }

    fun truncateAsync(event: String, params: JSONObject, callback: ICallback) {
        val ret = truncate(event, params)
        if (ret.first) {
            callback.onSuccess(ret.second)
        } else {
            callback.onFail(ret.second)
        }
    }

    /**
     * Missing numbers default to 0 and missing strings to "", so an absent encoding fails as an
     * invalid coding. Decoding errors are reported before the read-only flag check. offset and
     * length are applied only to "binary" data; other encodings write all of the data.
     */
    fun write(event: String, params: JSONObject): Pair<Boolean, JSONObject> {
        val fd = params.optString("fd")
        val data = params.optString("data")
        val offset = params.optLong("offset")
        val length = params.optLong("length")
        val encoding = params.optString("encoding")
        val position = params.optLong("position")
        val of = fdMap[fd] ?: return Pair(false, apiFail(event, "bad file descriptor"))
        if (offset < 0) {
            return Pair(false, apiFail(event, "The value of \"offset\" is out of range."))
        }
        if (length < 0) {
            return Pair(false, apiFail(event, "The value of \"length\" is out of range."))
        }
        if (position < 0) {
            return Pair(false, apiFail(event, "The value of \"position\" is out of range."))
        }
        val path = of.finFilePath
        if (!isUserPath(path)) {
            return Pair(false, apiFail(event, "permission denied"))
        }
        val localPath = toLocalPath(path)
        if (localPath.isEmpty()) {
            return Pair(false, apiFail(event, "permission denied"))
        }
        val file = File(localPath)
        val parent = file.parentFile
        if (parent == null || !parent.exists()) {
            return Pair(false, apiFail(event, "no such file or directory, write $path"))
        }
        if (file.isDirectory) {
            return Pair(false, apiFail(event, "illegal operation on a directory, write \"$path\""))
        }
        val bytes: ByteArray = when (encoding) {
            "base64" -> {
                Base64.decode(data, Base64.NO_WRAP)
            }
            "binary" -> {
                // For binary data, offset must be inside the decoded bytes, and a length of 0
                // means up to the end. Example: with 10 bytes, offset 2 and length 5 write bytes 2
                // to 6; offset 2 with length 9 fails because only 8 bytes remain.
                val dataBytes = Base64.decode(data, Base64.NO_WRAP)
                if (dataBytes.size <= offset) {
                    return Pair(false, apiFail(event, "the value of \"offset\" is out of range"))
                }
                if (length > 0) {
                    if (dataBytes.size - offset < length) {
                        return Pair(
                            false,
                            apiFail(event, "the value of \"length\" is out of range")
                        )
                    }
                    dataBytes.drop(offset.toInt()).take(length.toInt()).toByteArray()
                } else {
                    dataBytes.drop(offset.toInt()).toByteArray()
                }
            }
            "hex" -> {
                data.hexToBytes()
            }
            else -> {
                val charset = getCharset(encoding) ?: return Pair(
                    false, apiFail(
                        event,
                        "invalid coding $encoding"
                    )
                )
                data.toByteArray(charset)
            }
        }
        // "r" is the only read-only flag; every other valid flag has an "rw" handle.
        if (of.flag == "r") {
            return Pair(false, apiFail(event, "operation not permitted, write"))
        }
        try {
            of.file?.run {
                // Append flags always seek to the current end of the file (the outer File's
                // length), so position is ignored for them. Other flags seek only when "position"
                // is present; otherwise the write starts at the handle's current pointer, which
                // earlier reads and writes have moved.
                if (of.flag.startsWith("a")) {
                    seek(file.length())
                } else if (params.has("position") && of.file != null) {
                    seek(position)
                }
                write(bytes)
            }
            val ret = apiOk(event)
            // bytesWritten is the size of the decoded bytes, not a count returned by the handle.
            ret.putOpt("bytesWritten", bytes.size)
            return Pair(true, ret)
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return Pair(false, apiFail(event))
    }

    /**
     * Moves errMsg to the top level and puts the rest (bytesWritten on success) under "data" when
     * anything remains; this changes ret.second in place.
     */
    fun writeSync(event: String, params: JSONObject): String {
        val ret = write(event, params)
        return JSONObject().apply {
            put("errMsg", ret.second.opt("errMsg"))
            ret.second.remove("errMsg")
            if (!JsonUtils.isEmpty(ret.second)) {
                put("data", ret.second)
            }
        }.toString()
    }

    fun writeAsync(event: String, params: JSONObject, callback: ICallback) {
        val ret = write(event, params)
        if (ret.first) {
            callback.onSuccess(ret.second)
        } else {
            callback.onFail(ret.second)
        }
    }

    /**
     * Numeric parameters default to 0 when absent. Only r, r+ and the plus-suffixed a, as, ax, w
     * and wx flags may read; the other write-only flags are refused below.
     */
    fun read(event: String, params: JSONObject): Pair<Boolean, JSONObject> {
        val fd = params.optString("fd")
        val arrayBufferLength = params.optInt("arrayBufferLength")
        val offset = params.optInt("offset")
        val length = params.optInt("length")
        val position = params.optLong("position")
        val of = fdMap[fd] ?: return Pair(false, apiFail(event, "bad file descriptor"))
        if (offset < 0) {
            return Pair(false, apiFail(event, "The value of \"offset\" is out of range."))
        }
        if (length < 0) {
            return Pair(false, apiFail(event, "The value of \"length\" is out of range."))
        }
        if (position < 0) {
            return Pair(false, apiFail(event, "The value of \"position\" is out of range."))
        }
        if (arrayBufferLength < 0) {
            return Pair(false, apiFail(event, "The value of \"arrayBufferLength\" is out of range."))
        }
        val path = of.finFilePath
        if (!(isUserPath(path) || isTempPath(path) || isStorePath(path))) {
            return Pair(false, apiFail(event, "permission denied"))
        }
        val localPath = toLocalPath(path)
        if (localPath.isEmpty()) {
            return Pair(false, apiFail(event, "permission denied"))
        }
        val file = File(localPath)
        val parent = file.parentFile
        if (parent == null || !parent.exists()) {
            return Pair(false, apiFail(event, "no such file or directory, read $path"))
        }
        if (file.isDirectory) {
            return Pair(false, apiFail(event, "illegal operation on a directory, read \"$path\""))
        }

        when (of.flag) {
            "r+", "r", "a+", "as+", "ax+", "w+", "wx+" -> {
                // Pass
            }
            else -> {
                return Pair(false, apiFail(event, "operation not permitted, read"))
            }
        }
        // The sum is computed as a Long, so large ints cannot overflow past the check. Example: a
        // buffer of 8 with offset 4 and length 4 passes; length 5 fails.
        if (offset.toLong() + length > arrayBufferLength) {
            return Pair(
                false,
                apiFail(event, "The value of \"length\" or \"offset\" is out of range.")
            )
        }
        // The returned base64 always encodes the whole arrayBufferLength buffer, with read bytes
        // placed from offset and untouched bytes left zero. Example: buffer 8, offset 2, length 4
        // with 3 bytes left in the file fills indexes 2 to 4 and reports bytesRead 3.
        val readArray = ByteArray(arrayBufferLength)
        try {
            val ret = apiOk(event)
            val randomAccessFile = of.file
            // A length of 0 skips both the seek and the read and returns the all-zero buffer.
            if (length == 0) {
                ret.putOpt("bytesRead", 0)
                val base64 = Base64.encodeToString(readArray, Base64.NO_WRAP)
                ret.putOpt("base64", base64)
            } else {
                // Without "position", the read continues from the handle's current pointer, which
                // is shared with write.
                if (params.has("position") && randomAccessFile != null) {
                    randomAccessFile.seek(position)
                }
                // The handle returns -1 at end of file, and a null handle maps to -1 as well; both
                // are reported as 0 bytes read.
                val readLength = randomAccessFile?.read(readArray, offset, length) ?: -1
                ret.putOpt("bytesRead", if (readLength != -1) readLength else 0)
                val base64 = Base64.encodeToString(readArray, Base64.NO_WRAP)
                ret.putOpt("base64", base64)
            }
            return Pair(true, ret)
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return Pair(false, apiFail(event))
    }

    /**
     * Builds a new object with errMsg at the top level and bytesRead and base64 under "data",
     * leaving out "data" when the read failed.
     */
    fun readSync(event: String, params: JSONObject): String {
        val ret = read(event, params)
        val value = JSONObject().apply {
            put("errMsg", ret.second.opt("errMsg"))
            val data = JSONObject()
            if (ret.second.has("bytesRead")) {
                data.put("bytesRead", ret.second.opt("bytesRead"))
            }
            if (ret.second.has("bytesRead")) {
                data.put("base64", ret.second.opt("base64"))
            }
            if (!JsonUtils.isEmpty(data)) {
                put("data", data)
            }
        }
        return value.toString()
    }

    fun readAsync(event: String, params: JSONObject, callback: ICallback) {
        val ret = read(event, params)
        if (ret.first) {
            callback.onSuccess(ret.second)
        } else {
            callback.onFail(ret.second)
        }
    }

}
