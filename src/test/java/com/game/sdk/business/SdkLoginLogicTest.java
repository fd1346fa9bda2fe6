/*
 * Drives SdkLoginLogic's token login while the listener keeps the last error and success
 * callbacks. The first test answers the token path with code 401 and expects the message to reach
 * loginError. It also expects the app token to appear in the request body and no success. The
 * second test sets popupStatus to 1 and calls LoginSuccess, expecting a FloatWebDialog while
 * isLogin stays false and no success is reported. Before each test, the host field and isLogin are
 * reset.
 */
package com.game.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import apistub.ApiStubRule;

import com.game.sdk.SDKAppService;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The in-game SDK's token login: a refusal reaches the game's listener; an anti-addiction popup holds the login. */
@RunWith(RobolectricTestRunner.class)
public class SdkLoginLogicTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.sdk.api", "");

    private LoginErrorMsg error;
    private LogincallBack success;
    private final OnLoginListener listener = new OnLoginListener() {
        @Override public void loginSuccess(LogincallBack logincallBack) { success = logincallBack; }
        @Override public void loginError(LoginErrorMsg loginErrorMsg) { error = loginErrorMsg; }
    };

    @Before
    public void pointAtStandIn() {
        // The SDK reads its host once into this field; each test's stand-in has its own port.
        Constants.requestNetWorkMain = System.getProperty("app.sdk.api");
        // isLogin is static, so each test starts logged out whatever the last one left.
        SDKAppService.isLogin = false;
    }

    @Test
    public void refusedTokenLoginReachesTheGame() throws Exception {
        api.answer("sdkapi/user/login/token.json", "{\"code\":401,\"message\":\"登录已过期\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The last argument, app-token, is the one expected to appear in the request body.
        SdkLoginLogic.getInstance().showUiLogin(activity, listener, "game-token", "app-token");
        ApiStubRule.idleUntil(() -> error != null);

        assertEquals("登录已过期", error.msg);
        assertEquals("/sdkapi/user/login/token", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("app-token"));
        assertNull(success);
    }

    @Test
    public void antiAddictionPopupHoldsTheLogin() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity)); // a game screen has content: the dialog sizes against it
        SdkLoginLogic.getInstance().showUiLogin(activity, listener, "g", "t");
        // popupStatus is set after showUiLogin and before LoginSuccess, so only the success step
        // sees the popup flag.
        SDKAppService.popupStatus = 1;

        SdkLoginLogic.getInstance().LoginSuccess(activity, 2);

        // With the popup flag set, success must open the FloatWebDialog while isLogin stays false
        // and no success reaches the listener.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FloatWebDialog);
        assertFalse(SDKAppService.isLogin);
        assertNull(success);
        // Puts the static flag back so later tests log in without the popup.
        SDKAppService.popupStatus = 0;
    }
}
