/*
 * Drives a mini game's SDK calls through GameApi and a MiniGameSdkListener, with canned server
 * answers. startGame logs the app in, stores game 501's base info and token, registers an activity
 * under applet-501 and returns it; answerInitAndLogin queues the answers for init, token login and
 * sub-account login. The first test runs init, login, role creation and payment, and reads the
 * callback's answers by position. The second checks where the float ball's menu entries land and
 * that exit ends the game. endGame resets the static login, pay and launcher state afterwards.
 */
package obvinex.bridge;

import static apistub.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.game.sdk.GameSDKApi;
import com.game.sdk.R;
import com.game.sdk.SDKAppService;
import com.game.sdk.obvinex.api.GameApi;
import com.game.sdk.obvinex.api.ObviNexApiName;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.AppLoginInfoUtils;
import com.game.sdk.utils.Constants;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.AppletRegistry;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A mini game's SDK calls (GameApi, as the SDK registers it for the applet) reach the in-game SDK
 * through the app's listener and main-process answers (BTApp's start), against the SDK hosts' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class MiniGameSdkListenerTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.sdk.api", "").allHosts();

    /**
     * Each callback result is stored as text in arrival order; the tests read it by index, so
     * init, login, role and pay must answer in that order.
     */
    private final List<String> answers = new ArrayList<>();
    private final ICallback callback = new ICallback() {
        @Override public void onSuccess(JSONObject result) { answers.add("ok " + result); }
        @Override public void onFail(JSONObject result) { answers.add("fail " + result); }
        @Override public void onCancel() { answers.add("cancel"); }
        // The activity-starting callbacks are ignored.
        @Override public void startActivity(Intent intent) { }
        @Override public void startActivityForResult(Intent intent, int requestCode) { }
    };

    @After
    public void endGame() {
        // Login state, pay listener, launched games and login info are static or singleton state,
        // so each is reset to keep the next test logged out with no game.
        AppSessionHelper.clearLoginState(BTApp.getContext());
        SDKAppService.isLogin = false;
        GameSDKApi.setOnPayStatusChanged(null);
        MiniGameLauncher.getInstance().games.clear();
        AppLoginInfoUtils.getInstance().setAppLoginInfo(null);
    }

    /** Mini game 501 as the app opens it: its box info and game token kept, its applet screen in front. */
    private AppCompatActivity startGame() {
        // Sends the SDK's main requests to the address in the app.sdk.api property.
        Constants.requestNetWorkMain = System.getProperty("app.sdk.api");
        LoginData login = new LoginData();
        login.setToken("tk-9");
        login.setYyToken("yy-9");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        // game-token-7 is checked later in the body of the token-login request.
        MiniGameLauncher.getInstance().uploadBaseInfo(501, "game-token-7");
        // Stored under the applet id; the exit test expects this entry to be gone.
        MiniGameLauncher.getInstance().games.put("applet-501", new H5GameInfo(501, "小游戏", ""));
        AppCompatActivity game = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        game.setContentView(new FrameLayout(game));
        // Ties the applet id to this activity.
        AppletRegistry.register("applet-501", game);
        return game;
    }

    /** The server's answers to the game's init and to its login as sub-account 31. */
    private void answerInitAndLogin() throws Exception {
        api.answer("sdkapi/user/init.json", "{\"code\":0,\"message\":\"\",\"data\":{\"onlineTime\":300}}");
        // The token login offers a single sub-account, id 31.
        api.answer("sdkapi/user/login/token.json", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"st\",\"username\":\"player9\","
                + "\"gameUserData\":[{\"gameUserId\":31,\"nickName\":\"小号一\"}]}}");
        // The sub-account login's gmuserid 31 and cpToken cp-31 are the values the game's login
        // answer is expected to carry.
        api.answer("sdkapi/user/login/gameuser.json", "{\"code\":0,\"message\":\"\",\"data\":{\"cpToken\":\"cp-31\",\"username\":\"player9\","
                + "\"token\":\"st\",\"userid\":\"9\",\"gmuserid\":\"31\",\"closeStatus\":0,\"popupStatus\":0}}");
    }

    @Test
    public void gameLogsInReportsItsRoleAndAnUnpaidOrderIsReported() throws Exception {
        answerInitAndLogin();
        api.answer("sdkapi/members/addRoleInfo.json", "{\"code\":0,\"message\":\"ok\"}");
        GameApi gameApi = new GameApi(startGame(), new MiniGameSdkListener());

        gameApi.invoke(ObviNexApiName.sdkInit, new JSONObject("{\"gameId\":501}"), callback);
        gameApi.invoke(ObviNexApiName.sdkLogin, new JSONObject("{\"gameId\":501}"), callback);
        // Waits until both init and login have answered.
        ApiStubRule.runUntil(() -> answers.size() == 2);
        // The second answer is login's, with userId 31 and cpToken cp-31 taken from the
        // sub-account answer.
        assertEquals("ok {\"userId\":\"31\",\"cpToken\":\"cp-31\"}", answers.get(1));
        // The token login must carry the game token stored by uploadBaseInfo.
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("/sdkapi/user/login/token") && r.body.contains("game-token-7")));

        gameApi.invoke(ObviNexApiName.sdkCreateRole, new JSONObject("{\"gameId\":501,\"roleID\":\"r-7\",\"roleName\":\"剑客\","
                + "\"serverID\":\"s-2\",\"serverName\":\"二区\",\"roleLevel\":\"1\",\"roleVIP\":\"0\"}"), callback);
        // The server's message ok is expected back as msg ok, beside code 0.
        ApiStubRule.runUntil(() -> answers.size() == 3);
        assertEquals("ok {\"code\":0,\"msg\":\"ok\"}", answers.get(2));

        gameApi.invoke(ObviNexApiName.sdkPay, new JSONObject("{\"roleId\":\"r-7\",\"money\":\"6\",\"serverId\":\"s-2\","
                + "\"productName\":\"60钻石\",\"productDesc\":\"60钻石\",\"attach\":\"a1\",\"sign\":\"sig\",\"uId\":\"9\"}"), callback);
        // Payment opens a FloatWebDialog and does not answer at once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FloatWebDialog);
        // Closing the dialog without paying must give the fourth answer, a fail with code 0.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(answers.get(3), answers.get(3).startsWith("fail {\"code\":0"));
    }

    /**
     * A 360 by 640 dp screen and native graphics, so the menu views are measured and placed on
     * screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void floatBallOpensItsMenuAndExitEndsTheMiniGame() throws Exception {
        answerInitAndLogin();
        // Three welfare entries; after login the gift entry is expected to become visible.
        api.answer("sdkapi/gift/getSdkGameWelfareList.json", "{\"code\":0,\"dataList\":[{\"type\":0},{\"type\":1},{\"type\":2}]}");
        AppCompatActivity game = startGame();
        GameApi gameApi = new GameApi(game, new MiniGameSdkListener());
        gameApi.invoke(ObviNexApiName.sdkInit, new JSONObject("{\"gameId\":501}"), callback);
        gameApi.invoke(ObviNexApiName.sdkLogin, new JSONObject("{\"gameId\":501}"), callback);
        View ball = game.findViewById(R.id.mini_game_float_icon);
        View gift = game.findViewById(R.id.float_gift);
        // Waits until the ball has been laid out and the gift entry is visible before testing the
        // menu.
        ApiStubRule.runUntil(() -> ball.getWidth() > 0 && gift.getVisibility() == View.VISIBLE);
        int[] entries = {R.id.float_sub_account, R.id.float_gift, R.id.float_voucher, R.id.float_rebate,
                R.id.float_close, R.id.float_exit, R.id.float_short_cut, R.id.float_kefu, R.id.mini_game_left_float_icon};
        // The menu is closed before any tap, so no entry is shown.
        for (int id : entries) {
            assertFalse(game.findViewById(id).isShown());
        }

        tap(ball);
        // The first tap opens the menu; this waits until the left icon has been laid out.
        ApiStubRule.runUntil(() -> game.findViewById(R.id.mini_game_left_float_icon).getWidth() > 0);
        int screen = game.getWindow().getDecorView().getWidth();
        for (int id : entries) {
            View entry = game.findViewById(id);
            int[] at = new int[2];
            entry.getLocationOnScreen(at);
            // Each entry must lie within the screen's width; an entry at x 300 with width 80 on a
            // 360 px screen fails, since 380 is more than 360.
            assertTrue(entry.isShown() && entry.getWidth() > 0 && at[0] >= 0 && at[0] + entry.getWidth() <= screen);
        }
        // A second tap closes the menu; a third reopens it so exit can be tapped.
        tap(ball);
        assertFalse(game.findViewById(R.id.float_exit).isShown());
        tap(ball);
        tap(game.findViewById(R.id.float_exit));
        ApiStubRule.runUntil(game::isFinishing);

        assertTrue(game.isFinishing());
        // Exit also removes the game from the launcher.
        assertNull(MiniGameLauncher.getInstance().getGame("applet-501"));
    }
}
