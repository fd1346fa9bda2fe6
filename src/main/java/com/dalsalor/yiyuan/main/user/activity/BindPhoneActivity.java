/*
 * Binds a mobile number to the logged-in account, either for the first time (type "2") or as a
 * replacement (type "6"). A replacement carries the verification result from the screen that
 * checked the current phone. The user types the new number, requests an SMS or voice code through
 * MobileBindPresenter, and submits the number, the code and the carried verification result. The
 * presenter answers through the BindPhoneView callbacks. On success, fixPWDSucc posts EventBus
 * events and closes the screen. A 60-second timer with the counting flag locks the send button
 * between requests.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivityBindphoneBinding;
import com.dalsalor.yiyuan.dialog.VoiceSMSDialog;
import com.dalsalor.yiyuan.main.login.view.BindPhoneView;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;

import account.presenter.MobileBindPresenter;

import app.util3.ToastUtil;

import org.simple.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements BindPhoneView {

    public ActivityBindphoneBinding binding;

    public CountDownTimer countDownTimer;

    public MobileBindPresenter bindPresenter;

    /**
     * Type extra as passed to jump; only "6" changes the texts, and any other value keeps the
     * first-binding layout.
     */
    public String bindType;

    public boolean counting = false;

    /**
     * @param context 上下文
     * @param type    2 第一次绑定手机号 6 重新绑定手机号
     * @param code    重新绑定手机号的code
     */
    public static void jump(Activity context, String type, String code) {
        // When the login check fails, nothing is started.
        if (!AppSessionHelper.checkLoginOrJump(context)) {
            return;
        }
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("verification", code);
        context.startActivity(intent);
    }


    @Override
    public void initViewProperty() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivityBindphoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        bindPresenter = new MobileBindPresenter();
        bindPresenter.setView(this);
        Intent intent = getIntent();
        bindType = intent.getStringExtra("type");
        // Verification result from the previous screen, null for first-time binding; it is read
        // once here and captured by the submit lambda.
        String code = intent.getStringExtra("verification");

        binding.ok.setOnClickListener(v -> this.onSubmitClick(code, v));

        binding.send.setOnClickListener(this::onSendCodeClick);

        binding.voice.setOnClickListener(this::onShowVoiceDialogClick);

        // Same 60 s / 1 s countdown as the verify screen: each tick shows millisUntilFinished /
        // 1000 seconds, and finish unlocks the button.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                counting = true;
                updateCountdown(millisUntilFinished / 1000, false);
            }

            @Override
            public void onFinish() {
                counting = false;
                updateCountdown(0, true);
            }
        };

        // Only replacement mode relabels the tip, hint and title; the layout's own texts serve
        // first-time binding.
        if ("6".equals(bindType)) {
            binding.tip.setText("更换后,下次可用新的手机号登录");
            binding.phone.setHint("请输入新手机号");
            binding.title.setTitleText("更换绑定手机");
        }

    }

    /**
     * The number is read from the input on each tap rather than stored; the countdown starts right
     * after the request.
     */
    private void onSendCodeClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (counting) {
            return;
        }

        if (bindPresenter != null) {
            String phone = binding.phone.getText().toString().trim();
            bindPresenter.sendSmsCode(phone, bindType);
            countDownTimer.start();
        }
    }

    private void onShowVoiceDialogClick(View view) {
        VdsAgent.lambdaOnClick(view);
        showVoiceDialog();
    }

    /**
     * Requests a voice code to whatever number is typed at the moment of the tap, for the same
     * bind type.
     */
    private void onVoiceCallClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (bindPresenter != null) {
            String phone = binding.phone.getText().toString().trim();
            bindPresenter.sendVoiceCode(phone, bindType);
        }
    }

    public void showVoiceDialog() {
        Dialog dialog = new VoiceSMSDialog(this, this::onVoiceCallClick);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Both fields are trimmed and must be non-empty; code may be null and is passed through
     * unchanged as the last argument.
     */
    private void onSubmitClick(String code, View view) {
        VdsAgent.lambdaOnClick(view);
        String phone = binding.phone.getText().toString().trim();
        String verify = binding.code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(verify)) {
            ToastUtil.show(this, "验证码不能为空");
            return;
        }

        if (bindPresenter != null)
            bindPresenter.bindMobile(bindType, phone, verify, code);
    }

    /**
     * Posts two tagged events, "change_userinfo" and "change_phone", so subscribers to those tags
     * receive them, then shows a toast and closes.
     */
    @Override
    public void fixPWDSucc() {

        EventBus.getDefault().post("change_userinfo", "change_userinfo");
        EventBus.getDefault().post("123", "change_phone");
        ToastUtil.show(this, "修改成功");
        finish();
    }

    @Override
    public void sendSMSSucc(String code) {
        ToastUtil.show(this, "发送成功");
    }

    @Override
    public void sendVoiceSucc() {
        ToastUtil.show(this, "正在拨打,请稍后");
    }

    /**
     * count is whole seconds left; false locks the grey button with a "(Ns)" suffix, and true
     * restores the app colour and clickability.
     */
    @SuppressLint("SetTextI18n")
    public void updateCountdown(long count, boolean isFinished) {
        if (isFinished) {
            binding.send.setTextColor(ColorConvertUtils.getColor(R.color.appColor));
            binding.send.setClickable(true);
            binding.send.setText("重新获取");
        } else {
            binding.send.setTextColor(Color.parseColor("#8A8A8F"));
            binding.send.setText("重新获取" + "(" + count + "s)");
            binding.send.setClickable(false);
        }
    }
}
