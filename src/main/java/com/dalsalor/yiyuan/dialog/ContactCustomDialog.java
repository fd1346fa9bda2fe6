/*
 * Reuses the OKDialog layout to tell the user the account has no bound phone. Cancel and
 * contact-support actions are left to the listener passed in.
 */
package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

public class ContactCustomDialog extends OKDialog {

    public ContactCustomDialog(@NonNull Context context, @NonNull OkDialogListener dialogListener) {
        super(context, dialogListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding is read after super.onCreate, which sets up the shared dialog layout. Only
        // the texts are changed here.
        final DialogOkBinding binding = getBinding();

        binding.tvTitle.setText("您的账号未绑定手机\n请联系客服找回");
        binding.btnCancel.setText("取消");
        binding.btnConfirm.setText("联系客服");
    }

}
