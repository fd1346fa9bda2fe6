/*
 * Robolectric tests of WebActivity's JS bridge and link handling. @Before signs in and opens the
 * screen on a loopback URL. callFromPage finds the _dsbridge object registered on the WebView
 * shadow, calls its call(method, args) by reflection with the page data wrapped, and parses the
 * returned JSON string. The tests check that getUser returns the session's token and username,
 * that redirectPage with jumpauthid starts VerifyIDActivity, and that closeWebView finishes the
 * screen. They also check that the WebViewClient returns false for a help link on another host.
 */
package com.dalsalor.yiyuan.main.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An in-app H5 page talks to the app through the JS bridge ("1Yuan" object of JsApi), the way
 * dsbridge.js does: through the "_dsbridge" interface's call(method, {"data": ...}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class WebActivityBridgeTest {

    private WebActivity screen;

    @Before
    public void signInAndOpenAPage() {
        LoginData login = new LoginData();
        login.setToken("tk-h5");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("21");
        user.setUsername("player21");
        AppSessionHelper.saveUserData(user);
        // The page address reaches the screen as the url extra.
        Intent intent = new Intent(BTApp.getContext(), WebActivity.class).putExtra("url", "http://127.0.0.1:9/h5/mission");
        screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
        // Idles after clearing the login so work posted to the main looper runs within this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the page's dsbridge.js sends; returns the bridge's JSON answer. */
    private JSONObject callFromPage(String method, String data) throws Exception {
        Object bridge = shadowOf(screen.mBinding.webView).getJavascriptInterface("_dsbridge");
        // getMethod finds only public methods; setAccessible still lets reflection invoke call
        // when the bridge's class itself is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The answer must be JSON text, since it is parsed into a JSONObject below.
        String answer = (String) call.invoke(bridge, method, "{\"data\":" + data + "}");
        // Idles so work the bridge method posted to the main thread, such as starting an activity
        // or finishing, has run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
        return new JSONObject(answer);
    }

    @Test
    public void thePageReadsTheSignedInUser() throws Exception {
        JSONObject answer = callFromPage("1Yuan.getUser", "{}");

        // code 0 marks a successful bridge answer.
        assertEquals(0, answer.getInt("code"));
        JSONObject user = answer.getJSONObject("data");
        assertEquals("tk-h5", user.getString("token"));
        assertEquals("player21", user.getString("username"));
    }

    @Test
    public void thePageOpensRealNameVerificationForAnUnverifiedUser() throws Exception {
        callFromPage("1Yuan.redirectPage", "{\"name\":\"jumpauthid\",\"callHandler\":\"onAuth\"}");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerifyIDActivity.class.getName(), next.getComponent().getClassName());
        // The verification screen is opened with type 1 in its extras.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void aCustomerServiceLinkToAnotherSiteIsNotSentTheToken() {
        WebViewClient client = shadowOf(screen.mBinding.webView).getWebViewClient();

        // False from shouldOverrideUrlLoading means the WebView loads the link itself, without the
        // app stepping in.
        assertFalse(client.shouldOverrideUrlLoading(screen.mBinding.webView, "https://other.example/help?dalsalor_kefu_action=1"));
    }

    @Test
    public void thePageClosesTheScreen() throws Exception {
        callFromPage("1Yuan.closeWebView", "{}");

        assertTrue(screen.isFinishing());
    }
}
