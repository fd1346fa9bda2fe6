/*
 * Keeps emoji detail beans in lookup maps by label and by id, and a separate list of recently used
 * emojis. The tag maps are filled from a JSON list stored under "emoji_tag_key" and from
 * saveEmojiTagList, while the remote maps are filled only after downloadEmojiFile writes an image
 * to disk. The recent list is loaded from "common_emoji_key", replaced by the server's in-use
 * list, reordered by selectEmoji and stored again after each change. Drawable lookups check the
 * tag maps first, then the remote maps, and return an image only when its file exists. One lazily
 * created instance is shared, and creating it restores the caches and requests the server list.
 */
package com.dalsalor.yiyuan.help

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.utils.EmojiDownloader
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume

class EmojiTagManager {

    /**
     * Filled by cacheEmojiList, which never clears, so a later bean with the same label or id
     * replaces the earlier one and beans missing from a newer list stay.
     */
    var emojiByLabel: java.util.HashMap<String, OnLineEmojiDetailBean> = HashMap<String, OnLineEmojiDetailBean>()
    var emojiById = HashMap<Int, OnLineEmojiDetailBean>()
    companion object EmojiTagLookup {
        val instance: EmojiTagManager
            @JvmName("instanceRef") get() = getInstance()


        val TAG = "EmojiManager_"
        // Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
        // build a single manager.
        private val lazyManager = lazy {  EmojiTagManager() }

        @JvmStatic
        fun getInstance(): EmojiTagManager{
            return lazyManager.value
        }
    }

    /**
     * The value -1 means no emoji is selected; initRecentIds sets it to the first recent id, and
     * selectEmoji compares against it to ignore a repeated selection.
     */
    var currentEmojiId = -1
    private val recentEmojis = ArrayList<OnLineEmojiDetailBean>()
    /**
     * Holds the ids that go with recentEmojis; updateRecentEmojis checks it to decide whether an
     * emoji is already recent.
     */
    val recentEmojiIds = ArrayList<Int>()
    /**
     * Fallback lookups used when the tag maps have no entry; saveEmojiFile adds to them only after
     * a successful write.
     */
    val remoteByLabel: HashMap<String, OnLineEmojiDetailBean> = HashMap()
    var remoteById: HashMap<Int, OnLineEmojiDetailBean> = HashMap()

    /**
     * 表情共享 liveData
     */
    private val emojiListLiveData = MutableLiveData<List<OnLineEmojiDetailBean>>()

    /**
     * The tag maps are restored before loadCachedEmojis, which loads the recent list and then
     * requests the server list.
     */
    init {
        val recordTagJson = MmkvPrefs.getStringOrNull("emoji_tag_key")
        Log.d(TAG, " recordTagJson: $recordTagJson")
        if (StringUtils.isNotEmpty(recordTagJson)) {
            val emojiTagList = GsonUtils.fromJson<List<OnLineEmojiDetailBean>>(
                    recordTagJson,
                    object : TypeToken<List<OnLineEmojiDetailBean>>() {}
            )
            emojiTagList?.let {
                cacheEmojiList(it)
                Log.d(TAG, " emojiTagMap size: " + it.size)
            }
        }
        loadCachedEmojis()
    }

    private fun cacheEmojiList(emojiTagList: List<OnLineEmojiDetailBean>) {
        for (emojiTag in emojiTagList) {
            emojiById[emojiTag.emojiCommonId] = emojiTag
            emojiByLabel[emojiTag.emojiCommonLabel] = emojiTag
        }
    }

    @SuppressLint("CheckResult")
    fun fetchRemoteEmojiCommonList() {
        val param = HashMap<String, Any?>()
        val httpRequestParams = BasePresenter.buildGetParams(param)
        // On success the server list replaces the recent list; a failed response or error leaves
        // the cached list as it was.
        BTApp.getInstances().httpServer.getEmojiCommonInUseList(httpRequestParams).subscribe(
                {
                    if (it.isSuccess) {
                        // The server list replaces the local recent entries, and recentEmojiIds is
                        // rebuilt from it.
                        recentEmojis.clear()
                        recentEmojis.addAll(it.dataList)
                        initRecentIds(recentEmojis)
                        MmkvPrefs.putString("common_emoji_key", GsonUtils.toJson(recentEmojis))
                        // postValue may be called from any thread, and observers receive the value
                        // on the main thread.
                        emojiListLiveData.postValue(it.dataList)
                    }
                },
                {

                }
        )
    }

