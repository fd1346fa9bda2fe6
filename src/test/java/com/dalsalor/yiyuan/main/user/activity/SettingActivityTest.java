/*
 * Robolectric tests of SettingActivity's sign-out. Each test signs in, opens the screen, taps the
 * sign-out text to raise a LoginOutDialog and confirms it. It then checks the request to
 * user/loginout and what happened to the session held by AppSessionHelper. A code 0 answer must
 * clear the session and finish the screen; a non-zero code must keep the session, leave the screen
 * open and show the server's message in a toast, which toastText reads.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static apistub.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivitySettingBindingImpl;
import com.dalsalor.yiyuan.dialog.LoginOutDialog;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing out from the settings screen clears the session only when the server agrees. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class SettingActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private SettingActivity screen;

    @Before
    public void signInAndOpen() {
        LoginData login = new LoginData();
        login.setToken("tk-set");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("40");
        AppSessionHelper.saveUserData(user);
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Flushes pending data binding so the bound views hold their values before any click.
        screen.binding.executePendingBindings();
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    /**
     * The two clicks must come in this order: the sign-out text opens the dialog, and only then
     * does ShadowDialog.getLatestDialog return it so its OK button can be pressed.
     */
    private void confirmSignOut() {
        ((ActivitySettingBindingImpl) screen.binding).logoutText.performClick();
        ((LoginOutDialog) ShadowDialog.getLatestDialog()).getBinding().okButton.performClick();
    }

    @Test
    public void signingOutClearsTheSessionAndCloses() throws Exception {
        api.answer("user/loginout.json", "{\"code\":0,\"message\":\"\",\"data\":null}");

        confirmSignOut();
        // Waits until the loginout answer has been handled and the session is gone.
        ApiStubRule.idleUntil(() -> !AppSessionHelper.isLoggedIn());
        // Moves the main looper clock 600 ms ahead before checking isFinishing; the test expects
        // the screen to be finishing once this extra time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertFalse(AppSessionHelper.isLoggedIn());
        assertEquals("", AppSessionHelper.getToken());
        assertEquals("/appapi/user/loginout", api.lastRequest().path);
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone tall enough for 退出登录 under the eight rows
    public void theSignOutDialogReadsItsOwnWord() throws Exception {
        api.answer("user/loginout.json", "{\"code\":0,\"message\":\"\",\"data\":null}");
        tap(((ActivitySettingBindingImpl) screen.binding).logoutText);
        LoginOutDialog dialog = (LoginOutDialog) ShadowDialog.getLatestDialog();

        // The confirm button's place holds several views; the user reads the frontmost one drawn with words.
        ViewGroup place = (ViewGroup) dialog.getBinding().okButton.getParent();
        // After the loop, front holds the last child that qualifies. Later children of a ViewGroup
        // are drawn over earlier ones, so this is the frontmost one. It stays null if no child is
        // shown with a width and text.
        TextView front = null;
        for (int i = 0; i < place.getChildCount(); i++) {
            TextView view = (TextView) place.getChildAt(i);
            if (view.isShown() && view.getWidth() > 0 && view.getText().length() > 0) {
                front = view;
            }
        }
        // The word the user sees must be "退出", and tapping that view must send the same loginout
        // request as the OK button.
        assertEquals("退出", front.getText().toString());
        tap(front);
        ApiStubRule.idleUntil(() -> !AppSessionHelper.isLoggedIn());

        assertEquals("/appapi/user/loginout", api.lastRequest().path);
    }

    @Test
    public void aRefusedSignOutKeepsTheSession() throws Exception {
        // A non-zero code with a message: the screen is expected to show that message and keep the
        // session.
        api.answer("user/loginout.json", "{\"code\":1,\"message\":\"退出失败\",\"data\":null}");

        confirmSignOut();
        // Waits for the toast rather than for a session change, because a refusal leaves the
        // session as it was.
        ApiStubRule.idleUntil(() -> "退出失败".equals(toastText()));

        assertTrue(AppSessionHelper.isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        // Null until a toast has been shown. The callers' "...".equals(toastText()) is then simply
        // false, so idleUntil keeps waiting instead of throwing.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
