/*
 * Runs the username-and-password login screen: it checks the two fields and the agreement box,
 * then asks AccountLoginPresenter to log in. The presenter answers through AccountLoginView.
 * loginSucc stores the session and requests user info, getUserInfoSucc records the user and closes
 * the screen, and bindAccount hands off to the game-account binding screen. The sdkjump flag from
 * the intent is passed to the presenter and to the registration screen. A login_result_data event
 * also closes this screen.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityAccountLoginLayoutBinding;
import com.dalsalor.yiyuan.main.login.presenter.AccountLoginPresenter;
import com.dalsalor.yiyuan.main.login.view.AccountLoginView;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 账号密码登录
 */
public class AccountLoginActivity extends BaseActivity implements AccountLoginView {

    public ActivityAccountLoginLayoutBinding binding;

    public AccountLoginPresenter presenter;

    /**
     * Handed on from the phone-code screen; the presenter reports it with the login result.
     */
    public boolean sdkJump;

    /**
     * The extra key used here must match the one onCreate reads.
     */
    public static void jump(Context context, boolean sdkJump) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.putExtra("sdkjump", sdkJump);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivityAccountLoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);
        // Defaults to false when the screen was started without the extra.
        sdkJump = getIntent().getBooleanExtra("sdkjump", false);

        presenter = new AccountLoginPresenter();
        // The view is set before any listener exists, so no click can reach the presenter before
        // it has a view.
        presenter.setView(this);

        binding.titleLayout.setOnTitleListener(new TitleLayout.SimpleOnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
        // The login button is enabled only while both the account and the password are filled.
        binding.login.bindInputs(binding.account, binding.pwd);
        binding.login.setOnClickListener(this::onLoginClick);
        binding.phoneLogin.setOnClickListener(this::onPhoneLoginClick);
        binding.registe.setOnClickListener(this::onRegisterClick);
        binding.needHelp.setOnClickListener(this::onNeedHelpClick);
    }

    private void onLoginClick(View v) {
        VdsAgent.lambdaOnClick(v);
        String account = binding.account.getText().toString().trim();
        String password = binding.pwd.getText().toString().trim();
        // Fields that hold only spaces trim to empty and return quietly, without a toast.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return;
        }
        // The agreement is checked only after both fields are non-empty; without it the user is
        // asked to accept the agreements and nothing is sent.
        if (!binding.protocol.getSelectStatus()) {
            showToast_("请先阅读并同意用户协议和隐私政策");
            return;
        }
        presenter.loginWithUsername(account, password, sdkJump);
    }

    private void onPhoneLoginClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Phone login simply closes this screen and returns to the screen below it.
        finish();
    }

    private void onRegisterClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Registration opens on top, and this screen stays open underneath.
        AccountRegisteActivity.jump(this, sdkJump);
    }

    /**
     * 忘记密码：先验证账号和图片验证码
     */
    private void onNeedHelpClick(View v) {
        VdsAgent.lambdaOnClick(v);
        GoGetPwdInputActivity.jump(this);
    }

    @Override
    public void loginSucc(LoginData loginData) {
        AppSessionHelper.onLogin(this, loginData);
        // Second step: the session is stored first, then user info is fetched, and getUserInfoSucc
        // ends the flow.
        presenter.fetchUserInfo();
    }

    @Override
    public void bindAccount(LoginBean loginBean) {
        // Closing after the hand-off means going back from the binding screen skips this login
        // page.
        BindGameAccountActivity.Companion.start(this, loginBean.getData());
        finish();
    }

    @Override
    public void getUserInfoSucc(UserData userData) {
        AppSessionHelper.onUserLogin(this, userData);
        showToast_("登录成功");
        finish();
    }

    /**
     * Closes this screen whenever a login_result_data event is delivered on the main thread.
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private void onLoginResult(UserData userData) {
        finish();
    }
}
