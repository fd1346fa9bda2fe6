/*
 * Signs a user in through AppSessionHelper with a chosen phone number and WeChat state, then shows
 * a reserve dialog on a bare activity and searches its window for labels that must or must not be
 * there. signIn stores the login token first and the user data second. Each dialog's data binding
 * is flushed before the search so the bound texts are present. The @After step clears the login
 * state again so one test's user does not carry over into the next.
 */
package com.dalsalor.yiyuan.dialog;

import static apistub.Views.withText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reserve tip dialogs show each reminder channel by the user's phone and WeChat binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ReserveTipDialogsTest {

    @After
    public void signOut() {
        // Logs out through the same helper that signIn logs in with.
        AppSessionHelper.clearLoginState(BTApp.getContext());
        // Runs the sign-out's posted LiveData value, which Robolectric would drop at the test's end.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves a token login and then a user whose mobile, WeChat binding and nickname are the ones
     * the dialogs read; the id and token are fixed values used only to make the session look
     * signed in.
     */
    private static void signIn(String mobile, boolean wechatBound, String wechatNickname) {
        LoginData login = new LoginData();
        login.setToken("tk-reserve");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("62");
        user.setMobile(mobile);
        user.setHasBindWechat(wechatBound);
        user.setWechatNickname(wechatNickname);
        AppSessionHelper.saveUserData(user);
    }

    @Test
    public void theReserveTipShowsTheBoundPhoneAndWechat() {
        signIn("13812345678", true, "星海玩家");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The two false flags are passed as they stand; the callback is a Kotlin function type
        // called from Java, so it must return Unit.INSTANCE.
        DialogReserveGameTip dialog = new DialogReserveGameTip(host, false, false, bound -> kotlin.Unit.INSTANCE);
        dialog.show();
        // Flushes pending bindings now; without it the bound texts could still be empty when
        // searched.
        dialog.getBinding().executePendingBindings();
        View card = dialog.getWindow().getDecorView();

        // The phone shows masked: 13812345678 keeps its first three and last four digits, giving
        // 138****5678.
        assertNotNull(withText(card, "138****5678"));
        // Both channels are bound, so each row offers its change or view action and neither bind
        // prompt shows.
        assertNotNull(withText(card, "更换"));
        assertNull(withText(card, "去绑定"));
        assertNotNull(withText(card, "星海玩家"));
        assertNotNull(withText(card, "查看"));
        assertNull(withText(card, "去关注"));
    }

    @Test
    public void theBindTipLeavesOutThePhoneRowWhenThePhoneIsBound() {
        // Phone bound, WeChat not bound and no nickname.
        signIn("13812345678", false, null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogReserveBindTip dialog = new DialogReserveBindTip(host);
        dialog.show();
        dialog.getBinding().executePendingBindings();
        View card = dialog.getWindow().getDecorView();

        // With the phone bound, its row and its bind button are left out, and only the WeChat row
        // with its open button stays.
        assertNull(withText(card, "绑定手机号，上线短信提醒"));
        assertNull(withText(card, "去绑定"));
        assertNotNull(withText(card, "关注微信公众号，上线消息提醒"));
        assertNotNull(withText(card, "打开微信"));
    }
}
