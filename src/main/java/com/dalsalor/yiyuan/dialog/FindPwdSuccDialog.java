/*
 * Shows a password-recovery success notice through the shared OKDialog layout. The cancel button
 * and divider are hidden so confirm is the only action. The grey content line is shown.
 */
package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Description找回密码成功提示弹窗
 */
public class FindPwdSuccDialog extends OKDialog {

    public FindPwdSuccDialog(@NonNull Context context, @NonNull OkDialogListener dialogListener) {
        super(context, dialogListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogOkBinding binding = getBinding();

        binding.tvTitle.setText("找回密码成功");
        // Each setVisibility is followed by VdsAgent.onSetViewVisibility with the same value, so
        // the GrowingIO SDK is told of every visibility change this dialog makes.
        binding.btnCancel.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.btnCancel, View.GONE);
        binding.divider.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.divider, View.GONE);
        // The content text is recoloured and made visible here, so the shared layout's own
        // settings for tvContent are overridden.
        binding.tvContent.setTextColor(Color.parseColor("#8A8A8F"));
        binding.tvContent.setText("您现在可以去登录啦!");
        binding.tvContent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.tvContent, View.VISIBLE);
        binding.btnConfirm.setText("我知道了");
    }
}
