/*
 * Attaches WebFragment to a plain host activity with a jump URL, then reads the WebView's shadow
 * to see which URL it loaded and how its WebViewClient routes links. openTab builds a new host on
 * each call and stores it in the field, so the browser check reads the activity that owns the
 * page.
 */
package com.dalsalor.yiyuan.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A home tab's H5 page, whose script reaches the app through the JS bridge, shows only the app's own pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class WebFragmentTest {

    private AppCompatActivity host;

    private WebView openTab(String jumpUrl) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WebFragment.Factory.newInstance(jumpUrl, null)).commitNow();
        // The WebView is looked up by its id, R.id.web, in the attached fragment's layout.
        return host.findViewById(R.id.web);
    }

    @Test
    public void theTabLoadsOnlyTheAppsOwnPage() {
        // A jump URL on another host is never loaded, so the shadow's last loaded URL stays null.
        assertNull(shadowOf(openTab("https://other.example/page")).getLastLoadedUrl());

        assertEquals("https://share.app.example/squares/list",
                shadowOf(openTab("https://share.app.example/squares/list")).getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotInTheTab() {
        WebView page = openTab("https://share.app.example/squares/list");
        WebViewClient client = shadowOf(page).getWebViewClient();

        // false means the WebView keeps handling a link on the app's own host inside the tab.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://share.app.example/mission/center"));

        // true means the client handled the link itself; the started intent shows how it did so.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://other.example/page"));
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The intent must be ACTION_VIEW carrying the same URL, started from the host.
        assertEquals("https://other.example/page", browser.getDataString());
    }
}
