package com.norteria.webgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.norteria.webgame.service.WebProcessService;
import com.norteria.webgame.util.JumpUtils;
import com.norteria.webgame.util.WebConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** An H5 game opens in the slot the host picks (portrait or landscape) and loads its url there. */
@RunWith(RobolectricTestRunner.class)
public class WebGameActivityTest {

    private static final String GAME_URL = "http://127.0.0.1:9/h5/game?id=9";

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
