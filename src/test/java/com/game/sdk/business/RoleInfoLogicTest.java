/*
 * Reports a fixed role through RoleInfoLogic.setRoleInfo, and the OnRoleListener stores whichever
 * callback it gets in ok or refused. setUp points the SDK at the rule's server and gives it an
 * empty BaseInfoBean before each test. tearDown clears the user after each test. For a user with
 * an id and name, the role must reach sdkapi/members/addRoleInfo and succeed with code 0. For an
 * empty user, no request and no success may follow.
 */
package com.game.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import apistub.ApiStubRule;

import com.game.sdk.bean.BaseInfoBean;
import com.game.sdk.bean.RoleInfo;
import com.game.sdk.bean.UserInfoBean;
import com.game.sdk.domain.OnRoleListener;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.UserLoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game reports its role to sdkapi/members/addRoleInfo for the signed-in user; after logout nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class RoleInfoLogicTest {

    /**
     * The empty prefix means answers are registered under the full path, here
     * sdkapi/members/addRoleInfo.json.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.sdk.api", "");

    /**
     * Both stay null until the listener is called, which is what the waits and null checks rely
     * on.
     */
    private RolecallBack ok;
    private RolecallBack refused;
    private final OnRoleListener listener = new OnRoleListener() {
        @Override public void onSuccess(RolecallBack back) { ok = back; }
        @Override public void onError(RolecallBack back) { refused = back; }
    };

    private static RoleInfo role() {
        RoleInfo info = new RoleInfo();
        info.setRoleID("r-7");
        info.setRoleName("剑客");
        info.setServerID("s-2");
        info.setServerName("二区");
        info.setRoleLevel("30");
        info.setRoleVIP("1");
        return info;
    }

    @Before
    public void setUp() {
        Constants.requestNetWorkMain = System.getProperty("app.sdk.api");
        // An empty base info object is set so the role report has base info to read.
        UserLoginUtils.getInstance().setBaseInfoBean(new BaseInfoBean());
    }

    @After
    public void tearDown() {
        // Clears the static user so a signed-in user does not carry into the next test.
        UserLoginUtils.getInstance().setUserInfoBean(null);
    }

    @Test
    public void roleIsReportedForTheSignedInUser() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("9");
        user.setUsername("player9");
        UserLoginUtils.getInstance().setUserInfoBean(user);
        api.answer("sdkapi/members/addRoleInfo.json", "{\"code\":0,\"message\":\"ok\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RoleInfoLogic.getInstance().setRoleInfo(activity, role(), Constants.TYPE_CREATE_ROLE, listener);
        // Waits for either callback, so a refusal ends the wait too and then fails at the ok.code
        // check.
        ApiStubRule.idleUntil(() -> ok != null || refused != null);

        assertEquals(0, ok.code);
        assertEquals("/sdkapi/members/addRoleInfo", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("剑客"));
        // The request body must carry both the role name and the signed-in username.
        assertTrue(api.lastRequest().body.contains("player9"));
    }

    @Test
    public void nothingIsReportedAfterLogout() throws Exception {
        // A user record with no id or name is how this test represents a logged-out user.
        UserLoginUtils.getInstance().setUserInfoBean(new UserInfoBean());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RoleInfoLogic.getInstance().setRoleInfo(activity, role(), Constants.TYPE_CREATE_ROLE, listener);
        // Nothing arrives to wait on, so a fixed 200 ms pause stands in for the wait; a request
        // sent after it would go unseen.
        Thread.sleep(200);

        assertNull(api.lastRequest());
        assertNull(ok);
    }
}
