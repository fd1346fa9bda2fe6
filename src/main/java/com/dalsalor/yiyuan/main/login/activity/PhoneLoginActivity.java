package com.dalsalor.yiyuan.main.login.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.PhoneCodeView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityPhoneLoginBinding;
import com.dalsalor.yiyuan.dialog.VoiceSMSDialog;
import com.dalsalor.yiyuan.main.login.presenter.LoginCodePresenter;
import com.dalsalor.yiyuan.main.login.view.PhoneLoginView;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import z1.UrlConstants;

/**
 * 手机验证码登录（未注册的手机号登录即注册）：输入手机号获取短信或语音验证码，输入4位验证码后登录
 */
public class PhoneLoginActivity extends BaseActivity implements PhoneLoginView {

    public ActivityPhoneLoginBinding binding;

    public LoginCodePresenter presenter;

    /**
     * Handed on from the one-click screen; the presenter reports it with the login result.
     */
    public boolean sdkJump;

    /**
     * 是否在倒计时
     */
    public boolean counting = false;

    public CountDownTimer countDownTimer;

    public static void jump(Context context, boolean sdkJump) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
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
        binding = ActivityPhoneLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);
        sdkJump = getIntent().getBooleanExtra("sdkjump", false);

        presenter = new LoginCodePresenter();
        presenter.setView(this);

        binding.titleLayout.setOnTitleListener(new TitleLayout.SimpleOnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });

        binding.clearPhone.setOnClickListener(this::onClearClick);
        binding.getSms.setOnClickListener(this::onGetSmsClick);
        binding.getVoice.setOnClickListener(this::onVoiceClick);
        binding.accountLogin.setOnClickListener(this::onAccountLoginClick);
        binding.oneKeyLogin.setOnClickListener(this::onOneKeyLoginClick);
        binding.phoneCode.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onCodeComplete(String code) {
                login(code);
            }

            @Override
            public void onCodeIncomplete() {

            }
        });
        initProtocol();

        // Sixty-second resend cooldown with one-second ticks.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                counting = true;
                updateSmsButton(millisUntilFinished / 1000, false);
            }

            @Override
            public void onFinish() {
                counting = false;
                updateSmsButton(0, true);
            }
        };
    }

    /**
     * 服务协议与隐私政策：未勾选同意时不发送验证码也不登录
     */
    private void initProtocol() {
        if (InitDataManager.INSTANCE.isLawAgreed()) {
            binding.protocol.ivAgree.setSelected(true);
        }
        binding.protocol.rlAgree.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            binding.protocol.ivAgree.setSelected(!binding.protocol.ivAgree.isSelected());
        });
        binding.protocol.tvServiceProtocol.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebActivity.jump(this, UrlConstants.PROTOCOL_URL);
        });
        binding.protocol.tvPrivacyProtocol.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebActivity.jump(this, UrlConstants.PRIVACY_POLICY_URL);
        });
    }

    private boolean checkProtocol() {
        if (!binding.protocol.ivAgree.isSelected()) {
            showToast_("请先阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    private String getPhone() {
        return binding.phone.getText().toString().trim();
    }

    private void onClearClick(View v) {
        VdsAgent.lambdaOnClick(v);
        binding.phone.setText("");
    }

    private void onGetSmsClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (counting) {
            return;
        }
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            showToast_("手机号不能为空");
            return;
        }
        if (!checkProtocol()) {
            return;
        }
        presenter.sendSmsCode(phone);
        countDownTimer.start();
    }

    private void onVoiceClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (TextUtils.isEmpty(getPhone())) {
            showToast_("手机号不能为空");
            return;
        }
        if (!checkProtocol()) {
            return;
        }
        Dialog dialog = new VoiceSMSDialog(this, this::requestVoiceCode);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void requestVoiceCode(View v) {
        VdsAgent.lambdaOnClick(v);
        presenter.sendVoiceCode(getPhone());
    }

    private void onAccountLoginClick(View v) {
        VdsAgent.lambdaOnClick(v);
        AccountLoginActivity.jump(this, sdkJump);
    }

    private void onOneKeyLoginClick(View v) {
        VdsAgent.lambdaOnClick(v);
        PhoneAuthActivity.jump(this, sdkJump);
        finish();
    }

    private void login(String code) {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone) || !checkProtocol()) {
            return;
        }
        presenter.loginWithMobile(phone, code, sdkJump);
    }

    @SuppressLint("SetTextI18n")
    public void updateSmsButton(long seconds, boolean enabled) {
        if (enabled) {
            binding.getSms.setTextColor(ColorConvertUtils.getColor(R.color.appColor));
            binding.getSms.setClickable(true);
            binding.getSms.setText("重新获取");
        } else {
            binding.getSms.setTextColor(Color.parseColor("#8A8A8F"));
            binding.getSms.setText("重新获取(" + seconds + "s)");
            binding.getSms.setClickable(false);
        }
    }

    @Override
    public void sendSMSSucc(String response) {
        showToast_("验证码已发送");
        binding.phoneCode.showKeyboard();
    }

    @Override
    public void sendVoiceSucc() {
        showToast_("正在拨打 请稍等");
        countDownTimer.start();
    }

    @Override
    public void loginSucc(LoginData loginData) {
        AppSessionHelper.onLogin(this, loginData);
        presenter.fetchUserInfo();
    }

    @Override
    public void toBindAct(LoginBean loginBean) {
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
     * Any login screen that finishes a login closes this one too, so the user lands back where
     * login was asked for.
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private void onLoginResult(UserData userData) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
