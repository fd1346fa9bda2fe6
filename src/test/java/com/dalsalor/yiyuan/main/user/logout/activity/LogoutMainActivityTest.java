/*
 * Robolectric tests of the account-cancellation confirm step in LogoutMainActivity. @Before signs
 * in, opens the activity, moves it to LogoutConfirmFragment with toNext, and idles so the fragment
 * is in place. confirmWithPassword types a password, presses next and confirms in the
 * LogoutConfirmDialog. The tests then read the accountlogoff request and the name of the top
 * back-stack entry. Success must clear the session and show LogoutResultFragment. A refused answer
 * with a title and content must show the same step while keeping the session.
 */
package com.dalsalor.yiyuan.main.user.logout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.dialog.logout.LogoutConfirmDialog;
import com.dalsalor.yiyuan.main.user.logout.fragment.LogoutConfirmFragment;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Cancelling the account (password account) from the confirm step of the logout flow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class LogoutMainActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private LogoutMainActivity screen;

    @Before
    public void signInAndOpenTheConfirmStep() {
        LoginData login = new LoginData();
        login.setToken("tk-off");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("9");
        user.setUsername("player9");
        AppSessionHelper.saveUserData(user);
        screen = Robolectric.buildActivity(LogoutMainActivity.class).setup().get();
        // The second argument names the step; topStep compares back-stack entry names such as
        // LogoutResultFragment.
        screen.toNext(LogoutConfirmFragment.Companion.newInstance(), "LogoutConfirmFragment");
        // Idles the main looper so the confirm fragment is in place before a test looks it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    private void confirmWithPassword(String password) {
        LogoutConfirmFragment confirm =
                (LogoutConfirmFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        confirm.getBinding().password.setText(password);
        confirm.getBinding().next.performClick();
        // Idles so the dialog opened by next exists before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((LogoutConfirmDialog) ShadowDialog.getLatestDialog()).getBinding().nextButton.performClick();
    }

    private String topStep() {
        FragmentManager fm = screen.getSupportFragmentManager();
        // Index count - 1 is the most recently added entry, the step on top.
        return fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
    }

    @Test
    public void cancellingSendsThePasswordAndSignsOut() throws Exception {
        api.answer("user/accountlogoff.json", "{\"code\":0,\"message\":\"\",\"data\":null}");

        confirmWithPassword("my-pass");
        ApiStubRule.idleUntil(() -> !AppSessionHelper.isLoggedIn());

        assertEquals("/appapi/user/accountlogoff", api.lastRequest().path);
        // The body carries type 1 and the password exactly as typed.
        assertTrue(api.lastRequest().body.contains("\"type\":1"));
        assertTrue(api.lastRequest().body.contains("\"password\":\"my-pass\""));
        assertFalse(AppSessionHelper.isLoggedIn());
        assertEquals("LogoutResultFragment", topStep());
    }

    @Test
    public void refusedCancellationShowsTheResultAndKeepsTheSession() throws Exception {
        // Code 2 with a title and content: the result step is expected to show them while the user
        // stays signed in.
        api.answer("user/accountlogoff.json",
                "{\"code\":2,\"message\":\"\",\"data\":{\"title\":\"无法注销\",\"content\":\"账号有未完成订单\"}}");

        confirmWithPassword("my-pass");
        // Waits on the step change, since the session does not change on this path.
        ApiStubRule.idleUntil(() -> "LogoutResultFragment".equals(topStep()));

        assertEquals("LogoutResultFragment", topStep());
        assertTrue(AppSessionHelper.isLoggedIn());
    }
}
