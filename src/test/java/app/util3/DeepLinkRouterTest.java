/*
 * Checks deep-link routing in two ways. startedFromMain drives the full launch: the splash with
 * stubbed answers, the consent dialog, then MainActivity, returning the first intent it starts for
 * the given screen. startedBy hands a link straight to DeepLinkRouter and returns whatever it
 * starts. The web, sdkMessage and wiki tests expect links to other sites to start nothing and the
 * app's own pages to open with their URL in the "url" extra.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.splash.SplashActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.main.web.WikiWebActivity;
import com.tencent.mmkv.ShadowMMKV;

import app.sdk.TabFragmentManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A game-detail deep link on the launcher intent goes through consent and MainActivity to the game screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.cylara.acsdk")
public class DeepLinkRouterTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /** MainActivity's onDestroy empties the tab fragment cache; the activity here is never destroyed. */
    @After
    public void clearTabs() {
        // Without this, tab fragments cached by one test's MainActivity would be reused by the
        // next test.
        TabFragmentManager.getInstance().clear();
    }

    @Test
    public void gameInfoLinkOpensGameDetail() throws Exception {
        // The gameId value 1001 from the query must arrive as the int extra; -1 would mean the
        // extra is missing.
        Intent game = startedFromMain("yiyuan://norteria/gameinfo?gameId=1001", GameInfoActivity.class);
        assertNotNull("GameInfoActivity started", game);
        assertEquals(1001, game.getIntExtra(GameInfoActivity.EXTRA_GAME_ID, -1));
    }

    @Test
    public void chatShareLinkWithoutJumpTypeOpensTheWebPage() throws Exception {
        // The target URL is encoded so that its colons and slashes stay inside the single path
        // value; the router must pass it on decoded.
        Intent web = startedFromMain("yiyuan://norteria/web?path=" + Uri.encode("https://share.app.example/chat/min/browser"), WebActivity.class);
        assertNotNull("WebActivity started", web);
        assertEquals("https://share.app.example/chat/min/browser", web.getStringExtra("url"));
    }

    @Test
    public void webLinkOpensOnlyTheAppsOwnPages() {
        // null means the router started no activity for this link.
        assertNull("no screen for another site", startedBy("yiyuan://norteria/web?path=" + Uri.encode("https://other.example/page")));

        Intent web = startedBy("yiyuan://norteria/web?path=" + Uri.encode("https://share.app.example/mission/center"));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://share.app.example/mission/center", web.getStringExtra("url"));
    }

    @Test
    public void sdkMessageLinkOpensOnlyTheAppsOwnPages() {
        // This url value is not encoded; it contains no '&', so it still parses as one parameter.
        assertNull("no screen for another site", startedBy("yiyuan://norteria/sdkMessage?type=1&url=https://other.example/page"));

        Intent web = startedBy("yiyuan://norteria/sdkMessage?type=1&url=https://share.app.example/mission/center");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://share.app.example/mission/center", web.getStringExtra("url"));
    }

    @Test
    public void wikiLinkOpensOnlyTheAppsOwnPages() {
        assertNull("no screen for another site", startedBy("yiyuan://norteria/baiKeWiki?url=https://other.example/wiki"));

        // The test expects this wiki host to be accepted even though it differs from the web
        // links' host.
        Intent wiki = startedBy("yiyuan://norteria/baiKeWiki?url=https://share.gamebox.example/game/encyclopedia/5");
        assertEquals(WikiWebActivity.class.getName(), wiki.getComponent().getClassName());
        assertEquals("https://share.gamebox.example/game/encyclopedia/5", wiki.getStringExtra("url"));
    }

    /** Hands the link to the router from a plain activity and returns the screen it starts, or null. */
    private Intent startedBy(String link) {
        // A fresh activity per call means getNextStartedActivity sees only what this link started.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkRouter.handleDeepLink(activity, Uri.parse(link));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the launcher intent with the link, agrees to the consent, opens MainActivity, and returns the screen it starts. */
    private Intent startedFromMain(String link, Class<?> screen) throws Exception {
        // Code-0 answers for the requests the splash makes, so the launch can reach the consent
        // dialog and MainActivity.
        api.answer("version/ysversion.json", "{\"code\":0,\"message\":\"\",\"ysUrl\":\"\",\"ysVersionCode\":3}");
        api.answer("spread/getAndroidChannel.json", "{\"code\":0,\"message\":\"\",\"data\":\"ch7\"}");
        api.answer("user/init.json", "{\"code\":0,\"message\":\"\"}");
        Context app = RuntimeEnvironment.getApplication();
        // Adds the link as data to the launcher intent, as if the app were opened by that link.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.setData(Uri.parse(link));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Waits until the consent dialog is the latest dialog before tapping its OK text.
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SplashTipDialog);

        ((SplashTipDialog) ShadowDialog.getLatestDialog()).binding.okText.performClick();
        ShadowActivity splashShadow = shadowOf(splash);
        // Agreeing to the consent leads the splash to start the next screen, which must be
        // MainActivity.
        ApiStubRule.idleUntil(() -> splashShadow.peekNextStartedActivity() != null);
        Intent next = splashShadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowActivity mainShadow = shadowOf(main);
        Intent[] started = new Intent[1];
        ApiStubRule.idleUntil(() -> {
            // Drains MainActivity's started intents in order on each poll, skipping other screens,
            // until one for the wanted screen is found.
            for (Intent i; started[0] == null && (i = mainShadow.getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(i.getComponent().getClassName())) started[0] = i;
            }
            return started[0] != null;
        });
        // Still null if no matching intent came within 10 s, which the caller's assertNotNull then
        // reports.
        return started[0];
    }
}
