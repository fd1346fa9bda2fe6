/*
 * Decides whether this install should report its channel package and, if so, uploads the APK and
 * records its channel data with a server. `load` gates the flow: it returns true only when the
 * stored channel equals one fixed JSON string and the version code saved under
 * "key_upload_spread_channel_version" differs from the current one. `process` then waits 40
 * seconds of resumed lifecycle time and asks the server through `checkUploadApk`. Next it uploads
 * the APK file, collects channel values from four readers and saves them together with device
 * details. Storing the current version code after a successful save makes `load` return false for
 * the rest of that version.
 */
package com.dalsalor.yiyuan.main.home.task

import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.flow.LoadTask
import com.dalsalor.yiyuan.manager.ChannelManager
import com.dalsalor.yiyuan.manager.GuestIdManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.bytedance.hume.readapk.HumeSDK
import com.tencent.vasdolly.helper.ChannelReaderUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.util3.ZipCommentUtils
import kuaishou.KuaishouChannelUtil
import http.HttpClientFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.resume

/**
 * 渠道包上传流程逻辑
 */
class UploadSpreadChannelTask(private val context: Context) : LoadTask<Boolean> {
    /**
     * Shared log tag for every step, so one filter shows the whole upload flow.
     */
    private val tag: String = UploadSpreadChannelTask::class.java.simpleName

    /**
     * 上传渠道包文件
     */
    private suspend fun uploadFile(file: File): String? {
        val requestFile = createRequestBody(file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // The upload suspends until the server answers; the long value passed to the factory
        // covers large APK files.
        val result =
            HttpClientFactory.createSuspendHttpServiceWithTimeout(300000L)
                .uploadApk(body)

        val entity = result.data
        AppLogUtil.logDebug(
            tag,
            "渠道包上传完成 code=" + result.code + ",msg=" + result.message + ",apkUrl=" + (entity?.apkUrl)
        )
        // Null when the response has no data or no URL; `process` treats null or empty as a reason
        // to stop before saving.
        return entity?.apkUrl
    }

    /**
     * 存储渠道包链接
     */
    private suspend fun saveSpreadChannel(spreadChannel: String, apkUrl: String?) {
        // Device fields come from `Build`; `apkUrl` is typed nullable, but `process` only calls
        // this with a non-empty URL.
        val param = mapOf(
            "packageName" to AppUtils.getPackageName(),
            "deviceBrand" to Build.BRAND,
            "model" to Build.MODEL,
            "androidVersion" to Build.VERSION.RELEASE,
            "guestid" to GuestIdManager.getInstance().guestId,
            "spreadChannel" to spreadChannel,
            "apkUrl" to apkUrl
        )

        BTApp.getInstances().getHttpServerKt()
            .saveAppNotSpreadChannelRecord(BasePresenter.buildPostBody(param))
        AppLogUtil.logDebug(tag, param.toString())
    }

    /**
     * 服务端检测逻辑
     */
    private suspend fun checkUploadApk(): Boolean {
        val params = LinkedHashMap<String, Any>()
        val result = BTApp.getInstances().getHttpServerKt()
            .checkUploadApk(BasePresenter.buildGetParams(params))
        AppLogUtil.logDebug(tag, "服务端渠道上传检测状态 code=" + result.code)
        // Only code 0 allows the upload; any other code makes `process` stop before the file is
        // sent.
        return result.code == 0
    }

    override suspend fun load(lifecycleScope: LifecycleCoroutineScope): Boolean {

        var result: Boolean

        // Cases are tried in order. For example, with a matching channel, a stored value of 12 and
        // a `versionCode` of 12 gives false, while a stored -1 (never saved) gives true.
        when {
            //是否为非渠道包
            ChannelManager.getInstance().channel != "{\"spreadChannel\":\"YY-doudibao_1122\"}" -> {
                result = false
            }

            MmkvPrefs.getIntOrMinusOne(
                "key_upload_spread_channel_version"
            ) == BTApp.versionCode -> {
                result = false
            }

            else -> {
                result = true
            }
        }

        return result
    }

    /**
     * No loading state is shown for this background task.
     */
    override suspend fun showLoading(showStatus: Boolean) {
    }


    /**
     *读出来渠道内容
     */
    private suspend fun readSpreadChannel(file: File): String = withContext(Dispatchers.IO) {
        // 广点通渠道
        val spreadChannel1: String? = ChannelReaderUtil.getChannel(BTApp.getContext())
        // 快手渠道
        val spreadChannel2: String? =
            KuaishouChannelUtil.readChannel(BTApp.getContext())
        // 头条渠道
        val spreadChannel3: String? = HumeSDK.getChannel(BTApp.getContext())
        //其他渠道包
        val spreadChannel4: String? = ZipCommentUtils.readChannelComment(file.absolutePath)

        // Absent reader values become empty strings, so all four keys always appear in the JSON.
        val spreadModel = mapOf(
            "spreadChannel-广点通" to (spreadChannel1 ?: ""),
            "spreadChannel-快手" to (spreadChannel2 ?: ""),
            "spreadChannel-头条" to (spreadChannel3 ?: ""),
            "spreadChannel-其他" to (spreadChannel4 ?: "")
        )
        return@withContext GsonUtils.toJson(spreadModel)
    }

    override suspend fun process(lifecycleScope: LifecycleCoroutineScope, data: Boolean?): Boolean {
        // A null or false result from `load` ends the flow here without any network call.
        if(data != true) {
            AppLogUtil.logDebug(tag, "渠道上传检测已终止！")
            return false
        }
        AppLogUtil.logDebug(tag, "渠道包上传准备中！")
        //延迟40s后执行上传逻辑
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
            }
            // Under `launchWhenResumed` the block is suspended while the lifecycle is not resumed,
            // so this wait can last longer than 40 seconds.
            delay(40 * 1000L)

            // Suspends the outer coroutine until the inner launch resumes it, so `join` below
            // waits for the whole upload.
            suspendCancellableCoroutine { conti ->
                val errorHandler = CoroutineExceptionHandler { _, exception ->
                    exception.printStackTrace()
                    // Resumes the waiting coroutine if an exception escapes the inner launch, so
                    // the wait does not hang.
                    conti.resume(Unit)
                }
                launch(errorHandler) {
                    AppLogUtil.logDebug(tag, "渠道包上传开始！")
                    try {

                        try {
                            val file = File(ZipCommentUtils.getApkPath(context))
                            val flag = checkUploadApk()
                            if (!flag) {
                                AppLogUtil.logDebug(tag, "渠道包上传已终止！")
                                // Returning from the launch still runs the `finally` block, which
                                // resumes the waiting coroutine.
                                return@launch
                            }
                            val apkUrl = uploadFile(file)
                            if (apkUrl.isNullOrEmpty()) return@launch
                            val content = readSpreadChannel(file)

                            saveSpreadChannel(content, apkUrl)
                            // Written only after the save call returns; any earlier stop leaves
                            // the key unchanged, so the next start tries again.
                            MmkvPrefs.putInt("key_upload_spread_channel_version", BTApp.versionCode)
                        } catch (e: Exception) {
                            // Exceptions are logged and swallowed, so the version key stays unset.
                            AppLogUtil.logDebug(tag, "渠道包上传异常已终止！")

                        }

                    } finally {
                        conti.resume(Unit)
                    }
                }
            }

        }.join()

        // Returns false in every case, and only after `join` has waited for the upload attempt to
        // finish.
        return false
    }

    /**
     * The request body reads its bytes directly from the file rather than loading them into memory
     * first.
     */
    private fun createRequestBody(file: File) =
        file.asRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull())

}
