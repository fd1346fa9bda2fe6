/*
 * Checks that WelfareCenterFragment loads its page again when a sign-in is recorded through
 * AppSessionHelper. The test notes the URL first loaded, blanks the page, signs in with a token
 * and a user, and expects that same URL loaded once more. signOut clears the login state after
 * each test so the next one starts signed out.
 */
package com.dalsalor.yiyuan.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The welfare centre tab is an H5 page, reloaded when the user signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class WelfareCenterFragmentTest {

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
        // Idling runs any reaction posted to the cleared login state before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWelfarePageIsReloadedWhenTheUserSignsIn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WelfareCenterFragment.Factory.newInstance()).commitNow();
        WebView page = host.findViewById(R.id.webView);

        String welfareUrl = shadowOf(page).getLastLoadedUrl();
        // The first load must already point at the welfare centre path.
        assertTrue(welfareUrl, welfareUrl.contains("/welfare/center"));

        // Loading about:blank changes the last loaded URL, so the final assert can only pass on a
        // fresh load of the welfare URL.
        page.loadUrl("about:blank");
        LoginData login = new LoginData();
        login.setToken("tk-welfare");
        // Both the login token and the user data are saved before the page is expected to reload.
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("27");
        AppSessionHelper.saveUserData(user);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(welfareUrl, shadowOf(page).getLastLoadedUrl());
    }
}
