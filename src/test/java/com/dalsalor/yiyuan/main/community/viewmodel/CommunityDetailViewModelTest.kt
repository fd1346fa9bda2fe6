/*
 * Drives CommunityDetailViewModel directly against stubbed community/getcommunitydetail answers. A
 * code 0 answer fills the detail live data, and the request carries the article id and, when one
 * is given, the click source. A 404 answer leaves the detail unset while the fail and complete
 * events fire. The waits poll live data values because the view model answers asynchronously.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A community post's detail comes from community/getcommunitydetail; a refusal raises the fail event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class CommunityDetailViewModelTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun postDetailIsLoaded() {
        api.answer("community/getcommunitydetail.json",
            """{"code":0,"message":"","data":{"title":"开荒攻略","content":"先做主线","articleId":501}}""")
        val vm = CommunityDetailViewModel()

        // The second argument, 2, is expected in the query as clickSource=2.
        vm.getDetail("501", 2)
        ApiStubRule.idleUntil { vm.getDetailLiveData().value != null }

        assertEquals("开荒攻略", vm.getDetailLiveData().value?.title)
        assertEquals("/appapi/community/getcommunitydetail", api.lastRequest().path)
        assertTrue(api.lastRequest().query.contains("articleId=501"))
        assertTrue(api.lastRequest().query.contains("clickSource=2"))
    }

    @Test
    fun deletedPostRaisesFailAndComplete() {
        api.answer("community/getcommunitydetail.json", """{"code":404,"message":"帖子已删除","data":null}""")
        val vm = CommunityDetailViewModel()

        // Called without a second argument, so the query must not carry clickSource at all, which
        // the last assertion checks.
        vm.getDetail("502")
        // On failure the detail is never set, so the test waits on the complete event instead.
        ApiStubRule.idleUntil { vm.getCompleteEvent().value != null }

        assertNotNull(vm.getFailEvent().value)
        assertNull(vm.getDetailLiveData().value)
        assertTrue(!api.lastRequest().query.contains("clickSource"))
    }
}
