package obvinex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.game.sdk.bean.ObviNexBean;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 33: a mini-game tap asks the server for the game token, then the applet SDK, whose store key is not
 * licensed, refuses to start the applet: the user is told and no applet screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class MiniGameLauncherTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void tapGetsTheGameTokenThenTheUnlicensedSdkRefusesTheApplet() throws Exception {
        LoginData login = new LoginData();
        login.setToken("tk-mini");
        login.setYyToken("yy-mini");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("12");
        user.setAuthentication(1);
        AppSessionHelper.saveUserData(user);
        // The host hands its applet store to the SDK (BTApp is the SDK's Application); the key is not licensed.
        ObviNexBean store = new ObviNexBean();
        store.setAppKey("store-sdk-key");
        store.setAppSecret("secret");
        store.setApiUrl(System.getProperty("app.api.base"));
        store.setApiPrefix("/api/v1/mop/");
        BTApp.getInstances().setObviNexInitData(store, null, null);
        api.answer("user/getsdklogintoken.json", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"game-token-7\"}}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        // As the home feed's mini-game card does on a tap.
        MiniGameLauncher.getInstance().launchGameWithInfo(home, 501, new H5GameInfo(501, "小游戏", ""), "applet-501");
        ApiStubRule.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("/appapi/user/getsdklogintoken", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("yy-mini"));
        assertEquals("applet SDK is not initialized", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
