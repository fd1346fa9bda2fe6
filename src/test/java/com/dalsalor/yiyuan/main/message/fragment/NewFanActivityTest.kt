/*
 * Starts NewFanActivity with a stubbed message/listv3 page whose result list is empty and whose
 * totalCount is 0. It then checks that the empty view is shown and that the swipe-refresh
 * container holding the list is gone.
 */
package com.dalsalor.yiyuan.main.message.fragment

import android.view.View
import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** New fans: with no fan at all the screen shows its empty state in place of the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class NewFanActivityTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun noFansShowsTheEmptyStateInPlaceOfTheList() {
        // Here the page sits under data.page, one level deeper than the page in the assistant
        // message answer.
        api.answer("message/listv3.json", "{\"code\":0,\"message\":\"\",\"data\":{\"page\":" +
            "{\"pageNo\":1,\"totalPages\":1,\"totalCount\":0,\"result\":[]}}}")
        val screen = Robolectric.buildActivity(NewFanActivity::class.java).setup().get()

        // mBinding is read straight from the activity, so the test depends on that field staying
        // reachable. The wait ends once the empty view turns visible.
        ApiStubRule.runUntil { screen.mBinding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.mBinding.emptyView.visibility)
        assertEquals(View.GONE, screen.mBinding.swipeRefresh.visibility)
    }
}
