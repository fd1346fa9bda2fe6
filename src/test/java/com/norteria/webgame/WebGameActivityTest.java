package com.norteria.webgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.webkit.WebView;

import apistub.ApiStubRule;

import com.norteria.webgame.service.WebProcessService;
import com.norteria.webgame.util.JumpUtils;
import com.norteria.webgame.util.WebConstants;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** An H5 game opens in the slot the host picks (portrait or landscape) and loads its url there. */
@RunWith(RobolectricTestRunner.class)
public class WebGameActivityTest {

    private static final String GAME_URL = "http://127.0.0.1:9/h5/game?id=9";

    @Rule
    public ApiStubRule api = new ApiStubRule("app.webgame.api", "/appapi/");

    @Test
    public void portraitGameOpensAndLoads() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.getInstance().jumpToWebGameActivity(host, GAME_URL, 0, "app-token", 9, "消消乐",
                "http://127.0.0.1:9/icon.png", WebGameActivity.class, null);

        ShadowActivity shadow = shadowOf(host);
        assertEquals(WebProcessService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        Intent started = shadow.getNextStartedActivity();
        assertEquals(WebGameActivity.class.getName(), started.getComponent().getClassName());

        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, started).setup().get();
        WebView webView = game.findViewById(R.id.webView);

        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(9, WebConstants.INSTANCE.getGameId());
        assertEquals("app-token", WebConstants.INSTANCE.getAppToken());
    }

    @Test
    public void pinnedShortcutIsReportedAsCreated() throws Exception {
        api.answer("icon.png", "icon"); // Robolectric decodes any bytes as an image
        String icon = System.getProperty("app.webgame.api").replace("/appapi/", "/icon.png");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.getInstance().jumpToWebGameActivity(host, GAME_URL, 0, "app-token", 9, "消消乐", icon, WebGameActivity.class, null);
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowWebView page = shadowOf((WebView) game.findViewById(R.id.webView));
        Object bridge = page.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "_dsb.dsinit", "{}");

        // The page asks for the desktop shortcut, then whether it was created.
        call.invoke(bridge, "1Yuan.shortPinCut", "{\"data\":{\"giftStatus\":0}}");
        ApiStubRule.idleUntil(() -> !game.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
        call.invoke(bridge, "1Yuan.hasShortCut", "{\"data\":{\"callHandler\":\"pinStatus\"}}");
        ApiStubRule.idleUntil(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("pinStatus"));

        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("{\\\"status\\\":true}"));
    }

    @Test
    public void landscapeGameGoesToTheLandscapeSlot() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.getInstance().jumpToWebGameActivity(host, GAME_URL, JumpUtils.landGameScreen, "t", 9, "n",
                "i", LandWebGameActivity.class, null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LandWebGameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("orientation", 0));
    }

    @Test
    public void gameWithoutUrlCloses() {
        Intent intent = new Intent().putExtra("h5GameGameId", 4);
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();

        assertTrue(game.isFinishing());
    }
}
