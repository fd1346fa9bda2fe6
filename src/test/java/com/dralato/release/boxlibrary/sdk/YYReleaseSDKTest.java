/*
 * Covers the release SDK's init, its splash screen, a refused payment before login, and a full
 * login, role report and payment flow. Every ICallback method appends a short string to one event
 * list, and each test compares that list. setUp points the SDK's host fields at the rule's server
 * before each test, and logOut clears the static login state afterwards. The third test runs under
 * YYSDKApplication and answers each request path its flow sends, waiting on events or recorded
 * requests where work runs off the test thread.
 */
package com.dralato.release.boxlibrary.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiStubRule;

import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.service.InitService;
import com.game.sdk.SDKAppService;
import com.game.sdk.business.PayLogic;
import com.game.sdk.manager.FinAppProcessDataManager;
import com.game.sdk.utils.AppLoginInfoUtils;
import com.game.sdk.utils.Constants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The release SDK a packaged game calls: its init and splash run in the app (they read the app's manifest
 * meta-data); a payment before login is refused without any order request; a packaged game logs in, reports its role
 * and pays through the SDK hosts' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class YYReleaseSDKTest {

    /**
     * allHosts is used because the SDK sends to both the app.box.release and the app.sdk.api bases
     * that setUp copies from system properties.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.box.release", "/").allHosts();

    // The login callback comes from the login filter's thread.
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Each callback records one string, and the assertions compare whole lists in order, so an
     * extra or repeated callback fails them.
     */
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
        // The game SDK's host field gets the same treatment as Url.BASE_URL, for the same reason.
        Constants.requestNetWorkMain = System.getProperty("app.sdk.api");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void logOut() {
        // These are all static, so without clearing them the next test would start already logged
        // in, with the last user and game info.
        InitService.mUserInfoModel = null;
        SDKAppService.isLogin = false;
        FinAppProcessDataManager.INSTANCE.setMiniGameInfo(null);
        AppLoginInfoUtils.getInstance().setAppLoginInfo(null);
    }

    private static GamePayInfo sixYuan() {
        GamePayInfo pay = new GamePayInfo();
        // The money here is "600", while PayLogicTest passes "6"; the tests check only that the
        // order reaches the server, not how it is read.
        pay.setMoney("600");
        pay.setCpOrderId("cp-1");
        pay.setProductId("p-60");
        pay.setSign("sig");
        return pay;
    }

    @Test
    public void initAndSplashRunInTheApp() {
        YYReleaseSDK.getInstance().sdkInit(activity, 501, callback);
        // Compared right after the call with no wait, so the init callback is expected to fire
        // synchronously.
        assertEquals(List.of("init"), events);

        // No splash image (YG_SPLASH) and no screen to go on to (DXH_JUMP) are set: the splash stays.
        YYSplashActivity splash = Robolectric.buildActivity(YYSplashActivity.class).setup().get();
        // With neither value set, the splash is expected to stay open rather than finish.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void payBeforeLoginIsRefused() {
        YYReleaseSDK.getInstance().doPay(activity, 3, new GameInfo(), sixYuan(), callback);

        // Refused at once with code 3 and this message; lastRequest being null shows that no
        // request of any kind was sent.
        assertEquals(List.of("3 Pay Failed,msg=请先登录"), events);
        assertEquals(null, api.lastRequest());
    }

    @Test
    @Config(application = YYSDKApplication.class)
    public void packagedGameLogsInReportsItsRoleAndPays() throws Exception {
        // One answer per request the flow sends: init, token login, game-user choice, uid, login
        // filter, role report, order and order signing.
        api.answer("sdkapi/user/init.json", "{\"code\":0,\"message\":\"\",\"data\":{\"onlineTime\":300}}");
        api.answer("sdkapi/user/login/token.json", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"st\",\"username\":\"player9\","
                + "\"gameUserData\":[{\"gameUserId\":31,\"nickName\":\"小号一\"}]}}");
        api.answer("sdkapi/user/login/gameuser.json", "{\"code\":0,\"message\":\"\",\"data\":{\"cpToken\":\"cp-31\",\"username\":\"player9\","
                + "\"token\":\"st\",\"userid\":\"9\",\"gmuserid\":\"31\",\"closeStatus\":0,\"popupStatus\":0}}");
        api.answer("account/getuid.json", "{\"code\":0,\"data\":{\"token\":\"s-31\",\"userid\":\"31\",\"username\":\"player9\"}}");
        api.answer("account/loginfilter.json", "{\"code\":0}");
        api.answer("sdkapi/members/addRoleInfo.json", "{\"code\":0,\"message\":\"ok\"}");
        api.answer("account/order/getorder.json", "{\"code\":0,\"orderId\":\"o-1\"}");
        api.answer("account/order/sign.json", "{\"code\":0,\"sigin\":\"s1\"}");
        AppCompatActivity game = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Gives the game screen content so the SDK's dialogs have a view to size against.
        game.setContentView(new FrameLayout(game));

        YYReleaseSDK.getInstance().sdkInit(game, 501, callback);
        YYReleaseSDK.getInstance().sdkLogin(game, 501, callback);
        // The login callback arrives from another thread, so the test waits for the second event
        // instead of checking at once.
        ApiStubRule.runUntil(() -> events.size() == 2);
        assertEquals(List.of("init", "login"), events);
        // The login must pick game user 31, the only entry in gameUserData, and send its id to the
        // game-user path.
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("/sdkapi/user/login/gameuser") && r.body.contains("\"gameUserId\":31")));

        GameInfo role = new GameInfo();
        role.setRoleId("r-7");
        role.setRoleName("剑客");
        role.setZoneId("s-2");
        role.setServerId("s-2");
        YYReleaseSDK.getInstance().createRole(game, 501, role, callback);
        // Waits for the establish request, which has no answer registered, and then checks that
        // the role was also reported to addRoleInfo.
        ApiStubRule.runUntil(() -> api.requests().stream().anyMatch(r -> r.path.equals("/account/role/establish")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("/sdkapi/members/addRoleInfo") && r.body.contains("剑客")));

        GamePayInfo pay = sixYuan();
        pay.setProductName("60钻石");
        YYReleaseSDK.getInstance().doPay(game, 501, role, pay, callback);
        // The pay dialog opens only after the order request, so its showing marks that the order
        // step is done.
        ApiStubRule.runUntil(() -> PayLogic.getInstance().getPayDialog() != null && PayLogic.getInstance().getPayDialog().isShowing());
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("/account/order/getorder") && r.body.contains("cp-1")));
        PayLogic.getInstance().getPayDialog().dismiss(); // the recharge page closed unpaid
        // Dismissing the dialog unpaid must report code 8 with PAY_JUST_FINISHED; the list is
        // printed if the check fails.
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("8 PAY_JUST_FINISHED")));
    }
}
