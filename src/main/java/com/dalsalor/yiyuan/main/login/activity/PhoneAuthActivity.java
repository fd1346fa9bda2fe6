/*
 * Shows the one-key login screen. It starts the one-key login through LoginHandle and keeps the
 * returned PhoneNumberAuthHelper, while OneLoginTimeViewModel times the attempt. Any value the
 * view model emits counts as failure. The screen then shows a toast, closes the auth page, reports
 * a timeout jump and opens PhoneLoginActivity with the same sdkjump flag. That flag comes from the
 * intent built by jump and defaults to false.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivityPhoneAuthBinding;
import com.dalsalor.yiyuan.main.login.presenter.LoginHandle;
import com.dalsalor.yiyuan.main.login.viewmodel.OneLoginTimeViewModel;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import app.util3.ToastUtil;

/**
 * 一键登录界面
 */
public class PhoneAuthActivity extends BaseActivity {

    /**
     * 认证管理类
     */
    public PhoneNumberAuthHelper authHelper;

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);
        ActivityPhoneAuthBinding binding = ActivityPhoneAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // sdkjump is passed unchanged to both the one-key start and the fallback screen.
        boolean sdkJump = getIntent().getBooleanExtra("sdkjump", false);

        authHelper = LoginHandle.INSTANCE.startOneKeyLogin(this, sdkJump);
        OneLoginTimeViewModel timeViewModel = new ViewModelProvider(this).get(OneLoginTimeViewModel.class);
        // The observer reacts to every emission. The Boolean it carries is never read.
        timeViewModel.getData().observe(this, it -> fallbackToPhoneLogin(sdkJump, it));

        //进行一键登录时间计时
        timeViewModel.check();

        //登录界面请求量
        GGSMD.trackRawEvent("login_authentication_request_count", "登录注册页-请求量");
    }

    /**
     * The auth page is closed only while the helper reference is still held, since onDestroy
     * clears it.
     */
    private void fallbackToPhoneLogin(boolean sdkJump, Boolean it) {
        ToastUtil.showMessageOnApp("一键登录遇到问题了～");
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
        GGSMD.reportLoginTimeoutJump("是", "一元");
        PhoneLoginActivity.jump(this, sdkJump);
        finish();
    }

    @Override
    public void onDestroy() {
        authHelper = null;
        super.onDestroy();
    }

    /**
     * Without an sdkjump argument the flag is false, the same as the default when the extra is
     * missing.
     */
    public static void jump(Context context) {
        jump(context, false);
    }

    public static void jump(Context context, boolean sdkjump) {
        Intent intent = new Intent(context, PhoneAuthActivity.class);
        intent.putExtra("sdkjump", sdkjump);
        context.startActivity(intent);
    }
}
