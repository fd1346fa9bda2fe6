/*
 * Follows a mini game shortcut link into MiniGameLaunchActivity while MainActivity already runs.
 * An applet store key property is set before the class so the application start can hand it to the
 * applet SDK. The test signs in with both tokens, stubs user/getsdklogintoken, opens the link and
 * waits for the toast reporting the SDK as not initialized. It then checks that the token request
 * carried the second token, that the SDK config holds the key from the property, and that the
 * toast was shown.
 */
package com.dalsalor.yiyuan.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import apistub.ApiStubRule;

import app.sdk.TabFragmentManager;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.syvonix.lib.applet.client.FinAppClient;
import com.tencent.mmkv.ShadowMMKV;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A mini game's desktop shortcut tapped while the app runs goes through the link router to the
 * mini-game launch: the game token is asked for, then the applet SDK, which the app's start handed its store
 * key (app.applet.key), refuses the unlicensed key, so the user is told and no applet opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.cylara.acsdk")
public class MiniGameLaunchActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /** Read by BTApp's start, which runs before each test. */
    @BeforeClass
    public static void storeKey() {
        // The property is set at class level, so it is already present when the first test's
        // application starts.
        System.setProperty("app.applet.key", "store-sdk-key");
    }

    @AfterClass
    public static void noStoreKey() {
        // The property is cleared so that later test classes start without the key.
        System.clearProperty("app.applet.key");
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
        // MainActivity is set up here but never destroyed, so its cached tab fragments are cleared
        // by hand.
        TabFragmentManager.getInstance().clear();
    }

    @Test
    public void shortcutWhileTheAppRunsLaunchesTheGameUpToTheLicenceRefusal() throws Exception {
        LoginData login = new LoginData();
        login.setToken("tk-mini");
        login.setYyToken("yy-mini");
        // The token request is expected to carry the yy token set on this login.
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("12");
        user.setAuthentication(1);
        // The stored user has an id and authentication 1 before the launch begins.
        AppSessionHelper.saveUserData(user);
        api.answer("user/getsdklogintoken.json", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"game-token-7\"}}");
        // MainActivity is set up first so that the link arrives while the app runs, as in the
        // shortcut case.
        Robolectric.buildActivity(MainActivity.class).setup();
        String game = "{\"gameId\":501,\"gameName\":\"小游戏\",\"miniGameAppId\":\"applet-501\"}";
        // The game description travels as URL-encoded JSON in the jsonParams query. Its gameId and
        // miniGameAppId name the game to launch.
        Intent shortcut = new Intent(Intent.ACTION_VIEW, Uri.parse("yiyuan://norteria/jumpMiniGame?jsonParams=" + URLEncoder.encode(game, "utf-8")));

        Robolectric.buildActivity(MiniGameLaunchActivity.class, shortcut).setup();
        // The toast is the signal that the launch got past the token request and up to the SDK's
        // refusal.
        ApiStubRule.idleUntil(() -> ShadowToast.showedToast("applet SDK is not initialized"));

        // anyMatch searches over all recorded requests, since other calls may come after the token
        // request.
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("/appapi/user/getsdklogintoken") && r.body.contains("yy-mini")));
        // The key from the system property is expected in the first store config of the SDK's
        // configuration.
        assertEquals("store-sdk-key", FinAppClient.getFinAppConfig().getFinStoreConfigs().get(0).getSdkKey());
        assertTrue(ShadowToast.showedToast("applet SDK is not initialized"));
    }
}
