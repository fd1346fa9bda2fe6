/*
 * Reuses OKDialog for the real-name verification prompt, only replacing its content, cancel and
 * confirm texts after the base onCreate has run.
 */
package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

/**
 * 未认证 dialog
 */
public class UnAuthDialog extends OKDialog {

    public UnAuthDialog(@NonNull Context context, @NonNull OkDialogListener okDialogListener) {
        super(context, okDialogListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogOkBinding binding = getBinding();

        binding.contentText.setText("根据国家相关规定\n游戏用户需实名认证");
        binding.cancelText.setText("暂不");
        binding.confirmText.setText("去实名");
    }

}
