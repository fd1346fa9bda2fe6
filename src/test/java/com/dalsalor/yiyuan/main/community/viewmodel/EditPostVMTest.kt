/*
 * Tests EditPostVM.commitComment for a daily post. With a stubbed success answer, the request goes
 * to community/addorupdatecommunity carrying the body text and picture URL. The result pairs the
 * title with the reply, and loading ends false. A local picture of 2 MiB is refused before any
 * request goes out, leaving the result unset.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.text.SpannableString
import org.robolectric.RuntimeEnvironment
import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.enums.EditPostType
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.RandomAccessFile

/** Publishing a post sends it to community/addorupdatecommunity; an over-size picture stops it before any request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class EditPostVMTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own view model.
     */
    private val vm = EditPostVM(RuntimeEnvironment.getApplication())

    @Test
    fun dailyPostIsPublished() {
        api.answer("community/addorupdatecommunity.json", """{"code":0,"message":"发布成功","data":{"commentId":"88"}}""")

        // The arguments are the post type, the title, the body text, a null, and the picture list;
        // the body text and the URL are both expected in the request body.
        vm.commitComment(EditPostType.Daily, "今日签到", SpannableString("cleared level ten"), null, listOf("https://img.example/a.png"))
        ApiStubRule.idleUntil { vm.commentResult.value != null }

        // commentResult holds a pair of the posted title and the server reply, destructured here.
        val (title, reply) = vm.commentResult.value!!
        assertEquals("今日签到", title)
        assertEquals(0, reply.code)
        assertEquals("/appapi/community/addorupdatecommunity", api.lastRequest().path)
        assertTrue(api.lastRequest().body.contains("cleared level ten"))
        assertTrue(api.lastRequest().body.contains("https://img.example/a.png"))
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun oversizePictureIsRefusedWithoutARequest() {
        val big = tmp.newFile("big.jpg")
        // setLength makes the file exactly 2 * 1024 * 1024 = 2097152 bytes without writing any
        // data, which is the size the test expects to be refused.
        RandomAccessFile(big, "rw").use { it.setLength(2L * 1024 * 1024) }

        vm.commitComment(EditPostType.Daily, "截图", SpannableString("看图"), null, listOf(big.path))
        // No request is sent to wait for, so the test waits for loading to turn false, which marks
        // the end of the refusal.
        ApiStubRule.idleUntil { vm.loading.value == false }

        assertNull(vm.commentResult.value)
        // A null last request shows that nothing was sent at all.
        assertNull(api.lastRequest())
    }
}
