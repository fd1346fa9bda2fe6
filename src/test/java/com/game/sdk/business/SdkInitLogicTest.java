package com.game.sdk.business;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import apistub.ApiStubRule;

import com.game.sdk.utils.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game SDK's init request goes to the host of app.sdk.api; a refusal is shown to the player. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitLogicTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.sdk.api", "").allHosts();

    @Before
    public void pointAtStandIn() {
        // The SDK reads its host once into this field; each test's stand-in has its own port.
        Constants.requestNetWorkMain = System.getProperty("app.sdk.api");
    }

    @Test
    public void refusedInitShowsTheServerMessage() throws Exception {
        api.answer("sdkapi/user/init.json", "{\"code\":1,\"message\":\"游戏已停止运营\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SdkInitLogic.getInstance().initSDK(activity, null);
        ApiStubRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("/sdkapi/user/init", api.lastRequest().path);
        assertEquals("游戏已停止运营", ShadowToast.getTextOfLatestToast());
    }
}
