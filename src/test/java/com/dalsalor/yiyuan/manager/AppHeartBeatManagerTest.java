/*
 * Signs in through the account login screen with the login, member info and heartbeat paths
 * answered. It then finds the first recorded request to /appapi/user/appheartbeat. The test
 * expects that request to carry the new token in its token header, and a JSON body with
 * processState 1 and the app's package name. signOut runs both before and after the test, so the
 * heartbeat starts only from this login.
 */
package com.dalsalor.yiyuan.manager;

import static org.junit.Assert.assertEquals;

import apistub.ApiStubRule;
import apistub.ApiStubServer;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.main.login.activity.AccountLoginActivity;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing in starts the app heartbeat, which reports to user/appheartbeat that the app is in front. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class AppHeartBeatManagerTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Before
    @After
    public void signOut() {
        // Running before as well keeps a session from an earlier test from starting a heartbeat
        // before this login; running after keeps this session from outliving the test.
        AppSessionHelper.logout(BTApp.getContext());
    }

    @Test
    public void signingInSendsAForegroundHeartbeat() throws Exception {
        api.answer("user/applogin/username/new.json", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"tk-hb\"}}");
        api.answer("user/memberInfo/new.json", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"42\",\"username\":\"player42\"}}");
        api.answer("user/appheartbeat.json", "{\"code\":0,\"message\":\"\"}");
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // Marks the agreement as accepted before the login click, as a user would.
        screen.binding.protocol.getBinding().ivAgree.setSelected(true);
        screen.binding.account.setText("player42");
        screen.binding.pwd.setText("secret");

        screen.binding.login.performClick();
        // The heartbeat follows the login asynchronously, so the test waits until it has been
        // recorded.
        ApiStubRule.idleUntil(() -> heartbeat(api) != null);

        ApiStubServer.Recorded beat = heartbeat(api);
        // The token header must be the one from the login answer, tk-hb, so the heartbeat is sent
        // with the session it just received.
        assertEquals("tk-hb", beat.header("token"));
        JSONObject body = new JSONObject(beat.body);
        assertEquals(1, body.getInt("processState"));
        assertEquals(BTApp.getContext().getPackageName(), body.getString("packageName"));
    }

    private static ApiStubServer.Recorded heartbeat(ApiStubRule api) {
        // Picks the first recorded request with exactly this path, or null if none has come yet;
        // the idleUntil above polls on that null.
        return api.requests().stream().filter(r -> r.path.equals("/appapi/user/appheartbeat")).findFirst().orElse(null);
    }
}