    fun findEmojiByLabel(labelTag: String): OnLineEmojiDetailBean? {
        val emojiDetailBean = emojiByLabel[labelTag]
        return  emojiDetailBean
    }

    fun getEmojiDrawableById(id: Int): Drawable? {

        var emojiDetailBean: OnLineEmojiDetailBean? = findEmojiById(id)
        if (emojiDetailBean == null) {
            emojiDetailBean = findRemoteById(id)
        }
        // A bean that is known but has no file on disk gives null, just as an unknown id does.
        if (emojiDetailBean != null && isEmojiDownloaded(emojiDetailBean.emojiCommonName)) {
            return EmojiReplaceUtil.loadEmojiDrawable(
                    BTApp.getContext(),
                    EmojiDownloader.getInstance().getEmojiFilePath(emojiDetailBean.emojiCommonName)
            )
        }
        return null
    }

    fun findEmojiById(emojiId: Int): OnLineEmojiDetailBean? {
        return emojiById[emojiId]
    }
    /**
     * 加入常用后  ->  超出数量
     * 需要执行一次   删除数量
     */
    fun trimRecentEmojis() {
        try {
            // This runs before updateRecentEmojis puts the chosen bean first. With 13 beans
            // nothing is trimmed and the list grows to 14; with 14 beans, one is dropped from the
            // end and the list is back at 14 after the bean is added.
            if (recentEmojis.size > 13) {
                //删除缓存实体
                recentEmojis.removeLast()

                val emojiId = recentEmojis[recentEmojiIds.size - 1].emojiCommonId

                //再删本地ID
                recentEmojiIds.remove(emojiId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveEmojiFile(file: File?, emojiDetailBean: OnLineEmojiDetailBean) {
        try {
            // A null file from the download returns without writing anything or touching the
            // remote maps.
            file ?: return
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // If the file already exists, nothing is written and the remote maps are not updated
            // for this bean.
            if (!isEmojiDownloaded(emojiDetailBean.emojiCommonName)) {
                val picFilePath =
                        EmojiDownloader.getInstance().getEmojiFilePath(emojiDetailBean.emojiCommonName)
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(picFilePath)
                    // Re-encodes the image as PNG at the stored path, keeping transparency; the remote maps
                    // below are filled only when writing and flushing succeed.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    remoteByLabel.put(emojiDetailBean.emojiCommonLabel,emojiDetailBean)
                    remoteById.put(emojiDetailBean.emojiCommonId,emojiDetailBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findRemoteByLabel(label: String): OnLineEmojiDetailBean? {
        return remoteByLabel.get(label)
    }

    fun getEmojiDrawableByLabel(labelTag: String): Drawable? {

        var emojiDetailBean: OnLineEmojiDetailBean? = findEmojiByLabel(labelTag)
        if (emojiDetailBean == null) {
            emojiDetailBean = findRemoteByLabel(labelTag)
        }
        if (emojiDetailBean != null && isEmojiDownloaded(emojiDetailBean.emojiCommonName)) {
            return EmojiReplaceUtil.loadEmojiDrawable(
                    BTApp.getContext(),
                    EmojiDownloader.getInstance().getEmojiFilePath(emojiDetailBean.emojiCommonName)
            )
        }
        return null
    }

    fun findRemoteById(emojiId: Int): OnLineEmojiDetailBean? {
        return remoteById.get(emojiId)
    }

    fun getEmojiListLive(): MutableLiveData<List<OnLineEmojiDetailBean>> {
        return emojiListLiveData
    }

    fun saveEmojiTagList(emojiTagList: List<OnLineEmojiDetailBean>?) {
        // A null or empty list is ignored, so the previous maps and stored JSON are kept.
        val newEmojiList = emojiTagList?.takeIf {  it.isNotEmpty() }
        newEmojiList?.run {
            cacheEmojiList(newEmojiList)
            MmkvPrefs.putString("emoji_tag_key", GsonUtils.toJson(newEmojiList))
        }
    }

    /**
     * Returns false and does nothing when the emoji is already current. Otherwise it moves the
     * emoji to the front, marks it current and reports it to the server.
     */
    fun selectEmoji(emojiBean: OnLineEmojiDetailBean): Boolean {
        if (emojiBean.emojiCommonId == currentEmojiId) {
            return false
        }
        updateRecentEmojis(emojiBean)
        currentEmojiId = emojiBean.emojiCommonId
        postEmojiCommonCover(emojiBean.emojiCommonId)
        return true
    }

    fun initRecentIds(recentEmojis: ArrayList<OnLineEmojiDetailBean>) {
        recentEmojiIds.clear()
        for (emoji in recentEmojis) {
            recentEmojiIds.add(emoji.emojiCommonId)
        }
        // An empty list leaves currentEmojiId as it was.
        if (recentEmojiIds.size > 0) {
            currentEmojiId = recentEmojiIds[0]
        }
    }

    fun updateRecentEmojis(bean: OnLineEmojiDetailBean) {
        // For a known id, the bean is removed from recentEmojis and the id stays in place. For a
        // new id, the id is added to the end of recentEmojiIds while the bean goes to the front of
        // recentEmojis.
        if (recentEmojiIds.contains(bean.emojiCommonId)) {

            // 如果常用里面含有此表情就删除一下
            if (recentEmojis.any    { emoji ->  emoji.emojiCommonId == bean.emojiCommonId }
            ) {
                recentEmojis.remove(bean)
            }
        } else {
            recentEmojiIds.add(bean.emojiCommonId)
        }
        trimRecentEmojis()
        // Builds the new order as the chosen bean followed by the previous beans in their order,
        // then stores that order.
        val newEmojis = ArrayList<OnLineEmojiDetailBean>()
        newEmojis.add(bean)
        newEmojis.addAll(recentEmojis)
        recentEmojis.clear()
        recentEmojis.addAll(newEmojis)
        MmkvPrefs.putString("common_emoji_key", GsonUtils.toJson(recentEmojis))
    }

    private fun loadCachedEmojis() {
        // The default is "", so a missing key and the "" written by clearTags both skip parsing.
        val json = MmkvPrefs.getStringWithDefault("common_emoji_key", "")
        if (!TextUtils.isEmpty(json)) {
            val fromJson =
                    GsonUtils.fromJson<ArrayList<OnLineEmojiDetailBean>>(
                            json,
                            object : TypeToken<ArrayList<OnLineEmojiDetailBean>>() {}
                    )
            if (fromJson != null) {
                recentEmojis.clear()
                recentEmojis.addAll(fromJson)
                initRecentIds(fromJson)
            }
        }
        // The request runs even when nothing was cached, so a successful response replaces
        // whatever was just loaded.
        fetchRemoteEmojiCommonList()
    }

    /**
     * Restores the recent list and requests the server list again without changing the tag maps.
     */
    fun reloadEmojis() {
        loadCachedEmojis()
    }

    /**
     * 切换账号：清掉上个账号的常用表情，再按当前账号重新拉取
     */
    fun clearTags() {
        recentEmojis.clear()
        recentEmojiIds.clear()
        currentEmojiId = -1
        // Storing "" makes later loads skip the old account's list until the server response
        // stores a new one.
        MmkvPrefs.putString("common_emoji_key", "")
        fetchRemoteEmojiCommonList()
    }

    /**
     * Returns the internal list, not a copy, so callers see later reorders and can change it.
     */
    fun getRecentEmojis(): ArrayList<OnLineEmojiDetailBean> {
        return recentEmojis
    }

    fun isEmojiDownloaded(fileName: String): Boolean {
        return File(EmojiDownloader.getInstance().getEmojiFilePath(fileName)).exists()
    }

    @SuppressLint("CheckResult")
    fun postEmojiCommonCover(emojiCommonId: Int) {
        val params = HashMap<String, Any>()
        params["emojiCommonId"] = emojiCommonId
        val requestParams = BasePresenter.buildPostBody(params)
        // Both the result and the error are ignored.
        BTApp.getInstances().httpServer.coverEmojiCommonInUse(requestParams).subscribe(
                {

                },
                {

                }
        )
    }

    /**
     * Glide's get() blocks the current thread until the file is ready. The file is then copied to
     * the downloader's path, and the call resumes with the file, or with null when it is missing.
     */
    suspend fun downloadEmojiFile(context: Context, url: String, emojiTag: OnLineEmojiDetailBean): File? =
            suspendCancellableCoroutine { continuation ->
                val file: File? =
                        Glide.with(context).load(url)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get()
                saveEmojiFile(file,emojiTag)
                continuation.resume(if (file == null || !file.exists()) {
                    null
                } else file)
            }
}
