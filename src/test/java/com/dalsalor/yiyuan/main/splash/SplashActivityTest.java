/*
 * Runs the app's start from the launcher intent. launch resolves the launcher activity, builds
 * SplashActivity, and waits for the protocol dialog and its page-view event. One test follows
 * agreeing into MainActivity and checks the stored consent version, channel and guest id, along
 * with tab switching. Others agree with a navigation template, with an image ad that has a skip
 * corner, or with an ad that has no image, and one test declines. Each test registers the answers
 * for the init chain it needs before calling launch.
 */
package com.dalsalor.yiyuan.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.sdk.TabFragmentManager;

import com.dalsalor.yiyuan.databinding.ActivityMainBinding;
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment;
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment;
import org.robolectric.util.ReflectionHelpers;


import apistub.ApiStubRule;
import apistub.Views;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.tencent.mmkv.ShadowMMKV;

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

import config.AppConfig;

/** The start: the launcher intent opens the splash, the protocol dialog asks, agreeing runs init into MainActivity, and a splash ad can be skipped. */
@RunWith(RobolectricTestRunner.class)
// The cloud player's native methods (no .so under Robolectric) become no-ops when its package is instrumented.
@Config(application = BTApp.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.cylara.acsdk")
public class SplashActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /** MainActivity's onDestroy empties the tab fragment cache; the activity here is never destroyed. */
    @After
    public void clearTabs() {
        TabFragmentManager.getInstance().clear();
    }

    /**
     * This is the shared start for every test. The version answer is registered here, so each test
     * adds only the answers its own path needs.
     */
    private SplashActivity launch() throws Exception {
        // ysVersionCode 3 is the protocol version. Agreeing stores it under first_open_private_1,
        // where the agree test reads it back as 3.
        api.answer("version/ysversion.json", "{\"code\":0,\"message\":\"\",\"ysUrl\":\"\",\"ysVersionCode\":3}");
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This guards that the manifest's launcher is the splash, so the intent used below is the
        // real start entry.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The dialog's page-view event goes out (off the main thread) before anything is clicked.
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SplashTipDialog
                && api.lastRequest().body.contains("satrt_page_privacy_pageview_count"));
        return splash;
    }

    @Test
    public void agreeingRunsInitAndOpensMain() throws Exception {
        // Channel, user init and device init are answered before launch because agreeing starts
        // them. The device init's guest id is read back later.
        api.answer("spread/getAndroidChannel.json", "{\"code\":0,\"message\":\"\",\"data\":\"ch7\"}");
        api.answer("user/init.json", "{\"code\":0,\"message\":\"\"}");
        api.answer("appdevice/init.json", "{\"code\":0,\"message\":\"\",\"data\":{\"guestid\":\"g-server-7\"}}");
        SplashActivity splash = launch();
        SplashTipDialog dialog = (SplashTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // performClick fires the agree button directly, while the other tests use Views.tap on the
        // same button.
        dialog.binding.okText.performClick();
        ShadowActivity shadow = shadowOf(splash);
        // peek leaves the intent in place for getNextStartedActivity to take below.
        ApiStubRule.idleUntil(() -> shadow.peekNextStartedActivity() != null);

        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish once it has started MainActivity.
        assertTrue(splash.isFinishing());
        // 3 is the ysVersionCode served by launch. -1 is the fallback when nothing is stored,
        // which is what the decline test expects.
        assertEquals(3, MmkvPrefs.getIntWithContext(splash, "first_open_private_1", -1));
        // The channel value comes from the spread/getAndroidChannel answer.
        assertEquals("ch7", MmkvPrefs.getStringWithContext(splash, AppConfig.channelKey));
        // A fresh install asks the server for its guest id after consent and keeps it.
        assertEquals("g-server-7", MmkvPrefs.getStringWithContext(splash, "preference_guest_id"));
        // isInitSucc is a static flag, so its value can carry over between tests in one run.
        assertTrue(BTApp.isInitSucc);

        // MainActivity is built from the intent the splash started, so it sees the extras the
        // splash set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 of the tab cache is the home tab and index 1 is the category tab.
        Fragment home = TabFragmentManager.getInstance().getFragments().get(0);
        assertTrue(home instanceof RecommendMainFragment && home.isAdded() && !home.isHidden());

        // mBinding is read by reflection, and the click on relativeFirst is expected to switch to
        // the category tab.
        ReflectionHelpers.<ActivityMainBinding>getField(main, "mBinding").relativeFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment category = TabFragmentManager.getInstance().getFragments().get(1);
        // Switching hides the home fragment rather than removing it, and the category fragment
        // shows.
        assertTrue(home.isHidden() && category instanceof ClassFragment && !category.isHidden());
    }

    @Test
    public void aCustomNavigationWithoutTextColoursStillOpensMain() throws Exception {
        api.answer("spread/getAndroidChannel.json", "{\"code\":0,\"message\":\"\",\"data\":\"ch7\"}");
        api.answer("user/init.json", "{\"code\":0,\"message\":\"\"}");
        api.answer("appdevice/init.json", "{\"code\":0,\"message\":\"\",\"data\":{\"guestid\":\"g-server-7\"}}");
        // The answer holds one template with homePage 1 and no text colour fields, which is the
        // case this test covers.
        api.answer("home/getTemplates.json", "{\"code\":0,\"message\":\"\",\"templateList\":[{\"id\":\"101\",\"name\":\"推荐\","
                + "\"title\":\"推荐\",\"linkType\":\"0\",\"homePage\":1,\"homeItemConf\":{\"itemStatus\":1}}]}");
        // Only the first template list of a run reaches the navigation bar; an earlier test may have used it.
        app.util3.AppConfig.enableTracking = true;
        SplashActivity splash = launch();
        Views.tap(((SplashTipDialog) ShadowDialog.getLatestDialog()).binding.okText);
        ShadowActivity shadow = shadowOf(splash);
        ApiStubRule.idleUntil(() -> shadow.peekNextStartedActivity() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadow.getNextStartedActivity()).setup().get();
        // isInitNavigator is read by reflection. It becoming true shows the navigation bar was
        // built from a template that has no colours.
        ApiStubRule.idleUntil(() -> ReflectionHelpers.<Boolean>getField(main, "isInitNavigator"));
        assertTrue(ReflectionHelpers.<Boolean>getField(main, "isInitNavigator"));
    }

    @Test
    public void anImageAdsSkipCornerCountsDownAndATouchSkipsTheAd() throws Exception {
        api.answer("spread/getAndroidChannel.json", "{\"code\":0,\"message\":\"\",\"data\":\"ch7\"}");
        api.answer("user/init.json", "{\"code\":0,\"message\":\"\"}");
        api.answer("appdevice/init.json", "{\"code\":0,\"message\":\"\",\"data\":{\"guestid\":\"g-server-7\"}}");
        // The image is placed under the same base address as the API answers. interactionType 2
        // with jumpContent supplies the skip corner text.
        api.answer("screen/getscreen.json", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":5,\"title\":\"新游\","
                + "\"image\":\"" + System.getProperty("app.api.base") + "ad.png\",\"linkType\":2,\"jumpurl\":\"1001\","
                + "\"interactionType\":2,\"jumpContent\":\"跳过\",\"clickDetailTip\":\"点击查看详情\"}}");
        SplashActivity splash = launch();
        Views.tap(((SplashTipDialog) ShadowDialog.getLatestDialog()).binding.okText);
        // The countdown's first value is 3, and the wait ends as soon as that number shows.
        ApiStubRule.idleUntil(() -> "3".contentEquals(splash.binding.lastTimeText.getText()));

        // The three texts concatenated must give the digit followed by the skip text, so
        // timeDownText is expected to be empty at this point.
        assertEquals("3跳过", "" + splash.binding.timeDownText.getText() + splash.binding.lastTimeText.getText()
                + splash.binding.jumpText.getText());
        Views.tap(splash.binding.jumpLayout);

        ShadowActivity shadow = shadowOf(splash);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // There must be exactly one start, so the countdown may not start MainActivity a second
        // time after the skip.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void anImageAdWithoutAnImageGoesOnToMain() throws Exception {
        api.answer("spread/getAndroidChannel.json", "{\"code\":0,\"message\":\"\",\"data\":\"ch7\"}");
        api.answer("user/init.json", "{\"code\":0,\"message\":\"\"}");
        api.answer("appdevice/init.json", "{\"code\":0,\"message\":\"\",\"data\":{\"guestid\":\"g-server-7\"}}");
        // The image string is empty while the rest of the ad is unchanged, and the start must
        // still continue to MainActivity.
        api.answer("screen/getscreen.json", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":5,\"title\":\"新游\","
                + "\"image\":\"\",\"linkType\":2,\"jumpurl\":\"1001\",\"interactionType\":2}}");
        SplashActivity splash = launch();
        Views.tap(((SplashTipDialog) ShadowDialog.getLatestDialog()).binding.okText);
        ShadowActivity shadow = shadowOf(splash);
        ApiStubRule.idleUntil(() -> shadow.peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningLeavesWithoutInit() throws Exception {
        // No init answers are registered, because declining must not reach them.
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((SplashTipDialog) dialog).binding.noText.performClick();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // -1 is the fallback, showing that no consent version was stored.
        assertEquals(-1, MmkvPrefs.getIntWithContext(splash, "first_open_private_1", -1));
        // The last call is the decline's own event, no init after it.
        ApiStubRule.idleUntil(() -> api.lastRequest().body.contains("satrt_page_privacy_cancel_click_count"));
        // The decline event goes out through the no-login collect endpoint.
        assertEquals("/appapi/growingio/collectdata/nologin", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("satrt_page_privacy_cancel_click_count"));
    }
}
