/*
 * Verifies the phone number already bound to the account with an SMS or voice code, then lets the
 * user either change that phone or set a new login password. The static jump methods record the
 * purpose as a "type" extra: "6" for phone and "4" for password. onCreate reads it into checkType,
 * and every presenter call carries it. Clicks go to PasswordResetPresenter, which answers through
 * the PasswordResetView callbacks; authSucc closes this screen and opens the next step with the
 * returned result. A 60-second CountDownTimer and the counting flag lock the send button between
 * SMS requests.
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
import com.dalsalor.yiyuan.bean.userinfo.CheckType;
import com.dalsalor.yiyuan.databinding.ActivityRebindphoneBinding;
import com.dalsalor.yiyuan.dialog.VoiceSMSDialog;
import com.dalsalor.yiyuan.main.login.view.PasswordResetView;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import account.presenter.PasswordResetPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;

public class AuthCurrentPhoneActivity extends BaseActivity implements PasswordResetView {
    public ActivityRebindphoneBinding binding;

    public CountDownTimer countDownTimer;

    public PasswordResetPresenter verifyPresenter;

    /**
     * Set to true on each timer tick and to false on finish; onSendCodeClick ignores taps while it
     * is true.
     */
    public boolean counting = false;

    /**
     * Number taken from the session in onCreate and used for every SMS, voice and verify request;
     * it stays null when no phone is bound.
     */
    public String phone;

    /**
     * Holds "6" or "4" as written by jump(Activity, CheckType); a CheckType other than phone or
     * pwd puts no extra.
     */
    public String checkType;

    /**
     * @param context       上下文
     * @param checkType     校验类型
     */
    public static void jump(Activity context, CheckType checkType) {
        // When the login check fails, the method returns without starting any screen.
        if (!AppSessionHelper.checkLoginOrJump(context)) {
            return;
        }
        Intent intent = new Intent(context, AuthCurrentPhoneActivity.class);
        if (checkType == CheckType.phone) {
            intent.putExtra("type", "6");
        } else if (checkType == CheckType.pwd) {
            intent.putExtra("type", "4");
        }
        context.startActivity(intent);
    }

    /**
     * @param context     上下文
     * @param isHasPhone  是否有手机号码
     */
    public static void jump(Activity context, boolean isHasPhone) {
        // Users with a phone are verified first; users without one go straight to first-time
        // binding with type "2" and no code.
        if (isHasPhone) {
            jump(context, CheckType.phone);
        } else {
            BindPhoneActivity.jump(context, "2", null);
        }
    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivityRebindphoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        verifyPresenter = new PasswordResetPresenter();
        // The presenter gets this activity as its view, so its results arrive in sendSMSSucc,
        // sendVoiceSucc and authSucc.
        verifyPresenter.setView(this);

        checkType = getIntent().getStringExtra("type");
        switch (checkType) {
            case "6":
                binding.title.setTitleText("更换绑定手机");
                break;
            case "4":
                binding.title.setTitleText("修改登录密码");
                break;
            default:
                break;
        }

        // With no bound phone there is nothing to verify, so the screen shows a toast and closes.
        if (AppSessionHelper.isBindPhone()) {
            phone = AppSessionHelper.getMobile();
        } else {
            showToast_("未获取手机号");
            finish();
        }

        // The label uses showPhoneState() of the session user data, or an empty suffix when there
        // is no user data.
        binding.phoneText.setText("验证当前绑定手机：" + (AppSessionHelper.getUserData() == null ? "" : AppSessionHelper.getUserData().showPhoneState()));

        binding.okButton.setOnClickListener(this::onSubmitClick);

        binding.sendButton.setOnClickListener(this::onSendCodeClick);

        binding.voiceButton.setOnClickListener(this::onShowVoiceDialogClick);

        // Counts down 60 000 ms in 1 000 ms steps; each tick shows whole seconds left (59 500 ms /
        // 1000 = 59), and onFinish restores the button.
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

    }

    /**
     * Ignores taps while a countdown runs; otherwise requests an SMS for the bound phone and
     * starts the 60-second lock.
     */
    private void onSendCodeClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (counting) {
            return;
        }

        if (verifyPresenter != null) {
            // phone + "" turns a null phone into the string "null" instead of passing null.
            verifyPresenter.sendSmsCode(phone + "", checkType);
            countDownTimer.start();
        }
    }

    private void onShowVoiceDialogClick(View view) {
        VdsAgent.lambdaOnClick(view);
        showVoiceDialog();
    }

    /**
     * Runs when the dialog's call action is tapped. It asks for a voice code to the same phone for
     * the same purpose, and it does not start the countdown.
     */
    private void onVoiceCallClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (verifyPresenter != null) {
            verifyPresenter.sendVoiceCode(phone + "", checkType);
        }
    }

    public void showVoiceDialog() {
        Dialog dialog = new VoiceSMSDialog(this, this::onVoiceCallClick);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * The trimmed code must be non-empty; the presenter checks it against purpose and phone and
     * answers through authSucc.
     */
    private void onSubmitClick(View view) {
        VdsAgent.lambdaOnClick(view);
        String code = binding.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast_("请输入验证码");
            return;
        }
        if (verifyPresenter != null) {
            verifyPresenter.verifyCode(checkType, phone, code);
        }
    }

    @Override
    public void sendSMSSucc(String code) {
        showToast_("发送成功");
    }

    /**
     * Closes this screen and passes the result on: "4" opens password setting, and "6" opens
     * new-phone binding with type "6" and the result as its code.
     */
    @Override
    public void authSucc(String result) {
        finish();
        switch (checkType) {
            case "4": //修改密码
                SetNewPWDActivity.jump(this, false, result);
                break;
            case "6": //绑定手机号
                BindPhoneActivity.jump(this, "6", result);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendVoiceSucc() {
        showToast_("正在拨打,请稍后");
    }

    /**
     * While counting, the button is greyed, shows a label such as "重新获取(42s)" and cannot be
     * clicked; when finished, the app colour, the plain label and clickability are restored.
     */
    @SuppressLint("SetTextI18n")
    public void updateCountdown(long count, boolean isFinished) {
        if (isFinished) {
            binding.sendButton.setTextColor(ColorConvertUtils.getColor(R.color.appColor));
            binding.sendButton.setClickable(true);
            binding.sendButton.setText("重新获取");
        } else {
            binding.sendButton.setTextColor(Color.parseColor("#8A8A8F"));
            binding.sendButton.setText("重新获取" + "(" + count + "s)");
            binding.sendButton.setClickable(false);
        }
    }
}
