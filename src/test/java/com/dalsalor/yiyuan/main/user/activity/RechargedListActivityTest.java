/*
 * Robolectric tests of RechargedListActivity against a stubbed API. Each test signs a user in
 * through AppSessionHelper, queues a JSON answer for recharge/ttblist.json on the ApiStubRule,
 * builds the activity, and waits with idleUntil until the list is filled. It then checks the rows,
 * the empty layout and the request that was sent. The sign-in in @Before and clearLoginState in
 * @After keep the stored session from carrying over between tests. The refresh test queues a
 * second answer for the same path and relies on that answer being served to the refresh request.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recharge orders list shows the server's first page of platform-coin orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class RechargedListActivityTest {

    /**
     * Serves canned answers for requests whose paths start with /appapi/, as the asserted request
     * paths below show.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Before
    public void signIn() {
        // The session is stored before any test builds the activity, so the screen starts with a
        // token and a user id in place.
        LoginData login = new LoginData();
        login.setToken("tk-orders");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("29");
        AppSessionHelper.saveUserData(user);
    }

    @After
    public void signOut() {
        // Clears the stored login so the next test starts signed out.
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void ordersOfTheFirstPageAreListed() throws Exception {
        // Two orders on one page (pageNo 1 of totalPages 1), so the screen's list should end up
        // with exactly two entries.
        api.answer("recharge/ttblist.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":["
                + "{\"id\":1,\"orderid\":\"TTB-1\",\"amount\":\"10\",\"ttb\":\"100\",\"createTime\":1700000000},"
                + "{\"id\":2,\"orderid\":\"TTB-2\",\"amount\":\"30\",\"ttb\":\"300\",\"createTime\":1700000100}]}}");

        RechargedListActivity screen = Robolectric.buildActivity(RechargedListActivity.class).setup().get();
        // The request finishes asynchronously; idleUntil keeps running the loopers until the list
        // holds two entries, so the asserts below see the loaded page.
        ApiStubRule.idleUntil(() -> screen.getList().size() == 2);

        assertEquals("TTB-1", screen.getList().get(0).getOrderid());
        // With orders present, the empty layout is expected to be INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.getBinding().emptyLayout.getVisibility());
        assertEquals("/appapi/recharge/ttblist", api.lastRequest().path);
        // The request body is JSON and asks for page 1.
        assertTrue(api.lastRequest().body.contains("\"pageNo\":1"));
    }

    @Test
    public void refreshingToNoOrdersShowsTheEmptyState() throws Exception {
        api.answer("recharge/ttblist.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":["
                + "{\"id\":1,\"orderid\":\"TTB-1\",\"amount\":\"10\",\"ttb\":\"100\",\"createTime\":1700000000}]}}");
        RechargedListActivity screen = Robolectric.buildActivity(RechargedListActivity.class).setup().get();
        ApiStubRule.idleUntil(() -> screen.getList().size() == 1);
        assertEquals(View.INVISIBLE, screen.getBinding().emptyLayout.getVisibility());

        // Swaps in an empty page (totalPages 0, no results) before the refresh, so the refresh
        // request gets this answer.
        api.answer("recharge/ttblist.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":0,\"result\":[]}}");
        // Calls the screen's own refresh listener directly, as a pull-to-refresh gesture would.
        screen.getMOnRefreshListener().onRefresh();
        ApiStubRule.idleUntil(() -> screen.getBinding().emptyLayout.getVisibility() == View.VISIBLE);

        // The earlier order is gone, so a refresh replaces the list instead of appending to it.
        assertEquals(0, screen.getList().size());
        assertEquals(View.VISIBLE, screen.getBinding().emptyLayout.getVisibility());
    }
}
