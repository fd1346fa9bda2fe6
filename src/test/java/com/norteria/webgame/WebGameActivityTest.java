/*
 * Drives the H5 game launcher and its screens under Robolectric. Most tests start from a plain
 * host activity, have JumpUtils launch the game, take the started intent from the host's shadow
 * and build the game screen from it, so the screen reads exactly what the launcher packed. The
 * shortcut tests reach the page's JavaScript bridge through reflection. The float entrance test
 * reaches the running game through the helper's window views and its dialog. Network calls made
 * along the way go to the ApiStubRule.
 */
package com.norteria.webgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.dialog.game.PlayingH5GameDialog;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.webgame.service.WebProcessService;
import com.norteria.webgame.util.JumpUtils;
import com.norteria.webgame.util.WebConstants;
import com.tencent.mmkv.ShadowMMKV;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** An H5 game opens in the slot the host picks (portrait or landscape) and loads its url there. */
@RunWith(RobolectricTestRunner.class)
public class WebGameActivityTest {

    /**
     * Shadow WebViews only record what they are told to load, so this url is compared as a string
     * and never fetched.
     */
    private static final String GAME_URL = "http://127.0.0.1:9/h5/game?id=9";

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/").allHosts();

    @Test
    public void portraitGameOpensAndLoads() {
        // A plain Activity is enough as host, because nothing really starts: its shadow queues the
        // started service and activity for the checks below.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are url, 0 where the landscape test passes JumpUtils.landGameScreen,
        // token, game id 9, name, icon url, the activity class to start, and null.
        JumpUtils.getInstance().jumpToWebGameActivity(host, GAME_URL, 0, "app-token", 9, "消消乐",
                "http://127.0.0.1:9/icon.png", WebGameActivity.class, null);

        ShadowActivity shadow = shadowOf(host);
        // The jump starts WebProcessService as well as the game screen. The shadow keeps services
        // and activities in separate queues, so each is taken from its own.
        assertEquals(WebProcessService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        Intent started = shadow.getNextStartedActivity();
        assertEquals(WebGameActivity.class.getName(), started.getComponent().getClassName());

        // Building the screen from the started intent makes it read the extras the launcher wrote.
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, started).setup().get();
        WebView webView = game.findViewById(R.id.webView);

        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());
        // After setup, the shared WebConstants object holds the game id 9 and the token app-token
        // that were passed to the jump.
        assertEquals(9, WebConstants.INSTANCE.getGameId());
        assertEquals("app-token", WebConstants.INSTANCE.getAppToken());
    }

    @Test
    public void pinnedShortcutIsReportedAsCreated() throws Exception {
        api.answer("icon.png", "icon"); // Robolectric decodes any bytes as an image
        // The icon address is the base published under app.webgame.api with /appapi/ swapped for
        // /icon.png. Its download is then answered by the icon.png answer registered above.
        String icon = System.getProperty("app.webgame.api").replace("/appapi/", "/icon.png");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.getInstance().jumpToWebGameActivity(host, GAME_URL, 0, "app-token", 9, "消消乐", icon, WebGameActivity.class, null);
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowWebView page = shadowOf((WebView) game.findViewById(R.id.webView));
        // The page's bridge is registered on the WebView under the name _dsbridge. The test calls
        // it as page JavaScript would.
        Object bridge = page.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // getMethod finds the public call method, and setAccessible lets it be invoked even when
        // the bridge's own class is not public.
        call.setAccessible(true);
        // The bridge is initialised with _dsb.dsinit first, before any handler call, as a page
        // does.
        call.invoke(bridge, "_dsb.dsinit", "{}");

        // The page asks for the desktop shortcut, then whether it was created.
        call.invoke(bridge, "1Yuan.shortPinCut", "{\"data\":{\"giftStatus\":0}}");
        // Pinning is not finished when the call returns, so the test idles until ShortcutManager
        // lists a pinned shortcut.
        ApiStubRule.idleUntil(() -> !game.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
        call.invoke(bridge, "1Yuan.hasShortCut", "{\"data\":{\"callHandler\":\"pinStatus\"}}");
        // The answer comes back as JavaScript evaluated on the page and is addressed to the
        // pinStatus handler named in the request. The wait therefore ends once the last evaluated
        // script mentions that name.
        ApiStubRule.idleUntil(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("pinStatus"));

        // The status JSON sits escaped inside the evaluated script, hence the backslashes. The
        // script itself serves as the failure message.
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("{\\\"status\\\":true}"));
    }

    @Test
    public void pinnedShortcutIsAnsweredAsCreated() throws Exception {
        api.answer("icon.png", "icon"); // Robolectric decodes any bytes as an image
        String icon = System.getProperty("app.webgame.api").replace("/appapi/", "/icon.png");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.getInstance().jumpToWebGameActivity(host, GAME_URL, 0, "app-token", 9, "消消乐", icon, WebGameActivity.class, null);
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Object bridge = shadowOf((WebView) game.findViewById(R.id.webView)).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "_dsb.dsinit", "{}");
        call.invoke(bridge, "1Yuan.shortPinCut", "{\"data\":{\"giftStatus\":0}}");
        // Setup up to the pinned shortcut is the same as in the previous test.
        ApiStubRule.idleUntil(() -> !game.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());

        // The page asks synchronously whether the shortcut exists and reads the answer.
        String answer = (String) call.invoke(bridge, "1Yuan.hasShortCut", "{\"data\":{\"callHandler\":\"pinStatus\"}}");

        // Here the answer is the call's own return value, with data set to true, so no evaluated
        // script has to be waited for.
        assertTrue(answer, answer.contains("\"data\":true"));
    }

    @Test
    public void landscapeGameGoesToTheLandscapeSlot() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The class to start is passed in explicitly. landGameScreen is what turns into the
        // orientation extra checked below.
        JumpUtils.getInstance().jumpToWebGameActivity(host, GAME_URL, JumpUtils.landGameScreen, "t", 9, "n",
                "i", LandWebGameActivity.class, null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LandWebGameActivity.class.getName(), started.getComponent().getClassName());
        // The default 0 differs from the expected 1, so a missing extra fails this check.
        assertEquals(1, started.getIntExtra("orientation", 0));
    }

    @Test
    public void gameWithoutUrlCloses() {
        // The intent carries only a game id and no url, and the screen finishes itself during
        // setup.
        Intent intent = new Intent().putExtra("h5GameGameId", 4);
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();

        assertTrue(game.isFinishing());
    }

    /** The host's float entrance lists the running game; closing it there closes the game's screen. */
    @Test
    @Config(application = BTApp.class, shadows = ShadowMMKV.class)
    public void closingTheGameInTheFloatEntranceClosesItsScreen() throws Exception {
        // The float entrance runs with a logged-in session holding user id 12. It is cleared again
        // before the assertion.
        AppSessionHelper.onLogin(BTApp.getContext(), new LoginData());
        UserData user = new UserData();
        user.setId("12");
        AppSessionHelper.saveUserData(user);
        // Given a url extra, unlike the test above, the game screen stays open.
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, new Intent().putExtra("url", GAME_URL)).setup().get();
        // What WebGameLauncher.openGameActivity does once it has started the game's screen.
        WebGameEntranceFloatHelper.getInstance().addGame(
                PlayingH5GameBean.createH5GameBean(new H5GameInfo(9, "消消乐", ""), GAME_URL, 0), WebGameActivity.class);
        // A second screen is built after the game. The float's views are then looked up through
        // this screen's window manager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        WebGameEntranceFloatHelper.getInstance().showFloat();
        // Shadow.extract exposes the views added through the window manager, which is where the
        // float lives rather than in an activity layout.
        ShadowWindowManagerImpl windows = Shadow.extract(host.getWindowManager());
        // runUntil loops until one of those views holds the rv_game list.
        ApiStubRule.runUntil(() -> windows.getViews().stream().anyMatch(v -> v.findViewById(com.norteria.kapaiougdt00.R.id.rv_game) != null));
        // The back_button in that float opens the PlayingH5GameDialog.
        windows.getViews().stream().filter(v -> v.findViewById(com.norteria.kapaiougdt00.R.id.rv_game) != null).findFirst().get()
                .findViewById(com.norteria.kapaiougdt00.R.id.back_button).performClick();
        // The click waits until that dialog and its close_button both exist.
        ApiStubRule.runUntil(() -> ShadowDialog.getLatestDialog() instanceof PlayingH5GameDialog
                && ShadowDialog.getLatestDialog().findViewById(com.norteria.kapaiougdt00.R.id.close_button) != null);
        ShadowDialog.getLatestDialog().findViewById(com.norteria.kapaiougdt00.R.id.close_button).performClick();
        // Idling the main looper lets the close reach the game screen.
        shadowOf(Looper.getMainLooper()).idle();
        boolean closed = game.isFinishing();
        // The result is read first and the session signed out before asserting. A failed assertion
        // therefore cannot leave the login in place for later tests.
        AppSessionHelper.clearLoginState(BTApp.getContext());

        assertTrue(closed);
    }
}
