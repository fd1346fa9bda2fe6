/*
 * Sets a new login password. jump opens the screen with a flag saying whether the user already has
 * a password, and onCreate reads that flag to show or hide the old-password row. A submit click
 * validates the inputs, then hands them to ChangePasswordPresenter. Success comes back through
 * fixPWDSucc, which closes the screen.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivitySetNewPwdBinding;
import com.dalsalor.yiyuan.utils.AppSessionHelper;

import account.presenter.ChangePasswordPresenter;

import contract.ChangePasswordView;

public class SetNewPWDActivity extends BaseActivity implements ChangePasswordView {
    /**
     * Intent extra key; the value it carries is hasOldPassword itself, not its negation.
     */
    public static final String nopwd = "noPWD";
    public boolean hasOldPassword;
    public String           verification;
    public ChangePasswordPresenter presenter;
    public ActivitySetNewPwdBinding binding;

    /**
     * Does nothing if the user is not logged in. The verification string is attached only when
     * hasOldPassword is false, so with hasOldPassword true it reads back as null.
     */
    public static void jump(Activity baseActivity, boolean hasOldPassword,String verification) {
        if(!AppSessionHelper.checkLoginOrJump(baseActivity)){
            return;
        }
        Intent intent = new Intent(baseActivity, SetNewPWDActivity.class);
        intent.putExtra(nopwd, hasOldPassword);
        if (!hasOldPassword) {
            intent.putExtra("verification", verification);
        }
        baseActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivitySetNewPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        // A missing extra reads as false, which hides the old-password row and skips its check on
        // submit.
        hasOldPassword = getIntent().getBooleanExtra(nopwd, false);
        verification = getIntent().getStringExtra("verification");

        // The presenter gets this activity as its view so its result can reach the
        // ChangePasswordView callbacks below.
        presenter = new ChangePasswordPresenter();
        presenter.setView(this);
        if(hasOldPassword){
            binding.oldPwdLayout.setVisibility(View.VISIBLE);
        }else{
            binding.oldPwdLayout.setVisibility(View.GONE);
        }
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.forgotPwdText.setOnClickListener(this::onCancelClick);
        // Submit waits for the shown inputs; the old-password input counts only while its row shows.
        binding.submitButton.bindInputs(binding.oldPwdInput, binding.newPwd1Input, binding.newPwd2Input);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    /**
     * Inputs are trimmed first, so " abc" and "abc " count as the same password. Checks run in
     * order and stop at the first failure: the old password (only when required), then both new
     * entries non-empty, then the two entries equal.
     */
    private void onSubmitClick(View v) {
        String oldPWD=binding.oldPwdInput.getText().toString().trim();
        String newPWD1=binding.newPwd1Input.getText().toString().trim();
        String newPWD2=binding.newPwd2Input.getText().toString().trim();

        if (hasOldPassword && TextUtils.isEmpty(oldPWD)) {
            showToast_("原登录密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(newPWD1) || TextUtils.isEmpty(newPWD2)) {
            showToast_("新密码不能为空");
            return;
        }

        if (!TextUtils.equals(newPWD1, newPWD2)) {
            showToast_("两次新密码不同");
            return;
        }

        if (presenter != null) {
            // When no old password is required, oldPWD is whatever the hidden input holds, and
            // verification is the value passed to jump.
            presenter.updatePassword(oldPWD, newPWD1, verification);
        }
    }

    private void onCancelClick(View v) {

    }

    @Override
    public void fixPWDSucc() {
        // A toast is shown on success, then finish closes the screen.
        showToast_("修改成功");
        finish();
    }

    public void sendSMSSucc(String mobile) {
        showToast_("发送成功");
    }

    public void sendVoiceSucc() {
        showToast_("正在拨打,请稍后");
    }

}
