package com.dralato.release.boxlibrary.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import apistub.ApiStubRule;

import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.service.InitService;
import com.game.sdk.utils.AppLoginInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The release SDK a packaged game calls: its init and splash run in the app (they read the app's manifest
 * meta-data); a payment before login is refused without any order request.
 */
@RunWith(RobolectricTestRunner.class)
public class YYReleaseSDKTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.box.release", "/");

    private final List<String> events = new ArrayList<>();
    private final ICallback callback = new ICallback() {
        @Override public void initSuccess() { events.add("init"); }
        @Override public void loginSuccess(UserInfoModel userInfoModel) { events.add("login"); }
        @Override public void logoutSuccess() { events.add("logout"); }
        @Override public void paySuccess(String orderId) { events.add("paid " + orderId); }
        @Override public void onError(int code, String msg) { events.add(code + " " + msg); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // Url reads its host once; each test's stand-in has its own port.
        Url.BASE_URL = System.getProperty("app.box.release");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void logOut() {
        InitService.mUserInfoModel = null;
        AppLoginInfoUtils.getInstance().setAppLoginInfo(null);
    }

    private static GamePayInfo sixYuan() {
        GamePayInfo pay = new GamePayInfo();
        pay.setMoney("600");
        pay.setCpOrderId("cp-1");
        pay.setProductId("p-60");
        pay.setSign("sig");
        return pay;
    }

    @Test
    public void initAndSplashRunInTheApp() {
        YYReleaseSDK.getInstance().sdkInit(activity, 501, callback);
        assertEquals(List.of("init"), events);

        // No splash image (YG_SPLASH) and no screen to go on to (DXH_JUMP) are set: the splash stays.
        YYSplashActivity splash = Robolectric.buildActivity(YYSplashActivity.class).setup().get();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void payBeforeLoginIsRefused() {
        YYReleaseSDK.getInstance().doPay(activity, 3, new GameInfo(), sixYuan(), callback);

        assertEquals(List.of("3 Pay Failed,msg=请先登录"), events);
        assertEquals(null, api.lastRequest());
    }
}
