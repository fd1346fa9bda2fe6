/*
 * Shows the drainage dialog on a bare AppCompatActivity, takes the WebViewClient its WebView got,
 * and asks that client about two URLs that carry the same query parameter on different hosts. The
 * dialog is shown before its binding is read, so the WebView and its client are in place.
 */
package com.dalsalor.yiyuan.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.app.BTApp;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game page's drainage web dialog takes over customer-service links only on the customer-service host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameInfoDrainageWebDialogTest {

    @Test
    public void onlyTheCustomerServiceHostsLinkIsTakenOver() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The start URL's host differs from both hosts probed below; the number, the zero and the
        // title are passed as they stand.
        GameInfoDrainageWebDialog dialog = new GameInfoDrainageWebDialog(host, "https://share.app.example/game/drainage", 1001, 0, "Game");
        dialog.show();
        WebView page = dialog.binding.drainageWebView;
        WebViewClient client = shadowOf(page).getWebViewClient();

        // True means the client handles the URL itself instead of letting the WebView load it;
        // here the host is kefu.example and the URL carries the action parameter.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://kefu.example/qiyu/target?dalsalor_kefu_action=1"));
        // Same parameter on another host: the client returns false and the WebView loads it as
        // usual.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://other.example/help?dalsalor_kefu_action=1"));
    }
}
