/*
 * Checks uploadFile's rule on which paths may be sent. The hand-made FinAppContextInner has an
 * okHttpUtil getter that throws Sending, which marks the point where a request would be built. An
 * accepted file therefore ends the call with that exception, while a refused one ends in onFail.
 * setUp wires an unstarted FinAppHomeActivity, with the applet's info and container, to an
 * UploadFileApi whose listener returns the same config and context.
 */
package com.syvonix.lib.applet.api.request

import android.app.Application
import android.content.Intent
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.subpackage.AppletPackageManager
import com.syvonix.lib.applet.utils.OkHttpUtil
import d9.DomainChecker
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import security.DomainCrtChecker

/** uploadFile sends only files of the applet (or outside the host's private data), never the host's own files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadFileApiTest {

    /** Thrown where the upload would start sending: the file was accepted. */
    private class Sending : RuntimeException()

    /**
     * Keeps only the failure payload, which the refused case reads its errMsg from.
     */
    private class Answer : ICallback {
        var failed: JSONObject? = null
        override fun onSuccess(result: JSONObject?) {}
        override fun onFail(result: JSONObject?) {
            failed = result
        }
        override fun onCancel() {}
        override fun startActivity(intent: Intent?) {}
        override fun startActivityForResult(intent: Intent?, requestCode: Int) {}
    }

    private val info = FinAppInfo("applet1")
    /**
     * The same AppConfig serves the context, the listener and the temp directory lookup in the
     * accepted case.
     */
    private val appConfig = AppConfig("applet1", "store1", "1.0.0", null)
    private lateinit var activity: FinAppHomeActivity
    private lateinit var api: UploadFileApi

    private val appContext = object : FinAppContextInner {
        override val appId: String? = "applet1"
        override var startParams: FinAppInfo.StartParams? = null
        override fun isLocalAssetsApplet() = false
        override var domainCrtChecker: DomainCrtChecker? = null
        // Reaching the network client throws Sending, which ends an upload that has passed the
        // path check.
        override val okHttpUtil: OkHttpUtil get() = throw Sending()
        // The remaining getters throw, so any use of them makes the test fail.
        override val storeManager: StoreManager get() = throw UnsupportedOperationException()
        override val performanceManager: IAppletPerformanceManager get() = throw UnsupportedOperationException()
        override val finAppConfig: FinAppConfig = FinAppConfig.Builder().build()
        override val finAppInfo: FinAppInfo = info
        override val appConfig: AppConfig get() = this@UploadFileApiTest.appConfig
        override fun getDomainChecker() = DomainChecker(this, null, true)
        override fun getPackageManager(): AppletPackageManager = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        // Only the activity object is needed. Its applet info and container are set by hand
        // instead of by a lifecycle.
        activity = Robolectric.buildActivity(FinAppHomeActivity::class.java).get()
        activity.mFinAppInfo = info
        activity.finAppletContainer = AppletContainer(activity, info, appContext.finAppConfig)
        // The IPC and main-process hooks do nothing, so no work is run through them.
        api = UploadFileApi(activity, object : ApiListener {
            override fun getAppConfig(): AppConfig = this@UploadFileApiTest.appConfig
            override fun getAppContext(): FinAppContextInner = this@UploadFileApiTest.appContext
            override fun callIpc(method: String?, action: (() -> Unit)?) {}
            override fun callInMainProcess(method: String?, action: (() -> Unit)?) {}
        })
    }

    /**
     * Every call uploads to the same url under the part name file; only filePath varies.
     */
    private fun upload(filePath: String, answer: ICallback) = api.invoke("uploadFile", JSONObject()
        .put("url", "https://upload.example.com/files").put("filePath", filePath).put("name", "file"), answer)

    @Test
    fun hostPrivateFileIsRefused() {
        // The file lives in the host's own filesDir, which is private app data.
        val secret = File(activity.filesDir, "account.txt").apply { writeText("token") }
        val answer = Answer()

        // A file: url built from the absolute path, so the address points straight at the host's
        // file.
        upload("file:" + secret.absolutePath, answer)

        // The error repeats the rejected path as given, file: prefix included.
        assertEquals("uploadFile:fail filePath not allowed(file:${secret.absolutePath})", answer.failed?.optString("errMsg"))
    }

    @Test
    fun appletTempFileIsSent() {
        File(appConfig.getMiniAppTempPathWithUserId(activity), "tmp_photo.jpg").writeText("jpeg")

        assertThrows(Sending::class.java) { upload("finfile://tmp_photo.jpg", Answer()) }
    }
}
