/*
 * Runs the username registration screen. On create it wires the inputs, the agreement box and its
 * two links, then asks RegisterPresenter whether a human check is needed. The answer is stored in
 * regcheckBean by setUserRegcheckBean. On submit, a regCheck of 1 opens VerifyMachineDialog and
 * registers with the dialog's ticket and random string; anything else registers with empty
 * strings. loginSucc and getUserInfoSucc then finish the same two-step login as the account login
 * screen and close this one.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityAccountRegisteBinding;
import com.dalsalor.yiyuan.dialog.VerifyMachineDialog;
import com.dalsalor.yiyuan.main.login.presenter.RegisterPresenter;
import com.dalsalor.yiyuan.main.login.view.RegisterView;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import z1.UrlConstants;

/**
 * 账号注册：注册成功即登录
 */
public class AccountRegisteActivity extends BaseActivity implements RegisterView {

    public ActivityAccountRegisteBinding binding;

    public RegisterPresenter presenter;

    /**
     * Handed on from the login screens; the presenter reports it with the result.
     */
    public boolean sdkJump;

    /**
     * The server's answer to the registration check; null until it arrives.
     */
    public UserRegcheckBean regcheckBean;

    /**
     * The extra key used here must match the one onCreate reads.
     */
    public static void jump(Context context, boolean sdkJump) {
        Intent intent = new Intent(context, AccountRegisteActivity.class);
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
        binding = ActivityAccountRegisteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);
        // Defaults to false when the screen was started without the extra.
        sdkJump = getIntent().getBooleanExtra("sdkjump", false);

        presenter = new RegisterPresenter();
        presenter.setView(this);

        binding.titleLayout.setOnTitleListener(new TitleLayout.SimpleOnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
        binding.registe.bindInputs(binding.account, binding.pwd);
        binding.registe.setOnClickListener(this::onRegisterClick);
        binding.accountLogin.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });

        // The box starts selected only when InitDataManager.isLawAgreed() is true. Its selected
        // state is what onRegisterClick checks.
        if (InitDataManager.INSTANCE.isLawAgreed()) {
            binding.llProtocol.ivAgree.setSelected(true);
        }
        binding.llProtocol.rlAgree.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Each tap flips the selected state, and that state alone counts as acceptance.
            binding.llProtocol.ivAgree.setSelected(!binding.llProtocol.ivAgree.isSelected());
        });
        binding.llProtocol.tvServiceProtocol.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebActivity.jump(this, UrlConstants.PROTOCOL_URL);
        });
        binding.llProtocol.tvPrivacyProtocol.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebActivity.jump(this, UrlConstants.PRIVACY_POLICY_URL);
        });

        // The check runs once per creation of this screen. A submit before its answer arrives
        // finds regcheckBean null and registers without the human check.
        presenter.checkRegistration();
    }

    private void onRegisterClick(View v) {
        VdsAgent.lambdaOnClick(v);
        String account = binding.account.getText().toString().trim();
        String password = binding.pwd.getText().toString().trim();
        // Fields that hold only spaces trim to empty and return without a toast.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return;
        }
        if (!binding.llProtocol.ivAgree.isSelected()) {
            showToast_("请先阅读并同意用户协议和隐私政策");
            return;
        }
        // regCheck 1: the server wants the human check first; its ticket and random string go
        // with the registration.
        if (regcheckBean != null && regcheckBean.getRegCheck() == 1) {
            // The dialog loads the fixed verify address with the server's appId appended.
            VerifyMachineDialog dialog = new VerifyMachineDialog(this, UrlConstants.VERIFY_MACHINE_URL + regcheckBean.getAppId());
            // Registration waits for the dialog's result and uses the account and password read at
            // tap time, so edits made while the dialog is open are ignored.
            dialog.setResultListener(bean -> presenter.registerWithUsername(account, password, bean.getTicket(), bean.getRandstr(), sdkJump));
            dialog.show();
            VdsAgent.showDialog(dialog);
        } else {
            // Without a required check, the ticket and random string are sent as empty strings.
            presenter.registerWithUsername(account, password, "", "", sdkJump);
        }
    }

    @Override
    public void setUserRegcheckBean(UserRegcheckBean userRegcheckBean) {
        // The answer may arrive after a tap on register; only taps after this call see it.
        regcheckBean = userRegcheckBean;
    }

    @Override
    public void loginSucc(LoginData loginData) {
        AppSessionHelper.onLogin(this, loginData);
        // The session is stored before user info is fetched; getUserInfoSucc then completes the
        // flow.
        presenter.fetchUserInfo();
    }

    @Override
    public void getUserInfoSucc(UserData userData) {
        // Records the user, confirms the registration with a toast and closes the screen.
        AppSessionHelper.onUserLogin(this, userData);
        showToast_("注册成功");
        finish();
    }

    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private void onLoginResult(UserData userData) {
        finish();
    }
}
