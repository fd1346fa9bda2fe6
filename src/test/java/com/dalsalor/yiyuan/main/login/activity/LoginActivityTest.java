/*
 * Drives the sign-in screens under Robolectric with answers registered per endpoint, then checks
 * the session AppSessionHelper stores and the toasts shown. The hook before each test clears any
 * login state so every test starts signed out. The SMS and password tests agree to the protocol,
 * fill in the fields and wait until the screen finishes; the member info answer supplies the
 * username the session keeps. The bind tests hand BindGameAccountActivity a LoginData with one
 * account and touch its first row.
 */
package com.dalsalor.yiyuan.main.login.activity;

import static apistub.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by SMS code and by password against the API stand-in; one-click sign-in is unavailable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class LoginActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Before
    public void signedOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void oneClickSignInFallsBackToPhoneCodeLogin() {
        PhoneAuthActivity auth = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        // Idling lets the activity's posted work run, so the next activity has been started before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        // PhoneAuthActivity must start PhoneLoginActivity and finish itself.
        assertTrue(auth.isFinishing());
    }

    @Test
    public void smsCodeLoginStoresTheSessionAndLoadsTheMember() throws Exception {
        api.answer("sms/app/getcode.json", "{\"code\":0,\"message\":\"\"}");
        api.answer("user/applogin/mobile/new.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"tk-sms\",\"isRegiest\":0}}");
        api.answer("user/memberInfo/new.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"7\",\"username\":\"player7\",\"mobile\":\"13800000000\"}}");
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // The agreement is tapped before the code request, since sending requires it.
        tap(screen.binding.protocol.ivAgree);
        screen.binding.phone.setText("13800000000");

        tap(screen.binding.getSms);
        // The toast confirming the code was sent marks the end of the code request.
        ApiStubRule.idleUntil(() -> "验证码已发送".equals(toastText()));
        assertEquals("/appapi/sms/app/getcode", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("13800000000"));

        // Entering a four-digit code triggers the sign-in without a further tap, and the test
        // waits for the screen to finish.
        screen.binding.phoneCode.inputEdit.setText("1234");
        ApiStubRule.idleUntil(screen::isFinishing);

        assertTrue(AppSessionHelper.isLoggedIn());
        assertEquals("player7", AppSessionHelper.getUsername());
        assertEquals("tk-sms", AppSessionHelper.getToken());
        // The token from the login answer must be stored and sent in the token header of the last
        // request, which comes after the login.
        assertEquals("tk-sms", api.lastRequest().header("token"));
    }

    @Test
    public void smsCodeIsNotSentBeforeTheProtocolIsAgreed() {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // The agreement is cleared explicitly, whatever its state when the screen opens.
        screen.binding.protocol.ivAgree.setSelected(false);
        screen.binding.phone.setText("13800000000");

        screen.binding.getSms.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请先阅读并同意用户协议和隐私政策", toastText());
        // lastRequest is null when nothing was sent, so it is mapped to null and the assert still
        // holds.
        assertNotEquals("/appapi/sms/app/getcode", api.lastRequest() == null ? null : api.lastRequest().path);
    }

    @Test
    public void theClearIconEmptiesThePhoneNumber() {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        screen.binding.phone.setText("13800000000");

        tap(screen.binding.clearPhone);

        assertEquals("", screen.binding.phone.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStaysSignedOut() throws Exception {
        // A refusal with code 1002 and null data.
        api.answer("user/applogin/username/new.json", "{\"code\":1002,\"message\":\"密码错误\",\"data\":null}");
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        screen.binding.protocol.getBinding().ivAgree.setSelected(true);
        screen.binding.account.setText("player7");
        screen.binding.pwd.setText("bad-pass");

        screen.binding.login.performClick();
        // The wait needs both a request and a toast, so the asserts below never read either one
        // too early.
        ApiStubRule.idleUntil(() -> api.lastRequest() != null && toastText() != null);

        assertEquals("/appapi/user/applogin/username/new", api.lastRequest().path);
        assertEquals("密码错误", toastText());
        assertFalse(AppSessionHelper.isLoggedIn());
        // A failed sign-in leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void passwordLoginSignsIn() throws Exception {
        api.answer("user/applogin/username/new.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"tk-pwd\"}}");
        api.answer("user/memberInfo/new.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"8\",\"username\":\"player8\"}}");
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        tap(screen.binding.protocol.getBinding().ivAgree);
        screen.binding.account.setText("player8");
        screen.binding.pwd.setText("secret");

        tap(screen.binding.login);
        ApiStubRule.idleUntil(screen::isFinishing);

        assertTrue(AppSessionHelper.isLoggedIn());
        assertEquals("player8", AppSessionHelper.getUsername());
        // The member info request must carry the token from the password login answer.
        assertEquals("tk-pwd", api.lastRequest().header("token"));
    }

    @Test
    public void bindingAGameAccountEndsSignedIn() throws Exception {
        // The bind answer returns a token, which the member info request then uses.
        api.answer("user/bdaccount.json", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"tk-bind\",\"type\":1}}");
        api.answer("user/memberInfo/new.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"9\",\"username\":\"player9\"}}");
        LoginData found = new LoginData();
        found.setBdToken("bd-1");
        // UserAccountData is an inner class, so it is created through an instance of LoginData.
        LoginData.UserAccountData account = found.new UserAccountData();
        account.setUserid(90);
        found.setUserListData(new ArrayList<>(Collections.singletonList(account)));
        Intent intent = new Intent(BTApp.getContext(), BindGameAccountActivity.class)
                .putExtra(BindGameAccountActivity.USER_ACCOUNT_LIST, found);
        BindGameAccountActivity screen = Robolectric.buildActivity(BindGameAccountActivity.class, intent).setup().get();
        // Idling lets the account list bind, so position 0 has a holder to touch.
        shadowOf(Looper.getMainLooper()).idle();

        // The account is chosen; the finish page replaces the list.
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ApiStubRule.idleUntil(AppSessionHelper::isLoggedIn);

        assertTrue(AppSessionHelper.isLoggedIn());
        assertEquals("player9", AppSessionHelper.getUsername());
    }

    @Test
    public void aBindThatFailsSaysSoAndStaysSignedOut() throws Exception {
        // A gateway's error page instead of the API's answer, on the first bind of this screen.
        api.answer("user/bdaccount.json", "<html>502 Bad Gateway</html>");
        // The same single account as in the test above: userid 90 under the bind token.
        LoginData found = new LoginData();
        found.setBdToken("bd-1");
        LoginData.UserAccountData account = found.new UserAccountData();
        account.setUserid(90);
        found.setUserListData(new ArrayList<>(Collections.singletonList(account)));
        Intent intent = new Intent(BTApp.getContext(), BindGameAccountActivity.class)
                .putExtra(BindGameAccountActivity.USER_ACCOUNT_LIST, found);
        BindGameAccountActivity screen = Robolectric.buildActivity(BindGameAccountActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        ApiStubRule.idleUntil(() -> toastText() != null);

        assertEquals("/appapi/user/bdaccount", api.lastRequest().path);
        // The toast shows the app's fixed message, not the gateway page's text.
        assertEquals("链接超时，请检测网络是否可用", toastText());
        assertFalse(AppSessionHelper.isLoggedIn());
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        // getLatestToast returns null when no toast has been shown, and toastText passes that null
        // on.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // The text view is found by id text from the androidx.media R class, and it must exist in
        // the toast's view or the cast call fails.
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
