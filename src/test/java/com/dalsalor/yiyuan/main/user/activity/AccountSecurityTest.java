/*
 * Exercises the account-security screens of a signed-in user: changing the password, real-name
 * verification and binding a phone, each against canned replies. @Before saves a token and a user
 * through AppSessionHelper, and @After clears them, so every test starts from the same session.
 * Screens are built from intents, or reached by tapping 修改密码 on AccountSafeActivity and building
 * the activity it starts. Each test fills binding fields and taps submit. It then waits for the
 * screen to finish or a toast to appear, and checks the recorded request body and the toast text.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static apistub.Views.tap;
import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Changing the password and real-name verification, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class AccountSecurityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Before
    public void signIn() {
        // Token tk-acc is the value later expected in the token request header.
        LoginData login = new LoginData();
        login.setToken("tk-acc");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("5");
        user.setUsername("player5");
        // Tests change fields on AppSessionHelper.getUserData() without saving again, so they rely
        // on it returning this stored user.
        AppSessionHelper.saveUserData(user);
    }

    @After
    public void signOut() {
        // Clears the saved login so it does not carry into the next test.
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    private SetNewPWDActivity passwordScreen() {
        // Opens the password screen directly with the nopwd extra set to true, without going
        // through the security page.
        Intent intent = new Intent(BTApp.getContext(), SetNewPWDActivity.class).putExtra(SetNewPWDActivity.nopwd, true);
        return Robolectric.buildActivity(SetNewPWDActivity.class, intent).setup().get();
    }

    /** Opens 账号安全, touches 修改密码 and opens the screen that this starts. */
    private Activity passwordRowLeadsTo() throws Exception {
        // Which screen 修改密码 starts depends on the stored user. Without a mobile it is
        // SetNewPWDActivity, and with one it is AuthCurrentPhoneActivity, as the callers' casts
        // show.
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        tap(withText(safe.binding.getRoot(), "修改密码"));
        Intent next = shadowOf(safe).getNextStartedActivity();
        // Robolectric only records the started intent, so the target class is loaded from its
        // component name and built with that same intent to keep its extras.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void changePasswordSendsTheOldAndNewPassword() throws Exception {
        api.answer("user/login/password/update.json", "{\"code\":0,\"message\":\"\"}");
        SetNewPWDActivity screen = (SetNewPWDActivity) passwordRowLeadsTo();
        screen.binding.newPwd1Input.setText("new-pass");
        screen.binding.newPwd2Input.setText("new-pass");
        // With the old password still empty the button stays disabled, so it must be filled before
        // the tap.
        assertFalse(screen.binding.submitButton.isEnabled());
        screen.binding.oldPwdInput.setText("old-pass");

        tap(screen.binding.submitButton);
        // Finishing the screen marks a handled success reply, so the request and toast exist once
        // this returns.
        ApiStubRule.idleUntil(screen::isFinishing);

        assertEquals("/appapi/user/login/password/update", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("\"oldPassword\":\"old-pass\""));
        assertTrue(api.lastRequest().body.contains("\"password\":\"new-pass\""));
        // The token saved in signIn travels as the token header.
        assertEquals("tk-acc", api.lastRequest().header("token"));
        assertEquals("修改成功", toastText());
    }

    /** With a bound phone, 修改密码 first checks the phone; the next screen hides the old-password row. */
    @Test
    public void changePasswordAfterThePhoneCheckSendsTheNewPassword() throws Exception {
        // The phone check answers with verification vf-9, which must reach the next screen and
        // then the password update body.
        api.answer("user/sms/check.json", "{\"code\":0,\"message\":\"\",\"verification\":\"vf-9\"}");
        api.answer("user/login/password/update.json", "{\"code\":0,\"message\":\"\"}");
        // A bound mobile sends 修改密码 through the phone check first.
        AppSessionHelper.getUserData().setMobile("13800000000");
        AuthCurrentPhoneActivity check = (AuthCurrentPhoneActivity) passwordRowLeadsTo();
        check.binding.codeInput.setText("1234");
        tap(check.binding.okButton);
        // The next screen is started only after the check reply, so this waits for a started
        // intent instead of idling once.
        ApiStubRule.idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        SetNewPWDActivity screen = Robolectric.buildActivity(SetNewPWDActivity.class, next).setup().get();

        screen.binding.newPwd1Input.setText("new-pass");
        // This screen asks no old password: one new field leaves the button disabled, and the
        // second enables it.
        assertFalse(screen.binding.submitButton.isEnabled());
        screen.binding.newPwd2Input.setText("new-pass");
        assertTrue(screen.binding.submitButton.isEnabled());
        tap(screen.binding.submitButton);
        ApiStubRule.idleUntil(screen::isFinishing);

        assertEquals("/appapi/user/login/password/update", api.lastRequest().path);
        // The verification from the check is sent in the body, along with the new password.
        assertTrue(api.lastRequest().body.contains("\"verification\":\"vf-9\""));
        assertTrue(api.lastRequest().body.contains("\"password\":\"new-pass\""));
        assertEquals("修改成功", toastText());
    }

    @Test
    public void differingNewPasswordsAreNotSent() {
        // No reply is registered because the mismatch must stop before any request.
        SetNewPWDActivity screen = passwordScreen();
        screen.binding.oldPwdInput.setText("old-pass");
        screen.binding.newPwd1Input.setText("new-pass");
        screen.binding.newPwd2Input.setText("new-pasz");

        screen.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("两次新密码不同", toastText());
        // lastRequest() is null when nothing was sent, so null is compared in that case.
        assertNotEquals("/appapi/user/login/password/update", api.lastRequest() == null ? null : api.lastRequest().path);
        assertFalse(screen.isFinishing());
    }

    private VerifyIDActivity verifyScreen(int type) {
        // type is an int extra here: 1 opens the empty form, 2 the stored details, and 3 is what
        // the change button starts.
        Intent intent = new Intent(BTApp.getContext(), VerifyIDActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(VerifyIDActivity.class, intent).setup().get();
    }

    @Test
    public void realNameVerificationSubmitsNameAndCard() throws Exception {
        api.answer("user/realnameauth.json", "{\"code\":0,\"message\":\"\"}");
        VerifyIDActivity screen = verifyScreen(1);
        screen.binding.name.setText("张三");
        screen.binding.code.setText("110101199003071234");

        screen.binding.ok.performClick();
        ApiStubRule.idleUntil(screen::isFinishing);

        assertEquals("/appapi/user/realnameauth", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("\"cardNo\":\"110101199003071234\""));
        assertTrue(api.lastRequest().body.contains("\"realName\":\"张三\""));
        assertEquals("认证成功", toastText());
    }

    @Test
    public void rejectedRealNameShowsTheServerMessageAndStays() throws Exception {
        // A non-zero code must surface its message as the toast and keep the form open.
        api.answer("user/realnameauth.json", "{\"code\":2001,\"message\":\"身份信息不匹配\"}");
        VerifyIDActivity screen = verifyScreen(1);
        screen.binding.name.setText("张三");
        screen.binding.code.setText("110101199003071234");

        screen.binding.ok.performClick();
        // No finish is expected, so the wait is for the toast.
        ApiStubRule.idleUntil(() -> toastText() != null);

        assertEquals("身份信息不匹配", toastText());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void verifiedUserSeesTheStoredNameAndCard() {
        UserData user = AppSessionHelper.getUserData();
        // Authentication 1 with a stored name and masked card makes the type 2 screen show them,
        // with the name field disabled.
        user.setAuthentication(1);
        user.setRealName("李四");
        user.setCardNo("3301**********5678");
        VerifyIDActivity screen = verifyScreen(2);

        assertEquals("李四", screen.binding.tvName.getText().toString());
        assertEquals("3301**********5678", screen.binding.tvCode.getText().toString());
        assertFalse(screen.binding.name.isEnabled());
    }

    @Test
    public void verifiedUserCanOpenTheChangeScreen() {
        UserData user = AppSessionHelper.getUserData();
        user.setAuthentication(1);
        user.setRealName("李四");
        user.setCardNo("3301**********5678");
        user.setAuthenticationTimes(1);
        VerifyIDActivity screen = verifyScreen(2);

        assertTrue(screen.binding.ok.isShown());
        tap(screen.binding.ok);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerifyIDActivity.class.getName(), next.getComponent().getClassName());
        // The change screen is the same activity opened again with type 3.
        assertEquals(3, next.getIntExtra("type", 0));
    }

    private BindPhoneActivity bindScreen(String type, String verification) {
        Intent intent = new Intent(BTApp.getContext(), BindPhoneActivity.class)
                .putExtra("type", type).putExtra("verification", verification);
        return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    @Test
    public void rebindingAPhoneSendsTheNewNumberCodeAndVerification() throws Exception {
        api.answer("sms/app/getcode.json", "{\"code\":0,\"message\":\"\"}");
        api.answer("user/mobile/bind.json", "{\"code\":0,\"message\":\"\"}");
        BindPhoneActivity screen = bindScreen("6", "vf-123");
        screen.binding.phone.setText("13900000000");

        screen.binding.send.performClick();
        // The send step is complete once its success toast shows, and its request is then the last
        // one.
        ApiStubRule.idleUntil(() -> "发送成功".equals(toastText()));
        assertEquals("/appapi/sms/app/getcode", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("13900000000"));

        screen.binding.code.setText("4321");
        screen.binding.ok.performClick();
        ApiStubRule.idleUntil(screen::isFinishing);

        assertEquals("/appapi/user/mobile/bind", api.lastRequest().path);
        String body = api.lastRequest().body;
        // Besides the typed number and code, the body must carry the type and verification extras
        // from the intent.
        assertTrue(body.contains("\"type\":\"6\""));
        assertTrue(body.contains("\"mobile\":\"13900000000\""));
        assertTrue(body.contains("\"code\":\"4321\""));
        assertTrue(body.contains("\"verification\":\"vf-123\""));
        assertEquals("修改成功", toastText());
    }

    @Test
    public void bindingWithoutACodeIsNotSent() {
        // Null verification and no code typed, so the form must refuse before any request.
        BindPhoneActivity screen = bindScreen("2", null);
        screen.binding.phone.setText("13900000000");

        screen.binding.ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("验证码不能为空", toastText());
        assertFalse(screen.isFinishing());
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
