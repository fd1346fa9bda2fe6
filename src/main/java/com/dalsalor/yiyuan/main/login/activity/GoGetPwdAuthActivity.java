/*
 * Runs the second step of password recovery. It takes the bound phone and username from the intent
 * extras set by jump, sends an SMS code on open, and submits the code with a new password through
 * ForgotPasswordPresenter. The BindPhoneView callbacks (sendSMSSucc, sendVoiceSucc, fixPWDSucc,
 * showErrorMsg) update the hint text, restart the countdown, show the success dialog or toast
 * errors. One 60-second CountDownTimer is shared by SMS resends and voice-code requests. It drives
 * the resend button and the counting flag, which blocks resends while it runs.
 */
package com.dalsalor.yiyuan.main.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import compat.ActivityHelper;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityGoGetpwdAuthLayoutBinding;
import com.dalsalor.yiyuan.dialog.FindPwdSuccDialog;
import com.dalsalor.yiyuan.dialog.OKDialog;
import com.dalsalor.yiyuan.dialog.VoiceSMSDialog;
import com.dalsalor.yiyuan.main.login.presenter.ForgotPasswordPresenter;
import com.dalsalor.yiyuan.main.login.view.BindPhoneView;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.dalsalor.yiyuan.utils.DeviceUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;

/**
 * 找回密码-验证绑定手机号并设置新密码
 */
public class GoGetPwdAuthActivity extends BaseActivity implements BindPhoneView {
    /**
     * 找回密码用的绑定手机号
     */
    public String phone;

    /**
     * 找回密码用的验证码用到的用户名
     */
    public String username;

    /**
     * 是否在倒计时
     */
    public boolean counting = false;

    /**
     * 显示验证码的系统倒计时
     */
    public CountDownTimer countDownTimer;

    public ActivityGoGetpwdAuthLayoutBinding binding;

    /**
     * 找回密码presenter
     */
    public ForgotPasswordPresenter presenter;

    /**
     * The extra keys "phone" and "username" must match the ones read in onCreate. A missing or
     * empty phone makes the new screen close at once.
     */
    public static void jump(Activity activity, String phone, String username) {
        Intent intent = new Intent(activity, GoGetPwdAuthActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("username", username);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);

        // Without a phone nothing can be sent, so the activity finishes before the presenter,
        // layout or timer exist. onDestroy's null check covers this early exit.
        phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(phone)) {
            finish();
            return;
        }
        username = getIntent().getStringExtra("username");

        // The presenter gets this view before the first send, so results of that send can reach
        // the callbacks below.
        presenter = new ForgotPasswordPresenter();
        presenter.setView(this);
        binding = ActivityGoGetpwdAuthLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleLayout.setTitleText("找回密码");
        binding.titleLayout.setOnTitleListener(new TitleLayout.SimpleOnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });

        binding.noTip.setText("验证码正在发送至绑定手机号：" + getMaskedPhone());
        // The first SMS goes out here, and the countdown starts at the end of onCreate, so resend
        // stays locked for 60 seconds after this send.
        presenter.sendSmsCode(phone);
        binding.reGetCode.setOnClickListener(this::onResendClick);
        binding.getvoice.setOnClickListener(this::onVoiceClick);

        // The timer runs 60 000 ms with 1 000 ms ticks, and each tick shows whole seconds left.
        // For example, 42 500 ms left gives "重新获取(42s)". counting is true from the first tick
        // until onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                counting = true;
                updateResendButton(millisUntilFinished / 1000, false);
            }

            @Override
            public void onFinish() {
                counting = false;
                updateResendButton(0, true);
            }
        };

        binding.ok.setOnClickListener(this::onSubmitClick);

        countDownTimer.start();
    }

    /**
     * Taps are ignored while the countdown runs, on top of the button being unclickable then.
     * Otherwise the SMS is resent and the countdown restarts.
     */
    private void onResendClick(View it) {
        VdsAgent.lambdaOnClick(it);
        if (counting) {
            return;
        }
        if (presenter != null) {
            presenter.sendSmsCode(phone);
            countDownTimer.start();
        }
    }

    private void onVoiceClick(View it) {
        VdsAgent.lambdaOnClick(it);
        showVoiceSmsDialog();
    }

    /**
     * VoiceSMSDialog runs this as its action. The countdown restarts only when sendVoiceSucc is
     * called, not at request time.
     */
    private void requestVoiceCode(View it) {
        VdsAgent.lambdaOnClick(it);
        if (presenter != null) {
            presenter.sendVoiceCode(phone);
        }
    }

    /**
     * The Huawei compatibility helper runs only on API 27 and above. Submission is then dropped
     * without a message if the code or the new password is blank after trimming.
     */
    private void onSubmitClick(View it) {
        VdsAgent.lambdaOnClick(it);
        if (DeviceUtils.Companion.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ActivityHelper.applyCompatFix(GoGetPwdAuthActivity.this);
        }
        if (presenter != null) {
            String smsCode = binding.code.getText().toString().trim();
            String newPassword = binding.newPwd.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(newPassword)) {
                return;
            }
            presenter.updatePassword(phone, username, newPassword, smsCode);
        }
    }

    /**
     * Cancelling stops later onTick and onFinish calls, which would otherwise write to the binding
     * of a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * With enabled true, the button gets the app color, becomes clickable and shows the plain
     * label. With false, it is greyed, shows the seconds left and refuses clicks.
     */
    @SuppressLint("SetTextI18n")
    public void updateResendButton(long seconds, boolean enabled) {
        if (enabled) {
            binding.reGetCode.setTextColor(ColorConvertUtils.getColor(R.color.appColor));
            binding.reGetCode.setClickable(true);
            binding.reGetCode.setText("重新获取");
        }else {
            binding.reGetCode.setTextColor(Color.parseColor("#8A8A8F"));
            binding.reGetCode.setText("重新获取(" + seconds + "s)");
            binding.reGetCode.setClickable(false);
        }
    }

    /**
     * The hint changes from "正在发送" to "已发送" once sending is reported. The response text is not
     * used.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void sendSMSSucc(String response) {
        binding.noTip.setText("验证码已发送至绑定手机号：" + getMaskedPhone());
    }

    @Override
    public void showErrorMsg(String msg) {
        // 错误处理
        showToast_("" + msg);
    }

    /**
     * OK in the success dialog closes this screen. Cancel leaves the user here.
     */
    @Override
    public void fixPWDSucc() {
        FindPwdSuccDialog okDialog = new FindPwdSuccDialog(this, new OKDialog.OkDialogListener() {
            @Override
            public void onOk() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });

        okDialog.show();
        VdsAgent.showDialog(okDialog);
    }

    /**
     * Restarting the shared countdown also locks SMS resend while the voice call is under way.
     */
    @Override
    public void sendVoiceSucc() {
        showToast_("正在拨打 请稍等");
        countDownTimer.start();
    }

    /**
     * For phones of at least 11 characters, characters 4–7 are masked, e.g. 12345678901 becomes
     * 123****8901. Shorter values give an empty string, so the hint shows no number.
     */
    public String getMaskedPhone() {
        if (phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return "";
    }

    public void showVoiceSmsDialog() {
        Dialog dialog = new VoiceSMSDialog(GoGetPwdAuthActivity.this, this::requestVoiceCode);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }
}
